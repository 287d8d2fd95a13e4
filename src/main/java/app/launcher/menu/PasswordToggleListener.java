/*
 * Handles a tap on the password popup's text and takes one of three paths. If the hidden-app lock
 * is on, it clears the flag, shows a toast and closes the popup. If the lock is off and the device
 * has a secure lock screen, it starts the system credential confirmation with request code 241 and
 * closes the popup; the result goes to the launcher activity. If there is no secure lock screen,
 * it closes the popup and builds a centred panel in menuLayout saying no lock is set. That panel's
 * Continue opens SetPasswordListener and its Cancel opens HideOverlayListener.
 */
package app.launcher.menu;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.about.ActionButton;
import app.about.PanelView;
import app.util.AppLauncherUtils;
import android.view.Gravity;

public final class PasswordToggleListener implements View.OnClickListener {

    public final HiddenAppsView panel;

    /**
     * The popup overlay built by PasswordDialogListener. Each closing path removes it and sets
     * popupLayout to null, so a new popup can be opened.
     */
    public final RelativeLayout layout;

    public PasswordToggleListener(HiddenAppsView hiddenAppsView, RelativeLayout relativeLayout) {
        this.panel = hiddenAppsView;
        this.layout = relativeLayout;

    }

    @Override
    public final void onClick(View view) {
        // With the lock on, this tap turns it off without asking for any credential.
        if (this.panel.themeSettings.isHiddenAppLockDone()) {
            this.panel.themeSettings.setHiddenAppLockDone(false);
            Toast.makeText(this.panel.launcher, this.panel.launcher.getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
            HiddenAppsView.removeFromRoot(this.panel, this.layout);
            Launcher.instance.refreshLayout();
            this.panel.popupLayout = null;
        } else {
            KeyguardManager keyguardManager = (KeyguardManager) this.panel.launcher.getSystemService("keyguard");

            // If the keyguard service is null, nothing happens and the popup stays on screen.
            if (keyguardManager != null) {
                if (keyguardManager.isKeyguardSecure()) {
                    // The title and description strings are shown on the system confirmation
                    // screen.
                    Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                    this.panel.launcher.startActivityForResult(intent, 241);
                    HiddenAppsView.removeFromRoot(this.panel, this.layout);
                    Launcher.instance.refreshLayout();
                    this.panel.popupLayout = null;
                } else {
                    // The popup is closed before the explanation panel is built, so only the panel
                    // shows.
                    HiddenAppsView.removeFromRoot(this.panel, this.layout);
                    Launcher.instance.refreshLayout();
                    this.panel.popupLayout = null;
                    ViewGroup root = this.panel.rootLayout;
                    int screenWidth = this.panel.screenWidth;

                    Launcher.instance.hideBannerAd();

                    // Example with screenWidth 1080: the panel is 864 by 810, spacing is 18, and
                    // pad below is 21.
                    int panelWidth = screenWidth * 80 / 100;
                    int panelHeight = screenWidth * 75 / 100;
                    int spacing = screenWidth / 60;
                    this.panel.menuLayout = new RelativeLayout(this.panel.launcher);
                    RelativeLayout.LayoutParams rootLP = new RelativeLayout.LayoutParams(-1, -1);
                    this.panel.menuLayout.setLayoutParams(rootLP);
                    this.panel.menuLayout.setBackgroundColor(Color.parseColor("#A9000000"));
                    // A tap on the dim backdrop around the panel closes menuLayout.
                    this.panel.menuLayout.setOnClickListener(new CloseOverlayListener(this.panel));
                    View background = new PanelView(this.panel.launcher, panelWidth, panelHeight, this.panel.themeColor);
                    RelativeLayout.LayoutParams panelLP = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                    // Rule 13 is CENTER_IN_PARENT, which centres the drawn panel in the
                    // full-screen layout.
                    panelLP.addRule(13);
                    background.setLayoutParams(panelLP);
                    // The panel is clickable so it takes taps on itself, and they never reach the
                    // backdrop's close handler.
                    background.setClickable(true);
                    background.setBackgroundColor(0);
                    this.panel.menuLayout.addView(background);
                    LinearLayout content = new LinearLayout(this.panel.launcher);
                    RelativeLayout.LayoutParams contentLP = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                    content.setLayoutParams(contentLP);
                    content.setGravity(Gravity.CENTER);
                    // The rule is added after setLayoutParams, but on the same params object, so
                    // the centring still applies.
                    contentLP.addRule(13);
                    content.setOrientation(LinearLayout.VERTICAL);
                    this.panel.menuLayout.addView(content);
                    int pad = screenWidth / 50;
                    TextView info = new TextView(this.panel.launcher);
                    // The text width is 85% of the panel, which is 734 px for an 864 px panel.
                    info.setLayoutParams(new LinearLayout.LayoutParams(panelWidth * 85 / 100, -2));
                    info.setText(this.panel.launcher.getString(R.string.noPassSet));
                    info.setGravity(Gravity.CENTER);
                    // Unit 1 is dip, so 10 dp is turned into pixels of extra line spacing with a
                    // 0.6 multiplier; the prompt below uses 0.8.
                    info.setLineSpacing(TypedValue.applyDimension(1, 10.0F, Launcher.instance.getDisplayMetrics()), 0.6F);
                    AppLauncherUtils.styleText(info, 16, this.panel.textSize, "ffffff", this.panel.typeface, 0);
                    info.setPadding(pad, pad * 3, pad, pad);
                    content.addView(info);
                    // Caps the message at three lines; the prompt gets the same cap.
                    info.setMaxLines(3);
                    TextView prompt = new TextView(this.panel.launcher);
                    prompt.setLayoutParams(new LinearLayout.LayoutParams(panelWidth * 85 / 100, -2));
                    prompt.setText(this.panel.launcher.getString(R.string.set_phone_lock));
                    prompt.setGravity(Gravity.CENTER);
                    prompt.setLineSpacing(TypedValue.applyDimension(1, 10.0F, Launcher.instance.getDisplayMetrics()), 0.8F);
                    AppLauncherUtils.styleText(prompt, 14, this.panel.textSize, "ffffff", this.panel.typeface, 0);
                    prompt.setPadding(pad * 2, pad * 2, pad * 2, pad);
                    content.addView(prompt);
                    prompt.setMaxLines(3);
                    LinearLayout buttonRow = new LinearLayout(this.panel.launcher);
                    buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    content.addView(buttonRow);
                    // With spacing 18, the row gets 72 px of padding above and 54 below.
                    buttonRow.setPadding(0, spacing * 4, 0, spacing * 3);
                    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                    buttonRow.setGravity(Gravity.CENTER);
                    // Each button is a third of the panel width and 5% of the screen height, for
                    // example 288 by 96 for a panel of 864 and a screen height of 1920.
                    ActionButton continueButton = new ActionButton(this.panel.launcher, panelWidth / 3, this.panel.screenHeight * 5 / 100, this.panel.themeColor);
                    RelativeLayout.LayoutParams continueLP = new RelativeLayout.LayoutParams(panelWidth / 3, this.panel.screenHeight * 5 / 100);
                    continueButton.setLayoutParams(continueLP);
                    // Continue is shifted left by spacing and Cancel right by the same amount,
                    // which leaves a gap of twice spacing between them.
                    continueButton.setX(-spacing);
                    // Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL.
                    continueLP.addRule(12);
                    continueLP.addRule(14);
                    continueButton.setBackgroundColor(0);
                    buttonRow.addView(continueButton);
                    TextView continueText = new TextView(this.panel.launcher);
                    RelativeLayout.LayoutParams textLP = new RelativeLayout.LayoutParams(-1, -2);
                    continueText.setLayoutParams(textLP);
                    textLP.addRule(13);
                    continueText.setGravity(Gravity.CENTER);
                    continueText.setText(this.panel.launcher.getString(R.string.continu));
                    AppLauncherUtils.styleText(continueText, 14, this.panel.textSize, "ffffff", this.panel.typeface, 0);
                    continueButton.addView(continueText);
                    // The listener sits on the label text inside the button, so that text is the
                    // tap target.
                    continueText.setOnClickListener(new SetPasswordListener(this.panel));
                    ActionButton cancelButton = new ActionButton(this.panel.launcher, panelWidth / 3, this.panel.screenHeight * 5 / 100, this.panel.themeColor);
                    // Cancel reuses continueLP, so both buttons share one params object and a
                    // change to it affects both.
                    cancelButton.setLayoutParams(continueLP);
                    cancelButton.setX(spacing);
                    cancelButton.setBackgroundColor(0);
                    buttonRow.addView(cancelButton);
                    TextView cancelText = new TextView(this.panel.launcher);
                    RelativeLayout.LayoutParams cancelTextLP = new RelativeLayout.LayoutParams(-1, -2);
                    cancelText.setLayoutParams(cancelTextLP);
                    cancelTextLP.addRule(13);
                    cancelText.setText(this.panel.launcher.getString(R.string.cancel));
                    cancelText.setGravity(Gravity.CENTER);
                    AppLauncherUtils.styleText(cancelText, 14, this.panel.textSize, "ffffff", this.panel.typeface, 0);
                    cancelButton.addView(cancelText);
                    cancelText.setOnClickListener(new HideOverlayListener(this.panel));
                    // The overlay is added to the root last, once the panel is fully built.
                    root.addView(this.panel.menuLayout);
                }
            }
        }
    }
}
