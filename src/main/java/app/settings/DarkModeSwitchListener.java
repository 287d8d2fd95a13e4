/*
 * Switch listener that shows enabled or disabled in the label and writes the switch state directly
 * to the dark-mode preference.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lw.highstylelauncher.R;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	public final SettingsPage owner;
	public final TextView label;
	
	
	public DarkModeSwitchListener(final SettingsPage owner, final TextView label)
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
		owner.themeSettings.putBoolean2(R.string.pref_key__dark_mode, isChecked);
		// The changed flag is set to true on every toggle, even one back to the earlier value;
		// nothing in this listener clears it.
		owner.themeSettings.putBoolean2(R.string.pref_key__is_dark_mode_changed, true);
	}
}
