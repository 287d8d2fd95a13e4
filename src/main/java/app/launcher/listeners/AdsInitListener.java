/*
 * Receives the mobile ads initialization-complete callback and takes no action on the reported
 * status.
 */
package app.launcher.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AdsInitListener
        implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(final InitializationStatus status) {
        // callback intentionally empty.
    }
}
