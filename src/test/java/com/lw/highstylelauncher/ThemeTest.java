/*
 * Drives the theme-colour, wallpaper, brightness and page-effect settings pages by clicking their
 * views, then checks the stored settings, the launcher's state and the bitmap Robolectric's
 * WallpaperManager shadow recorded. Each test starts a fresh launcher, with AsyncTask work run
 * inline so TestSupport.idle() delivers the pages' results. The last test builds patterns straight
 * from PatternFactory and draws them off screen at 180 × 320.
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import app.icon.BaseCanvasView;
import app.pattern.PatternFactory;
import app.util.AppLauncherUtils;
import app.util.BitmapCache;
import app.util.SettingsStore;
import app.wallpaper.WallpaperApplyPage;
import app.widget.RingFrameView;
import colorpicker.ColorPickerDialog;
import galrovan.PagerEffectPanel;
import themecolor.ColorSwatchView;
import themecolor.ThemeColorPage;

/** Theme colour, pattern wallpapers, the wallpaper pages and the page-swipe effect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest {
    Launcher launcher;

    @Before
    public void setUp() {
        // Background work of the pages' AsyncTasks runs at once; their results arrive on idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = TestSupport.start();
    }

    Bitmap wallpaper() {
        // Null until some code sets a system wallpaper, which is how the tests tell that a
        // wallpaper was applied.
        return shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    void assertScreenSized(Bitmap bitmap) {
        assertNotNull(bitmap);
        assertEquals(launcher.getDisplayMetrics().widthPixels, bitmap.getWidth());
        // The applied wallpaper reaches behind the status bar, so its height is the display height
        // plus the status bar's.
        assertEquals(launcher.getDisplayMetrics().heightPixels + AppLauncherUtils.getStatusBarHeight(), bitmap.getHeight());
    }

    String stored(int key) {
        return SettingsStore.instance.getString2(key, null);
    }

    @Test
    public void swatchAppliesThemeColour() {
        open(launcher, "THEME");
        List<ColorSwatchView> swatches = find(launcher, ColorSwatchView.class);
        // The theme page shows 35 swatches; the third one (index 2) is expected to give 0BD318 in
        // the checks below.
        assertEquals(35, swatches.size());
        assertNull(wallpaper());
        swatches.get(2).performClick();
        TestSupport.idle();
        assertEquals("0BD318", stored(R.string.pref_key__theme_color));
        assertEquals("0BD318", stored(R.string.pref_key__icon_shape_color));
        assertEquals("0BD318", launcher.getThemeColor());
        // The wallpaper colour index goes to -1, the index everyPatternDraws passes alongside an
        // explicit colour instead of a preset.
        assertEquals(-1, SettingsStore.instance.getWallpaperColorIndex());
        RingFrameView ring = null;
        // The ring widget is found among the listeners the launcher notifies, and its label must
        // already show the new colour.
        for (Object view : Launcher.launcherState.listeners) if (view instanceof RingFrameView) ring = (RingFrameView) view;
        assertEquals("0BD318", ring.label);
        // The default pattern wallpaper (24) is drawn again in the new colour, and the page is left.
        assertScreenSized(wallpaper());
        // An empty screen stack means the theme page closed itself after applying.
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void pickerAppliesCustomColour() {
        open(launcher, "THEME");
        // -1 clears the pattern wallpaper number, which is why no wallpaper is expected at the
        // end.
        SettingsStore.instance.setWallpaperNumber(-1);
        for (TextView text : find(launcher, TextView.class)) {
            // startsWith is used because the row's text may run on past the "more" string.
            if (text.getText().toString().startsWith(launcher.getString(R.string.more))) text.performClick();
        }
        TestSupport.idle();
        ColorPickerDialog picker = ((ThemeColorPage) launcher.currentPage).picker;
        // The dialog Robolectric saw last must be the picker's own, so its positive button is the
        // one that saves.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertSame(picker.dialog, dialog);
        // Halfway down the hue bar is hue 180: cyan at full saturation and value.
        View hue = picker.hueBarView;
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, hue.getHeight() / 2f, 0));
        // The positive button stores the picked colour as six hex digits with no leading #.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("00FFFF", stored(R.string.pref_key__theme_color));
        assertEquals("00FFFF", launcher.getThemeColor());
        // No pattern wallpaper is set, so the system wallpaper is left alone.
        assertNull(wallpaper());
    }

    @Test
    public void pickerGridShowsPatternThumbnails() {
        // The cache is a static singleton kept between tests; clearing it makes the thumbnails
        // below come from this test.
        BitmapCache.instance = null;
        open(launcher, "WALLPAPER");
        RecyclerView grid = find(launcher, RecyclerView.class).get(0);
        // One tile per pattern, 152 in all, laid out three to a row.
        assertEquals(152, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        TestSupport.idle();
        // Thumbnails are cached under pattern number and colour, e.g. "1_" plus the theme colour;
        // adapter position 0 holds pattern 1, so positions run one below pattern numbers.
        Bitmap first = BitmapCache.getInstance().getBitmap("1_" + launcher.getThemeColor());
        assertNotNull(first);
        ImageView tile = find(grid.findViewHolderForAdapterPosition(0).itemView, ImageView.class).get(0);
        assertSame(first, ((BitmapDrawable) tile.getDrawable()).getBitmap());
    }

    @Test
    public void applyWallpaperWithBrightness() {
        open(launcher, "WALLPAPER");
        RecyclerView grid = find(launcher, RecyclerView.class).get(0);
        // Position 4 is pattern 5, which the wallpaper number check below expects.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.idle();
        assertEquals("WALLPAPER_APPLY", Launcher.screenStack.peek());
        WallpaperApplyPage page = (WallpaperApplyPage) launcher.currentPage;
        // The brightness chosen on the bar is what gets stored once the wallpaper is applied.
        find(launcher, SeekBar.class).get(0).setProgress(60);
        page.contentView.performClick();
        TestSupport.idle();
        assertScreenSized(wallpaper());
        assertEquals(5, SettingsStore.instance.getWallpaperNumber());
        // Applying from this page stores colour index 0 rather than -1.
        assertEquals(0, SettingsStore.instance.getWallpaperColorIndex());
        assertEquals(60, SettingsStore.instance.getWallpaperBrightness());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void brightnessPageResetsToPatternDefault() {
        SettingsStore.instance.setWallpaperNumber(5);
        SettingsStore.instance.putInt2(R.string.pref_key__wallpaper_brightness, 70);
        open(launcher, "WALLPAPER_BRIGHTNESS");
        SeekBar bar = find(launcher, SeekBar.class).get(0);
        assertEquals(70, bar.getProgress());
        WallpaperApplyPage page = (WallpaperApplyPage) launcher.currentPage;
        for (ImageView image : find(launcher, ImageView.class)) {
            // The reset control is found by its content description, the reset string.
            if (launcher.getString(R.string.reset).equals(image.getContentDescription())) image.performClick();
        }
        assertEquals(page.preview.getDefaultBrightness(), bar.getProgress());
        assertEquals(page.preview.getDefaultBrightness(), page.brightness);
        // Guards the check: were the default 70, the reset would change nothing.
        assertTrue(page.brightness != 70);
    }

    @Test
    public void pageSwipeEffectReachesLauncherPager() throws Exception {
        open(launcher, "PAGER_ANIMATION");
        PagerEffectPanel panel = (PagerEffectPanel) launcher.currentPage;
        ((View) panel.zoomLabel.getParent()).performClick();
        assertEquals(1, SettingsStore.instance.getPagerAnimationNumber());
        Class<?> zoom = AppLauncherUtils.createPageTransformer(1).getClass();
        // Picking an effect applies it to the page's own preview pager at once, while the
        // launcher's pager stays without a transformer until the page is left.
        assertTrue(zoom.isInstance(ReflectionHelpers.getField(PagerEffectPanel.pager, "mPageTransformer")));
        assertNull(ReflectionHelpers.getField(launcher.pager, "mPageTransformer"));
        // The preview flips twice on a timer to show the effect.
        for (int wait = 0; wait < 50 && PagerEffectPanel.flipCount < 2; wait++) Thread.sleep(100);
        TestSupport.idle();
        assertEquals(2, PagerEffectPanel.flipCount);
        panel.backButton.performClick();
        // Leaving the page with back hands the chosen effect to the launcher's pager.
        assertTrue(zoom.isInstance(ReflectionHelpers.getField(launcher.pager, "mPageTransformer")));
        assertTrue(Launcher.screenStack.isEmpty());
        // Each of the nine effects gives the Launcher's pager its transformer; 9 ("none") gives none.
        Set<Class<?>> kinds = new HashSet<>();
        for (int n = 1; n <= 9; n++) {
            launcher.setPagerStyle(n);
            Object transformer = ReflectionHelpers.getField(launcher.pager, "mPageTransformer");
            if (n == 9) assertNull(transformer); else kinds.add(transformer.getClass());
        }
        // Eight distinct classes for effects 1 to 8, so no two effects share a transformer class.
        assertEquals(8, kinds.size());
    }

    @Test
    public void everyPatternDraws() {
        Set<Class<?>> classes = new HashSet<>();
        // Pattern numbers run from 0 to 153, two more than the 152 grid tiles.
        for (int number = 0; number < 152 + 2; number++) {
            BaseCanvasView view = PatternFactory.createPattern(number, launcher, 180, 320, "FF8800", -1, false);
            classes.add(view.getClass());
            // Beyond the class count, only numbers 0 to 17 and 153 are drawn, each with every
            // preset index and both preview modes.
            if (number > 17 && number != 152 + 1) continue;
            int presets = view.getPossibleColorList().size();
            for (int index = -1; index < presets; index++) {
                for (boolean preview : new boolean[] {false, true}) {
                    view = PatternFactory.createPattern(number, launcher, 180, 320, "FF8800", index, preview);
                    String what = "pattern " + number + " index " + index + " preview " + preview;
                    Bitmap bitmap = draw(view);
                    // Only the theme-colour draw (index -1) must leave pixels; preset draws must
                    // just not throw.
                    if (index == -1) assertTrue(what, drawsSomething(bitmap));
                    // Drawing again after setting the default brightness exercises the brightness
                    // path before the view is released.
                    view.setBrightness(view.getDefaultBrightness());
                    draw(view);
                    view.release();
                }
            }
        }
        assertEquals(17, classes.size());
    }

    /**
     * Measures and lays the view out at exactly 180 × 320 before drawing, so it draws at that size
     * though it sits in no window.
     */
    static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 180, 320);
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean drawsSomething(Bitmap bitmap) {
        // A new bitmap is fully transparent, so any drawn pixel makes the two differ.
        return !bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()));
    }
}
