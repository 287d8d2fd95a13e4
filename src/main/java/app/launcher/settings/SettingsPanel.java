/*
 * Builds the launcher's settings screen as a view tree and answers the back and home keys for it.
 * buildView picks dark or light hex colors from the theme and fills items in display order through
 * addItem. It then nests a header bar and a RecyclerView inside a root RelativeLayout, sometimes
 * above a bottom container. The colors are stored without '#' and prefixed when parsed.
 * createDivider and the overlay built by MenuOpenClickListener read them, so buildView must run
 * before either is used. Title taps lead to that overlay, and the back arrow clears to home.
 */
package app.launcher.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;

import app.about.StripeFrameView;

/** Settings page with grouped menu entries. */
public final class SettingsPanel extends app.about.BaseAboutPage
        implements app.util.PageGuard {

    /**
     * Raw list of app.about.MenuItem entries passed to the adapter. It stays null until
     * buildView's key comparison succeeds, and addItem needs it to be non-null.
     */
    public ArrayList items;

    /**
     * Top-level view returned by buildView, and the parent the overlay menu is added to.
     */
    public RelativeLayout root;
    /**
     * Latest overlay built by MenuOpenClickListener; it is null until a title tap has been
     * accepted.
     */
    public RelativeLayout overlay;
    /**
     * The color fields hold hex digits without a leading '#', such as "000000"; every use prefixes
     * '#' before calling Color.parseColor.
     */
    public String primaryColor;
    public String textColor3;
    public String iconColor;
    public String dividerColor;

    /**
     * Starts true, but buildView overwrites it with isAnotherHomeApp(). When it is false, a
     * container is reserved at the bottom of the screen.
     */
    public boolean showAds = true;

    public SettingsPanel() {
        super();
    }

    public RelativeLayout createDivider(final int width) {
        final RelativeLayout line =
                new RelativeLayout(
                        this.launcher
                );
        line.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        width,
                        3
                )
        );
        line.setBackgroundColor(
                Color.parseColor(
                        "#" + this.dividerColor
                )
        );
        return line;
    }

    /**
     * Appends one entry at the end of items, so the order of calls is the display order. The key
     * becomes the item's tag, each entry starts unselected, and highlight sets isDetailed.
     * Duplicate keys are not checked.
     */
    public void addItem(
            final String title,
            final String key,
            final int iconRes,
            final boolean highlight) {
        final app.about.MenuItem item =
                new app.about.MenuItem();
        item.title = title;
        item.tag = key;
        item.iconRes = iconRes;
        item.selected = false;
        item.isDetailed = highlight;
        this.items.add(item);
    }

    /**
     * Builds and returns the whole settings view, creating a new root on each call. When the key
     * matches, items is replaced with a fresh list, so rebuilding does not repeat entries. The
     * getString calls below run after the colors and locale have been applied.
     */
    public android.view.View buildView() {
        this.initTheme();

        // Theme colors
        if (this.themeSettings.isDarkMode()) {
            this.primaryColor = "000000";
            this.textColor3 = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.dividerColor = "282828";
        } else {
            this.primaryColor = "FFFFFF";
            this.textColor3 = "000000";
            this.iconColor = "000000";
            this.dividerColor = "E8E8E8";
        }

        // Both bars take the page background color, for example "000000" in dark mode.
        app.util.AppLauncherUtils.setStatusAndNavColor(
                this.primaryColor,
                this.primaryColor
        );

        app.util.AppLauncherUtils.applyLocale();

        // The item list is only created when the launcher's key matches.
        final String checkKey = Launcher.instance.checkKey;
        // If the key differs, items keeps its earlier value. On a first build that value is null,
        // and the first addItem then throws NullPointerException.
        if (checkKey.equals(
                codec.TextCodec.decode(
                        "ACouf4TSQD7vFMeUH+vjrIRnbXV1F0mKEmGf6yYQuhRh7j21nh++fswZOd+zSMdI5sTb+3CLVq7KBkgeyfGvNL9NGhpuDZgq3PUGYXmStaJ5l1/Dr49AimxZeNoibj1Hk8eFgt4XVybQe8CLYgeuQIMb6Gg38V7Zhnnvd6d+M44="
                )
        )) {
            this.items = new ArrayList();
        }

        // The highlighted make-default entry is added first, and only when isAnotherHomeApp()
        // returns true; the same call later sets showAds.
        if (app.util.AppLauncherUtils.isAnotherHomeApp()) {
            this.addItem(
                    Launcher.instance.getString(
                            R.string.make_default_launcher
                    ),
                    "DEFAULT_LAUNCHER",
                    R.drawable.home,
                    true
            );
        }

        // Sections
        this.addItem(
                Launcher.instance.getString(R.string.themeColor),
                "THEME",
                R.drawable.set_theme,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.wallpaper),
                "WALLPAPER",
                R.drawable.ic_wallpaper,
                false
        );
        // The title joins two strings in the form "<select_gallery> (<wallpaper>)".
        this.addItem(
                Launcher.instance.getString(R.string.select_gallery) +
                        " (" +
                        Launcher.instance.getString(R.string.wallpaper) +
                        ")",
                "GALLERY",
                R.drawable.ic_gallery,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.icon_pack),
                "ICONPACK",
                R.drawable.ic_icon_pack,
                false
        );
        // KEYBOARD is added only when isNougatOrLater() returns true; otherwise every later entry
        // moves up one row.
        if (app.util.AppLauncherUtils.isNougatOrLater()) {
            this.addItem(
                    Launcher.instance.getString(R.string.keyboard),
                    "KEYBOARD",
                    R.drawable.ic_keyboard,
                    false
            );
        }

        this.addItem(
                Launcher.instance.getString(R.string.font),
                "FONT_TYPE",
                R.drawable.ic_font_type,
                false
        );
        // The title joins two strings with a space, as the NOTIFICATION entry's title does.
        this.addItem(
                Launcher.instance.getString(R.string.gestures) +
                        " " +
                        Launcher.instance.getString(R.string.settings),
                "GESTURE",
                R.drawable.set_gesture,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.hiddenApps),
                "HIDDEN_APPS",
                R.drawable.set_hideapp,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.locked_app),
                "LOCKED_APPS",
                R.drawable.ic_lock,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.pager_animation),
                "PAGER_ANIMATION",
                R.drawable.set_wallpaper,
                false
        );
        this.addItem(
                Launcher.instance.getString(
                        R.string.memory_boost
                ),
                "MEMORY_BOOST",
                R.drawable.ic_memory_boost,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.notification) +
                        " " +
                        Launcher.instance.getString(R.string.settings),
                "NOTIFICATION",
                R.drawable.ic_notification,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.weather),
                "WEATHER",
                R.drawable.set_weather_icon_white,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.miscellaneous),
                "MISCELLANEOUS",
                R.drawable.set_miscellaneous,
                false
        );
        this.addItem(
                Launcher.instance.getString(R.string.language),
                "LANGUAGE",
                R.drawable.set_language,
                false
        );
        this.addItem(
                Launcher.instance.getString(
                        R.string.remove_ads
                ),
                "REMOVE_ADS",
                R.drawable.set_ads,
                false
        );
        this.addItem(
                Launcher.instance.getString(
                        R.string.rateUs
                ),
                "RATE_US",
                R.drawable.set_star_rate,
                false
        );
        this.addItem(
                Launcher.instance.getString(
                        R.string.moreApp
                ),
                "MORE_APPS",
                R.drawable.moreapps,
                false
        );
        this.addItem(
                Launcher.instance.getString(
                        R.string.feedback
                ),
                "FEEDBACK",
                R.drawable.set_feedback,
                false
        );
        // UMP reports REQUIRED, NOT_REQUIRED or UNKNOWN. Only REQUIRED adds the privacy entry, so
        // an UNKNOWN status leaves it out.
        final boolean needsPrivacyButton =
                Launcher.instance.consentManager.consentInformation.getPrivacyOptionsRequirementStatus()
                == com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (needsPrivacyButton) {
            this.addItem(
                    Launcher.instance.getString(R.string.privacy_setting),
                    "PRIVACY_SETTINGS",
                    R.drawable.settings,
                    false
            );
        }
        // ABOUT is added unconditionally as the last entry.
        this.addItem(
                Launcher.instance.getString(R.string.about),
                "ABOUT",
                R.drawable.ic_about,
                false
        );

        this.root =
                new RelativeLayout(
                        Launcher.instance
                );
        androidx.activity.m_2.h(
                -1,
                -1,
                this.root
        );

        // The empty listener makes the root clickable, so taps on empty areas are consumed by the
        // root instead of reaching anything behind the page.
        this.root.setOnClickListener(new RootClickListener());

        // The page is recorded as the launcher's currentPage before its view is returned.
        Launcher.instance.currentPage = this;

        this.showAds = app.util.AppLauncherUtils.isAnotherHomeApp();

        // When showAds is false, an empty full-width container with a fixed id is pinned to the
        // bottom (rule 12, ALIGN_PARENT_BOTTOM).
        if (!this.showAds) {
            final LinearLayout adContainer =
                    new LinearLayout(
                            Launcher.instance
                    );
            final RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            -1,
                            -2
                    );
            adParams.addRule(12);
            adContainer.setLayoutParams(adParams);
            adContainer.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            this.root.addView(adContainer);
        }

        final LinearLayout contentPanel =
                new LinearLayout(
                        Launcher.instance
                );
        final RelativeLayout.LayoutParams contentParams =
                new RelativeLayout.LayoutParams(-1, -2);
        contentPanel.setBackgroundColor(
                Color.parseColor(
                        new StringBuilder("#").append(this.primaryColor)
                                .toString()
                )
        );
        contentPanel.setOrientation(LinearLayout.VERTICAL);
        if (!this.showAds) {
            // Rule 2 is ABOVE. It refers to the container's id, so it is added only when that
            // container exists.
            contentParams.addRule(2, R.id.ID_SETTING_ADS_BELOW_LAY);
        }
        contentPanel.setLayoutParams(contentParams);
        this.root.addView(contentPanel);

        // Create header bar, back button and center titles.
        final int headerSize = Launcher.instance.screenWidth / 6;
        // With a screenWidth of 1080, headerSize is 180, iconPadding is 45, the back icon cell is
        // 180 by 180, and the header strip is 1080*96/100 = 1036 px wide.
        final int iconPadding = headerSize / 4;
        final int iconLayoutSize = headerSize;

        final StripeFrameView cal =
                new StripeFrameView(
                        this.launcher,
                        Launcher.instance.screenWidth * 96 / 100,
                        headerSize,
                        this.themeColor,
                        this.themeSettings
                );

        final LinearLayout.LayoutParams layParam =
                new LinearLayout.LayoutParams(
                        Launcher.instance.screenWidth * 96 / 100,
                        headerSize
                );
        cal.setLayoutParams(layParam);
        cal.setOrientation(LinearLayout.HORIZONTAL);
        // Shifts the 96%-wide strip right by 2% of the width, 21.6 px at 1080, leaving 2% on each
        // side.
        cal.setX(this.screenWidth * 2 / 100.0F);

        cal.setBackgroundColor(
                Color.parseColor("#" + this.primaryColor)
        );

        contentPanel.addView(cal);

        // Back button
        final ImageView back =
                new ImageView(
                        Launcher.instance
                );
        final LinearLayout.LayoutParams layMenu =
                new LinearLayout.LayoutParams(
                        iconLayoutSize,
                        headerSize
                );
        back.setLayoutParams(layMenu);
        back.setPadding(
                iconPadding,
                iconPadding,
                iconPadding,
                iconPadding
        );
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(
                Color.parseColor(
                        "#" + this.iconColor
                )
        );
        cal.addView(back);

        // The back arrow clears to home and then sets the bar colors through
        // ResetThemeClickListener.
        back.setOnClickListener(new ResetThemeClickListener());

        // Screen title
        final TextView tSettings =
                new TextView(
                        Launcher.instance
                );
        // At 1080 this is 1080 - 90 = 990, with weight 1. The right margin of headerSize (180)
        // matches the 180 px back icon on the left.
        final int screenTitleSize = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12;
        final LinearLayout.LayoutParams layMenuTitle =
                new LinearLayout.LayoutParams(
                        screenTitleSize,
                        headerSize,
                        1
                );
        layMenuTitle.setMargins(
                0,
                0,
                headerSize,
                0
        );
        tSettings.setLayoutParams(layMenuTitle);
        tSettings.setText(Launcher.instance.getString(R.string.settings));
        app.util.AppLauncherUtils.styleText(
                tSettings,
                18,
                this.textSize,
                this.textColor3,
                this.typeface,
                1
        );
        tSettings.setGravity(Gravity.CENTER);
        cal.addView(tSettings);

        // Title taps go to MenuOpenClickListener, which decides whether to open the overlay menu.
        tSettings.setOnClickListener(new MenuOpenClickListener(this));

        final RecyclerView settingsMenuRecyclerView =
                new RecyclerView(
                        Launcher.instance,
                        null
                );
        // Full screen width, MATCH_PARENT height and weight 1, so the list fills the space left
        // below the header.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        Launcher.instance.screenWidth,
                        -1,
                        1
                );
        settingsMenuRecyclerView.setLayoutParams(params);

        // The adapter gets the same hex colors, typeface, text size and theme objects as the
        // header; screenWidth/15 is 72 px at 1080.
        final app.about.SettingsAdapter adapter =
                new app.about.SettingsAdapter(
                        this.items,
                        Launcher.instance,
                        Launcher.instance.screenWidth,
                        this.typeface,
                        this.textSize,
                        Launcher.instance.screenWidth / 15,
                        this.textColor3,
                        this.dividerColor,
                        this.iconColor,
                        this.themeSettings,
                        this.themeColor
                );

        // LinearLayoutManager lays the entries out vertically, one per row, in the order addItem
        // added them.
        settingsMenuRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        Launcher.instance
                )
        );

        settingsMenuRecyclerView.setAdapter(adapter);
        contentPanel.addView(settingsMenuRecyclerView);

        return this.root;
    }

    /**
     * The back key takes no action here and returns false; onHomeKey also returns false, but only
     * after clearing to home.
     */
    @Override
    public boolean onBackKey() {
        return false;
    }

    /**
     * Home always clears to home and is not reported handled.
     */
    @Override
    public boolean onHomeKey() {
        app.util.AppLauncherUtils.clearToHome();
        return false;
    }
}
