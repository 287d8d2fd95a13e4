package app.about;

import android.view.View;

/** Adds the hidden info dialog when the version label passes the tap check. */
public final class VersionClickListener implements View.OnClickListener {

    /** Reference to the parent settings page. */
    public final AboutPage page;

    public VersionClickListener(AboutPage settingsPage) {
        this.page = settingsPage;
    }

    /**
     * Shares the same tap detector as the row listener, so taps on the label and the row count
     * together.
     */
    public void onClick(View view) {
        if (this.page.accessChecker.registerTap()) {
            this.page.listLayout.addView(this.page.createInfoDialog());
        }
    }
}
