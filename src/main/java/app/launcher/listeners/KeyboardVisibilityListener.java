/*
 * Infers whether the on-screen keyboard is showing from how much of the root view's height the
 * visible window frame leaves uncovered. It mirrors the answer into the shared
 * AppState.keyboardShown flag and writes the flag only when the answer changes.
 */
package app.launcher.listeners;

// View tree observer listener
public final class KeyboardVisibilityListener
        implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    public final com.lw.highstylelauncher.Launcher launcher;

    public KeyboardVisibilityListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onGlobalLayout() {
        final android.graphics.Rect visibleFrame = new android.graphics.Rect();
        this.launcher.mainLayout.getWindowVisibleDisplayFrame(visibleFrame);
        final int fullHeight = this.launcher.mainLayout.getRootView().getHeight();
        final int deltaPx = fullHeight - visibleFrame.bottom;
        // The keyboard counts as visible when more than 15% of the height is hidden. For a height
        // of 2000 the threshold is 300, so a frame bottom of 1200 (delta 800) means visible and
        // 1950 (delta 50) means hidden.
        final double threshold = fullHeight * 0.15;
        final boolean imeVisible = deltaPx > threshold;
        if (imeVisible) {
            if (!app.util.AppState.keyboardShown) {
                app.util.AppState.keyboardShown = true;
            }
        } else if (app.util.AppState.keyboardShown) {
            app.util.AppState.keyboardShown = false;
        }
    }
}
