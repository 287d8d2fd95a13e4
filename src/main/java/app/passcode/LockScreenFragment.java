/*
 * Shows a four-digit PIN pad that guards one action on an app and carries that action out once the
 * right PIN is entered. createView records the target package, activity, app name and action, then
 * builds the prompt, four PIN cells and a four-row keypad whose listeners feed enterDigit.
 * enterDigit stores each digit and masks its cell. After the fourth digit it compares the joined
 * digits with the saved password preference. On a match it runs the "launch", "uninstall" or
 * "locked_app_fragment" action; otherwise it clears everything and shows a wrong-password toast.
 * createView must run before any key is tapped, because enterDigit works on the cell views that
 * createView creates.
 */
package app.passcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.IconInfo;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.MyApplication;

public final class LockScreenFragment extends BaseAboutPage implements PageGuard {

    /**
     * The digits typed so far, one per cell, joined in cell order for the check; a wrong PIN
     * resets all four to empty strings.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";
    /**
     * What the PIN guards, set by createView. The first three values go into the result Intent,
     * and targetAction chooses the branch in enterDigit; an action matching none of the cases only
     * sets the result.
     */
    public String targetPackage = "";
    public String targetActivity = "";
    public String targetAppName = "";
    public String targetAction = "";
    /**
     * Sizes derived from the screen in createView: margin is width / 30, pinCellSize width / 6,
     * keyWidth width / 4 and keyHeight height / 8. On a 1080 x 1920 screen these are 36, 180, 270
     * and 240 px.
     */
    public int margin;
    public int pinCellSize;
    public int keyWidth;
    public int keyHeight;
    /**
     * The four PIN cells; each one shows "_" when it is created and "*" once its digit is stored.
     */
    public TextView firstPinView;
    public TextView secondPinView;
    public TextView thirdPinView;
    public TextView fourthPinView;


