/*
 * Checks small shared helpers against values worked out by hand in each assertion, then checks
 * that SettingsStore writes and reads settings under keys given as string resource ids, and gives
 * defaults for unset or mistyped ones.
 */
package com.lw.highstylelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SettingsStore;
import app.util.TrigHelper;

@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    @Test
    public void helpersComputeTheWidgetGeometryAndParseColours() {
        assertEquals(1080 - 54 * 3 / 2, android.support.v4.media.a.b(54, 3, 2, 1080));
        // With integer arithmetic 54 * 3 = 162 and 162 / 2 = 81, so the expected value is 81 + 10
        // = 91.
        assertEquals(54 * 3 / 2 + 10, TrigHelper.scaledInt(54, 3, 2, 10));
        // A point at angle 0 lies straight below the centre, at pi/2 to its right.
        assertEquals(100, com.google.android.gms.internal.ads.b_2.a(0, 50, 100), 1e-9);
        // cos 0 = 1, so the expected value is 100 + 50 = 150.
        assertEquals(150, TrigHelper.offsetY(0, 50, 100), 1e-9);
        assertEquals(150, com.google.android.gms.internal.ads.b_2.a(Math.PI / 2, 50, 100), 1e-9);
        // The expected 25 is cos 60° × 50 = 0.5 × 50, so the angle is taken in degrees.
        assertEquals(25, TrigHelper.cosScaled(60, 50), 1e-9);
        assertEquals(Color.parseColor("#80FF0000"), androidx.activity.m_2.c(new StringBuilder("#80"), "FF0000"));
        Paint paint = new Paint();
        // The expected colour is that of the prefix followed by the digits, set on the paint.
        TrigHelper.applyColor(new StringBuilder("#"), "01FDD7", paint);
        assertEquals(Color.parseColor("#01FDD7"), paint.getColor());
        assertEquals("75%", com.google.android.gms.internal.ads.a.d(new StringBuilder(), 75, "%"));
    }

    @Test
    public void settingsAreStoredUnderTheirKeys() {
        // start() clears stored settings left by earlier tests, so the unset keys below really
        // give defaults.
        Launcher launcher = TestSupport.start();
        SettingsStore prefs = SettingsStore.instance;
        prefs.setRecentApps("a##b##c//");
        prefs.putInt2(R.string.pref_key__font_size, 4);
        prefs.putString2(R.string.pref_key__theme_color, "FF0000");
        // Read straight from SharedPreferences under the resolved key string, so the stored text
        // must match exactly.
        assertEquals("a##b##c//", prefs.prefs.getString(launcher.getString(R.string.pref_key__recent_apps), null));
        assertEquals(4, prefs.getInt2(R.string.pref_key__font_size, 0));
        assertEquals("FF0000", prefs.getString2(R.string.pref_key__theme_color, null));
        // A value of another type reads as the default, and unset keys give their defaults.
        assertEquals(7, prefs.getInt2(R.string.pref_key__theme_color, 7));
        // 24 is the default wallpaper number.
        assertEquals(24, prefs.getWallpaperNumber());
        assertTrue(prefs.getTempCity().length() > 0);
    }
}
