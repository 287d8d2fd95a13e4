package app.widgets;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * A page that never moves forward; going back returns to home and still returns false.
 */
public final class BackPressHandler extends BaseAboutPage implements PageGuard {
    public BackPressHandler() {
    }

    @Override
    public boolean canGoNext() {
        return false;
    }

    @Override
    public boolean canGoPrevious() {
        AppLauncherUtils.clearToHome();
        return false;
    }
}
