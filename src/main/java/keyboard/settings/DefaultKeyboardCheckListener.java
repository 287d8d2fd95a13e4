/*
 * Shows or hides the keyboard list when the default-keyboard switch changes, then saves the
 * choice. Checked detaches the fragment's list from contentLayout3 and unchecked re-attaches it.
 */
package keyboard.settings;

import android.widget.CompoundButton;

import com.lw.highstylelauncher.R;

public final class DefaultKeyboardCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final KeyboardSettingsFragment fragment;
	
	public DefaultKeyboardCheckListener(KeyboardSettingsFragment fragment) {
		
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if(isChecked) {
			// The list is removed only while contentLayout3 is its current parent.
			if(fragment.keyboardList.getParent() == fragment.contentLayout3)
				fragment.contentLayout3.removeView(fragment.keyboardList);
		}
		else {
			fragment.contentLayout3.addView(fragment.keyboardList);
		}
		fragment.themeSettings.putBoolean2(R.string.pref_key__use_default_keyboard, isChecked);
	}
}
