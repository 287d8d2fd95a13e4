/*
 * Builds the forgot-password page as a header-coloured column inside contentLayout: a question
 * line, a numbers-only answer field and a right-aligned Done button. create registers the page as
 * Launcher.instance.currentPage. It wires the header's back button to LauncherDismissListener and
 * Done to SecurityAnswerCheckListener, which reads answerField. The views are laid out on a grid
 * of screenWidth / 30 so that their left and right edges line up.
 */
package app.passcode;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

/**
 * The forgot-password page: asks the security question answered when the app lock was set up. The
 * right answer opens the PIN change page, where a new PIN is set.
 */
public final class DragState extends BaseAboutPage implements PageGuard {

    /**
     * Set by create; SecurityAnswerCheckListener reads its text and empties it after a wrong
     * answer, so create must run before Done can be tapped.
     */
    public EditText answerField;

    public final View create() {
        initTheme();
        // The same registration WeatherPage.createView makes, so the launcher's current page is
        // this one while it is shown.
        Launcher.instance.currentPage = this;
        // The margin unit is a thirtieth of the screen width, as on the set-up question page.
        int unit = screenWidth / 30;
        LinearLayout pageLayout = new LinearLayout(launcher);
        pageLayout.setLayoutParams(contentLayout.getLayoutParams());
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        // The top padding of barHeight is the same inset WeatherPage's scroll view leaves for the
        // header bar.
        pageLayout.setPadding(0, barHeight, 0, 0);
        pageLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        // The no-op listener takes taps on the page's empty areas so they do not reach the views
        // underneath.
        pageLayout.setOnClickListener(new NoOpClickListener());
        contentLayout.addView(pageLayout);
        addHeader(launcher.getString(R.string.password_recovery));
        backButton.setOnClickListener(new LauncherDismissListener());

        TextView questionView = new TextView(launcher);
        // With screenWidth 1080 the unit is 36: the question box is 1008 wide with 36 on each
        // side. Its left padding of 18 starts the text at 54, the answer field's left edge.
        LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(screenWidth - unit * 2, -2);
        questionParams.setMargins(unit, 0, unit, 0);
        questionView.setLayoutParams(questionParams);
        questionView.setPadding(unit / 2, unit * 2, unit, unit);
        questionView.setText(launcher.getString(R.string.lucky_number));
        AppLauncherUtils.styleText(questionView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        pageLayout.addView(questionView);

        answerField = new EditText(launcher);
        // The answer field is 972 wide from a left margin of 54, so it ends at 1026.
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(screenWidth - unit * 3, -2);
        answerParams.setMargins(unit * 3 / 2, 0, unit, 0);
        answerField.setLayoutParams(answerParams);
        answerField.setHint(R.string.writeAnswerHint);
        // The answer was taken as a number at set-up.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        AppLauncherUtils.styleText(answerField, 14, textSize, textColor, typeface, Typeface.NORMAL);
        GradientDrawable answerBorder = new GradientDrawable();
        answerBorder.setStroke(2, Color.parseColor("#" + textColor));
        answerBorder.setShape(GradientDrawable.RECTANGLE);
        answerBorder.setCornerRadius(5.0f);
        answerField.setBackground(answerBorder);
        pageLayout.addView(answerField);

        LinearLayout buttonLayout = new LinearLayout(launcher);
        // The button row is 1026 wide (screenWidth less unit * 3 / 2), and right gravity puts Done
        // flush with the answer field's right edge.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(screenWidth - unit * 3 / 2, -2);
        buttonParams.setMargins(0, unit * 2, 0, 0);
        buttonLayout.setLayoutParams(buttonParams);
        buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        pageLayout.addView(buttonLayout);
        TextView doneButton = new TextView(launcher);
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        GradientDrawable buttonBorder = new GradientDrawable();
        buttonBorder.setStroke(2, Color.parseColor("#" + textColor));
        buttonBorder.setShape(GradientDrawable.RECTANGLE);
        buttonBorder.setCornerRadius(5.0f);
        doneButton.setBackground(buttonBorder);
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setMaxLines(1);
        doneButton.setPadding(unit * 3, unit, unit * 3, unit);
        doneButton.setText(R.string.done);
        AppLauncherUtils.styleText(doneButton, 14, textSize, textColor, typeface, Typeface.NORMAL);
        buttonLayout.addView(doneButton);
        doneButton.setOnClickListener(new SecurityAnswerCheckListener(this));
        // pageLayout was added to contentLayout above, so the whole page is returned through
        // contentLayout.
        return contentLayout;
    }

    @Override
    public final boolean onHomeKey() {
        // Home clears the page stack back to the home screen before it answers false.
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean onBackKey() {
        // False is also what WeatherPage.onBackKey answers when it has nothing of its own to
        // close.
        return false;
    }
}
