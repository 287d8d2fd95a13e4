package app.launcher.listeners;

// View pager listener
public final class PagerChangeListener implements androidx.viewpager.widget.ViewPager.j_2
{
    public final com.lw.highstylelauncher.Launcher launcher;

    public PagerChangeListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    /**
     * Scroll offsets are not needed.
     */
    @Override
    public void c(
            final int index,
            final float offset) {
        // intentionally empty.
    }

    @Override
    public void a(final int index) {
        // intentionally empty.
    }

    /**
     * Both the home page and its search box may be null, so each is checked before use.
     */
    @Override
    public void b(final int index) {
        app.util.AppLauncherUtils.hideKeyboard();

        final app.drawer.AppDrawerPanel home = this.launcher.homePage;
        if (home != null) {
            final app.launcher.SearchBarView search = home.searchBox;
            // closeSearchBox is called only while the box is open.
            if (search != null && search.searchOpen) {
                search.closeSearchBox();
            }
        }
    }
}
