package app.passcode;

import android.widget.EditText;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * Security answer page; it blocks both forward and back navigation.
 */
public final class SecurityAnswerDialog extends BaseAboutPage implements PageGuard {

    /**
     * Starts at 0 for each new page.
     */
    public int retryCount = 0;
    public EditText answerField;

    @Override
    public final boolean canGoPrevious() {
        // Going back clears to the home screen instead of popping.
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean canGoNext() {
        return false;
    }
}
