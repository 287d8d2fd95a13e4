package app.passcode;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.m_2;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.MyApplication;

/**
 * Two-pass PIN change page: a four-digit entry, then a matching repeat, before the password is
 * saved.
 */
public final class PinChangeDialog extends BaseAboutPage implements PageGuard {

    /**
     * Each digit slot is an empty string until its cell is filled.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    public int keyMargin;
    public int keyRadius;
    public int keyTextSize;
    public int padding;
    /**
     * True while the first entry is expected, false while waiting for the confirming repeat.
     */
    public boolean next = true;
    /**
     * The first entry, kept only until the repeat is checked; cleared after a successful save.
     */
    public String old = "";
    public TextView digitCell1;
    public TextView digitCell2;
    public TextView digitCell3;
    public TextView digitCell4;
    public TextView messageView;
    public LinearLayout setupLayout;
    public LinearLayout changeLayout;
    public LinearLayout mainLayout;

    // Fills the next empty cell; once all four are set, the first entry is stored
    // and the second one must match it before the new password is saved.
    public final static void enterDigit(PinChangeDialog pincd, String what) {
        // Cells fill strictly left to right; the first cell still showing "_" takes the digit.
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
        // Nothing happens until the fourth cell is filled, so a full entry is always four digits.
        if (m_2.k(pincd.digitCell4, "_"))
            return;
        else {
            // lockState is built from the four digit slots in order.
            String lockState = com.google.android.gms.internal.ads.a.c(pincd.digit1, pincd.digit2, pincd.digit3, pincd.digit4);
            // First pass: remember the entry, clear all cells and ask for it again.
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
                AppLauncherUtils.styleText(pincd.messageView, 14, pincd.textSize, pincd.textColor, pincd.typeface, 0);
                pincd.next = false;

            } else {
                // Second pass: only an exact match saves; either way the cells are cleared for new
                // input.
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
                    // After a save, only the main layout stays visible.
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
     * Vibrates for 100 ms when the app vibration preference is on, which is its default.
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
     * Adds one key cell of the given size to keysRow and returns it.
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
        // The label is a square at 70% of the cell height, e.g. a cell 100 high gives a 70×70
        // label.
        int labelSize = cellHeight * 70 / 100;
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(labelSize, labelSize);
        keyLabel.setLayoutParams(labelParams);
        keyLabel.setText(keyName);
        AppLauncherUtils.styleText(keyLabel, 18, this.textSize, this.textColor, this.typeface, 0);
        keyLabel.setGravity(Gravity.CENTER);
        keyLabel.setBackgroundColor(Color.GRAY);
        AppLauncherUtils.setTextBorder(keyLabel, fnt, this.iconMargin / 3);

        pinCell.addView(keyLabel);

        return pinCell;
    }

    @Override
    public final boolean canGoNext() {
        Launcher.instance.popScreen();
        Launcher.instance.popScreen();
        return true;
    }

    @Override
    public final boolean canGoPrevious() {
        AppLauncherUtils.clearToHome();
        return false;
    }

}
