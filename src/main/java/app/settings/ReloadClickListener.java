/*
 * Click listener that returns to home, stores true under the reload-list preference, and only then
 * recreates the launcher activity, so the flag is already saved when recreation starts.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

public final class ReloadClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(final View v)
	{
		AppLauncherUtils.clearToHome();
		final Launcher launcher = Launcher.instance;
		launcher.prefs.putBoolean2(R.string.pref_key__reload_list, true);
		launcher.recreateActivity();
	}
}
