package app.fontsettings;

import android.widget.TextView;

import app.about.BaseAboutPage;

/**
 * Font size page of the font settings (page 1 of FontSettingsFragment.FontPagerAdapter): the
 * sample text in its header shows the chosen size. Not the same class as app.about.ActionButton.
 */
public final class ActionButton extends BaseAboutPage {
    public TextView sampleText;
}
