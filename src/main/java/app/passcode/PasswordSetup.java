/*
 * Builds a four-digit password page and runs a two-pass entry: the first four keypad presses are
 * kept as savedPassword, and the next four are compared with it. Keypad listeners call the static
 * enterDigit, which writes into digit1 to digit4 and masks the matching digitView. The confirming
 * flag decides whether a completed entry is recorded or compared. A match stores the password
 * through themeSettings, pops the top of Launcher.screenStack, and builds and shows a numeric
 * security-answer page. A mismatch clears the slots and keeps the first entry; createLayout must
 * run before any key handler, since it creates every view enterDigit touches.
 */
package app.passcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.Stack;

public final class PasswordSetup extends BaseAboutPage implements PageGuard
{
    /**
     * These layout units are set in createLayout from the screen size. On a 1080x1920 screen,
     * innerMargin is 36, spacing 180, keyWidth 270 and keyHeight 192.
     */
    public int innerMargin, spacing, keyWidth, keyHeight;
    public TextView promptView;
    /**
     * These are the four masked slots: each shows "_" while empty and "*" once enterDigit has
     * written its digit. enterDigit picks the next slot by running each view and "_" through the
     * same check, so the view text, not the digit strings, drives the entry state.
     */
    public TextView digitView1, digitView2, digitView3, digitView4;
    /**
     * These hold the digits behind the masked slots. All four are reset to "" after the first pass
     * and after a mismatch.
     */
    public String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    /**
     * Holds the first complete entry. A mismatch leaves it unchanged, so every retry is compared
     * against that same first entry.
     */
    public String savedPassword;
    /**
     * True while the next complete entry is to be recorded, and false once savedPassword holds
     * one. createLayout sets it to true, and only enterDigit sets it to false.
     */
    public boolean confirming;

    /**
     * Builds one keypad cell: an outer width-by-height LinearLayout added to parent and padded by
     * iconMargin, holding a centred square label whose side is 80% of height. For example, height
     * 192 gives 15360 / 100 = 153 after integer division. It returns the outer layout, so the
     * caller attaches the click listener to the whole cell, not just the label.
     */
    public final LinearLayout createKey(LinearLayout parent, String text, int width, int height)
    {
        LinearLayout key = new LinearLayout(Launcher.instance);
        key.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        key.setGravity(Gravity.CENTER);
        key.setOrientation(LinearLayout.VERTICAL);
        key.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        parent.addView(key);

        TextView btn = new TextView(Launcher.instance);
        int btnSize = (height * 80) / 100;
        btn.setLayoutParams(new LinearLayout.LayoutParams(btnSize, btnSize));
        btn.setText(text);
        btn.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(btn, 18, textSize, textColor, typeface, Typeface.NORMAL);
        btn.setBackgroundColor(Color.parseColor("#" + themeColor));
        // The border width is iconMargin / 3 with integer division, so an iconMargin below 3 gives
        // a border of 0.
        AppLauncherUtils.setTextBorder(btn, themeColor, iconMargin / 3);
        key.addView(btn);
        return key;
    }

    /**
     * Builds the page from scratch on each call and returns contentLayout, which the root layout
     * is attached to. confirming is reset to true here, so reopening the page starts a fresh first
     * pass. The new slot views all start at "_", but digit1 to digit4 and savedPassword are not
     * reset here.
     */
    public final View createLayout()
    {
        // initTheme runs before the first read of screenWidth and the theme fields used below.
        initTheme();
        innerMargin = screenWidth / 30;
        spacing = screenWidth / 6;
        // keyWidth is a quarter of the width, so a centred row of three keys leaves an eighth of
        // the width on each side. A width of 1080 gives three 270-pixel keys with 135 pixels
        // either side.
        keyWidth = screenWidth / 4;
        // keyHeight is a tenth of the screen height, 192 on a 1920-pixel screen. It sizes both
        // each key and each keypad row.
        keyHeight = screenHeight/10;
        confirming = true;

        RelativeLayout rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(contentLayout.getLayoutParams());
        // The top padding of barHeight pushes the page content down by that amount.
        rootLayout.setPadding(0, barHeight, 0, 0);
        rootLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        contentLayout.addView(rootLayout);

        addHeader(launcher.getString(R.string.setPassword));
        // The header back button only pops the current screen and leaves the entry state as it is.
        backButton.setOnClickListener(new PasswordSetupBackListener());

        RelativeLayout mainLayout = new RelativeLayout(launcher);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootLayout.addView(mainLayout);

        LinearLayout contentBox = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The box is centred in mainLayout both ways, and its height wraps its content.
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentBox.setLayoutParams(boxParams);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(contentBox);

        // The ScrollView lets the PIN area and keypad scroll when together they are taller than
        // the space they are given.
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentBox.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(Launcher.instance);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollContent);

