/*
 * Builds a full-screen dimmed layer with a centered popup for one widget type, and records itself
 * as the launcher's current page. The popup always has a change-app row that opens the bind-app
 * page. When the saved flag for that type says its default was changed, the popup grows taller and
 * adds a set-default row that clears the flag. Tapping the dim backdrop, or pressing home or back,
 * returns to the home screen. The type field must be set before any size or layout is computed,
 * because isDefaultChanged reads it.
 */
package app.ui.changeapp;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import androidx.core.content.ContextCompat;
import app.frame.OptionsPopupView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;
import app.util.SetupHolder;

public final class ChangeAppOverlay implements PageGuard {

    public String type;

    public RelativeLayout createOverlay(String variant) {
        // Assigned first because getHeight and isDefaultChanged switch on type; a null variant
        // throws NullPointerException there.
        type = variant;
        Launcher.instance.currentPage = this;
        AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
        Launcher launcher = Launcher.instance;
        // The popup is five sixths of the screen width: on a 1080-pixel screen, width is 900, so h
        // is 585 with the extra row or 270 without it.
        int width = launcher.screenWidth - launcher.screenWidth / 6;
        int h = getHeight(width);

        RelativeLayout blurLayout = new RelativeLayout((Context) launcher);
        blurLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        blurLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        blurLayout.setOnClickListener(new DismissClickListener());

        OptionsPopupView optionsView = new OptionsPopupView((Context) launcher, width, h, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, h);
        lp.addRule(13);
        optionsView.setLayoutParams(lp);
        // Being clickable, the popup consumes its own taps, so they do not reach the backdrop's
        // dismiss listener.
        optionsView.setClickable(true);
        optionsView.setBackgroundColor(Color.TRANSPARENT);

        int padding = launcher.screenWidth / 40;
        // At screen width 1080 and width 900, padding is 27, and each item is 720 wide and 128
        // tall.
        int itemWidth = width - (width / 5);
        int itemHeight = width / 7;
        String title = ((Context) launcher).getString(R.string.changeApp);

        LinearLayout changeAppItem = createItem((Context) launcher, padding, width, itemWidth, itemHeight, R.drawable.ic_change_app, title);
        optionsView.addView(changeAppItem);

        // The two rows sit around the vertical middle: with h 585 and item height 128, change-app
        // lands at about y 126 and set-default at about y 344.
        if (isDefaultChanged()) {
            changeAppItem.setY((h / 2.0f) - (itemHeight * 1.3f));
            LinearLayout setDefaultItem = createItem((Context) launcher, padding, width, itemWidth, itemHeight, R.drawable.ic_reload, ((Context) launcher).getString(R.string.set_default_app));
            setDefaultItem.setY((h / 2.0f) + (itemHeight * 0.4f));
            optionsView.addView(setDefaultItem);
            setDefaultItem.setOnClickListener(new SetDefaultClickListener(variant));
        } else {
            // A single row is centered: 135 minus 64 puts it at y 71.
            changeAppItem.setY((h / 2.0f) - (itemHeight / 2.0f));
        }

        changeAppItem.setOnClickListener(new BindAppClickListener(type));
        blurLayout.addView(optionsView);
        return blurLayout;
    }

    // Taller popup when the second "set default" row is shown.
    private int getHeight(int w) {
        return isDefaultChanged() ? w * 65 / 100 : w * 30 / 100;
    }

    /**
     * Builds one bordered row of width iw centered in w, holding a square icon ih minus padding on
     * a side followed by a label; with w 900 and iw 720, the row sits at x 90.
     */
    public LinearLayout createItem(Context ctx, int padding, int w, int iw, int ih, int iconRes, String label) {
        String color = Launcher.instance.getThemeColor();
        RoundedBorderLayout configRow = new RoundedBorderLayout(ctx, color);
        configRow.setLayoutParams(new LinearLayout.LayoutParams(iw, ih));
        configRow.setOrientation(LinearLayout.HORIZONTAL);
        configRow.setX((w / 2.0f) - (iw / 2.0f));
        configRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
        configRow.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(ctx);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ih - padding, ih - padding);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        configRow.addView(icon);
        icon.setPadding(padding, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(ctx, R.color.white));

        TextView text = new TextView(ctx);
        text.setLayoutParams(new RelativeLayout.LayoutParams(-1, ih));
        text.setText(label);
        text.setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.LEFT);
        text.setPadding(padding, 0, 0, 0);
        AppLauncherUtils.styleText(text, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        configRow.addView(text);

        return configRow;
    }

    /**
     * Reads the saved changed flag for the current type; any other type, or a flag that was never
     * saved, yields false and the one-row layout.
     */
    public boolean isDefaultChanged() {
        switch (type) {
            case "CLOCK":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_clock_changed, false);
            case "CALENDER":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_calender_changed, false);
            case "MEMORY":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_memory_changed, false);
            case "BATTERY":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_battery_changed, false);
            case "MAP":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_map_changed, false);
            case "BRIGHTNESS":
                return SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_brightness_changed, false);
            default:
                return false;
        }
    }

    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    /**
     * Home and back both clear to home; they differ only in the value returned to the caller.
     */
    @Override
    public boolean onBackKey() {
        AppLauncherUtils.clearToHome();
        return true;
    }
}
