/*
 * A single shared instance; each click pops the launcher's current screen, so the listener holds
 * no page state.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class BackClickListener implements View.OnClickListener
{
	public static final BackClickListener instance = new BackClickListener();
	
	
	@Override
	public final void onClick(final View v)
	{
		Launcher.instance.popScreen();
	}
}
