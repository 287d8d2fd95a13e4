/*
 * Robolectric tests that drive the running launcher through notification listener callbacks, the
 * notification settings pages, both gallery wallpaper paths, the memory boost page and the
 * swipe-up gesture. They check stored settings, the screen stack, started intents and drawn
 * pixels. Each test starts a fresh launcher with TestSupport.start and opens pages by key with
 * open. The helpers build notifications, render an icon to sample its badge, write single-colour
 * PNGs, and serve a fake media table that the folder test fills. Native graphics and the fixed
 * 360x640dp xhdpi qualifier matter because the badge and wallpaper checks read real pixels at
 * computed coordinates.
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.open;
import static com.lw.highstylelauncher.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.gallery.picker.ImageGridAdapter;
import app.notify.settings.ColorPickerScreen;
import app.util.AppState;
import app.util.SettingsStore;
import boost.ui.BoostView;
import com.lw.highstylelauncher.utils.NLService;
import iconview.BaseIconView;
import themecolor.ColorSwatchView;

/** Notification badges and settings, gallery wallpaper, memory boost and gesture settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiscTest {

    /**
     * Builds a posted notification for pkg with the given id, using this process's uid and user.
     * Launcher.instance must already exist, so call it only after the launcher is started. Two
     * calls with the same pkg and id stand for the same notification, which the badge test uses to
     * post an update.
     */
    static StatusBarNotification sbn(String pkg, int id) {
        Notification n = new Notification.Builder(Launcher.instance, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null, 0);
    }

    /** The colour drawn inside the icon's badge circle (below its number). */
    static int badgePixel(BaseIconView icon) {
        // Draws the whole icon view into an offscreen bitmap of the view's size, so the view must
        // already be laid out with a non-zero width and height.
        Bitmap b = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(b));
        // The badge radius is taken as 18 % of the icon bounds width. For a 100 px icon the radius
        // is 18, so the sample lands 4.5 px in from the right edge and 4.5 + 14.4 = 18.9 px below
        // the top, truncated to int.
        float radius = icon.iconBounds.width() * 18 / 100f;
        return b.getPixel((int) (icon.iconBounds.right - radius / 4), (int) (icon.iconBounds.top + radius / 4 + radius * 0.8f));
    }

    @Test
    public void postedNotificationsBadgeTheHomeIconAndRemovalLowersTheCount() {
        Launcher launcher = TestSupport.start();
        BaseIconView chrome = null;
        // Keeps the last group-one item bound to Chrome. If no such icon exists, chrome stays null
        // and badgePixel throws.
        for (Object o : Launcher.launcherState.groupOneItems) {
            if ("com.android.chrome".equals(((BaseIconView) o).configuredApp.packageName)) chrome = (BaseIconView) o;
        }
        // With no notifications yet, the sampled pixel must not be the badge red.
        assertTrue(badgePixel(chrome) != Color.RED);
        // setupService creates and starts the listener service, so its callbacks can be called
        // directly.
        NLService service = Robolectric.setupService(NLService.class);
        service.onNotificationPosted(sbn("com.android.chrome", 1));
        service.onNotificationPosted(sbn("com.android.chrome", 2));
        service.onNotificationPosted(sbn("com.android.chrome", 2)); // an update of the same notification
        service.onNotificationPosted(sbn("org.example.mail", 1));
        // The count is per distinct id. Ids 1 and 2 give 2, even though id 2 was posted twice.
        assertEquals(Integer.valueOf(2), AppState.usageCounts.get("com.android.chrome"));
        assertEquals(Color.RED, badgePixel(chrome));
        assertEquals(2, chrome.configuredApp.notificationCount);

        service.onNotificationRemoved(sbn("com.android.chrome", 1));
        // The icon is drawn again before its count is checked; the pixel itself is not asserted at
        // this point.
        badgePixel(chrome);
        assertEquals(1, chrome.configuredApp.notificationCount);
        service.onNotificationRemoved(sbn("com.android.chrome", 2));
        // Removing the last id drops the package's entry altogether, so the lookup returns null
        // rather than zero.
        assertNull(AppState.usageCounts.get("com.android.chrome"));
        assertTrue(badgePixel(chrome) != Color.RED);
        assertEquals(0, chrome.configuredApp.notificationCount);
        // Chrome's removals leave the other package's count untouched.
        assertEquals(Integer.valueOf(1), AppState.usageCounts.get("org.example.mail"));
    }

    @Test
    public void notificationPageStoresTheBadgeTypeAndOpensListenerSettings() {
        Launcher launcher = TestSupport.start();
        open(launcher, "NOTIFICATION");
        // Badges are on when the page first opens.
        assertTrue(launcher.notificationEnabled);
        ((View) text(launcher, launcher.getString(R.string.notification_type)).getParent()).performClick();
        // Opening the type row shows the radio choices: the first is "dot" and the second starts
        // checked.
        List<CompoundButton> radios = find(launcher, CompoundButton.class);
        assertEquals(launcher.getString(R.string.dot), radios.get(0).getText().toString());
        assertTrue(radios.get(1).isChecked());
        // Picking dot stores false as the type, turns notificationEnabled off and closes the
        // choice list.
        radios.get(0).performClick();
        assertFalse(SettingsStore.instance.getNotificationType());
        assertFalse(launcher.notificationEnabled);
        assertTrue(find(launcher, CompoundButton.class).isEmpty());

        // Access: the switch shows the secure setting and opens the system's listener settings.
        View accessRow = (View) text(find(launcher, RecyclerView.class).get(0), launcher.getString(R.string.notification)).getParent();
        accessRow.performClick();
        // Before the listener is granted, the access row reads Disabled.
        assertNotNull(text(launcher, launcher.getString(R.string.disabled)));
        find(launcher, CompoundButton.class).get(0).performClick();
        // The switch starts the system's listener settings screen and closes itself.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertTrue(find(launcher, CompoundButton.class).isEmpty());
        // Grants access by writing this service's flattened component to
        // enabled_notification_listeners. Reopening the row then shows Enabled with the switch on.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new android.content.ComponentName(launcher, NLService.class).flattenToString());
        accessRow.performClick();
        assertNotNull(text(launcher, launcher.getString(R.string.enabled)));
        assertTrue(find(launcher, CompoundButton.class).get(0).isChecked());
    }

    @Test
    public void notificationColourSwatchIsStoredAndReadByTheLauncher() {
        Launcher launcher = TestSupport.start();
        open(launcher, "NOTIFICATION");
        ((View) text(launcher, launcher.getString(R.string.notification_color)).getParent()).performClick();
        // Runs pending main-looper work so that the colour page is in place before it is read.
        TestSupport.idle();
        ColorPickerScreen screen = (ColorPickerScreen) launcher.currentPage;
        List<ColorSwatchView> swatches = find(launcher, ColorSwatchView.class);
        // The page lists 35 swatches.
        assertEquals(35, swatches.size());
        swatches.get(4).performClick();
        TestSupport.idle();
        // The launcher returns exactly the colour value the screen lists for the tapped swatch.
        // The colour page then pops back to NOTIFICATION.
        assertEquals(screen.colors.get(4), launcher.getNotificationColor());
        assertEquals("NOTIFICATION", Launcher.screenStack.peek());

        // "More colour": the picker's colour (pure red at first) is stored the same way.
        ((View) text(launcher, launcher.getString(R.string.notification_color)).getParent()).performClick();
        text(launcher, launcher.getString(R.string.more) + " " + launcher.getString(R.string.color)).performClick();
        ((ColorPickerScreen) launcher.currentPage).picker.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The colour is stored as six hex digits with no leading '#'.
        assertEquals("FF0000", launcher.getNotificationColor());
        assertEquals("NOTIFICATION", Launcher.screenStack.peek());
    }

    @Test
    public void galleryPickerImageBecomesTheWallpaper() throws Exception {
        Launcher launcher = TestSupport.start();
        open(launcher, "GALLERY");
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(25, picker.requestCode);
        Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // Hands back a successful result carrying a file URI to a blue PNG. The launcher must
        // decode it and set it as the system wallpaper.
        shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(launcher.getCacheDir(), "a.png", Color.BLUE))));
        assertWallpaper(launcher, Color.BLUE);
    }

    /**
     * Writes a 90x60 PNG of a single colour into dir, creating the directory if needed, and
     * returns the file. PNG is lossless, so the colour survives for later pixel checks.
     */
    static File image(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void assertWallpaper(Launcher launcher, int color) {
        // Reads the bitmap held by Robolectric's WallpaperManager shadow for the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(launcher.screenWidth, wallpaper.getWidth());
        assertEquals(launcher.screenHeight, wallpaper.getHeight());
        // Checking the centre pixel works whatever the scaling, because every source image is a
        // single colour.
        assertEquals(color, wallpaper.getPixel(launcher.screenWidth / 2, launcher.screenHeight / 2));
    }

    /** MediaStore's image table, with the columns the folder page and FolderLoader query. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static so that addImage can write rows into the same database the provider serves. It is
         * replaced each time the provider is created.
         */
        static SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path opens an in-memory database, so the rows exist only for this process's
            // run.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_id integer primary key, _data text, mime_type text, date_modified integer)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Ignores the URI and always queries the images table, passing the projection,
            // selection, arguments and sort order through.
            return db.query("images", p, s, a, null, null, o);
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Inserts the values as given and returns the same URI unchanged.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { db.insert("images", null, v); return uri; }
        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Adds a MediaStore-style row straight into the fake's table. FakeMedia must already be set
     * up, otherwise db is null.
     */
    static void addImage(File file, String mime, long modified) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("mime_type", mime);
        v.put("date_modified", modified);
        FakeMedia.db.insert("images", null, v);
    }

    @Test
    public void belowApi33StoragePermissionLeadsToFolderPageAndImageGrid() throws Exception {
        Launcher launcher = TestSupport.start();
        // Registers the fake under the media authority. It must come before addImage, because the
        // provider's onCreate builds the database.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        File camera = new File(launcher.getCacheDir(), "DCIM/Camera");
        File shots = new File(launcher.getCacheDir(), "Pictures/Shots");
        // Camera gets two PNGs and a GIF, its sub folder one PNG, and Shots one PNG. The date
        // values decide the order of the folders and of the grid.
        addImage(image(camera, "old.png", Color.GREEN), "image/png", 1);
        addImage(image(camera, "new.png", Color.YELLOW), "image/png", 5);
        addImage(image(camera, "anim.gif", Color.BLACK), "image/gif", 9);
        addImage(image(new File(camera, "sub"), "deep.png", Color.BLACK), "image/png", 2);
        addImage(image(shots, "s.png", Color.RED), "image/png", 3);

        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 32 to take the storage-permission path. The finally block restores it
        // even when an assertion fails, so the static value does not leak into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // Without the permission only the request (24) is made; a refusal shows nothing.
            open(launcher, "GALLERY");
            // 24 is the request code of the storage permission request.
            assertEquals(24, shadowOf(launcher).getLastRequestedPermission().requestCode);
            launcher.onRequestPermissionsResult(24, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                    new int[] {PackageManager.PERMISSION_DENIED});
            // A denial pushes no page.
            assertTrue(Launcher.screenStack.isEmpty());
            shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            open(launcher, "GALLERY");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Once the permission is granted, the folder page is on top.
        assertEquals("IMAGEPICKER", Launcher.screenStack.peek());
        // One row per folder, newest first; the GIF and the sub folder's image count for no row.
        assertNotNull(text(launcher, "Camera"));
        assertNotNull(text(launcher, "Shots"));
        assertNotNull(text(launcher, "sub"));
        ((View) text(launcher, "Camera").getParent().getParent()).performClick();
        // Tapping the Camera row opens the image grid.
        assertEquals("GRIDIMAGEVIEW", Launcher.screenStack.peek());
        RecyclerView grid = find(launcher, RecyclerView.class).get(0);
        // The grid fills asynchronously, so the test polls up to 100 times at 20 ms intervals
        // (about 2 s), running looper work each time.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        // Only old.png and new.png are listed: the GIF and the image in sub are left out.
        assertEquals(2, grid.getAdapter().getItemCount());
        ImageGridAdapter adapter = (ImageGridAdapter) grid.getAdapter();
        assertTrue(adapter.getItemId(0) > 0);
        // The first cell is the newest image, new.png (date 5 against 1), so the wallpaper turns
        // yellow.
        grid.getChildAt(0).performClick();
        assertWallpaper(launcher, Color.YELLOW);
    }

    @Test
    public void memoryBoostAnimatesScansAndShowsTheFreedFigure() throws Exception {
        Launcher launcher = TestSupport.start();
        // Uses the stored pattern: 12-hour time with an AM/PM marker, in an English locale so that
        // parsing does not depend on the default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        // 100 hours since the last boost is "very long idle": 30-54 %.
        SettingsStore.instance.putString2(R.string.pref_key__last_boost_time,
                format.format(new java.util.Date(System.currentTimeMillis() - 100 * 3600_000L)));
        open(launcher, "MEMORY_BOOST");
        BoostView boost = (BoostView) launcher.currentPage;
        assertEquals(View.VISIBLE, boost.animationLayout.getVisibility());
        assertEquals(View.INVISIBLE, boost.resultOverlay.getVisibility());
        // At the start the animation is shown with 11 children and the result is still hidden.
        assertEquals(11, boost.animationLayout.getChildCount());
        // Polls up to 100 times at 100 ms intervals (about 10 s) until the result overlay is
        // visible.
        for (int i = 0; i < 100 && boost.resultOverlay.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            TestSupport.idle();
        }
        assertEquals(View.GONE, boost.animationLayout.getVisibility());
        String figure = boost.freedText.getText().toString();
        assertTrue(figure, figure.matches("\\d+%"));
        int percent = Integer.parseInt(figure.replace("%", ""));
        // A figure of 30 to 54 % matches the long idle set above.
        assertTrue(figure, percent >= 30 && percent <= 54);
        long last = format.parse(SettingsStore.instance.getString2(R.string.pref_key__last_boost_time, "")).getTime();
        // The last-boost time has been rewritten to the present, within one minute.
        assertTrue(System.currentTimeMillis() - last < 60_000);

        ((View) text(launcher, launcher.getString(R.string.done)).getParent()).performClick();
        // Done pops the page and empties the fragment holder.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void swipeUpSetToDialerOpensTheDialerFromAHomeWidget() {
        Launcher launcher = TestSupport.start();
        open(launcher, "GESTURE");
        ((View) text(launcher, launcher.getString(R.string.swipe_up)).getParent().getParent()).performClick();
        TestSupport.idle();
        // The swipe-up row pushes the SHORTCUT chooser.
        assertEquals("SHORTCUT", Launcher.screenStack.peek());
        ((View) text(launcher, launcher.getString(R.string.open_dialer)).getParent()).performClick();
        // Choosing the dialer stores DIALER under the swipe-up key and returns to GESTURE, which
        // now shows that choice.
        assertEquals("DIALER", SettingsStore.instance.getString2(R.string.pref_key__swipe_up_shortcut, ""));
        assertEquals("GESTURE", Launcher.screenStack.peek());
        assertNotNull(text(launcher, launcher.getString(R.string.open_dialer)));

        launcher.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());
        // The gesture is sent to the date widget on the home screen, after back has closed every
        // page.
        View widget = (View) Launcher.launcherState.dateWidgetView;
        long t = SystemClock.uptimeMillis();
        float x = widget.getWidth() / 2f;
        // A 40 ms upward drag of 250 px (y 300 to 50) at a constant x, all sharing one down time.
        // The widget reads it as a swipe up and starts ACTION_DIAL.
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 200, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
