package app.notify.settings;

import android.view.View;

/**
 * A tap on a swatch of the badge colour page picks the colour at its index.
 */
public final class ColorClickListener implements View.OnClickListener {

    public final ColorPickerScreen screen;
    public final int index;

    public ColorClickListener(ColorPickerScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the swatch is built, so colors must keep its order from then on.
        screen.applyColor(screen.colors.get(index));
    }
}
