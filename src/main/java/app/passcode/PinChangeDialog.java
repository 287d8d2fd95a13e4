/*
 * Builds and runs a page for changing a four-key PIN, asking for it twice. buildView lays out a
 * title, a prompt and four cells, a 3-by-4 keypad, and a hidden area with a single key; the
 * keypad's listeners (those shown pass their digit to enterDigit, then call vibrateOnKey) drive
 * the static enterDigit. enterDigit keeps its state in the digit fields, the next flag and old: a
 * full first entry is stored, and the repeat must equal it before themeSettings.setSavedPassword
 * is called and the keypad gives way to the hidden area. Back pops two screens and Home clears to
 * home.
 */
package app.passcode;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.m_2;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.MyApplication;

public final class PinChangeDialog extends BaseAboutPage implements PageGuard {

    /**
     * The keys typed for the current entry; the cells show only "*" or "_", so these fields are
     * the only place the digits live, and each is reset to "" after every complete entry.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    public int keyMargin;
    /**
     * keyRadius and keyTextSize are set in buildView to 10 and 14; keyRadius goes to the cell box
     * border, keyTextSize sizes the prompt and the cell text.
     */
    public int keyRadius;
    public int keyTextSize;
    /**
     * Set in buildView to screenWidth / 30 and used as the gap between PIN cells and as
     * half-padding around the title and prompt.
     */
    public int padding;
    /**
     * True while a first entry is expected and false while the repeat is; a match sets it back to
     * true, but a mismatch leaves it false, so the user retries only the repeat against the same
     * old value.
     */
    public boolean next = true;
    /**
     * Holds the a.c result of the first entry until a repeat matches it; it is reset to "" after
     * the new PIN is saved.
     */
    public String old = "";
    /**
     * enterDigit finds the next slot by testing these cells' text against "_", not by looking at
     * digit1 to digit4, so the cell text and the digit fields must be reset together.
     */
    public TextView digitCell1;
    public TextView digitCell2;
    public TextView digitCell3;
    public TextView digitCell4;
    public TextView messageView;
    /**
     * The three areas buildView stacks in pageLayout; a successful save in enterDigit sets
     * setupLayout and changeLayout to GONE and mainLayout to VISIBLE.
     */
    public LinearLayout setupLayout;
    public LinearLayout changeLayout;
    public LinearLayout mainLayout;

