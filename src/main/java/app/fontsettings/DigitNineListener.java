package app.fontsettings;

import android.util.TypedValue;
import android.widget.CompoundButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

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
        if (!isChecked) return;
        largeButton.setChecked(false);
        mediumButton.setChecked(false);
        page.themeSettings.putInt2(R.string.pref_key__font_size, 0);
        Launcher.instance.fontSize = 0;
        page.textSize = 0;
        page.sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 + 0);
    }
}
