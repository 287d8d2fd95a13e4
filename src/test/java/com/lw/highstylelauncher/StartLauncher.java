/*
 * Registers twelve launchable apps with Robolectric's package manager shadow, starts the Launcher
 * activity on a 360 × 640 dp xhdpi screen, drains the main looper, then walks and draws the
 * window's view tree. TestSupport calls installApps before starting the launcher, so the app list
 * here is what those tests see too.
 */
package com.lw.highstylelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher in Robolectric with a few installed apps, prints the texts on its screen and
 * writes a picture of it to target/launcher.png. Run: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {
    /**
     * Each row holds a package name, an activity class name and the label to show, read by index
     * 0, 1 and 2 in installApps.
     */
    static final String[][] APPS = {
        {"com.android.settings", "com.android.settings.Settings", "Settings"},
        {"com.android.chrome", "com.google.android.apps.chrome.Main", "Chrome"},
        {"com.google.android.dialer", "com.google.android.dialer.Dialer", "Phone"},
        {"com.android.camera2", "com.android.camera.CameraLauncher", "Camera"},
        {"com.google.android.apps.messaging", "com.google.android.apps.messaging.ui.Conversation", "Messages"},
        {"com.google.android.deskclock", "com.android.deskclock.DeskClock", "Clock"},
        {"com.google.android.calendar", "com.android.calendar.AllInOneActivity", "Calendar"},
        {"com.android.vending", "com.android.vending.AssetBrowserActivity", "Play Store"},
        {"org.example.notes", "org.example.notes.Main", "Notes"},
        {"org.example.music", "org.example.music.Main", "Music"},
        {"org.example.maps", "org.example.maps.Main", "Maps"},
        {"org.example.mail", "org.example.mail.Main", "Mail"},
    };

    public static void installApps() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String[] app : APPS) {
            ComponentName name = new ComponentName(app[0], app[1]);
            // addActivityIfNotPresent keeps a repeated call, as TestSupport makes on every start,
            // from adding the same activity twice.
            shadowOf(pm).addActivityIfNotPresent(name);
            // A filter with the MAIN action and the LAUNCHER category is what makes the activity
            // show up in queries for launchable apps.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(name, filter);
            // The label is set on both the application and its one activity, so the same name
            // shows whichever label the launcher reads; activities[0] is the activity added just
            // above.
            shadowOf(pm).getInternalMutablePackageInfo(app[0]).applicationInfo.nonLocalizedLabel = app[2];
            shadowOf(pm).getInternalMutablePackageInfo(app[0]).activities[0].nonLocalizedLabel = app[2];
        }
    }

    @Test
    public void start() throws Exception {
        installApps();
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the window is laid out and sized before it is read.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the tasks posted to the main thread, so work queued while starting has landed
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = launcher.getWindow().getDecorView();
        printTexts(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The window shows the system wallpaper behind home; none is set here, so black stands for it.
        canvas.drawColor(android.graphics.Color.BLACK);
        screen.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/launcher.png");
    }

    /**
     * Prints each visible view's text, indented one space deeper per level; a view that is not
     * VISIBLE also stops the walk into its children.
     */
    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // An empty TextView falls through to its content description, as image-only views do.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
