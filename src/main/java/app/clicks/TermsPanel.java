package app.clicks;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class TermsPanel implements PageGuard {

    /**
     * Going back returns to home and is allowed. Going forward is allowed with no side effect.
     */
    @Override
    public final boolean canGoPrevious() {
        AppLauncherUtils.clearToHome();
        return true;
    }

    @Override
    public final boolean canGoNext() {
        return true;
    }
}
