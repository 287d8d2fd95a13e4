/*
 * Builds a full-screen dimmed page for one app, with its icon, its label and two option rows,
 * uninstall and app info. It registers itself as the launcher's current page so that Back and Home
 * keys reach its PageGuard methods. A tap on the dim backdrop clears to home. The popup container
 * is clickable, so taps inside it stop there. All sizes derive from screen width.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.changeapp.RoundedBorderLayout;
import app.util.AppLauncherUtils;
import app.util.PageGuard;
import app.util.SetupHolder;

import androidx.core.content.ContextCompat;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.frame.OptionsPopupView;

public final class AppOptionsDialog implements PageGuard {
    /**
     * Builds one option row: a horizontal rounded-border layout itemWidth by itemHeight, centred
     * in the panel with setX(panelWidth / 2 - itemWidth / 2), holding a white-tinted square icon
     * of side itemHeight - padding, then a label that fills the rest. With panelWidth 900 and
     * itemWidth 720, x is 90.
     */
    public final LinearLayout createOptionItem(Context context, Typeface typeface, int padding, int panelWidth,
                                               int itemWidth, int itemHeight, int drawableRes, String text,
                                               String colorHex, int textSize, String textColor) {
        RoundedBorderLayout root = new RoundedBorderLayout(context, colorHex);
        root.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setX(panelWidth / 2 - itemWidth / 2);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                itemHeight - padding, itemHeight - padding);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(drawableRes);
        root.addView(icon);
        icon.setPadding(padding, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView label = new TextView(context);
        label.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        label.setText(text);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setPadding(padding, 0, 0, 0);
        AppLauncherUtils.styleText(label, 14, textSize, textColor, typeface, Typeface.BOLD);
        root.addView(label);

        return root;
    }

    /**
     * Back closes the dialog by clearing back to home, and is handled.
     */
    @Override // app.util.PageGuard
    public final boolean onBackKey() {
        AppLauncherUtils.clearToHome();
        return true;
    }

    /**
     * Home also clears back to home, and the launcher's own Home handling still runs.
     */
    @Override // app.util.PageGuard
    public final boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    /**
     * currentPage is set first, so key events go to this object while the page shows;
     * Launcher.instance must already exist.
     */
    public final RelativeLayout buildView(String label, String packageName, String className) {
        Launcher.instance.currentPage = this;
        AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");

        // For a 1080 px screen: margin 27, dialogWidth 1080 - 180 = 900, dialogHeight 855,
        // buttonWidth 720, buttonHeight 900 / 7 = 128.
        int margin = Launcher.instance.screenWidth / 40;
        int dialogWidth = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 6);
        int dialogHeight = dialogWidth * 95 / 100;
        int buttonWidth = dialogWidth - (dialogWidth / 5);
        int buttonHeight = dialogWidth / 7;

        RelativeLayout root = new RelativeLayout(Launcher.instance);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#D9000000"));
        // A tap anywhere on the backdrop outside the container clears to home.
        root.setOnClickListener(new DismissClickListener());

        OptionsPopupView container = new OptionsPopupView(
                Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable, the container takes taps inside it, so they never reach the backdrop's
        // dismiss listener.
        container.setClickable(true);

        ImageView appIcon = new ImageView(Launcher.instance);
        // A square of side margin + iconWidth, with a top margin of two margins.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                margin + Launcher.instance.iconWidth, margin + Launcher.instance.iconWidth);
        iconParams.setMargins(0, margin * 2, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appIcon.setLayoutParams(iconParams);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        // The cached icon is shared with the drawer cells, which set its bounds as they draw, so the
        // dialog shows its own copy.
        android.graphics.drawable.Drawable icon = SetupHolder.getAppManager().getIcon(packageName, className);
        appIcon.setImageDrawable(icon != null && icon.getConstantState() != null ? icon.getConstantState().newDrawable() : icon);
        container.addView(appIcon);

        TextView appLabel = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppLauncherUtils.styleText(
                appLabel, 16, Launcher.instance.getFontSize(), Launcher.instance.fontColor,
                Launcher.instance.getTypeface(), Typeface.BOLD);
        // The icon spans from 2m to 3m + iconWidth, so a top margin of iconWidth + 4m starts the
        // label one margin below it.
        labelParams.setMargins(margin, Launcher.instance.iconWidth + margin * 4, margin, margin);
        appLabel.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appLabel.setText(label);
        appLabel.setBackgroundColor(Color.TRANSPARENT);
        appLabel.setGravity(Gravity.CENTER);
        container.addView(appLabel);

        LinearLayout btnUninstall = createOptionItem(
                Launcher.instance, Launcher.instance.getTypeface(), margin, dialogWidth, buttonWidth, buttonHeight,
                R.drawable.ic_delete, Launcher.instance.getString(R.string.uninstallApp),
                Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        // Rows are placed from the bottom. With the numbers above, uninstall sits at y = 855 - 320
        // - 108 = 427 and app info at 855 - 192 - 54 = 609. Their tops differ by buttonHeight +
        // 2m, which leaves a gap of two margins between the rows.
        btnUninstall.setY(dialogHeight - (2.5f * buttonHeight) - (margin * 4));
        container.addView(btnUninstall);

        LinearLayout btnAppInfo = createOptionItem(
                Launcher.instance, Launcher.instance.getTypeface(), margin, dialogWidth, buttonWidth, buttonHeight,
                R.drawable.ic_appinfo, Launcher.instance.getString(R.string.appInfo),
                Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        btnAppInfo.setY(dialogHeight - (1.5f * buttonHeight) - (margin * 2));
        container.addView(btnAppInfo);

        // Uninstall needs both names, since the locked-app check keys on class and package; app
        // info needs only the package.
        btnUninstall.setOnClickListener(new UninstallClickListener(packageName, className));
        btnAppInfo.setOnClickListener(new AppInfoClickListener(packageName));
        root.addView(container);
        return root;
    }
}
