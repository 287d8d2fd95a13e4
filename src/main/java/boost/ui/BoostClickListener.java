/*
 * Click handler that asks the shared launcher instance to pop its current screen; the boost page's
 * back button uses it.
 */
package boost.ui;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class BoostClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		Launcher.instance.popScreen();
	}
}
