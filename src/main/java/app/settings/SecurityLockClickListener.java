/*
 * Click listener that asks for the device credential when a secure lock screen is set; without
 * one, it returns home and resets the app data at once.
 */
package app.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import app.util.AppLauncherUtils;

public final class SecurityLockClickListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public SecurityLockClickListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		final KeyguardManager km = (KeyguardManager) owner.launcherRef.getSystemService(Context.KEYGUARD_SERVICE);
		// If the keyguard service is unavailable, the click does nothing.
		if (km != null)
		{
			if (km.isKeyguardSecure())
			{
				final Intent i = km.createConfirmDeviceCredentialIntent("Authentication required", "password");
				// The outcome comes back through the activity's onActivityResult under request
				// code 1005.
				owner.launcherRef.startActivityForResult(i, 1005);
			}
			else    // no secure lock set
			{
				AppLauncherUtils.clearToHome();
				Launcher.instance.resetAppData();
			}
		}
	}
}
