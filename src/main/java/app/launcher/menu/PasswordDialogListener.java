/*
 * Opens the hidden-apps password popup: a dim, full-screen backdrop holding a white,
 * black-bordered box with one line of text that offers to set or remove the lock. The popup is
 * stored in popupLayout and added to rootLayout. Tapping the backdrop hands off to
 * DismissOverlayListener, and tapping the text hands off to PasswordToggleListener; both remove
 * the popup and clear popupLayout.
 */
package app.launcher.menu;

import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;
import android.view.Gravity;

public final class PasswordDialogListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public PasswordDialogListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }


    @Override
    public final void onClick(View view) {
        // This guard stops repeated taps from stacking a second popup while one is showing.
        if (this.host.popupLayout == null) {
            Launcher.instance.hideBannerAd();
            RelativeLayout overlay = new RelativeLayout(this.host.launcher);
            RelativeLayout.LayoutParams menuLP = new RelativeLayout.LayoutParams(-1, -1);
            overlay.setLayoutParams(menuLP);
            overlay.setBackgroundColor(Color.parseColor("#A9000000"));
            overlay.setOnClickListener(new DismissOverlayListener(this.host));
            RelativeLayout dialog = new RelativeLayout(this.host.launcher);
            // Geometry example: a screenWidth of 1080 gives a box 540 wide that wraps its height,
            // placed at x 540 and y 180, with 21 px padding from 1080/50.
            LinearLayout.LayoutParams panelLP = new LinearLayout.LayoutParams(this.host.screenWidth / 2, -2);
            dialog.setLayoutParams(panelLP);
            dialog.setX(this.host.screenWidth / 2.0F);
            dialog.setY(this.host.screenWidth / 6.0F);
            overlay.addView(dialog);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(0.0F);
            background.setColor(Color.parseColor("#FFFFFF"));
            background.setStroke(4, Color.parseColor("#000000"));
            dialog.setBackground(background);
            int padding = this.host.screenWidth / 50;
            TextView passText = new TextView(this.host.launcher);
            passText.setLayoutParams(new LinearLayout.LayoutParams(this.host.screenWidth / 2, -2));
            // The label follows the stored lock flag: remove when the lock is on, set when it is
            // off.
            if (this.host.themeSettings.isHiddenAppLockDone()) {
                passText.setText(this.host.launcher.getString(R.string.removePass));
            } else {
                passText.setText(this.host.launcher.getString(R.string.setPass));
            }
            // "keyguard" is the Context.KEYGUARD_SERVICE name.
            KeyguardManager keyguardManager = (KeyguardManager) this.host.launcher.getSystemService("keyguard");

            // Without a secure lock screen there is no password to remove
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                // Clearing the flag keeps the stored state matching the device, so
                // PasswordToggleListener then takes its set-lock path.
                this.host.themeSettings.setHiddenAppLockDone(false);
                passText.setText(this.host.launcher.getString(R.string.setPass));
            }

            passText.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(passText, 16, this.host.textSize, "000000", this.host.typeface, 0);
            passText.setPadding(padding, padding, padding, padding);
            dialog.addView(passText);
            // The overlay is passed in so the toggle handler can remove this exact popup.
            passText.setOnClickListener(new PasswordToggleListener(this.host, overlay));
            this.host.popupLayout = overlay;
            this.host.rootLayout.addView(this.host.popupLayout);
        }
    }
}
