package app.launcher.listeners;

/**
 * Listener whose callback only reads the launcher instance and changes nothing.
 */
public final class NoOpConsentListener implements m5.b_2.a {
    /**
     * Shared instance, because the listener holds no state.
     */
    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    public NoOpConsentListener() {
    }

    @Override
    public void a(m5.e_2 actionButton) {
        com.lw.highstylelauncher.Launcher launcher = com.lw.highstylelauncher.Launcher.instance;
    }
}
