package app.passcode;

import android.view.View;
import android.widget.Toast;

import app.util.AppLauncherUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

/**
 * Done on the forgot-password page: the answer saved at set-up opens the PIN change page in place
 * of this one; any other answer is refused.
 */
public final class SecurityAnswerCheckListener implements View.OnClickListener {
    public final DragState owner;

    public SecurityAnswerCheckListener(DragState forgotPassword) {
        owner = forgotPassword;
    }

    @Override
    public final void onClick(View view) {
        String answer = owner.answerField.getText().toString();
        // An empty entry never matches, also when no answer was ever saved.
        if (answer.equals("")) {
            Toast.makeText(owner.launcher, owner.launcher.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        } else if (answer.equals(owner.themeSettings.getString2(R.string.pref_key__saved_security_answer, ""))) {
            AppLauncherUtils.hideSoftInput();
            // Drops the top stack entry before the PIN change page opens. The guard leaves an
            // empty stack untouched.
            if (!Launcher.screenStack.isEmpty()) {
                Launcher.screenStack.pop();
            }
            AppLauncherUtils.showPage(new PinChangeDialog().buildView(), "CHANGE_PASSWORD_VIEW");
        } else {
            // A wrong answer is cleared, so the next try starts from an empty field.
            owner.answerField.setText("");
            Toast.makeText(owner.launcher, owner.launcher.getString(R.string.wrongAnswer), Toast.LENGTH_SHORT).show();
        }
    }
}
