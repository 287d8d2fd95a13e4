package app.launcher.settings;

// View click listener
public final class OverlayDismissClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        // overlay callback intentionally empty (consumes clicks).
    }
}
