/*
 * Uninstall option handler. When the app's "className##packageName" key is in AppState.lockedApps,
 * it shows a lock screen page built for the "uninstall" action and stops. Otherwise it uninstalls
 * the package and clears to home.
 */
package app.drawer;

import android.view.View;

import java.util.HashSet;

import app.passcode.LockScreenFragment;
import app.util.AppLauncherUtils;
import app.util.AppInfoComparator;
import app.util.AppState;

public final class UninstallClickListener implements View.OnClickListener {

    public final String packageName;

    public final String className;

    public UninstallClickListener(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String packageName = this.packageName;
        String className = this.className;
        AppInfoComparator appInfoComparator = AppLauncherUtils.appComparator;
        HashSet<String> hashSet = AppState.lockedApps;
        // The key joins class name, "##" and package name; an empty or null set skips the lock
        // check.
        if (hashSet != null && hashSet.size() > 0 && AppState.lockedApps.contains(className + "##" + packageName)) {
            LockScreenFragment lockScreenFragment = new LockScreenFragment();
            AppLauncherUtils.showPage(
                    lockScreenFragment.createView(packageName, className, "", "uninstall"),
                    "LOCKED_SCREEN_VIEW");
            return;
        }

        AppLauncherUtils.uninstallPackage(packageName, className);
        AppLauncherUtils.clearToHome();
    }
}