    // Fills the next empty PIN cell; once all four are filled, checks the entered PIN against the saved one.
    public static void enterDigit(LockScreenFragment password, String digit) {
        // The else-if chain stores the digit in at most one cell per call, trying the cells from
        // first to fourth.
        if (androidx.activity.m_2.k(password.firstPinView, "_")) {
            password.firstDigit = digit;
            password.firstPinView.setText("*");
        } else if (androidx.activity.m_2.k(password.secondPinView, "_")) {
            password.secondDigit = digit;
            password.secondPinView.setText("*");
        } else if (androidx.activity.m_2.k(password.thirdPinView, "_")) {
            password.thirdDigit = digit;
            password.thirdPinView.setText("*");
        } else if (androidx.activity.m_2.k(password.fourthPinView, "_")) {
            password.fourthDigit = digit;
            password.fourthPinView.setText("*");
        }
        // The check runs in the same call that fills the fourth cell.
        if (!androidx.activity.m_2.k(password.fourthPinView, "_")) {
            // Digits are joined in cell order, so taps 1, 9, 0, 4 give "1904", which has to equal
            // the stored string exactly.
            String enteredPassword = password.firstDigit + password.secondDigit + password.thirdDigit + password.fourthDigit;
            if (password.themeSettings.getString2(R.string.pref_key__saved_password, "").equals(enteredPassword)) {
                Intent intent = new Intent();
                intent.putExtra("pkgName", password.targetPackage);
                intent.putExtra("activityName", password.targetActivity);
                intent.putExtra("appName", password.targetAppName);
                // The result Intent carries the target under the keys pkgName, activityName and
                // appName, whichever action follows.
                Launcher.instance.setResult(1001, intent);
                switch (password.targetAction) {
                    case "launch": {
                        IconInfo applicationInfo = new IconInfo();
                        applicationInfo.packageName = password.targetAppName;
                        applicationInfo.className = password.targetPackage;
                        applicationInfo.drawableName = password.targetActivity;
                        applicationInfo.enabled = false;
                        // Each branch first pops the top of Launcher.screenStack, skipping a null
                        // or empty stack, so the PIN page is off the stack before the action runs.
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        // Empties the launcher's fragment holder before the app is handed to
                        // launchApp.
                        Launcher.instance.fragmentHolder.removeAllViews();
                        AppLauncherUtils.launchApp(applicationInfo);
                        break;
                    }
                    case "uninstall": {
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        Launcher.instance.fragmentHolder.removeAllViews();
                        AppLauncherUtils.uninstallPackage(password.targetPackage, password.targetActivity);
                        break;
                    }
                    // Unlike the other two branches, this one leaves fragmentHolder alone and
                    // shows the view built by ChangePasswordDialog.buildView under the tag
                    // SETTING_LOCKED_APP_VIEW.
                    case "locked_app_fragment": {
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        AppLauncherUtils.showPage(new ChangePasswordDialog().buildView(), "SETTING_LOCKED_APP_VIEW");
                        break;
                    }
                }
            } else {
                // On a wrong PIN, all four digits and cells are reset so the next tap starts again
                // at the first cell. The target fields are kept, so a later correct try can still
                // run the action.
                password.firstDigit = "";
                password.secondDigit = "";
                password.thirdDigit = "";
                password.fourthDigit = "";
                password.firstPinView.setText("_");
                password.secondPinView.setText("_");
                password.thirdPinView.setText("_");
                password.fourthPinView.setText("_");
                Toast.makeText(Launcher.instance, password.launcher.getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Vibrates for 100 ms on a key press when the app vibration setting is on, which it is by
     * default. Any failure, such as a missing vibrator service, is printed and swallowed so that
     * PIN entry goes on.
     */
    public static void vibrateOnPress(LockScreenFragment password) {
        try {
            Context context = MyApplication.context;
            if (password.themeSettings.getBoolean2(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the PIN page inside contentLayout and returns it. initTheme is called before the
     * layout reads headerColor, textColor, textSize, typeface and iconMargin, and the target
     * fields are set before any key can reach enterDigit.
     */
    public View createView(String pkgName, String activityName, String appName, String action) {
        initTheme();
        targetPackage = pkgName;
        targetActivity = activityName;
        targetAppName = appName;
        targetAction = action;
        // Registering as the current page sends the Home and Back keys to onHomeKey and
        // onBackKey.
        Launcher.instance.currentPage = this;
        int i = Launcher.instance.screenWidth;
        this.margin = (i / 30);
        int i3 = i / 10;
        this.pinCellSize = i / 6;
        this.keyWidth = i / 4;
        this.keyHeight = Launcher.instance.screenHeight / 8;
        // The root fills contentLayout in the header color and centers a content column. A
        // ScrollView wraps that column so the prompt and keypad can still be scrolled into view
        // when they are taller than the screen.
        RelativeLayout relativeLayout = new RelativeLayout(this.launcher);
        relativeLayout.setLayoutParams(this.contentLayout.getLayoutParams());
        relativeLayout.setBackgroundColor(Color.parseColor('#' + this.headerColor));
        this.contentLayout.addView(relativeLayout);
        LinearLayout linearLayout2 = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout2.setLayoutParams(layoutParams);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout2);
        ScrollView scrollView = new ScrollView(this.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout2.addView(scrollView);
        LinearLayout linearLayout3 = new LinearLayout(Launcher.instance);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout3);
        LinearLayout linearLayout4 = new LinearLayout(Launcher.instance);
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout4.setPadding(0, this.iconMargin * 2, 0, this.iconMargin * 2);
        linearLayout4.setGravity(Gravity.CENTER);
        linearLayout4.setOrientation(LinearLayout.VERTICAL);
        TextView promptText = new TextView(Launcher.instance);
        LinearLayout.LayoutParams promptLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        promptLayoutParams.setMargins(0, this.iconMargin, 0, 0);
        promptText.setLayoutParams(promptLayoutParams);
        promptText.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(promptText, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        promptText.setText(this.launcher.getString(R.string.pleaseEnterPass));
        promptText.setPadding(0, margin / 2, 0, margin / 2);
        linearLayout4.addView(promptText);
        // The PIN cell strip is the screen width minus one pinCellSize wide, and pinCellSize / 2 +
        // pinCellSize / 6 tall; on a 1080-wide screen that is 900 x 120 px (90 + 30), drawn with a
        // rounded outline in the text color.
        LinearLayout linearLayout5 = new LinearLayout(Launcher.instance);
        linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth - this.pinCellSize,
                (this.pinCellSize / 2) + (this.pinCellSize / 6)));
        ((LinearLayout.LayoutParams) linearLayout5.getLayoutParams()).setMargins(0, 0, 0, 0);
        linearLayout5.setGravity(Gravity.CENTER);
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable digitCellDrawable = new GradientDrawable();
        digitCellDrawable.setStroke(2, Color.parseColor('#' + this.textColor));
        digitCellDrawable.setShape(GradientDrawable.RECTANGLE);
        digitCellDrawable.setCornerRadius(10.0f);
        linearLayout5.setBackground(digitCellDrawable);
        linearLayout4.addView(linearLayout5);
        this.firstPinView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        firstPinView.setLayoutParams(firstParams);
        firstPinView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(firstPinView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        // Each cell starts at "_", the value enterDigit and the clear logic compare against.
        firstPinView.setText("_");
        linearLayout5.addView(firstPinView);
        this.secondPinView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Cell two gets margin on both sides and cell three on its right, so the three gaps
        // between the four centered cells are equal.
        secondParams.setMargins(margin, 0, margin, 0);
        secondPinView.setLayoutParams(secondParams);
        secondPinView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(secondPinView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        secondPinView.setText("_");
        linearLayout5.addView(secondPinView);
        this.thirdPinView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        thirdParams.setMargins(0, 0, margin, 0);
        thirdPinView.setLayoutParams(thirdParams);
        thirdPinView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(thirdPinView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        thirdPinView.setText("_");
        linearLayout5.addView(thirdPinView);
        this.fourthPinView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams fourthParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        fourthParams.setMargins(0, 0, 0, 0);
        fourthPinView.setLayoutParams(fourthParams);
        fourthPinView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(fourthPinView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        fourthPinView.setText("_");
        linearLayout5.addView(fourthPinView);
        TextView forgotText = new TextView(Launcher.instance);
        LinearLayout.LayoutParams forgotLayoutParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -2);
        forgotLayoutParams.setMargins(0, 0, 0, 0);
        forgotText.setLayoutParams(forgotLayoutParams);
        forgotText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        forgotText.setText(this.launcher.getString(R.string.forgotPass));
        AppLauncherUtils.styleText(forgotText, 14, textSize, textColor, typeface, Typeface.NORMAL);
        // The forgot-password link uses a padding unit of width / 60; at 1080 wide that is 18,
        // giving 18 left, 27 top, 90 right and 18 bottom.
        int i9 = Launcher.instance.screenWidth / 60;
        forgotText.setPadding(i9, i9 * 3 / 2, i9 * 5, i9);
        linearLayout4.addView(forgotText);
        forgotText.setOnClickListener(new ForgotPasswordListener(this));
        linearLayout3.addView(linearLayout4);
        LinearLayout linearLayout6 = new LinearLayout(Launcher.instance);
        linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout6.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout7 = new LinearLayout(Launcher.instance);
        // The digit rows are 90% of keyHeight tall while each key in them is a full keyHeight, for
        // example 216 against 240 px on a 1920-high screen; the bottom row uses the full
        // keyHeight.
        linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight * 90 / 100));
        linearLayout7.setGravity(Gravity.CENTER);
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.addView(linearLayout7);
        // createKeyButton appends each key to its row, so the call order sets the left-to-right
        // order. Each key gets its own listener bound to this page.
        LinearLayout keyDigit1 = createKeyButton(linearLayout7, "1", this.keyWidth, this.keyHeight);
        keyDigit1.setOnClickListener(new KeypadDigit1Listener(this));
        LinearLayout keyDigit2 = createKeyButton(linearLayout7, "2", this.keyWidth, this.keyHeight);
        keyDigit2.setOnClickListener(new KeypadDigit2Listener(this));
        LinearLayout keyDigit3 = createKeyButton(linearLayout7, "3", this.keyWidth, this.keyHeight);
        keyDigit3.setOnClickListener(new KeypadDigit3Listener(this));
        LinearLayout linearLayout8 = new LinearLayout(Launcher.instance);
        linearLayout8.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight * 90 / 100));
        linearLayout8.setGravity(Gravity.CENTER);
        linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.addView(linearLayout8);
        LinearLayout keyDigit4 = createKeyButton(linearLayout8, "4", this.keyWidth, this.keyHeight);
        keyDigit4.setOnClickListener(new KeypadDigit4Listener(this));
        LinearLayout keyDigit5 = createKeyButton(linearLayout8, "5", this.keyWidth, this.keyHeight);
        keyDigit5.setOnClickListener(new KeypadDigit5Listener(this));
        LinearLayout keyDigit6 = createKeyButton(linearLayout8, "6", this.keyWidth, this.keyHeight);
        keyDigit6.setOnClickListener(new KeypadDigit6Listener(this));
        LinearLayout linearLayout9 = new LinearLayout(Launcher.instance);
        linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight * 90 / 100));
        linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout9.setGravity(Gravity.CENTER);
        linearLayout6.addView(linearLayout9);
        LinearLayout keyDigit7 = createKeyButton(linearLayout9, "7", this.keyWidth, this.keyHeight);
        keyDigit7.setOnClickListener(new KeypadDigit7Listener(this));
        LinearLayout keyDigit8 = createKeyButton(linearLayout9, "8", this.keyWidth, this.keyHeight);
        keyDigit8.setOnClickListener(new KeypadDigit8Listener(this));
        LinearLayout keyDigit9 = createKeyButton(linearLayout9, "9", this.keyWidth, this.keyHeight);
        keyDigit9.setOnClickListener(new KeypadDigit9Listener(this));
        LinearLayout linearLayout10 = new LinearLayout(Launcher.instance);
        linearLayout10.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight));
        linearLayout10.setGravity(Gravity.CENTER);
        linearLayout10.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.addView(linearLayout10);
        // The bottom row holds the back-labelled key, 0 and the clear key; like the digits, their
        // listeners receive this page.
        LinearLayout backButton = createKeyButton(linearLayout10, this.launcher.getString(R.string.back), this.keyWidth, this.keyHeight);
        backButton.setOnClickListener(new KeypadActionListener(this));
        LinearLayout key0 = createKeyButton(linearLayout10, "0", this.keyWidth, this.keyHeight);
        key0.setOnClickListener(new KeypadDigit0Listener(this));
        LinearLayout clrButton = createKeyButton(linearLayout10, this.launcher.getString(R.string.clr), this.keyWidth, this.keyHeight);
        clrButton.setOnClickListener(new KeypadBackspaceListener(this));
        linearLayout3.addView(linearLayout6);
        // The caller gets contentLayout, the container everything above was added into, not the
        // RelativeLayout built here.
        return this.contentLayout;
    }

    /**
     * Home leaves for the home screen, so the protected action is never reached by leaving.
     */
    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        // Unlike onBackKey, this returns false, so the key is not reported as handled.
        return false;
    }

