package app.notify.settings;

import android.view.View;

import colorpicker.ColorPickerDialog;

import com.lw.highstylelauncher.Launcher;

/**
 * "More colours" on the badge colour page opens the colour picker dialog; a picked colour is
 * stored like a swatch.
 */
public final class MoreColorsListener implements View.OnClickListener {

    public final ColorPickerScreen screen;

    public MoreColorsListener(ColorPickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.picker = new ColorPickerDialog(screen.context, new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onCancel() {
                // picker is cleared on both outcomes, so onHomeKey only ever cancels an open
                // dialog.
                screen.picker = null;
                Launcher.instance.resumeBannerAd();
            }

            @Override
            public void onColorSelected(int color) {
                screen.picker = null;
                // The alpha is dropped: stored colours are six hex digits without '#'.
                screen.applyColor(String.format("%06X", 0xFFFFFF & color));
            }
        });
        // The banner is hidden only after the dialog is shown.
        screen.picker.show();
        // The banner is hidden while the dialog is open; onCancel brings it back.
        Launcher.instance.hideBannerAd();
    }
}
