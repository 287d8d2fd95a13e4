/*
 * Robolectric tests for the settings pages, run with native graphics on a fixed 360x640 dp xhdpi
 * screen so views render real pixels. Each test opens a page with TestSupport.open and acts on its
 * views. It then checks stored preferences, the icons held by SetupHolder's app manager, what
 * AppIconResolver.loadDrawable returns, or pixels drawn from a home icon. Tests that call
 * loadDrawable directly first set AppIconResolver.loaded to false, so the pack named in
 * preferences is read again. installPack compiles a real APK with the host's aapt and
 * framework-res.apk, so tests that use it need both on the machine.
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.open;
import static com.lw.highstylelauncher.TestSupport.requireText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.grid.SectionGridView;
import app.util.AppIconResolver;
import app.util.SetupHolder;
import app.widgets.IconPackPicker;
import app.widgets.IconSizeSlider;
import grid.GridPreviewView;
import iconview.BaseIconView;

/** Icon pack, icon size, grid and font settings pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IconsTest {
    /**
     * PACK is the test pack's package; the CHROME and CAMERA components are the ones its appfilter
     * names.
     */
    static final String PACK = "org.example.iconpack";
    static final String CHROME = "com.android.chrome", CHROME_MAIN = "com.google.android.apps.chrome.Main";
    static final String CAMERA = "com.android.camera2", CAMERA_MAIN = "com.android.camera.CameraLauncher";

    /**
     * Each test gets a fresh directory for the pack sources and APK, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static <T> T first(View v, Class<T> type) {
        // Throws IndexOutOfBoundsException when no view of the type exists, failing the test.
        return find(v, type).get(0);
    }

    static BaseIconView homeIcon(Launcher l, String pkg) {
        // Returns the first home slot whose package equals pkg; slots with a null package never
        // match.
        for (BaseIconView icon : find(l.homeLayout, BaseIconView.class)) {
            if (pkg.equals(icon.getPkgName())) return icon;
        }
        throw new AssertionError("not on home " + pkg);
    }

    static Bitmap draw(View v) {
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static Drawable cachedIcon(String pkg, String activity) {
        // This is the drawable the shared app manager hands out for the component after a pack or
        // tint change.
        return SetupHolder.getAppManager().getIcon(pkg, activity);
    }

    /** A tap: the gesture detector reports it once the double-tap time is over. */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms is past the platform's default double-tap timeout of 300 ms, so the delayed
        // single tap is confirmed before the helper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Installs a third-party icon pack: an activity answering the ADW theme intent, in a package
     * built by aapt with res/xml/appfilter.xml and two colour drawables.
     */
    void installPack() throws Exception {
        File dir = tmp.newFolder();
        new File(dir, "res/xml").mkdirs();
        new File(dir, "res/drawable").mkdirs();
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + PACK + "\"><application/></manifest>");
        // Two entries name the same CHROME component, red first, then green. A third is
        // package-only, in upper case and with an empty activity, pointing at "Pack_Green" in
        // mixed case. The appfilter test uses these to check first-entry and any-case matching.
        Files.writeString(new File(dir, "res/xml/appfilter.xml").toPath(), "<resources>"
                + "<item component=\"ComponentInfo{" + CHROME + "/" + CHROME_MAIN + "}\" drawable=\"pack_red\"/>"
                + "<item component=\"ComponentInfo{" + CHROME + "/" + CHROME_MAIN + "}\" drawable=\"pack_green\"/>"
                + "<item component=\"ComponentInfo{COM.ANDROID.CAMERA2/}\" drawable=\"Pack_Green\"/></resources>");
        // Solid-colour shapes load as GradientDrawables, so colorOf can tell which entry an icon
        // came from.
        for (String[] shape : new String[][] {{"pack_red", "#FF0000"}, {"pack_green", "#00FF00"}}) {
            Files.writeString(new File(dir, "res/drawable/" + shape[0] + ".xml").toPath(),
                    "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"><solid android:color=\"" + shape[1] + "\"/></shape>");
        }
        File apk = new File(dir, "pack.apk");
        // -f overwrites an existing output; -I compiles against the framework resources at a fixed
        // host path. A non-zero exit code fails the test.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .directory(dir).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName theme = new ComponentName(PACK, PACK + ".Theme");
        // The activity answers the ADW themes action, which is how the picker discovers packs.
        shadowOf(pm).addActivityIfNotPresent(theme);
        shadowOf(pm).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
        ApplicationInfo info = shadowOf(pm).getInternalMutablePackageInfo(PACK).applicationInfo;
        // The label becomes the row text "Example Pack", and both source paths point at the built
        // APK, from which the pack's resources are read.
        info.nonLocalizedLabel = "Example Pack";
        info.sourceDir = info.publicSourceDir = apk.getPath();
    }

    static int colorOf(Drawable d) {
        // Throws ClassCastException unless the icon is a GradientDrawable, as the pack's shapes
        // are; the default colour of the ColorStateList is the shape's solid fill.
        return ((GradientDrawable) d).getColor().getDefaultColor();
    }

    @Test
    public void pickingTheLinePackShowsLineIconsOnHome() {
        Launcher l = TestSupport.start();
        Bitmap before = draw(homeIcon(l, CHROME));
        open(l, "ICONPACK");
        ((View) requireText(l.fragmentHolder, l.getString(R.string.line_icon)).getParent()).performClick();
        TestSupport.idle();

        // The line pack is built in, so its pack name is the launcher's own package, with its own
        // appfilter XML.
        assertEquals(l.packageName, l.prefs.getIconPackName());
        assertEquals("line_appfilter", l.prefs.getIconpackXmlName());
        assertFalse(((IconPackPicker) l.currentPage).isLoadingIcons);
        // Home is redrawn with the new icons, so the same slot renders differently from before.
        assertFalse(before.sameAs(draw(homeIcon(l, CHROME))));
    }

    @Test
    public void swatchAndColourPickerTintTheBuiltInPack() {
        Launcher l = TestSupport.start();
        open(l, "ICONPACK");
        IconPackPicker picker = (IconPackPicker) l.currentPage;
        // Child 1 of the picker container is the swatch row, visible for the built-in pack.
        ViewGroup swatches = (ViewGroup) picker.container.getChildAt(1);
        assertEquals(View.VISIBLE, swatches.getVisibility());

        ((ViewGroup) swatches.getChildAt(1)).getChildAt(0).performClick();
        TestSupport.idle();
        // The preference holds the hex without "#", while the filter is built from "#" plus that
        // value and uses SRC_ATOP.
        assertEquals("FFCD02", l.prefs.getString2(R.string.pref_key__white_icon_color, null));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#FFCD02"), PorterDuff.Mode.SRC_ATOP),
                cachedIcon(CHROME, CHROME_MAIN).getColorFilter());

        ((ViewGroup) swatches.getChildAt(4)).getChildAt(0).performClick();
        // Swatch 4 opens the colour picker dialog, and its positive button commits the chosen
        // colour, red here.
        picker.CP.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("FF0000", l.prefs.getString2(R.string.pref_key__white_icon_color, null));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), cachedIcon(CHROME, CHROME_MAIN).getColorFilter());
    }

    @Test
    public void tintIsAppliedOnlyWhenSwitchedOnForThePack() {
        Launcher l = TestSupport.start();
        l.prefs.putString2(R.string.pref_key__line_icon_color, "0000FF");
        l.prefs.putBoolean2(R.string.pref_key__is_color_set_on_white_icon, false);
        AppIconResolver.loaded = false;
        // With the white-icon tint flag off, the default pack's icon carries no colour filter even
        // though a line colour is stored.
        assertNull(AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN).getColorFilter());

        l.prefs.setIconpackXmlName("line_appfilter");
        AppIconResolver.loaded = false;
        // For the line pack, the stored line colour is applied without the line flag being set
        // here, so that flag is on by default in this setup.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP),
                AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN).getColorFilter());
        l.prefs.putBoolean2(R.string.pref_key__is_color_set_on_line_icon, false);
        AppIconResolver.loaded = false;
        // Each flag governs only its own pack; turning off the line flag removes the blue filter.
        assertNull(AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN).getColorFilter());
    }

    @Test
    public void installedPackFoundByThemeIntentGivesHomeItsIcons() throws Exception {
        installPack();
        Launcher l = TestSupport.start();
        open(l, "ICONPACK");
        ((View) requireText(l.fragmentHolder, "Example Pack").getParent()).performClick();
        TestSupport.idle();

        assertEquals(PACK, l.prefs.getIconPackName());
        // A third-party pack uses "appfilter.xml" as its filter name.
        assertEquals("appfilter.xml", l.prefs.getIconpackXmlName());
        // The swatch row is hidden because tinting applies only to the built-in pack.
        assertEquals(View.GONE, ((IconPackPicker) l.currentPage).container.getChildAt(1).getVisibility());
        assertEquals(Color.RED, colorOf(cachedIcon(CHROME, CHROME_MAIN)));
        Bitmap home = draw(homeIcon(l, CHROME));
        // The centre pixel of the drawn home icon must be the pack's red, so the pack icon, not
        // the app's own icon, reaches home.
        assertEquals(Color.RED, home.getPixel(home.getWidth() / 2, home.getHeight() / 2));
    }

    @Test
    public void appfilterMatchesComponentThenPackageWideEntry() throws Exception {
        installPack();
        Launcher l = TestSupport.start();
        l.prefs.setIconPackName(PACK);
        AppIconResolver.loaded = false;
        // the first of two entries for one component counts; names are matched in any case
        assertEquals(Color.RED, colorOf(AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN)));
        // The package-only CAMERA entry matches any activity of that package, whatever case it was
        // written in.
        assertEquals(Color.GREEN, colorOf(AppIconResolver.loadDrawable(l, CAMERA, CAMERA_MAIN)));
        assertEquals(Color.GREEN, colorOf(AppIconResolver.loadDrawable(l, CAMERA, "com.android.camera.Other")));
        // A CHROME activity not named in the filter gets no icon, since CHROME has only component
        // entries; a package not listed gets none either.
        assertNull(AppIconResolver.loadDrawable(l, CHROME, "org.chromium.Other"));
        assertNull(AppIconResolver.loadDrawable(l, "org.example.notes", "org.example.notes.Main"));

        // system icons, or a pack that was removed, give no pack icon
        l.prefs.setIconPackName("SYSTEM");
        AppIconResolver.loaded = false;
        assertNull(AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN));
        l.prefs.setIconPackName("org.example.removed");
        AppIconResolver.loaded = false;
        assertNull(AppIconResolver.loadDrawable(l, CHROME, CHROME_MAIN));
        // loaded is set even when the pack named in preferences is not installed.
        assertTrue(AppIconResolver.loaded);
    }

    @Test
    public void iconSizeSliderStoresTheSizeTheAppGridsUse() {
        Launcher l = TestSupport.start();
        open(l, "ICONSIZE");
        IconSizeSlider slider = first(l.fragmentHolder, IconSizeSlider.class);
        // The tap is at a tenth of the track width plus one iconSpacing, the slider step stored as
        // 50 percent.
        tap(slider, slider.totalWidth * 10 / 100 + slider.iconSpacing, slider.sliderY);

        assertEquals(50, l.prefs.getIconImageWidthPer());
        assertEquals(50, l.prefs.getIconImageHeightPer());
        assertEquals(0.5f, slider.iconScale, 0.001f);
        l.popScreen();
        l.openQuickSearch();
        TestSupport.idle();
        RecyclerView results = first(l.fragmentHolder, RecyclerView.class);
        // The quick-search grid reads the same stored width percentage.
        assertEquals(50, ((ui.search.AppGridAdapter) results.getAdapter()).iconConfig.innerWidthPercent);
    }

    @Test
    public void gridPageSetsTheDrawerColumns() {
        Launcher l = TestSupport.start();
        open(l, "GRID");
        GridPreviewView preview = first(l.fragmentHolder, GridPreviewView.class);
        // Two step spacings past the track start select the 6-column step.
        tap(preview, preview.totalWidth * 10 / 100 + 2 * preview.stepSpacing, preview.sliderY);

        assertEquals(6, l.prefs.getInt2(R.string.pref_key__grid_columns, 0));
        l.popScreen();
        l.pager.setCurrentItem(1, false);
        TestSupport.idle();
        // The drawer recycler is measured and laid out by hand at screen size so its section views
        // exist to be found.
        l.homePage.allAppsRecycler.measure(View.MeasureSpec.makeMeasureSpec(l.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(l.screenHeight, View.MeasureSpec.EXACTLY));
        l.homePage.allAppsRecycler.layout(0, 0, l.screenWidth, l.screenHeight);
        SectionGridView section = first(l.homePage.allAppsRecycler, SectionGridView.class);
        assertEquals(6, section.columns);
        // Integer division: for example, width 720 and leftOffset 36 give (720 - 36) / 6 = 114.
        assertEquals((section.width - section.leftOffset) / 6, section.cellWidth);
    }

    @Test
    public void largeFontSizeEnlargesTheLauncherText() {
        Launcher l = TestSupport.start();
        open(l, "FONT_TYPE");
        requireText(l.fragmentHolder, l.getString(R.string.large)).performClick();

        assertEquals(4, l.prefs.getInt2(R.string.pref_key__font_size, 0));
        assertEquals(4, l.getFontSize());
        l.popScreen();
        open(l, "ICONPACK");
        // Large adds 4 sp to the base 11 sp. At xhdpi, density 2 with the default font scale, 15
        // sp is 30 px.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11 + 4, l.getResources().getDisplayMetrics());
        assertEquals(large, requireText(l.fragmentHolder, l.getString(R.string.line_icon)).getTextSize(), 0.01f);
    }

    @Test
    public void pickedFontBecomesTheLauncherTypeface() {
        Launcher l = TestSupport.start();
        Typeface before = l.getTypeface();
        open(l, "FONT_TYPE");
        TextView row = requireText(l.fragmentHolder, "DejaVuSerif");
        ((View) row.getParent()).performClick();

        assertEquals("fonts/DejaVuSerif.ttf", l.prefs.getFontName());
        assertNotEquals(before, l.getTypeface());
        // The row's second child, a selection mark, becomes visible for the picked font.
        assertEquals(View.VISIBLE, ((ViewGroup) row.getParent()).getChildAt(1).getVisibility());
        l.popScreen();
        open(l, "ICONPACK");
        // The same Typeface instance must reach text on other pages.
        assertSame(l.getTypeface(), requireText(l.fragmentHolder, l.getString(R.string.line_icon)).getTypeface());
    }
}
