package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.SettingsStore;

/**
 * Dialog panel: a box with cut corners in the page colour of the current mode (black when dark
 * mode is on, white otherwise), outlined in the given colour. The dialog's texts, switches and
 * buttons are placed in it by the caller with RelativeLayout rules. The shape follows the width
 * and height passed in.
 */
public final class PanelView extends RelativeLayout {
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public final String colorHex;

    public PanelView(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cut and the stroke scale with the width, e.g. 900 gives a 30 px cut and a 3 px line.
        float cut = width / 30.0f;
        // The line is never thinner than 1 px on narrow panels.
        float edge = Math.max(1.0f, width / 300.0f);
        // Dark mode is read on every draw, so a redraw after the mode changes takes the new page
        // colour. The outline is opaque.
        ActionButton.drawCutBox(canvas, paint, path, width, height, cut, edge,
                SettingsStore.instance.isDarkMode() ? "#000000" : "#FFFFFF", "#" + colorHex);
    }
}
