/*
 * Reads and writes single SharedPreferences values whose keys are string resources, resolved
 * through the launcher. Each accessor turns the resource id into a key and picks the target file:
 * the first extra preferences object passed in, or else the instance's own file. Writes go through
 * apply().
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lw.highstylelauncher.Launcher;

/**
 * Base class for accessing SharedPreferences in the app.
 */
public class PrefsBase {
	public final SharedPreferences prefs;
	public final Launcher launcher;

	public PrefsBase(String qualifier) {
		launcher = Launcher.instance;
		// A null or empty qualifier selects the file named after the package plus "_preferences";
		// otherwise the qualifier itself names the file.
		prefs = launcher.getSharedPreferences(
				TextUtils.isEmpty(qualifier)
						? launcher.getPackageName() + "_preferences"
						: qualifier,
				Context.MODE_PRIVATE);
	}

	/**
	 * Only the first extra argument counts; with none, the instance's own file is used.
	 */
	public final SharedPreferences pickPrefs(SharedPreferences... alt) {
		if (alt.length > 0) return alt[0];
		return prefs;
	}

	public final int getInt2(int resId, int def, SharedPreferences... p) {
		String key = resolveKey(resId);
		try {
			return pickPrefs(p).getInt(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public final boolean getBoolean2(int resId, boolean def) {
		String key = resolveKey(resId);
		try {
			return pickPrefs(prefs).getBoolean(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public final String getString2(int resId, String def, SharedPreferences... p) {
		String key = resolveKey(resId);
		return pickPrefs(p).getString(key, def);
	}

	public final void putInt2(int resId, int value, SharedPreferences... p) {
		String key = resolveKey(resId);
		pickPrefs(p).edit().putInt(key, value).apply();
	}

	public final void putBoolean2(int resId, boolean value, SharedPreferences... p) {
		String key = resolveKey(resId);
		pickPrefs(p).edit().putBoolean(key, value).apply();
	}

	public final void putString2(int resId, String value, SharedPreferences... p) {
		String key = resolveKey(resId);
		pickPrefs(p).edit().putString(key, value).apply();
	}

	/**
	 * Each put above is already applied; this writes the file synchronously, after any pending
	 * apply().
	 */
	public final void commit() {
		prefs.edit().commit();
	}

	public final String resolveKey(int resId) {
		return launcher.getString(resId);
	}
}
