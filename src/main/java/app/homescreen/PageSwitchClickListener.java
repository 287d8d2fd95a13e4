/*
 * Bound by LauncherScreen.buildView to the page-switch area of the app row. A click moves
 * Launcher.instance.pager to index 1.
 */
package app.homescreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher.Launcher;

import java.util.Objects;

// Click listener that switches the pager to its second page
public final class PageSwitchClickListener implements View.OnClickListener {
    public final LauncherScreen owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewPager viewPager = Launcher.instance.pager;
        // Clicks made while no pager has been set do nothing.
        if (viewPager != null) {
            Objects.requireNonNull(owner);
            viewPager.setCurrentItem(1);
        }
    }

    public PageSwitchClickListener(LauncherScreen launcherScreen) {
        owner = launcherScreen;
    }
}
