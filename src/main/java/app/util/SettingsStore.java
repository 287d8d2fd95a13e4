/*
 * Gives each launcher setting a typed getter or setter over one preferences file, built on
 * PrefsBase. Every getter passes its own default, which is returned while the key is unset. Every
 * setter writes through apply(), so later reads see the change at once while the file write
 * happens afterwards. Keys are the text of string resources, so changing that text moves a setting
 * to a new key, and the old value is no longer read.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.MyApplication;

/**
 * Centralized SharedPreferences access for all app settings.
 * Extends PrefsBase with a domain-specific API organized by feature area.
 */
public final class SettingsStore extends PrefsBase {

    /**
     * Built during class initialization, which reads Launcher.instance in both constructors.
     * Touching SettingsStore before the launcher sets that field throws, wrapped in an
     * ExceptionInInitializerError.
     */
    public static final SettingsStore instance = new SettingsStore(MyApplication.appContext);

    public SettingsStore(Context ctx) {
        // The file is named by the launcher's appPackageName. If that is null or empty, PrefsBase
        // falls back to the package name plus "_preferences".
        super(Launcher.instance.appPackageName);
    }

    public final void setWallpaperNumber(int n) { putInt2(R.string.pref_key__wallpaper_number, n); }

    /**
     * Reads 24 until a wallpaper number has been saved.
     */
    public final int getWallpaperNumber() { return getInt2(R.string.pref_key__wallpaper_number, 24); }

    public final void setWallpaperColorIndex(int i) { putInt2(R.string.pref_key__wallpaper_color_index, i); }

    public final int getWallpaperColorIndex() { return getInt2(R.string.pref_key__wallpaper_color_index, 0); }

    public final void setWhiteIconColor(String c) { putString2(R.string.pref_key__white_icon_color, c); }

    public final void setLineIconColor(String c) { putString2(R.string.pref_key__line_icon_color, c); }

    /**
     * Falls back to the launcher's own appPackageName while no icon pack has been chosen.
     */
    public final String getIconPackName() { return getString2(R.string.pref_key__icon_pack_name, Launcher.instance.appPackageName); }

    public final void setIconPackName(String n) { putString2(R.string.pref_key__icon_pack_name, n); }

    /**
     * A hex color string with no leading '#'.
     */
    public final String getIconShapeColor() { return getString2(R.string.pref_key__icon_shape_color, "FF0000"); }

    public final int getIconShapeNumber() { return getInt2(R.string.pref_key__icon_shape_number, 1); }

    /**
     * Reads true when unset, so dark mode is on by default; a stored non-boolean value also gives
     * true.
     */
    public final boolean isDarkMode() { return getBoolean2(R.string.pref_key__dark_mode, true); }

