/*
 * Saves the answer typed on a SecurityAnswerDialog. An empty field only shows a toast; otherwise
 * the answer is stored, the app-lock-done and first-time-initialize flags are set to true, one
 * commit follows all three puts, and then the top tag is popped off Launcher.screenStack before
 * the locked-app settings page built by ChangePasswordDialog is shown.
 */
package app.passcode;

import android.view.View;
import android.widget.Toast;

import app.util.AppLauncherUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.Stack;

public final class SecurityAnswerSaveListener implements View.OnClickListener {
    public final SecurityAnswerDialog owner;

    public SecurityAnswerSaveListener(SecurityAnswerDialog pwrc) {
        owner = pwrc;
    }

    @Override
    public final void onClick(View view) {
        String a = owner.answerField.getText().toString();
        // Only the exact empty string is refused; a field holding just spaces passes and is saved
        // as typed.
        if (a.equals("")) {
            Toast.makeText(owner.launcher, owner.launcher.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        } else {
            owner.themeSettings.putString2(R.string.pref_key__saved_security_answer, owner.answerField.getText().toString());
            Toast.makeText(owner.launcher, owner.launcher.getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
            owner.themeSettings.putBoolean2(R.string.pref_key__is_app_lock_done, true);
            owner.themeSettings.putBoolean2(R.string.pref_key__is_first_time_initialize, true);
            owner.themeSettings.commit();
            // Drop the current page tag before showing the locked-app settings
            Stack<String> stack = Launcher.screenStack;
            // A null or empty stack is skipped, since Stack.pop on an empty stack throws
            // EmptyStackException.
            if (stack != null) {
                if (!stack.isEmpty()) {
                    stack.pop();
                }
            }
            AppLauncherUtils.showPage(new ChangePasswordDialog().buildView(), "SETTING_LOCKED_APP_VIEW");
        }
    }
}
