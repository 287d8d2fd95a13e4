package app.fontsettings;

import android.util.TypedValue;
import android.widget.TextView;

import app.about.BaseAboutPage;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

/**
 * Font size page of the font settings (page 1 of FontSettingsFragment.FontPagerAdapter): the
 * sample text in its header shows the chosen size. Not the same class as app.about.ActionButton.
 */
public final class ActionButton extends BaseAboutPage {
    public TextView sampleText;

    /**
     * Stores the size offset (sp added to the launcher's text sizes) as pref_key__font_size and
     * shows it on the sample text.
     */
    public final void setFontSize(int size) {
        themeSettings.putInt2(R.string.pref_key__font_size, size);
        Launcher.instance.fontSize = size;
        Launcher.instance.homeOutdated = true;
        textSize = size;
        // The sample shows 22 sp plus the offset: 22, 24 or 26 for the three size buttons.
        sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 + size);
    }
}
