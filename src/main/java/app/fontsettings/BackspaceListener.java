package app.fontsettings;

import android.widget.CompoundButton;

/**
 * Medium button of the font size page: once checked it unchecks the other two and stores the size
 * offset 2 (sp added to the launcher's text sizes) as pref_key__font_size.
 */
public final class BackspaceListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionButton page;
    public final CompoundButton smallButton;
    public final CompoundButton largeButton;

    public BackspaceListener(ActionButton page, CompoundButton smallButton, CompoundButton largeButton) {
        this.page = page;
        this.smallButton = smallButton;
        this.largeButton = largeButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking also fires this. Returning keeps the two unchecks below from storing anything
        // or looping back.
        if (!isChecked) return;
        smallButton.setChecked(false);
        largeButton.setChecked(false);
        // The medium button stores offset 2 only when it is checked.
        page.setFontSize(2);
    }
}
