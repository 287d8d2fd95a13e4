/*
 * Opens a ColorPickerDialog from the owning page and hides the banner ad while the dialog shows.
 * Cancelling resumes the banner. Choosing a color turns it into a six-digit hex string without the
 * leading # and starts the page's ApplyThemeTask with it.
 */
package themecolor;

import android.view.View;

import colorpicker.ColorPickerDialog;

import com.lw.highstylelauncher.Launcher;

public final class PickerClickListener implements View.OnClickListener {

    public final ThemeColorPage owner;

    public PickerClickListener(ThemeColorPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        // Keeps the dialog on the page so onHomeKey can cancel its task.
        owner.picker = new ColorPickerDialog(owner.launcher, new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onCancel() {
                Launcher.instance.resumeBannerAd();
            }

            @Override
            public void onColorSelected(int color) {
                int intColor = color;
                // The mask drops the alpha byte, so 0xFF123456 gives "#123456", and substring(1)
                // then removes the # to leave "123456".
                String finalColor = "#" + String.format("%06X", (0xFFFFFF & intColor));
                finalColor = finalColor.substring(1);
                owner.new ApplyThemeTask(finalColor).execute();
            }
        });
        owner.picker.show();

        Launcher.instance.hideBannerAd();
    }

}
