/*
 * Builds the notification settings page in code and routes the launcher's back and home keys to
 * it. createView reads screen size, font and theme from the launcher and picks a dark or light
 * palette. It then fills items with three rows and lays out a header (back arrow and title) above
 * a RecyclerView whose adapter receives the rows, the palette, rootLayout and this page. onBackKey
 * treats typeOverlay or menuOverlay as open only while its parent is rootLayout, so createView
 * must have run before any key reaches this page.
 */
package notify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;

import app.about.MenuItem;
import app.about.StripeFrameView;
import app.notify.settings.DismissListener;
import app.notify.settings.EmptyClickListener;
import app.notify.settings.NotificationSettingsAdapter;
import app.util.AppLauncherUtils;
import app.util.PageGuard;
import app.util.SettingsStore;

/**
 * The notification settings page (settings key "NOTIFICATION"): rows for notification access, the
 * badge type (dot or count) and the badge colour. NotificationSettingsAdapter opens the dialog or
 * page of the tapped row; the two dialogs are kept in typeOverlay and menuOverlay.
 */
public final class NotificationSettingsPage implements PageGuard {

    /**
     * Set by createView to the launcher activity; null until then.
     */
    public Context context;

    /**
     * Screen size in pixels from the launcher; the page's widths and heights are fractions of
     * screenWidth.
     */
    public int screenWidth, screenHeight;

    /** The badge type dialog and the notification access dialog, null while not shown. */
    public RelativeLayout typeOverlay, menuOverlay;

    /** The page root; the dialogs are added to it. */
    public RelativeLayout rootLayout;

    /** accentColor is the theme colour, secondaryColor the page's text colour (hex without '#'). */
    public String accentColor, secondaryColor;

    /**
     * Font size from the launcher, passed to styleText and to the adapter.
     */
    public int textSize;

    public Typeface typeface;

    /**
     * The shared settings store; its dark mode flag picks the palette in createView.
     */
    public SettingsStore settings;

    /**
     * Rows of the list in display order, replaced by a new list on each createView so repeated
     * calls don't duplicate rows.
     */
    public ArrayList<MenuItem> items;

    /**
     * Returns rootLayout, which holds the page layout as its first child so dialogs added later
     * are drawn above it.
     */
    public final View createView() {
        Launcher launcher = Launcher.instance;
        context = launcher;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        textSize = launcher.getFontSize();
        typeface = launcher.getTypeface();
        settings = SettingsStore.instance;
        accentColor = launcher.getThemeColor();
        String backgroundColor, iconColor, cardColor;
        // Dark mode uses a black background, white text, light grey icons and dark grey cards;
        // light mode swaps background and text and uses black icons and light grey cards.
        if (settings.isDarkMode()) {
            backgroundColor = "000000";
            secondaryColor = "FFFFFF";
            iconColor = "D3D3D3";
            cardColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            secondaryColor = "000000";
            iconColor = "000000";
            cardColor = "E8E8E8";
        }
        // Both system bars take the page background colour.
        AppLauncherUtils.setStatusAndNavColor(backgroundColor, backgroundColor);
        AppLauncherUtils.applyLocale();

        items = new ArrayList<>();
        // Each row's tag is the action key the adapter works from; the first two rows share the
        // same icon.
        addMenuItem(context.getString(R.string.notification), "NOTIFICATION", R.drawable.ic_notification);
        addMenuItem(context.getString(R.string.notification_type), "NOTIFICATION_TYPE", R.drawable.ic_notification);
        addMenuItem(context.getString(R.string.notification_color), "NOTIFICATION_COLOR", R.drawable.set_theme);

        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // A click listener makes the root clickable, so taps that reach it are consumed rather
        // than passed to views beneath the page.
        rootLayout.setOnClickListener(new EmptyClickListener());
        // Makes this page the launcher's current page; the PageGuard methods below are its key
        // handlers.
        Launcher.instance.currentPage = this;

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        layout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(layout);

        // The header is one sixth of the width high, e.g. 180 on a 1080 screen.
        int barHeight = screenWidth / 6;
        // A quarter of the bar as padding, e.g. 45 on a 1080 screen, leaves the back icon 90 high,
        // half the bar.
        int pad = barHeight / 4;
        // The header is 96% of the width, offset 2% from the left: 1036 wide at x 21.6 on a 1080
        // screen.
        StripeFrameView header = new StripeFrameView(context, screenWidth * 96 / 100, barHeight, accentColor, settings);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 96 / 100, barHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setX(screenWidth * 2 / 100f);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        layout.addView(header);
        ImageView back = new ImageView(context);
        back.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        back.setPadding(pad, pad, pad, pad);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        back.setOnClickListener(new DismissListener());
        header.addView(back);
        TextView title = new TextView(context);
        // Weight 1 plus a right margin equal to the back button's width keeps the title centred in
        // the header.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, barHeight, 1);
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(context.getString(R.string.notification));
        AppLauncherUtils.styleText(title, 18, textSize, secondaryColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);

        RecyclerView recyclerView = new RecyclerView(context, null);
        // Height -1 with weight 1 gives the list the space left below the header.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The row icons are one fifteenth of the width, e.g. 72 on a 1080 screen.
        recyclerView.setAdapter(new NotificationSettingsAdapter(items, context, screenWidth, typeface, textSize, screenWidth / 15, secondaryColor, cardColor, iconColor, settings, rootLayout, this, accentColor));
        layout.addView(recyclerView);
        return rootLayout;
    }

    public final void addMenuItem(String label, String action, int iconRes) {
        MenuItem item = new MenuItem();
        item.title = label;
        item.tag = action;
        item.iconRes = iconRes;
        item.isHeader = false;
        item.isDetailed = false;
        items.add(item);
    }

    /** Back: closes an open dialog (handled), else the launcher closes the page. */
    @Override
    public final boolean onBackKey() {
        // typeOverlay is checked first, so one press closes only one dialog; the field is cleared
        // so a later press doesn't find it again.
        if (typeOverlay != null && typeOverlay.getParent() == rootLayout) {
            rootLayout.removeView(typeOverlay);
            typeOverlay = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        if (menuOverlay != null && menuOverlay.getParent() == rootLayout) {
            rootLayout.removeView(menuOverlay);
            menuOverlay = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        // With no dialog open the press is not consumed, leaving it to the launcher.
        return false;
    }

    /** Home: back to the home screen. */
    @Override
    public final boolean onHomeKey() {
        // Returns false after clearToHome, reporting the key as not consumed here.
        AppLauncherUtils.clearToHome();
        return false;
    }
}
