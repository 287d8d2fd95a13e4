/*
 * Click handler that opens the settings page through the shared utility, whatever view was tapped.
 */
package app.launcher.listeners;

// View click listener
public final class ActionClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        app.util.AppLauncherUtils.openSettingsPage();
    }
}