        LinearLayout pinContainer = new LinearLayout(Launcher.instance);
        pinContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pinContainer.setPadding(0, 0, 0, iconMargin);
        pinContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        pinContainer.setOrientation(LinearLayout.VERTICAL);

        int topMargin = (screenHeight * 6) / 100;
        TextView titleView = new TextView(Launcher.instance);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView.setPadding(iconMargin, iconMargin * 2, iconMargin, iconMargin);
        titleView.setText(R.string.create_password);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 16);
        titleView.setTextColor(Color.parseColor("#" + textColor));
        // A title too long for its width is cut with an ellipsis at the end.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // When no typeface is set, the title falls back to Typeface.DEFAULT, so it always gets
        // one.
        if (typeface != null)
        {
            titleView.setTypeface(typeface, Typeface.NORMAL);
        }
        else
        {
            titleView.setTypeface(Typeface.DEFAULT);
        }
        titleView.setGravity(Gravity.CENTER);
        pinContainer.addView(titleView);

        promptView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        promptView.setLayoutParams(promptParams);
        promptView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(promptView, 16, textSize, textColor, typeface, Typeface.NORMAL);
        promptView.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        // promptView is kept in a field because enterDigit later swaps its text to enterAgain and
        // restyles it in red.
        promptView.setText(launcher.getString(R.string.enterPassword));
        promptView.setBackgroundColor(Color.TRANSPARENT);
        pinContainer.addView(promptView);

        LinearLayout dotLayout = new LinearLayout(Launcher.instance);
        // With spacing 180, dotWidth is 90 and the box height is 90 + 60 = 150, in a box 1080 -
        // 180 = 900 wide.
        int dotWidth = spacing / 2;
        int dotHeight = dotWidth + (spacing / 3);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(screenWidth - spacing, dotHeight);
        dotParams.setMargins(0, iconMargin, 0, 0);
        dotLayout.setLayoutParams(dotParams);
        dotLayout.setGravity(Gravity.CENTER);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Draws the slot box's rounded border in themeColor.
        AppLauncherUtils.setGroupRoundedBorder(dotLayout, "00000000", themeColor, 2, 7);
        pinContainer.addView(dotLayout);

        digitView1 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        digitView1.setLayoutParams(digitParams1);
        digitView1.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(digitView1, 14, textSize, textColor, typeface, Typeface.NORMAL);
        // Each slot starts at the "_" placeholder that enterDigit looks for.
        digitView1.setText("_");
        dotLayout.addView(digitView1);

        digitView2 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Slot 2 has margins on both sides, slot 3 only on its right, and slots 1 and 4 none. So
        // each of the three gaps is one innerMargin: 36 pixels on a 1080-wide screen.
        digitParams2.setMargins(innerMargin, 0, innerMargin, 0);
        digitView2.setLayoutParams(digitParams2);
        digitView2.setGravity(Gravity.CENTER);
        com.google.android.gms.internal.ads.b_2.h(new StringBuilder("#"), themeColor, digitView2);
        AppLauncherUtils.styleText(digitView2, 14, textSize, textColor, typeface, Typeface.NORMAL);
        digitView2.setText("_");
        dotLayout.addView(digitView2);

        digitView3 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        digitParams3.setMargins(0, 0, innerMargin, 0);
        digitView3.setLayoutParams(digitParams3);
        digitView3.setGravity(Gravity.CENTER);
        com.google.android.gms.internal.ads.b_2.h(new StringBuilder("#"), themeColor, digitView3);
        AppLauncherUtils.styleText(digitView3, 14, textSize, textColor, typeface, Typeface.NORMAL);
        digitView3.setText("_");
        dotLayout.addView(digitView3);

        digitView4 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitParams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        digitParams4.setMargins(0, 0, 0, 0);
        digitView4.setLayoutParams(digitParams4);
        digitView4.setGravity(Gravity.CENTER);
        com.google.android.gms.internal.ads.b_2.h(new StringBuilder("#"), themeColor, digitView4);
        AppLauncherUtils.styleText(digitView4, 14, textSize, textColor, typeface, Typeface.NORMAL);
        digitView4.setText("_");
        dotLayout.addView(digitView4);
        // The PIN area goes into the scroll content first, so it sits above the keypad added at
        // the end.
        scrollContent.addView(pinContainer);

        RelativeLayout keypadContainer = new RelativeLayout(Launcher.instance);
        keypadContainer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout keypadLayout = new LinearLayout(Launcher.instance);
        keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        keypadLayout.setOrientation(LinearLayout.VERTICAL);
        keypadContainer.addView(keypadLayout);

        LinearLayout keypadRow1 = new LinearLayout(Launcher.instance);
        // Each row spans the full screen width at keyHeight, and Gravity.CENTER centres its three
        // keyWidth cells.
        keypadRow1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow1.setGravity(Gravity.CENTER);
        keypadRow1.setOrientation(LinearLayout.HORIZONTAL);
        keypadRow1.setBackgroundColor(Color.TRANSPARENT);
        keypadLayout.addView(keypadRow1);

        LinearLayout key1 = createKey(keypadRow1, "1", keyWidth, keyHeight);
        // Keys 1 to 3 use listeners that pass their digit to enterDigit, then call vibrate2, then
        // animate the tapped cell.
        key1.setOnClickListener(new KeypadDigit1Listener2(this));

        LinearLayout key2 = createKey(keypadRow1, "2", keyWidth, keyHeight);
        key2.setOnClickListener(new KeypadDigit2Listener2(this));

        LinearLayout key3 = createKey(keypadRow1, "3", keyWidth, keyHeight);
        key3.setOnClickListener(new KeypadDigit3Listener2(this));

        LinearLayout keypadRow2 = new LinearLayout(Launcher.instance);
        keypadRow2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow2.setGravity(Gravity.CENTER);
        keypadRow2.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow2);

        LinearLayout key4 = createKey(keypadRow2, "4", keyWidth, keyHeight);
        key4.setOnClickListener(new KeyPadDigit4Listener(this));

        LinearLayout key5 = createKey(keypadRow2, "5", keyWidth, keyHeight);
        key5.setOnClickListener(new KeyPadDigit5Listener(this));

        LinearLayout key6 = createKey(keypadRow2, "6", keyWidth, keyHeight);
        key6.setOnClickListener(new KeyPadDigit6Listener(this));

        LinearLayout keypadRow3 = new LinearLayout(Launcher.instance);
        keypadRow3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow3.setOrientation(LinearLayout.HORIZONTAL);
        keypadRow3.setGravity(Gravity.CENTER);
        keypadLayout.addView(keypadRow3);

        LinearLayout key7 = createKey(keypadRow3, "7", keyWidth, keyHeight);
        key7.setOnClickListener(new KeyPadDigit7Listener(this));

        LinearLayout key8 = createKey(keypadRow3, "8", keyWidth, keyHeight);
        key8.setOnClickListener(new KeyPadDigit8Listener(this));

        LinearLayout key9 = createKey(keypadRow3, "9", keyWidth, keyHeight);
        key9.setOnClickListener(new PinDigit9Listener(this));

        LinearLayout keypadRow4 = new LinearLayout(Launcher.instance);
        keypadRow4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        keypadRow4.setBackgroundColor(Color.TRANSPARENT);
        keypadRow4.setGravity(Gravity.CENTER);
        keypadRow4.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow4);

        // The bottom row holds a key labelled with R.string.back and wired to
        // KeypadConfirmListener, then 0, then a key labelled R.string.clr and wired to
        // KeypadClearListener.
        LinearLayout backKey = createKey(keypadRow4, launcher.getString(R.string.back), keyWidth, keyHeight);
        backKey.setOnClickListener(new KeypadConfirmListener(this));

        LinearLayout key0 = createKey(keypadRow4, "0", keyWidth, keyHeight);
        key0.setOnClickListener(new PinDigit0Listener(this));

        LinearLayout clearKey = createKey(keypadRow4, launcher.getString(R.string.clr), keyWidth, keyHeight);
        clearKey.setOnClickListener(new KeypadClearListener(this));

        scrollContent.addView(keypadContainer);
        // Returns contentLayout rather than rootLayout; rootLayout was added into it above.
        return contentLayout;
    }

    /**
     * Header back handler: it holds no reference to the page and only asks the launcher to pop the
     * current screen.
     */
    public static final class PasswordSetupBackListener implements View.OnClickListener
    {
        public PasswordSetupBackListener()
        {
        }

        @Override
        public final void onClick(View v)
        {
            Launcher.instance.popScreen();
        }
    }

    /**
     * Static handler, called once per digit key press with the page and a one-character digit. It
     * writes into at most one slot per call, because the four tests form an else-if chain checked
     * in order from slot 1 to slot 4. The completion check on the fourth slot follows in the same
     * call, so the fourth press of a pass both fills slot 4 and finishes the pass.
     */
    public static void enterDigit(PasswordSetup passwordSetup, String digit)
    {
        if (androidx.activity.m_2.k(passwordSetup.digitView1, "_"))
        {
            passwordSetup.digit1 = digit;
            passwordSetup.digitView1.setText("*");
        }
        else if (androidx.activity.m_2.k(passwordSetup.digitView2, "_"))
        {
            passwordSetup.digit2 = digit;
            passwordSetup.digitView2.setText("*");
        }
        else if (androidx.activity.m_2.k(passwordSetup.digitView3, "_"))
        {
            passwordSetup.digit3 = digit;
            passwordSetup.digitView3.setText("*");
        }
        else if (androidx.activity.m_2.k(passwordSetup.digitView4, "_"))
        {
            passwordSetup.digit4 = digit;
            passwordSetup.digitView4.setText("*");
        }

        // All four digits are filled in
        if (!androidx.activity.m_2.k(passwordSetup.digitView4, "_"))
        {
            // enteredPassword is built from digit1 to digit4 in slot order.
            String enteredPassword = com.google.android.gms.internal.ads.a.c(passwordSetup.digit1, passwordSetup.digit2, passwordSetup.digit3, passwordSetup.digit4);

            // First entry is remembered, the second one has to match it
            if (passwordSetup.confirming)
            {
                // Records the entry, then clears both the digit strings and the slot texts, so the
                // next four presses fill slots 1 to 4 again.
                passwordSetup.savedPassword = enteredPassword;
                passwordSetup.digit1 = "";
                passwordSetup.digit2 = "";
                passwordSetup.digit3 = "";
                passwordSetup.digit4 = "";
                passwordSetup.digitView1.setText("_");
                passwordSetup.digitView2.setText("_");
                passwordSetup.digitView3.setText("_");
                passwordSetup.digitView4.setText("_");
                passwordSetup.promptView.setText(passwordSetup.launcher.getString(R.string.enterAgain));
                // The prompt is restyled in red (ff0000) to mark the second pass.
                AppLauncherUtils.styleText(passwordSetup.promptView, 16, passwordSetup.textSize, "ff0000", passwordSetup.typeface, Typeface.NORMAL);
                // confirming is flipped last, so the next completed entry goes to the compare
                // branch.
                passwordSetup.confirming = false;
            }
            else
            {
                // savedPassword is set by this point, since confirming only becomes false in the
                // branch that assigns it.
                if (passwordSetup.savedPassword.equals(enteredPassword))
                {
                    Toast.makeText(Launcher.instance, passwordSetup.launcher.getString(R.string.passSet), Toast.LENGTH_SHORT).show();
                    // Only a matching second entry is persisted, after the success toast is shown.
                    passwordSetup.themeSettings.setSavedPassword(enteredPassword);
                    // Removes the top entry of Launcher.screenStack before the recovery page is
                    // shown. The null and empty checks avoid an EmptyStackException when there is
                    // nothing to pop.
                    Stack<String> pageStack = Launcher.screenStack;
                    if (pageStack != null && !pageStack.isEmpty())
                    {
                        pageStack.pop();
                    }

                    // Builds the recovery page inline on a new SecurityAnswerDialog. It has a
                    // title, a question, a numeric answer field, an instruction line and a Done
                    // button that hands the dialog to SecurityAnswerSaveListener.
                    SecurityAnswerDialog dialog = new SecurityAnswerDialog();
                    // initTheme runs before any of the dialog's screen and theme fields are read,
                    // the same order as in createLayout.
                    dialog.initTheme();
                    // retryCount is set to a thirtieth of screenWidth, 36 on a 1080-wide screen.
                    // It then serves as the margin and padding unit for every view below.
                    dialog.retryCount = dialog.screenWidth / 30;

                    LinearLayout dialogLayout = new LinearLayout(dialog.launcher);
                    dialogLayout.setLayoutParams(dialog.contentLayout.getLayoutParams());
                    dialogLayout.setOrientation(LinearLayout.VERTICAL);
                    dialogLayout.setBackgroundColor(Color.parseColor("#" + dialog.headerColor));
                    dialog.contentLayout.addView(dialogLayout);
                    // Registering a listener makes the full-size layout clickable, so taps on its
                    // empty area stop there instead of reaching views beneath it.
                    dialogLayout.setOnClickListener(new NoOpClickListener());

                    LinearLayout dialogInner = new LinearLayout(dialog.launcher);
                    dialogInner.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    dialogInner.setOrientation(LinearLayout.VERTICAL);
                    dialogInner.setBackgroundColor(Color.TRANSPARENT);
                    dialogInner.addView(dialog.createSpacer());

                    TextView labelView = new TextView(dialog.launcher);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(dialog.screenWidth, LayoutParams.WRAP_CONTENT);
                    labelView.setPadding(dialog.retryCount, dialog.screenWidth / 7, 0, dialog.retryCount);
                    labelView.setGravity(Gravity.CENTER);
                    labelView.setText(dialog.launcher.getString(R.string.password_recovery));
                    labelView.setLayoutParams(labelParams);
                    dialogInner.addView(labelView);
                    AppLauncherUtils.styleText(labelView, 18, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);

                    TextView questionView = new TextView(dialog.launcher);
                    LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(dialog.screenWidth - (dialog.retryCount * 2), LayoutParams.WRAP_CONTENT);
                    questionView.setPadding(dialog.retryCount / 2, dialog.retryCount, dialog.retryCount, dialog.retryCount);
                    questionView.setText(dialog.launcher.getString(R.string.lucky_number));
                    questionView.setLayoutParams(questionParams);
                    dialogInner.addView(questionView);
                    AppLauncherUtils.styleText(questionView, 14, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);

                    // answerField is stored on the dialog object, which is what
                    // SecurityAnswerSaveListener receives. The number input type brings up a
                    // numeric keyboard.
                    dialog.answerField = new EditText(dialog.launcher);
                    // The field is screenWidth minus 3 retryCount wide with a left margin of 1.5
                    // retryCount. On a 1080-wide screen that is 972 wide and 54 from the left.
                    LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(dialog.screenWidth - (dialog.retryCount * 3), LayoutParams.WRAP_CONTENT);
                    answerParams.setMargins((dialog.retryCount * 3) / 2, 0, dialog.retryCount, 0);
                    dialog.answerField.setLayoutParams(answerParams);
                    dialog.answerField.setHint(R.string.writeAnswerHint);
                    dialog.answerField.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                    dialog.answerField.setHintTextColor(Color.parseColor("#808080"));
                    dialogInner.addView(dialog.answerField);
                    AppLauncherUtils.styleText(dialog.answerField, 14, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
                    GradientDrawable answerBorder = new GradientDrawable();
                    answerBorder.setStroke(2, Color.parseColor("#" + dialog.textColor));
                    answerBorder.setShape(GradientDrawable.RECTANGLE);
                    answerBorder.setCornerRadius(5.0f);
                    dialog.answerField.setBackgroundDrawable(answerBorder);

                    TextView instructionView = new TextView(dialog.launcher);
                    // questionParams is the same object already set on questionView, so these
                    // margins apply to both the question line and the instruction line.
                    questionParams.setMargins(dialog.retryCount, 0, dialog.retryCount, 0);
                    instructionView.setPadding(dialog.retryCount / 2, dialog.retryCount, 0, dialog.retryCount);
                    instructionView.setText(dialog.launcher.getString(R.string.plsProvideAnswer));
                    instructionView.setLayoutParams(questionParams);
                    dialogInner.addView(instructionView);
                    AppLauncherUtils.styleText(instructionView, 12, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
                    instructionView.setMaxLines(2);

                    dialogLayout.addView(dialogInner);

                    LinearLayout buttonLayout = new LinearLayout(dialog.launcher);
                    int buttonWidth = android.support.v4.media.a.b(dialog.retryCount, 3, 2, dialog.screenWidth);
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
                    buttonParams.setMargins(0, dialog.retryCount, 0, 0);
                    buttonLayout.setLayoutParams(buttonParams);
                    buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    dialogLayout.addView(buttonLayout);

                    TextView confirmButton = new TextView(dialog.launcher);
                    LinearLayout.LayoutParams buttonTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    confirmButton.setLayoutParams(buttonTextParams);
                    GradientDrawable buttonBorder = new GradientDrawable();
                    buttonBorder.setStroke(2, Color.parseColor("#" + dialog.textColor));
                    buttonBorder.setShape(GradientDrawable.RECTANGLE);
                    buttonBorder.setCornerRadius(5.0f);
                    confirmButton.setEllipsize(TextUtils.TruncateAt.END);
                    confirmButton.setPadding(dialog.retryCount * 3, dialog.retryCount, dialog.retryCount * 3, dialog.retryCount);
                    confirmButton.setText(R.string.done);
                    confirmButton.setMaxLines(1);
                    confirmButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.END);
                    buttonLayout.addView(confirmButton);
                    confirmButton.setBackgroundDrawable(buttonBorder);
                    AppLauncherUtils.styleText(confirmButton, 14, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
                    confirmButton.setOnClickListener(new SecurityAnswerSaveListener(dialog));

                    // Shows the dialog's contentLayout under the tag "SECURITY_QUE_ANS".
                    AppLauncherUtils.showPage(dialog.contentLayout, "SECURITY_QUE_ANS");
                }
                else
                {
                    // On a mismatch, this clears the second entry and turns the slots gray.
                    // confirming and savedPassword stay as they are, so the next four presses are
                    // compared again with the first entry.
                    passwordSetup.digit1 = "";
                    passwordSetup.digit2 = "";
                    passwordSetup.digit3 = "";
                    passwordSetup.digit4 = "";
                    passwordSetup.digitView1.setText("_");
                    passwordSetup.digitView2.setText("_");
                    passwordSetup.digitView3.setText("_");
                    passwordSetup.digitView4.setText("_");
                    // The slots stay gray for later entries; only a new createLayout builds them
                    // in the theme colour again.
                    passwordSetup.digitView1.setTextColor(Color.GRAY);
                    passwordSetup.digitView2.setTextColor(Color.GRAY);
                    passwordSetup.digitView3.setTextColor(Color.GRAY);
                    passwordSetup.digitView4.setTextColor(Color.GRAY);
                    Toast.makeText(Launcher.instance, passwordSetup.launcher.getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Gives haptic feedback for a key press: a 100 ms vibration when the app-vibration preference,
     * read with a default of true, is on. Any exception from reading the preference or from the
     * vibrator is printed and swallowed, so the calling listener still goes on to play its
     * animation.
     */
    public static void vibrate2(PasswordSetup passwordSetup)
    {
        try
        {
            if (passwordSetup.themeSettings.getBoolean2(R.string.pref_key__is_app_vib, true))
            {
                ((Vibrator) Launcher.instance.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Home from this page clears to home.
     */
    @Override
    public final boolean onHomeKey()
    {
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public final boolean onBackKey()
    {
        return false;
    }
}
