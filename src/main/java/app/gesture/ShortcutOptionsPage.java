package app.gesture;

import java.util.ArrayList;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class ShortcutOptionsPage extends BaseAboutPage implements PageGuard {

	public ArrayList<String> options = new ArrayList<String>();

	/**
	 * Back navigation returns straight to home and reports that no previous page is taken.
	 */
	@Override
	public boolean canGoPrevious() {
		AppLauncherUtils.clearToHome();
		return false;
	}

	@Override
	public boolean canGoNext() {
		return false;
	}

    public ShortcutOptionsPage() {
    }

}
