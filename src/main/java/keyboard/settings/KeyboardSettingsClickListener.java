/*
 * Back-button handler for the keyboard settings page: each click pops the launcher's current
 * screen.
 */
package keyboard.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class KeyboardSettingsClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		
		Launcher.instance.popScreen();
	}
}
