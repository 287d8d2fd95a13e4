package app.clicks;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class AppRaterDialog implements PageGuard {

    /**
     * Both keys call clearToHome first. Home returns false and Back returns true.
     */
    @Override
    public final boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean onBackKey() {
        AppLauncherUtils.clearToHome();
        return true;
    }

}
