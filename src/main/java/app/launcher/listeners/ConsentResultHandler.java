/*
 * Runs once consent gathering finishes. Any form error is logged as a warning in "code: message"
 * form under the tag "Launcher", and the launcher initializes mobile ads only if the consent
 * manager then allows ad requests.
 */
package app.launcher.listeners;

import android.util.Log;

// Consent gathering callback
public final class ConsentResultHandler implements consent.ConsentManager.OnConsentGatheredListener {
    public final com.lw.highstylelauncher.Launcher launcher;

    public ConsentResultHandler(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onConsentGathered(com.google.android.ump.FormError formError) {
        if (formError != null) {
            Log.w(
                    "Launcher",
                    String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // A form error does not stop this step; whether ads start depends only on what
        // canRequestAds() returns at this moment.
        if (this.launcher.consentManager.canRequestAds()) {
            this.launcher.initMobileAds();
        }

        this.launcher.consentManager.consentInformation.getPrivacyOptionsRequirementStatus();
    }
}