    // Fills the next empty cell; once all four are set, the first entry is stored
    // and the second one must match it before the new password is saved.
    public final static void enterDigit(PinChangeDialog pincd, String what) {
        // The first cell, in order 1 to 4, whose m_2.k test against "_" passes takes the key and
        // switches to "*"; if no test passes, the key changes no digit.
        if (m_2.k(pincd.digitCell1, "_")) {
            pincd.digit1 = what;
            pincd.digitCell1.setText("*");
        } else if (m_2.k(pincd.digitCell2, "_")) {
            pincd.digit2 = what;
            pincd.digitCell2.setText("*");
        } else if (m_2.k(pincd.digitCell3, "_")) {
            pincd.digit3 = what;
            pincd.digitCell3.setText("*");
        } else if (m_2.k(pincd.digitCell4, "_")) {
            pincd.digit4 = what;
            pincd.digitCell4.setText("*");
        }
        // The fourth cell is tested again after filling: while its test still passes, the entry is
        // incomplete and the method returns, so only a press that fills the fourth slot reaches
        // the comparison below.
        if (m_2.k(pincd.digitCell4, "_"))
            return;
        else {
            // lockState is a.c applied to the four digit strings in key order; for keys 5, 2, 8, 1
            // the arguments are "5", "2", "8", "1".
            String lockState = com.google.android.gms.internal.ads.a.c(pincd.digit1, pincd.digit2, pincd.digit3, pincd.digit4);
            // First entry done: it is stored in old and the cells are cleared so the same four
            // cells take the repeat, and next becomes false so the following full entry is
            // compared rather than stored.
            if (pincd.next) {
                pincd.old = lockState;
                pincd.digit1 = "";
                pincd.digit2 = "";
                pincd.digit3 = "";
                pincd.digit4 = "";
                pincd.digitCell1.setText("_");
                pincd.digitCell2.setText("_");
                pincd.digitCell3.setText("_");
                pincd.digitCell4.setText("_");
                pincd.messageView.setText(pincd.launcher.getString(R.string.enterAgain));
                // Restyled at size 14 after the text change, the same size keyTextSize gives the
                // prompt in buildView.
                AppLauncherUtils.styleText(pincd.messageView, 14, pincd.textSize, pincd.textColor, pincd.typeface, 0);
                pincd.next = false;

            } else {
                // Plain String.equals on the two a.c results; only an exact match saves the value,
                // and all entry state returns to how buildView left it.
                if (pincd.old.equals(lockState)) {
                    pincd.themeSettings.setSavedPassword(lockState);
                    pincd.next = true;
                    pincd.old = "";
                    pincd.digit1 = "";
                    pincd.digit2 = "";
                    pincd.digit3 = "";
                    pincd.digit4 = "";
                    pincd.digitCell1.setText("_");
                    pincd.digitCell2.setText("_");
                    pincd.digitCell3.setText("_");
                    pincd.digitCell4.setText("_");
                    Toast.makeText(pincd.launcher, pincd.launcher.getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                    // On success the prompt, cells and keypad all go GONE, mainLayout becomes
                    // visible with its key, and the passChanged text is passed to addHeader as
                    // well as shown in a toast.
                    pincd.setupLayout.setVisibility(View.GONE);
                    pincd.changeLayout.setVisibility(View.GONE);
                    pincd.mainLayout.setVisibility(View.VISIBLE);
                    pincd.addHeader(pincd.launcher.getString(R.string.passChanged));
                } else {
                    pincd.digit1 = "";
                    pincd.digit2 = "";
                    pincd.digit3 = "";
                    pincd.digit4 = "";
                    pincd.digitCell1.setText("_");
                    pincd.digitCell2.setText("_");
                    pincd.digitCell3.setText("_");
                    pincd.digitCell4.setText("_");
                    Toast.makeText(pincd.launcher, pincd.launcher.getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms when the pref_key__is_app_vib setting reads true, and getBoolean2 is
     * given true as its second argument; any exception, such as a null service reaching vibrate,
     * is printed and swallowed so a key press goes on with no vibration.
     */
    public final static void vibrateOnKey(PinChangeDialog s) {
        try {
            if (s.themeSettings.getBoolean2(R.string.pref_key__is_app_vib, true)) {
                Vibrator v = (Vibrator) MyApplication.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a cellWidth by cellHeight container to keysRow with a smaller gray square label holding
     * keyName inside it, and returns the container, so a click listener set by the caller covers
     * the whole cell, not just the label; any LinearLayout can serve as keysRow, as mainLayout
     * does for the done key.
     */
    public final LinearLayout createKeyCell(LinearLayout keysRow, String keyName, int cellWidth,
                                            int cellHeight) {
        LinearLayout pinCell = new LinearLayout(this.launcher);

        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        pinCell.setLayoutParams(cellParams);
        pinCell.setGravity(Gravity.CENTER);
        pinCell.setOrientation(LinearLayout.VERTICAL);
        pinCell.setPadding(this.iconMargin, this.iconMargin, this.iconMargin, this.iconMargin);

        keysRow.addView(pinCell);

        TextView keyLabel = new TextView(this.launcher);
        // Multiplies before dividing so the integer math keeps precision: 240 * 70 / 100 = 168,
        // whereas 70 / 100 alone is 0.
        int labelSize = cellHeight * 70 / 100;
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(labelSize, labelSize);
        keyLabel.setLayoutParams(labelParams);
        keyLabel.setText(keyName);
        AppLauncherUtils.styleText(keyLabel, 18, this.textSize, this.textColor, this.typeface, 0);
        keyLabel.setGravity(Gravity.CENTER);
        keyLabel.setBackgroundColor(Color.GRAY);
        AppLauncherUtils.setTextBorder(keyLabel, themeColor, this.iconMargin / 3);

        pinCell.addView(keyLabel);

        return pinCell;
    }

    /**
     * Builds the page: a prompt and four PIN cells (setupLayout), the keypad (changeLayout), and
     * the result shown once the new PIN is saved (mainLayout, hidden until then).
     */
    public final View buildView() {
        // initTheme runs, and this page becomes Launcher.instance.currentPage, before any view is
        // built.
        initTheme();
        Launcher.instance.currentPage = this;
        // At 1080 px wide: 36 px between the cells, a PIN box 900 by 120, keys 270 wide.
        this.padding = this.screenWidth / 30;
        int cellSize = this.screenWidth / 6;
        this.keyRadius = 10;
        this.keyTextSize = 14;
        int keyWidth = this.screenWidth / 4;
        // An eighth of the screen height, for example 240 at 1920 px tall; createKeyRow takes 90%
        // of it and createKeyCell's label 70%.
        int keyHeight = this.screenHeight / 8;
        RelativeLayout rootLayout = new RelativeLayout(this.launcher);
        // The root copies contentLayout's layout params and is added to it, and contentLayout is
        // what buildView returns, so the caller gets the container with this page inside.
        rootLayout.setLayoutParams(this.contentLayout.getLayoutParams());
        // headerColor is stored without the "#" that Color.parseColor needs; a value that still
        // can't be parsed makes parseColor throw IllegalArgumentException.
        rootLayout.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        this.contentLayout.addView(rootLayout);
        LinearLayout pageLayout = new LinearLayout(this.launcher);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; centered in the root, the column stays
        // centered vertically when areas are swapped between VISIBLE and GONE.
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(-1, -2);
        pageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pageLayout.setLayoutParams(pageParams);
        pageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(pageLayout);

        this.setupLayout = new LinearLayout(this.launcher);
        this.setupLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.setupLayout.setPadding(0, this.iconMargin * 2, 0, this.iconMargin * 2);
        this.setupLayout.setGravity(Gravity.CENTER);
        this.setupLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.addView(this.setupLayout);
        TextView titleView = new TextView(this.launcher);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        titleView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(titleView, 18, this.textSize, this.textColor, this.typeface, 1);
        titleView.setText(this.launcher.getString(R.string.change_password));
        titleView.setPadding(0, this.padding / 2, 0, this.padding / 2);
        this.setupLayout.addView(titleView);
        // enterDigit changes this prompt when the repeat is asked for.
        this.messageView = new TextView(this.launcher);
        this.messageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.messageView.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(this.messageView, this.keyTextSize, this.textSize, this.textColor, this.typeface, 0);
        this.messageView.setText(this.launcher.getString(R.string.enterPassword));
        this.messageView.setPadding(0, this.padding / 2, 0, this.padding / 2);
        this.setupLayout.addView(this.messageView);
        LinearLayout cellsLayout = new LinearLayout(this.launcher);
        cellsLayout.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth - cellSize,
                cellSize / 2 + cellSize / 6));
        cellsLayout.setGravity(Gravity.CENTER);
        cellsLayout.setOrientation(LinearLayout.HORIZONTAL);
        AppLauncherUtils.setGroupRoundedBorder(cellsLayout, "00000000", this.textColor, 2, this.keyRadius);
        this.setupLayout.addView(cellsLayout);
        // The cells show "_" while empty; enterDigit and PinClearListener look for that text.
        this.digitCell1 = createDigitCell(cellsLayout, 0, 0);
        // Only cell 2 gets a left margin, and cells 2 and 3 get right margins, so each of the
        // three gaps is exactly one padding, 36 px at 1080 wide.
        this.digitCell2 = createDigitCell(cellsLayout, this.padding, this.padding);
        this.digitCell3 = createDigitCell(cellsLayout, 0, this.padding);
        this.digitCell4 = createDigitCell(cellsLayout, 0, 0);

        this.changeLayout = new LinearLayout(this.launcher);
        this.changeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.changeLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.addView(this.changeLayout);
        // Each createKeyRow call appends to changeLayout, so the call order here sets the row
        // order: 1-2-3, 4-5-6, 7-8-9, then back, 0 and clr.
        LinearLayout row1 = createKeyRow(keyHeight);
        createKeyCell(row1, "1", keyWidth, keyHeight).setOnClickListener(new PinDigit1Listener(this));
        createKeyCell(row1, "2", keyWidth, keyHeight).setOnClickListener(new PinDigit2Listener(this));
        createKeyCell(row1, "3", keyWidth, keyHeight).setOnClickListener(new PinDigit3Listener(this));
        LinearLayout row2 = createKeyRow(keyHeight);
        createKeyCell(row2, "4", keyWidth, keyHeight).setOnClickListener(new PinDigit4Listener(this));
        createKeyCell(row2, "5", keyWidth, keyHeight).setOnClickListener(new PinDigit5Listener(this));
        createKeyCell(row2, "6", keyWidth, keyHeight).setOnClickListener(new PinDigit6Listener(this));
        LinearLayout row3 = createKeyRow(keyHeight);
        createKeyCell(row3, "7", keyWidth, keyHeight).setOnClickListener(new PinDigit7Listener(this));
        createKeyCell(row3, "8", keyWidth, keyHeight).setOnClickListener(new PinDigit8Listener(this));
        createKeyCell(row3, "9", keyWidth, keyHeight).setOnClickListener(new PinDigit9Listener2(this));
        LinearLayout row4 = createKeyRow(keyHeight);
        // The back key on the keypad and the done key in mainLayout are both wired to
        // PinConfirmListener.
        createKeyCell(row4, this.launcher.getString(R.string.back), keyWidth, keyHeight).setOnClickListener(new PinConfirmListener(this));
        createKeyCell(row4, "0", keyWidth, keyHeight).setOnClickListener(new PinDigit0Listener2(this));
        createKeyCell(row4, this.launcher.getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new PinClearListener(this));

        // Shown in place of the other two once the new PIN is saved; its key leaves the page.
        this.mainLayout = new LinearLayout(this.launcher);
        this.mainLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.mainLayout.setGravity(Gravity.CENTER);
        this.mainLayout.setOrientation(LinearLayout.VERTICAL);
        this.mainLayout.setVisibility(View.GONE);
        pageLayout.addView(this.mainLayout);
        // The done key is twice the width of a keypad key and is the only child of mainLayout.
        createKeyCell(this.mainLayout, this.launcher.getString(R.string.done), keyWidth * 2, keyHeight).setOnClickListener(new PinConfirmListener(this));
        return this.contentLayout;
    }

    /**
     * Adds one empty PIN cell to cellsLayout with the given side margins.
     */
    public final TextView createDigitCell(LinearLayout cellsLayout, int leftMargin, int rightMargin) {
        TextView cell = new TextView(this.launcher);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(-2, -2);
        cellParams.setMargins(leftMargin, 0, rightMargin, 0);
        cell.setLayoutParams(cellParams);
        cell.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(cell, this.keyTextSize, this.textSize, this.textColor, this.typeface, 0);
        cell.setText("_");
        cellsLayout.addView(cell);
        return cell;
    }

    /**
     * Adds one keypad row, the width of the screen, to changeLayout.
     */
    public final LinearLayout createKeyRow(int keyHeight) {
        LinearLayout row = new LinearLayout(this.launcher);
        // Row height is keyHeight * 90 / 100, for example 216 when keyHeight is 240.
        row.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, keyHeight * 90 / 100));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        this.changeLayout.addView(row);
        return row;
    }

    @Override
    public final boolean onBackKey() {
        Launcher.instance.popScreen();
        Launcher.instance.popScreen();
        return true;
    }

    @Override
    public final boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

}
