package app.about;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import androidx.activity.m_2;

import app.util.AppLauncherUtils;
import app.util.RapidTapDetector;
import app.util.SettingsStore;
import android.view.Gravity;

/**
 * Base for the about page.
 * Provides the root layout, header bar, theme colours, and helpers.
 */
public class BaseAboutPage {

    /** Shortcut to the launcher instance, available to all subclasses. */
    public Launcher launcher;

    /** Second reference to the launcher instance. */
    public Launcher launcherRef;

    /** Width of the screen in pixels. */
    public int screenWidth;

    /** Height of the screen in pixels. */
    public int screenHeight;

    /** Accessor for reading / writing user preferences. */
    public SettingsStore themeSettings;

    /** Root full-screen container for the current page. */
    public RelativeLayout contentLayout;

    /** Theme name handed to the header and row views. */
    public String themeColor;

    /** Applied typeface for text rendering. */
    public Typeface typeface;

    /** Height of the top title bar (also reused for icon / row heights). */
    public int barHeight;

    /** Padding / margin used around small icons. */
    public int iconMargin;

    /** Hex colour string for page background. */
    public String headerColor;

    /** Hex colour string for primary text. */
    public String textColor;

    /** Secondary hex colour string of the theme. */
    public String borderColor;

    /** Hex colour string for dividers and rows. */
    public String cardColor;

    /** Font size chosen by the user. */
    public int textSize;

    /** Back / icon image stored so subclasses can attach click listeners. */
    public ImageView backButton;

    /** Decides when repeated taps on the version row open the info dialog. */
    public RapidTapDetector accessChecker;

    /**
     * Creates a thin 1px horizontal divider with the card colour.
     *
     * @return a new {@link RelativeLayout} styled as a line divider
     */
    public final RelativeLayout createSpacer() {
        RelativeLayout spacer = new RelativeLayout(launcher);
        spacer.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        spacer.setBackgroundColor(Color.parseColor("#" + cardColor));
        return spacer;
    }

    /**
     * Builds the top header bar with a back arrow and a page title.
     *
     * @param pageTitle text to display in the header
     */
    public final void addHeader(String pageTitle) {
        // The header is 96% of the screen width and shifted 2% right, which centres it over the
        // list.
        StripeFrameView header = new StripeFrameView(launcher,
                screenWidth * 96 / 100, barHeight, themeColor, themeSettings);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth * 96 / 100, barHeight));
        // This offset matches the 2% margin on each side of the 96% width.
        header.setX(screenWidth * 2 / 100.0f);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + headerColor));
        contentLayout.addView(header);
        // Back arrow
        int pad = barHeight / 4;
        backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setImageResource(R.drawable.ic_back);
        // The arrow is always tinted white, whatever the theme.
        backButton.setColorFilter(Color.parseColor("#" + "ffffff"));
        header.addView(backButton);
        // Title text
        TextView titleText = new TextView(launcher);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth - screenWidth / 12, barHeight, 1.0f);
        // The right margin equals the back button width, so the centred title (gravity 17) sits in
        // the middle of the bar.
        lp.setMargins(0, 0, barHeight, 0);
        titleText.setLayoutParams(lp);
        titleText.setText(pageTitle);
        AppLauncherUtils.styleText(titleText, 18, textSize, textColor, typeface, 1);
        titleText.setGravity(Gravity.CENTER);
        header.addView(titleText);
        RelativeLayout divider = createSpacer();
        // The divider sits exactly under the header bar.
        divider.setY(barHeight);
        contentLayout.addView(divider);
    }

    /**
     * Reads the active theme and all shared user preferences, then sets up the
     * empty root {@link #contentLayout} with the correct background colour.
     * Called at the start of {@code buildSettingsList()}.
     */
    public final void initTheme() {
        Launcher l = Launcher.instance;
        this.launcher = l;
        this.launcherRef = l;
        screenWidth = l.screenWidth;
        screenHeight = l.screenHeight;
        // Both sizes derive from screen width. At 1080 the icon margin is 18 and the bar height is
        // 180.
        iconMargin = screenWidth / 60;
        barHeight = screenWidth / 6;
        themeSettings = SettingsStore.instance;
        typeface = Launcher.instance.getTypeface();
        textSize = Launcher.instance.getFontSize();
        this.themeColor = Launcher.instance.getThemeColor();
        // Colours are stored as six-digit hex without a '#'. Callers add the prefix before
        // parsing.
        if (this.themeSettings.isDarkMode()) {
            this.headerColor = "000000";
            this.textColor = "FFFFFF";
            this.borderColor = "D3D3D3";
            this.cardColor = "282828";
        } else {
            this.headerColor = "FFFFFF";
            this.textColor = "000000";
            this.borderColor = "000000";
            this.cardColor = "E8E8E8";
        }
        contentLayout = new RelativeLayout(launcher);
        m_2.h(-1, -1, contentLayout);
        contentLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        // The root is made non-clickable so taps on empty areas are not passed through.
        AppLauncherUtils.disableClick(contentLayout);
        this.accessChecker = RapidTapDetector.instance;
        AppLauncherUtils.applyLocale();
        Launcher.instance.resumeBannerAd();
    }
}
