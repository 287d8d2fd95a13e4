package app.fontsettings;

import android.widget.CompoundButton;

/**
 * Large button of the font size page: once checked it unchecks the other two and stores the size
 * offset 4 (sp added to the launcher's text sizes) as pref_key__font_size.
 */
public final class DigitZeroListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionButton page;
    public final CompoundButton smallButton;
    public final CompoundButton mediumButton;

    public DigitZeroListener(ActionButton page, CompoundButton smallButton, CompoundButton mediumButton) {
        this.page = page;
        this.smallButton = smallButton;
        this.mediumButton = mediumButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Ignoring unchecks stops the chain of setChecked(false) calls from storing a size or
        // calling back.
        if (!isChecked) return;
        smallButton.setChecked(false);
        mediumButton.setChecked(false);
        // The large button stores offset 4, which gives 26 sp on the sample.
        page.setFontSize(4);
    }
}
