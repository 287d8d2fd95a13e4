package app.launcher.settings;

// View click listener
public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        // click callback intentionally empty.
    }
}
