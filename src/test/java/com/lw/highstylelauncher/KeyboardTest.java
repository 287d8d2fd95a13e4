package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.layout;
import static com.lw.highstylelauncher.TestSupport.open;
import static com.lw.highstylelauncher.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.launcher.SearchBarView;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.BitmapCache;
import app.util.SettingsStore;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboardView1;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboardView2;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

/** The launcher's own keyboard in the drawer search and the keyboard settings pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardTest {
    Launcher launcher;

    @Before
    public void setUp() {
        // The previews render as soon as they are asked for; their results arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = TestSupport.start();
        // The terms shown over home on the first start are accepted.
        for (TextView v : find(launcher.overlayHolder, TextView.class)) {
            if (v.getText().toString().equals(launcher.getString(R.string.accept))) ((View) v.getParent()).performClick();
        }
        TestSupport.idle();
        // Any overlay left over fails here, before the tests touch home.
        assertEquals(0, launcher.overlayHolder.getChildCount());
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 20 ms apart count as a tap. Idling afterwards runs the handlers they post.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    /** Opens the drawer's search field with a tap, as a user does. */
    SearchBarView openSearch() {
        launcher.pager.setCurrentItem(1, false);
        TestSupport.idle();
        SearchBarView bar = launcher.homePage.searchBox;
        // The bar is drawn first so searchRect holds the values the tap aims at.
        bar.draw(new Canvas(Bitmap.createBitmap(launcher.screenWidth, 100, Bitmap.Config.ARGB_8888)));
        touch(bar, bar.searchRect.centerX(), bar.searchRect.centerY());
        layout();
        return bar;
    }

    KeyboardView keyboard() {
        // Found by tag. This is null when the system keyboard is used instead.
        return launcher.findViewById(android.R.id.content).findViewWithTag("CUSTOM_KEYBOARD");
    }

    Keyboard.Key key(String label) {
        // Matched by label only. Keys without a label can't be pressed through this helper.
        for (Keyboard.Key k : keyboard().getKeyboard().getKeys()) if (label.equals(k.label)) return k;
        throw new AssertionError(label);
    }

    void press(String... labels) {
        for (String label : labels) {
            Keyboard.Key k = key(label);
            // Touches the key's centre in the keyboard view's own coordinates.
            touch(keyboard(), k.x + k.width / 2f, k.y + k.height / 2f);
        }
    }

    /** The keyboard as drawn: the colour at the left part of the q key (clear of its label). */
    int keyColor() {
        KeyboardView view = keyboard();
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        Keyboard.Key q = key("q");
        return b.getPixel(q.x + q.width / 4, q.y + q.height / 2);
    }

    boolean systemKeyboardShown() {
        return shadowOf((InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    void openKeyboardSettings() {
        open(launcher, "KEYBOARD");
        layout();
    }

    /** The row of keyboard style n in the settings list, scrolled into view. */
    View row(int n) {
        RecyclerView list = find(launcher.fragmentHolder, RecyclerView.class).get(0);
        // Style n sits at position n - 1. Scrolling first makes the list bind that row, otherwise
        // findViewByPosition returns null.
        list.scrollToPosition(n - 1);
        layout();
        return list.getLayoutManager().findViewByPosition(n - 1);
    }

    @Test
    public void searchFieldTypesOnTheCustomKeyboardWhichDoneAndHideKeyboardHide() {
        SearchBarView bar = openSearch();
        // A new user has keyboard style 1 (outlined keys), shown instead of the system keyboard.
        assertEquals(1, SettingsStore.instance.getKeyboardNumber());
        assertTrue(keyboard() instanceof CustomKeyboardView1);
        assertEquals(View.VISIBLE, keyboard().getVisibility());
        assertFalse(systemKeyboardShown());

        // Typing "max" then DEL leaves "ma", which matches Mail and Maps in that order.
        press("m", "a", "x", "DEL");
        assertEquals("ma", bar.searchEditText.getText().toString());
        List<String> found = new ArrayList<>();
        for (Object app : launcher.homePage.recentAppsAdapter.apps) found.add(((AppInfo) app).getLabel());
        assertEquals(List.of("Mail", "Maps"), found);
        press("SPACE");
        assertEquals("ma ", bar.searchEditText.getText().toString());
        press("DONE");
        assertEquals(View.GONE, keyboard().getVisibility());

        // A tap on the field brings it back; the launcher's hideKeyboard hides it.
        bar.searchEditText.performClick();
        assertEquals(View.VISIBLE, keyboard().getVisibility());
        AppLauncherUtils.hideKeyboard();
        assertEquals(View.GONE, keyboard().getVisibility());
    }

    @Test
    public void defaultKeyboardSwitchHidesTheStylesAndTheSearchUsesTheSystemKeyboard() {
        openKeyboardSettings();
        SwitchCompat useDefault = find(launcher.fragmentHolder, SwitchCompat.class).get(0);
        RecyclerView list = find(launcher.fragmentHolder, RecyclerView.class).get(0);
        assertFalse(useDefault.isChecked());
        // 51 styles are listed while the switch is off.
        assertEquals(51, list.getAdapter().getItemCount());

        useDefault.performClick();
        assertTrue(SettingsStore.instance.isUseDefaultKeyboard());
        // Turning the switch on takes the style list out of the page.
        assertNull(list.getParent());
        // Built again (as after a back step), the page keeps the switch on and the list away.
        AppLauncherUtils.clearToHome();
        openKeyboardSettings();
        assertTrue(find(launcher.fragmentHolder, SwitchCompat.class).get(0).isChecked());
        assertTrue(find(launcher.fragmentHolder, RecyclerView.class).isEmpty());

        AppLauncherUtils.clearToHome();
        SearchBarView bar = openSearch();
        assertTrue(systemKeyboardShown());
        assertTrue(bar.searchEditText.hasFocus());
        assertNull(keyboard());

        AppLauncherUtils.clearToHome();
        openKeyboardSettings();
        find(launcher.fragmentHolder, SwitchCompat.class).get(0).performClick();
        assertFalse(SettingsStore.instance.isUseDefaultKeyboard());
        assertEquals(1, find(launcher.fragmentHolder, RecyclerView.class).size());
    }

    @Test
    public void listShowsEachStyleWithItsCachedPreviewAndMarksTheAppliedOne() {
        openKeyboardSettings();
        View first = row(1);
        assertEquals(launcher.getString(R.string.keyboard) + " 1-" + launcher.getString(R.string.applied),
                ((TextView) ((ViewGroup) first).getChildAt(1)).getText().toString());
        // The preview of style n is rendered once and kept under "n_keyboard".
        Bitmap preview = BitmapCache.getInstance().getBitmap("1_keyboard");
        assertNotNull(preview);
        assertSame(preview, ((BitmapDrawable) ((ImageView) ((ViewGroup) first).getChildAt(0)).getDrawable()).getBitmap());
        assertNotNull(BitmapCache.getInstance().getBitmap("2_keyboard"));
        // Style 51 has not been bound yet, so it has no preview. Previews exist only for rows
        // already shown.
        assertNull(BitmapCache.getInstance().getBitmap("51_keyboard"));

        // A bitmap already in the cache is shown as it is, not rendered again.
        Bitmap cached = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Put straight into the LRU cache before row 51 is bound, so its preview must come from
        // the cache.
        BitmapCache.getInstance().lruCache.put("51_keyboard", cached);
        View last = row(51);
        assertEquals(launcher.getString(R.string.keyboard) + " 51", ((TextView) ((ViewGroup) last).getChildAt(1)).getText().toString());
        assertSame(cached, ((BitmapDrawable) ((ImageView) ((ViewGroup) last).getChildAt(0)).getDrawable()).getBitmap());
        // Previews of two styles differ.
        assertFalse(BitmapCache.getInstance().getBitmap("1_keyboard").sameAs(BitmapCache.getInstance().getBitmap("2_keyboard")));
    }

    @Test
    public void applyingAStyleStoresItAndTheKeyboardDrawsInIt_backLeadsToTheListThenOut() {
        // The theme colour is stored without '#', so it is added before parsing.
        int theme = Color.parseColor("#" + launcher.getThemeColor());
        openSearch();
        // Style 1 outlines its keys: inside the q key is background.
        assertEquals(Color.BLACK, keyColor());
        AppLauncherUtils.clearToHome();

        openKeyboardSettings();
        row(26).performClick();
        layout();
        // Two entries on the stack: the style list and the apply page.
        assertEquals(2, Launcher.screenStack.size());
        assertNotNull(text(launcher, launcher.getString(R.string.keyboard) + " 26"));
        View apply = text(launcher, launcher.getString(R.string.apply));
        while (!apply.hasOnClickListeners()) apply = (View) apply.getParent();
        apply.performClick();
        assertEquals(26, SettingsStore.instance.getKeyboardNumber());
        assertNotNull(text(launcher, launcher.getString(R.string.applied)));

        // Back from the apply page: the list, with style 26 applied; back again: out.
        find(launcher.fragmentHolder, app.about.StripeFrameView.class).get(0).getChildAt(0).performClick();
        layout();
        assertEquals(1, Launcher.screenStack.size());
        assertEquals(launcher.getString(R.string.keyboard) + " 26-" + launcher.getString(R.string.applied),
                ((TextView) ((ViewGroup) row(26)).getChildAt(1)).getText().toString());
        launcher.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());

        // Style 26 fills its keys in the theme colour.
        openSearch();
        assertTrue(keyboard() instanceof CustomKeyboardView2);
        assertEquals(theme, keyColor());
    }

    @Test
    public void themeColourReachesTheKeyboardOfEachFamily() {
        // A new theme colour rebuilds home, which hands it to both keyboard families.
        launcher.setThemeColor("FF0000");
        AppLauncherUtils.clearToHome();
        // Written to the preferences directly, with no apply page, before the search opens.
        SettingsStore.instance.putInt2(R.string.pref_key__keyboard_number, 26);
        openSearch();
        assertEquals(Color.RED, keyColor());

        // Repaints only the family that style 26 belongs to.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(26, "0000FF");
        assertEquals(Color.BLUE, keyColor());
        // The outlined family's colour leaves the filled styles as they are.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(1, "00FF00");
        assertEquals(Color.BLUE, keyColor());
    }
}
