package app.icon;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Base of the pattern wallpapers drawn in code. A pattern is built from a colour index (an entry of
 * getPossibleColorList) or, with index -1, from a six-digit hex colour; setBrightness rebuilds its
 * colours from that hex at a 0-100 alpha level.
 */
public abstract class BaseCanvasView extends View {

    /**
     * Takes only the context. Colour index, colours and default brightness are left to each
     * subclass through the abstract methods.
     */
    public BaseCanvasView(Context context) {
        super(context);
    }

    /** The brightness the pattern starts with; the reset button goes back to it. */
    public abstract int getDefaultBrightness();

    /** The preset colour sets, picked by colour index; each entry holds "#" colour strings. */
    public abstract List<String[]> getPossibleColorList();

    /** Rebuilds the colours at the given 0-100 alpha level and redraws. */
    public abstract void setBrightness(int brightness);

    /** Frees what the pattern holds once it is no longer shown. */
    public abstract void release();
}
