/*
 * Starts the launcher activity through its full Robolectric lifecycle and checks that the static
 * instance points at it and that its root layout and page holder sit where the tests expect.
 */
package com.lw.highstylelauncher;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startShowsRootLayout() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertSame(launcher, Launcher.instance);
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The main layout must be the content view's first child; the page holder is its direct
        // child.
        assertSame(launcher.mainLayout, content.getChildAt(0));
        assertSame(launcher.mainLayout, launcher.fragmentHolder.getParent());
    }
}
