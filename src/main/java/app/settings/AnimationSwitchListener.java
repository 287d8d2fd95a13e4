/*
 * Switch listener that shows enabled or disabled in the label, stores the inverse of the switch
 * state under the animation-status preference, and then passes that same stored value to each
 * callback in the launcher state's spinnerViews list.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.changeapp.BooleanCallback;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;

public final class AnimationSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	public final SettingsPage owner;
	public final TextView label;
	
	
	public AnimationSwitchListener(final SettingsPage owner, final TextView label)
	{
		this.owner = owner;
		this.label = label;
	}
	
	
	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked)
	{
		if (isChecked)
		{
			label.setText(owner.launcher.getString(R.string.enabled));
		}
		else
		{
			label.setText(owner.launcher.getString(R.string.disabled));
		}
		// the preference stores the inverse of the switch state
		owner.themeSettings.putBoolean2(R.string.pref_key__animation_status, !isChecked);
		
		// notify callbacks
		final ArrayList<BooleanCallback> callbacks = Launcher.launcherState.spinnerViews;
		// The list may be null; then only the label and the preference change.
		if (callbacks != null)
		{
			final boolean enabled = !isChecked;
			for (final BooleanCallback callback : callbacks)
			{
				// Callbacks receive the stored value, so a checked switch sends false.
				callback.onResult(enabled);
			}
		}
	}
}
