/*
 * Queries the launcher's consent manager on a global layout pass, at most once, guarded by the
 * launcher's shared atomic flag.
 */
package app.launcher.listeners;

import android.view.ViewTreeObserver;

// View tree observer listener
public final class LayoutReadyListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.lw.highstylelauncher.Launcher launcher;

    public LayoutReadyListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onGlobalLayout() {
        // getAndSet(true) flips the flag atomically, so only the first pass that finds it false
        // enters.
        if (!this.launcher.mobileAdsInitFlag.getAndSet(true)) {
            this.launcher.consentManager.canRequestAds();
        }
    }
}
