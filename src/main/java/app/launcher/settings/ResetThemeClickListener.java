/*
 * Back-button handler for the settings page. It clears back to home first, then passes the same
 * eight-digit hex value for both the status and navigation bar colors.
 */
package app.launcher.settings;

// View click listener
public final class ResetThemeClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        app.util.AppLauncherUtils.clearToHome();

        app.util.AppLauncherUtils.setStatusAndNavColor(
                "00000000",
                "00000000"
        );
    }
}
