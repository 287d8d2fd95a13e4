package app.notify.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorpicker.ColorPickerDialog;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.NLService;

import java.util.ArrayList;

import app.about.StripeFrameView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;
import app.util.SettingsStore;

/**
 * The badge colour page (key "NOTIFICATION_COLOR"), built by NotificationSettingsAdapter: 35
 * swatches and a "more colours" picker. The chosen colour is stored under
 * pref_key__notification_color and read back by Launcher.getNotificationColor().
 */
public final class ColorPickerScreen implements PageGuard {

    /** The swatch colours, hex without '#', filled by the adapter. */
    public final ArrayList<String> colors = new ArrayList<>();

    public Context context;

    public RelativeLayout root;

    /** The height of the title bar at the top; the content starts below it. */
    public int statusBarHeight;

    /** One fortieth of the screen width, the spacing unit of the page. */
    public int unit;

    public int screenWidth;

    /** The back arrow of the title bar. */
    public ImageView dismissArea;

    /** A dimmed layer over the page, hidden unless shown. */
    public RelativeLayout overlay;

    /** accentColor is the theme colour, textColor and backgroundColor follow dark mode. */
    public String accentColor, textColor, backgroundColor;

    public SettingsStore settings;

    public int textSize;

    public Typeface typeface;

    /** The "more colours" dialog while it is open. */
    public ColorPickerDialog picker;

    /** Reads the sizes, colours and font and makes the empty page root. */
    public final void init() {
        Launcher launcher = Launcher.instance;
        context = launcher;
        screenWidth = launcher.screenWidth;
        // A 1080-pixel-wide screen gives a unit of 27 and a title bar of 180.
        unit = screenWidth / 40;
        statusBarHeight = screenWidth / 6;
        settings = SettingsStore.instance;
        accentColor = launcher.getThemeColor();
        textSize = launcher.getFontSize();
        typeface = launcher.getTypeface();
        // Colours are stored as hex without '#', which is added wherever they are parsed.
        if (settings.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
        }
        root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        AppLauncherUtils.disableClick(root);
        // The status and navigation bars take the page background.
        AppLauncherUtils.setStatusAndNavColor(backgroundColor, backgroundColor);
    }

    /** Adds the title bar: the back arrow (dismissArea) and the title. */
    public final void setTitle(String title) {
        // A quarter of the bar on each side leaves the arrow at half the bar's size: 90 in a 180
        // bar.
        int pad = statusBarHeight / 4;
        StripeFrameView header = new StripeFrameView(context, screenWidth * 96 / 100, statusBarHeight, accentColor, settings);
        header.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96 / 100, statusBarHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        // The bar is 96% wide and moved by 2%, so it sits centred.
        header.setX(screenWidth * 2 / 100f);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        root.addView(header);
        dismissArea = new ImageView(context);
        dismissArea.setLayoutParams(new LinearLayout.LayoutParams(statusBarHeight, statusBarHeight));
        dismissArea.setPadding(pad, pad, pad, pad);
        dismissArea.setImageResource(R.drawable.ic_back);
        dismissArea.setColorFilter(Color.parseColor("#" + textColor));
        header.addView(dismissArea);
        TextView titleView = new TextView(context);
        // Weight 1 takes the rest of the row. The right margin of one bar height balances the back
        // arrow, so the title stays centred.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, statusBarHeight, 1);
        titleParams.setMargins(0, 0, statusBarHeight, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        AppLauncherUtils.styleText(titleView, 18, textSize, textColor, typeface, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView);
    }

    /** Stores the badge colour, redraws the icons and closes the page. */
    public final void applyColor(String colorHex) {
        // Six hex digits without '#'. The badge drawing adds the '#' before parsing.
        settings.putString2(R.string.pref_key__notification_color, colorHex);
        NLService.refreshIcons();
        // The banner hidden by the colour dialog comes back before the page closes.
        Launcher.instance.resumeBannerAd();
        Launcher.instance.popScreen();
    }

    /** Back: the launcher closes the page. */
    @Override
    public final boolean onBackKey() {
        Launcher.instance.resumeBannerAd();
        // Returning false leaves the closing of the page to the launcher.
        return false;
    }

    /** Home: closes the open colour dialog and goes to the home screen. */
    @Override
    public final boolean onHomeKey() {
        if (picker != null) {
            // An open colour dialog is cancelled so it does not stay over the home screen.
            picker.dialog.cancel();
        }
        AppLauncherUtils.clearToHome();
        return false;
    }
}
