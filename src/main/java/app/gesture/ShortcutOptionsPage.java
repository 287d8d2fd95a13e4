/*
 * Picker page for gesture shortcuts. ShortcutPickerListener fills options and builds its views;
 * Home clears to the home screen, and both key handlers return false.
 */
package app.gesture;

import java.util.ArrayList;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class ShortcutOptionsPage extends BaseAboutPage implements PageGuard {

	public ArrayList<String> options = new ArrayList<String>();

	/**
	 * Home returns straight to home and is not reported handled.
	 */
	@Override
	public boolean onHomeKey() {
		AppLauncherUtils.clearToHome();
		return false;
	}

	@Override
	public boolean onBackKey() {
		return false;
	}

    public ShortcutOptionsPage() {
    }

}