    public final String getFontName() { return getString2(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf"); }

    public final void setFontName(String n) { putString2(R.string.pref_key__font_name, n); }

    /**
     * Reads the typeface key directly. When it is unset, the font-name setting supplies the asset
     * path. A path with no matching asset makes createFromAsset throw.
     */
    public final Typeface getTypeface() {
        return Typeface.createFromAsset(launcher.getAssets(),
                pickPrefs().getString(resolveKey(R.string.pref_key__typeface), getFontName()));
    }

    /**
     * When unset, image sizes read 100 and base sizes read 20.
     */
    public final int getIconImageWidthPer() { return getInt2(R.string.pref_key__icon_image_width_per, 100); }

    public final int getIconImageHeightPer() { return getInt2(R.string.pref_key__icon_image_height_per, 100); }

    public final int getIconBaseWidthPer() { return getInt2(R.string.pref_key__icon_base_width_per, 20); }

    public final int getIconBaseHeightPer() { return getInt2(R.string.pref_key__icon_base_height_per, 20); }

    public final void setSavedPassword(String p) { putString2(R.string.pref_key__saved_password, p); }

    /**
     * Only ever writes true; nothing in this class clears the flag.
     */
    public final void setPasswordChanged() { putBoolean2(R.string.pref_key__is_password_changed, true); }

    public final void setRecentApps(String a) { putString2(R.string.pref_key__recent_apps, a); }

    /**
     * Returns null, not a string, while no recent-apps value is saved, so callers must check for
     * null.
     */
    public final String getRecentApps() { return getString2(R.string.pref_key__recent_apps, null); }

    public final void setAdsCountValue(int i) { putInt2(R.string.pref_key__ads_count_value_key, i); }

    public final void setCanShowAds(boolean s) { putBoolean2(R.string.pref_key__can_show_ads, s); }

    public final boolean isShowAdsEnabled() { return getBoolean2(R.string.pref_key__show_ads_key, false); }

    /**
     * AppListUpdater writes "NOT_SET" here each time it delivers a newly loaded list.
     */
    public final void setSessionId(String s) { putString2(R.string.pref_key__session_id, s); }

    public final void setIconpackXmlName(String n) { putString2(R.string.pref_key__iconpack_xml_name, n); }

    public final String getIconpackXmlName() { return getString2(R.string.pref_key__iconpack_xml_name, "white_appfilter"); }

    public final void setLastRefreshTime(String t) { putString2(R.string.pref_key__last_refresh_time, t); }

    public final String getLastRefreshTime() { return getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"); }

    /**
     * For each day getter, the default comes from AppLauncherUtils and is computed on every call
     * without being saved. An unset key therefore gives whatever that call returns each time. The
     * matching setters below store a fixed value.
     */
    public final int getDay1Min() { return getInt2(R.string.pref_key__day1_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay1Max() { return getInt2(R.string.pref_key__day1_max, AppLauncherUtils.randomAbove(7)); }

    public final int getDay2Min() { return getInt2(R.string.pref_key__day2_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay2Max() { return getInt2(R.string.pref_key__day2_max, AppLauncherUtils.randomAbove(7)); }

    public final int getDay3Min() { return getInt2(R.string.pref_key__day3_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay3Max() { return getInt2(R.string.pref_key__day3_max, AppLauncherUtils.randomAbove(7)); }

    public final int getDay4Min() { return getInt2(R.string.pref_key__day4_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay4Max() { return getInt2(R.string.pref_key__day4_max, AppLauncherUtils.randomAbove(7)); }

    public final int getDay5Min() { return getInt2(R.string.pref_key__day5_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay5Max() { return getInt2(R.string.pref_key__day5_max, AppLauncherUtils.randomAbove(7)); }

    public final int getDay6Min() { return getInt2(R.string.pref_key__day6_min, AppLauncherUtils.randomBelow(7)); }

    public final int getDay6Max() { return getInt2(R.string.pref_key__day6_max, AppLauncherUtils.randomAbove(7)); }

    /**
     * Once a day bound is stored here, its getter stops computing a default.
     */
    public final void setDay1Min(int i) { putInt2(R.string.pref_key__day1_min, i); }

    public final void setDay1Max(int i) { putInt2(R.string.pref_key__day1_max, i); }

    public final void setDay2Min(int i) { putInt2(R.string.pref_key__day2_min, i); }

    public final void setDay2Max(int i) { putInt2(R.string.pref_key__day2_max, i); }

    public final void setDay3Min(int i) { putInt2(R.string.pref_key__day3_min, i); }

    public final void setDay3Max(int i) { putInt2(R.string.pref_key__day3_max, i); }

    public final void setDay4Min(int i) { putInt2(R.string.pref_key__day4_min, i); }

    public final void setDay4Max(int i) { putInt2(R.string.pref_key__day4_max, i); }

    public final void setDay5Min(int i) { putInt2(R.string.pref_key__day5_min, i); }

    public final void setDay5Max(int i) { putInt2(R.string.pref_key__day5_max, i); }

    public final void setDay6Min(int i) { putInt2(R.string.pref_key__day6_min, i); }

    public final void setDay6Max(int i) { putInt2(R.string.pref_key__day6_max, i); }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when the value is unboxed
     * for putBoolean2.
     */
    public final void setShuffleOn(Boolean b) { putBoolean2(R.string.pref_key__is_shuffle_on, b); }

    public final void setRepeatOn(Boolean r) { putBoolean2(R.string.pref_key__is_repeat_on, r); }

    public final int getKeyboardNumber() { return getInt2(R.string.pref_key__keyboard_number, 1); }

    /**
     * Writes 0 rather than removing the key, so the index reads 0 afterwards whatever default a
     * reader passes.
     */
    public final void resetSongIndex() { putInt2(R.string.pref_key__song_index, 0); }

    public final int getPagerAnimationNumber() { return getInt2(R.string.pref_key__pager_animation_number, 9); }

    /**
     * Until weather data is saved, these getters return fixed placeholders for city, unit, current
     * value and condition.
     */
    public final String getTempCity() { return getString2(R.string.pref_key__temp_city, "New York"); }

    public final String getTempUnit() { return getString2(R.string.pref_key__temp_unit, "C"); }

    public final int getTempCurrent() { return getInt2(R.string.pref_key__temp_current, 7); }

    public final String getTempCondition() { return getString2(R.string.pref_key__temp_condition, "Clear"); }

    public final String getLanguageCode() { return getString2(R.string.pref_key__language_code, ""); }

    /**
     * Returns a boxed Boolean that is never null, since getBoolean2 yields a primitive.
     */
    public final Boolean getNotificationType() { return getBoolean2(R.string.pref_key__notification_type, true); }

    public final boolean isTermConditionDialogOpen() { return getBoolean2(R.string.pref_key__is_term_condition_dialog_open, true); }

    public final void setAppRaterRunningIndex(int i) { putInt2(R.string.pref_key__app_rater_running_index, i); }

    public final void setAppRaterTargetIndex(int i) { putInt2(R.string.pref_key__app_rater_target_index, i); }

    public final boolean isUseDefaultKeyboard() { return getBoolean2(R.string.pref_key__use_default_keyboard, false); }

    public final void setHiddenAppLockDone(boolean b) { putBoolean2(R.string.pref_key__is_hidden_app_lock_done, b); }

    /**
     * Reads false until setHiddenAppLockDone stores true.
     */
    public final boolean isHiddenAppLockDone() { return getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false); }

    public final boolean isLanguageChanged() { return getBoolean2(R.string.pref_key__is_language_changed, false); }

    public final void setLanguageChanged(boolean b) { putBoolean2(R.string.pref_key__is_language_changed, b); }

    public final void setWallpaperChange(boolean b) { putBoolean2(R.string.pref_key__wallpaper_change, b); }

    /**
     * Reads 30 until a brightness has been saved.
     */
    public final int getWallpaperBrightness() { return getInt2(R.string.pref_key__wallpaper_brightness, 30); }
}
