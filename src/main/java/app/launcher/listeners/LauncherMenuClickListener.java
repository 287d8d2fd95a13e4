/*
 * Click handler that asks the launcher it was built with to restore its pager, whatever view was
 * tapped.
 */
package app.launcher.listeners;

// View click listener
public final class LauncherMenuClickListener implements android.view.View.OnClickListener {
    public final com.lw.highstylelauncher.Launcher launcher;

    public LauncherMenuClickListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onClick(android.view.View view) {
        this.launcher.restorePager();
    }
}
