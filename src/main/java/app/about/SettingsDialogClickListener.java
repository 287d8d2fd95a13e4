package app.about;

import android.view.View;

/**
 * Adds the hidden info dialog when the version row passes the
 * RapidTapDetector check.
 */
public final class SettingsDialogClickListener implements View.OnClickListener {

    /** Reference to the parent settings page. */
    public final AboutPage page;

    public SettingsDialogClickListener(AboutPage settingsPage) {
        this.page = settingsPage;
    }

    /**
     * The dialog appears only when registerTap() reports the threshold. Every tap that passes adds
     * one more overlay to the list.
     */
    public void onClick(View view) {
        if (this.page.accessChecker.registerTap()) {
            AboutPage aboutPage = this.page;
            aboutPage.listLayout.addView(aboutPage.createInfoDialog());
        }
    }
}
