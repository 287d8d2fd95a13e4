package app.fontsettings;

import android.widget.CompoundButton;

/**
 * Small button of the font size page: once checked it unchecks the other two and stores the size
 * offset 0 (sp added to the launcher's text sizes) as pref_key__font_size.
 */
public final class DigitNineListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionButton page;
    public final CompoundButton largeButton;
    public final CompoundButton mediumButton;

    public DigitNineListener(ActionButton page, CompoundButton largeButton, CompoundButton mediumButton) {
        this.page = page;
        this.largeButton = largeButton;
        this.mediumButton = mediumButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // When this unchecks the other two, their listeners see false and return, so the size is
        // stored once.
        if (!isChecked) return;
        largeButton.setChecked(false);
        mediumButton.setChecked(false);
        // The small button stores offset 0, the smallest of the three.
        page.setFontSize(0);
    }
}
