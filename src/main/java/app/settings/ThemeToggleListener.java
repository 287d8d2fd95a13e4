/*
 * Switch listener that shows enabled or disabled in the label and turns the theme settings'
 * wallpaper-change option on or off to match the checked state.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lw.highstylelauncher.R;

public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final SettingsPage owner;
	public final TextView label;
	
	
	public ThemeToggleListener(final SettingsPage owner, final TextView label)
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
			// The label and the setting change together, so every toggle writes the setting.
			owner.themeSettings.setWallpaperChange(true);
		}
		else
		{
			label.setText(owner.launcher.getString(R.string.disabled));
			owner.themeSettings.setWallpaperChange(false);
		}
	}
}