    /**
     * Back simply pops this screen, and the default handling is suppressed.
     */
    @Override
    public boolean onBackKey() {
        Launcher.instance.popScreen();
        return true;
    }

    /**
     * Adds one key cell of i by i2 to parentLayout and returns that outer cell, which the callers
     * attach listeners to, so a tap anywhere in the cell counts. The gray label inside is a square
     * of 65% of i2, for example 156 px for a 240 px key. It is padded by iconMargin and bordered
     * in themeColor at a third of iconMargin.
     */
    public final LinearLayout createKeyButton(LinearLayout parentLayout, String keyLabel, int i, int i2) {
        LinearLayout linearLayout = new LinearLayout(Launcher.instance);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(i, i2));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(this.iconMargin, this.iconMargin, this.iconMargin, this.iconMargin);
        parentLayout.addView(linearLayout);
        TextView textView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((i2 * 65) / 100, (i2 * 65) / 100);
        textView.setLayoutParams(layoutParams);
        textView.setText(keyLabel);
        textView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(textView, 18, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        textView.setBackgroundColor(Color.GRAY);
        textView.setPadding(this.iconMargin, this.iconMargin, this.iconMargin, this.iconMargin);
        AppLauncherUtils.setTextBorder(textView, themeColor, this.iconMargin / 3);
        linearLayout.addView(textView);
        return linearLayout;
    }
}
