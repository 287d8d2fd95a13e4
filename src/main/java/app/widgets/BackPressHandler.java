package app.widgets;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * A page that handles neither key itself; Home returns to home and still returns false.
 */
public final class BackPressHandler extends BaseAboutPage implements PageGuard {
    public BackPressHandler() {
    }

    @Override
    public boolean onBackKey() {
        return false;
    }

    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }
}
