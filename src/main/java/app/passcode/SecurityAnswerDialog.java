package app.passcode;

import android.widget.EditText;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * Security answer page; Back is left to the launcher and Home clears to home.
 */
public final class SecurityAnswerDialog extends BaseAboutPage implements PageGuard {

    /**
     * Starts at 0 for each new page.
     */
    public int retryCount = 0;
    public EditText answerField;

    @Override
    public final boolean onHomeKey() {
        // Home clears to the home screen instead of popping.
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean onBackKey() {
        return false;
    }
}
