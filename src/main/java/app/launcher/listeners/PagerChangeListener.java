/*
 * Reacts to a page change in the launcher's pager by hiding the keyboard, then closing the home
 * page's search box if it is open. Scroll position and scroll state callbacks are ignored.
 */
package app.launcher.listeners;

// View pager listener
public final class PagerChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener
{
    public final com.lw.highstylelauncher.Launcher launcher;

    public PagerChangeListener(
            final com.lw.highstylelauncher.Launcher launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public void onPageScrolled(
            final int index,
            final float offset,
            final int offsetPixels) {
        // intentionally empty.
    }

    @Override
    public void onPageScrollStateChanged(final int index) {
        // intentionally empty.
    }

    @Override
    public void onPageSelected(final int index) {
        app.util.AppLauncherUtils.hideKeyboard();

        // homePage and its searchBox are both null-checked, and only a box whose searchOpen flag
        // is set gets closed.
        final app.drawer.AppDrawerPanel home = this.launcher.homePage;
        if (home != null) {
            final app.launcher.SearchBarView search = home.searchBox;
            if (search != null && search.searchOpen) {
                search.closeSearchBox();
            }
        }
    }
}
