/*
 * Opens the temperature unit dialog when online. It shows dimLayer, hides the banner ad and builds
 * a dark full-size overlay holding a centered PanelView. The panel has a heading and two radio
 * buttons, each wrapped in its own ActionButton inside a RadioGroup. The stored unit decides which
 * button starts checked, before CelsiusCheckListener and FahrenheitCheckListener are attached.
 * Those listeners, or a tap on the overlay, close the dialog again. Offline it shows a snackbar
 * instead.
 */
package app.weather;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.about.ActionButton;
import app.about.PanelView;
import app.util.AppLauncherUtils;

public final class UnitDialogClickListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public UnitDialogClickListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppLauncherUtils.isNetworkConnected()) {
            fragment.dimLayer.bringToFront();
            fragment.dimLayer.setVisibility(View.VISIBLE);
            ViewGroup mainLayout = fragment.dimLayer;
            Launcher.instance.hideBannerAd();
            // Sizes use a unit of screenWidth / 40 in integer division. On a 1080 px wide screen
            // the unit is 27, width = 1080 - 162 = 918 and height = 918 * 4 / 5 = 734.
            int width = fragment.screenWidth - (fragment.screenWidth / 40) * 6;
            int height = width * 4 / 5;
            // Kept on the fragment so the check listeners can find it and detach it from dimLayer.
            fragment.notificationOverlay = new RelativeLayout(fragment.launcher);
            androidx.activity.m_2.h(-1, -1, fragment.notificationOverlay);
            fragment.notificationOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
            // Taps on the dark area around the panel close the dialog.
            fragment.notificationOverlay.setOnClickListener(new OverlayDismissListener(fragment));
            PanelView panelView = new PanelView(fragment.launcher, width, height, fragment.themeColor);
            RelativeLayout.LayoutParams paramsPanel = new RelativeLayout.LayoutParams(width, height);
            panelView.setLayoutParams(paramsPanel);
            paramsPanel.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The panel is clickable, so taps inside it are consumed and never reach the overlay's
            // dismiss listener.
            panelView.setClickable(true);
            panelView.setBackgroundColor(Color.TRANSPARENT);
            fragment.notificationOverlay.addView(panelView);
            TextView heading = new TextView(fragment.launcher);
            // The heading height is width / 6, which is 153 px in the 1080 px example. It shows
            // one line and is cut off with an ellipsis at the end.
            heading.setLayoutParams(new RelativeLayout.LayoutParams(-1, width / 6));
            heading.setText(fragment.launcher.getString(R.string.changeUnit));
            heading.setY(fragment.screenWidth / 40.0F);
            heading.setGravity(Gravity.CENTER);
            heading.setEllipsize(TextUtils.TruncateAt.END);
            heading.setMaxLines(1);
            heading.setPadding((fragment.screenWidth / 40) * 2, 0, (fragment.screenWidth / 40) * 2, 0);
            AppLauncherUtils.styleText(heading, 24, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
            panelView.addView(heading);
            RadioGroup contactsRG = new RadioGroup(fragment.launcher);
            // In the 1080 px example the group is 918 - 162 = 756 wide and 367 high, placed at x =
            // 121.5 and y = 367 - 54 = 313 inside the panel.
            contactsRG.setLayoutParams(new RadioGroup.LayoutParams(width - ((fragment.screenWidth / 40) * 6), height / 2));
            contactsRG.setX((fragment.screenWidth / 40) * 9 / 2.0F);
            contactsRG.setY(height / 2.0F - (fragment.screenWidth / 40) * 2);
            contactsRG.setBackgroundColor(Color.TRANSPARENT);
            panelView.addView(contactsRG);
            // Each row is 70% of the screen width and 7% of the screen height. At 1080 px that
            // width is also 756, the same as the group's width.
            ActionButton celsiusLayout = new ActionButton(fragment.launcher, ((fragment.screenWidth * 70) / 100), ((fragment.screenHeight * 7) / 100), fragment.themeColor);
            RelativeLayout.LayoutParams celsiusParams = new RelativeLayout.LayoutParams(((fragment.screenWidth * 70) / 100), ((fragment.screenHeight * 7) / 100));
            celsiusLayout.setLayoutParams(celsiusParams);
            celsiusParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The row moves two units left and its radio button two units right, so the two shifts
            // cancel out for the button's horizontal position within the group.
            celsiusLayout.setX((float) (-(fragment.screenWidth / 40) * 2));
            contactsRG.addView(celsiusLayout);
            celsiusLayout.setBackgroundColor(Color.TRANSPARENT);
            AppCompatRadioButton celsiusRadioButton = new AppCompatRadioButton(fragment.launcher);
            RadioGroup.LayoutParams celsiusButtonParams = new RadioGroup.LayoutParams(-1, -2);
            celsiusRadioButton.setX((float) ((fragment.screenWidth / 40) * 2));
            celsiusRadioButton.setY((fragment.screenWidth / 40) * 3 / 2.0F);
            celsiusRadioButton.setLayoutParams(celsiusButtonParams);
            celsiusRadioButton.setButtonTintList(ColorStateList.valueOf(-7829368));
            celsiusRadioButton.setText(fragment.launcher.getString(R.string.celsius));
            celsiusRadioButton.setPadding(0, 0, 0, 0);
            AppLauncherUtils.styleText(celsiusRadioButton, 16, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
            celsiusLayout.addView(celsiusRadioButton);
            ActionButton farenheitLayout = new ActionButton(fragment.launcher, (fragment.screenWidth * 70) / 100, (fragment.screenHeight * 7) / 100, fragment.themeColor);
            RelativeLayout.LayoutParams farenheitParams = new RelativeLayout.LayoutParams(((fragment.screenWidth * 70) / 100), ((fragment.screenHeight * 7) / 100));
            farenheitLayout.setLayoutParams(farenheitParams);
            farenheitParams.addRule(RelativeLayout.CENTER_VERTICAL);
            farenheitLayout.setX((float) (-(fragment.screenWidth / 40) * 2));
            // setY places the Fahrenheit row 2.5 units (67.5 px at 1080 px width) from the group's
            // top, while the Celsius row keeps its laid-out position.
            farenheitLayout.setY((fragment.screenWidth / 40) * 2.5F);
            contactsRG.addView(farenheitLayout);
            farenheitLayout.setBackgroundColor(Color.TRANSPARENT);
            AppCompatRadioButton farenheitRadioButton = new AppCompatRadioButton(fragment.launcher);
            farenheitRadioButton.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
            farenheitRadioButton.setX((float) ((fragment.screenWidth / 40) * 2));
            farenheitRadioButton.setY((fragment.screenWidth / 40) * 3 / 2.0F);
            farenheitRadioButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
            farenheitRadioButton.setText(fragment.launcher.getString(R.string.fahrenheit));
            farenheitRadioButton.setPadding(0, 0, 0, 0);
            AppLauncherUtils.styleText(farenheitRadioButton, 16, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
            farenheitLayout.addView(farenheitRadioButton);
            // Any stored value other than "C" in any case, null included, checks Fahrenheit. This
            // runs before the listeners are attached, so it stores nothing and leaves the dialog
            // open.
            if ("C".equalsIgnoreCase(fragment.themeSettings.getTempUnit())) {
                celsiusRadioButton.setChecked(true);
                farenheitRadioButton.setChecked(false);
            } else {
                celsiusRadioButton.setChecked(false);
                farenheitRadioButton.setChecked(true);
            }
            // The buttons are not direct children of the RadioGroup, so the group does not keep
            // them exclusive; each listener unchecks the other button by hand.
            celsiusRadioButton.setOnCheckedChangeListener(new CelsiusCheckListener(fragment, celsiusRadioButton, farenheitRadioButton));
            farenheitRadioButton.setOnCheckedChangeListener(new FahrenheitCheckListener(fragment, farenheitRadioButton, celsiusRadioButton));
            // Enabled buttons are tinted white.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            androidx.activity.m_2.c(new StringBuilder("#"), fragment.themeColor),
                            Color.WHITE
                    }
            );
            farenheitRadioButton.setSupportButtonTintList(colorStateList);
            celsiusRadioButton.setSupportButtonTintList(colorStateList);
            // The overlay is added last, so dimLayer shows it only once it is fully built.
            mainLayout.addView(fragment.notificationOverlay);
        } else {
            String toastMsg = fragment.launcher.getString(R.string.connectToInternet);
            AppLauncherUtils.showSnackbar(fragment.contentLayout2, toastMsg, fragment.themeColor);
        }
    }
}
