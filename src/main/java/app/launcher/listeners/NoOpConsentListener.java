/*
 * Consent form dismissal callback, shared through the INSTANCE singleton. It reads the launcher's
 * static instance into a local and does nothing else.
 */
package app.launcher.listeners;

public final class NoOpConsentListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    public NoOpConsentListener() {
    }

    @Override
    public void onConsentFormDismissed(com.google.android.ump.FormError actionButton) {
        com.lw.highstylelauncher.Launcher launcher = com.lw.highstylelauncher.Launcher.instance;
    }
}
