package app.clicks;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class AppRaterDialog implements PageGuard {

    /**
     * Both methods call clearToHome first. Going back returns false and going forward returns
     * true.
     */
    @Override
    public final boolean canGoPrevious() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean canGoNext() {
        AppLauncherUtils.clearToHome();
        return true;
    }

}
