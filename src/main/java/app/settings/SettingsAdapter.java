/*
 * Shows the launcher's settings as a RecyclerView list and, when a row is tapped, either opens
 * another screen or builds a modal dialog over the settings screen. The constructor takes layout
 * sizes and colours from the running Launcher. onCreateViewHolder builds one icon-and-label row
 * from those sizes, and onBindViewHolder fills it from a MenuItem and stores the item's tag on the
 * row. ItemHolder handles the tap by switching on that tag. Five tags build a dimmed overlay with
 * a centred panel of text, switches or buttons and attach it to the container passed in, while
 * TIME_FORMAT starts the system date settings and WALLPAPER_BRIGHTNESS shows a separate page.
 * Dialog sizes, colours and overlay references live on the SettingsPage, which each dialog
 * listener receives when it is constructed.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.about.ActionButton;
import app.about.IconView;
import app.about.MenuItem;
import app.about.PanelView;
import app.about.SettingPanel;
import app.util.AppLauncherUtils;
import app.util.SetupHolder;
import app.wallpaper.WallpaperBrightnessPage;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;
import java.util.Objects;
import android.view.Gravity;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and are
 * cast to ItemHolder when bound. The cast holds because RecyclerView only gets holders from
 * onCreateViewHolder, which always returns an ItemHolder.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Read from Launcher.instance at construction, so the launcher must exist before any adapter
     * is created. It is the Context for every row view.
     */
    public final Launcher launcher;
    /**
     * Parent view that each dialog overlay built in onClick is added to.
     */
    public final RelativeLayout container;
    /**
     * Page whose sizes, colours, typeface, settings and overlay fields the click handler uses to
     * build every dialog. onClick requires it to be non-null.
     */
    public final SettingsPage dialogs;
    public final String textColor;
    /**
     * Rows in display order. Each MenuItem supplies a title, an icon resource and the tag that
     * picks the click action.
     */
    public final List<MenuItem> items;
    public final String tint;
    public final Typeface typeface;
    /**
     * Hex digits without the leading '#'. onCreateViewHolder prepends the '#' before
     * Color.parseColor, which throws IllegalArgumentException if the result is not a valid colour
     * string.
     */
    public final String accentHex;
    public final String backgroundColor;
    /**
     * One fifth of the screen width, used as the height of every row: 216 px on a 1080 px wide
     * screen.
     */
    public final int rowHeight;
    public final int screenWidth;
    /**
     * Settings object from SetupHolder, handed unchanged to each IconView the adapter creates.
     */
    public final app.util.SettingsStore themeConfig;
    public final int fontSize;
    /**
     * A fifteenth of the screen width, used as the icon's side and as the unit for label padding:
     * 1080 / 15 = 72.
     */
    public final int unit;

    /**
     * Every size and theme value is captured once here. A later change to the Launcher's font size
     * or theme colour therefore reaches only adapters built afterwards. The raw List is stored as
     * List<MenuItem> without a check, so a non-MenuItem element fails with ClassCastException only
     * when its row is bound.
     */
    public SettingsAdapter(List arrayList, String textColor, String backgroundColor, String hex, RelativeLayout relativeLayout, SettingsPage settingsActivity) {
        this.items = arrayList;
        this.launcher = Launcher.instance;
        this.screenWidth = launcher.screenWidth;
        this.typeface = launcher.getTypeface();
        this.fontSize = Launcher.instance.getFontSize();
        this.unit = Launcher.instance.screenWidth / 15;
        this.rowHeight = this.screenWidth / 5;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.accentHex = hex;
        this.themeConfig = SetupHolder.getSettings();
        this.container = relativeLayout;
        this.dialogs = settingsActivity;
        this.tint = Launcher.instance.getThemeColor();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int position = holder.getAdapterPosition();
        if (this.items != null && position >= 0 && position < this.items.size()) {
            ItemHolder iconHolder = (ItemHolder) holder;
            String title = this.items.get(position).title;
            iconHolder.label.setText(title);
            int iconRes = this.items.get(position).iconRes;
            iconHolder.icon.setImageResource(iconRes);
            // the tag tells onClick which action the row opens
            String tag = this.items.get(position).tag;
            // Stored under a resource-id key, so it does not clash with the view's plain setTag
            // slot. ItemHolder.onClick reads it back with the same key, and a row bound without a
            // tag makes that click fail.
            iconHolder.itemView.setTag(R.string.TAG_CLICK, tag);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconView iconView = new IconView(this.launcher, this.screenWidth * 96 / 100, this.rowHeight, this.tint, this.backgroundColor, this.themeConfig);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth * 96 / 100, this.rowHeight));

        iconView.setOrientation(LinearLayout.HORIZONTAL);
        iconView.setBackgroundColor(0);
        iconView.setX(this.screenWidth * 2 / 100.0F);
        iconView.setGravity(Gravity.CENTER);

        // The ImageView must be added before the TextView, because ItemHolder looks them up as
        // children 0 and 1.
        ImageView imageView = new ImageView(this.launcher);
        int iconSize = this.unit;
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));

        // Icon indent as a fraction of the row height: 27.5 * 216 / 100 = 59.4 px on a 1080 px
        // screen.
        float iconOffset = 27.5F * (float) this.rowHeight / 100;
        imageView.setX(iconOffset);

        iconView.addView(imageView);

        // The colour filter is set once per created row, so every icon resource bound into this
        // row later is drawn in the accent colour.
        int color = Color.parseColor("#" + this.accentHex);

        imageView.setColorFilter(color);

        TextView textView = new TextView(this.launcher);
        // Weight 1 lets the label take whatever width the icon leaves in the horizontal row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        textView.setLayoutParams(params);

        // With unit 72 the label gets 144 px of padding before the text and 108 px after it (72 *
        // 3 / 2).
        textView.setPadding(this.unit * 2, 0, this.unit * 3 / 2, 0);
        textView.setGravity(GravityCompat.START);

        // Text styling is applied when the row is created, not when it is bound, so it carries
        // over to whichever item the recycled row shows next.
        AppLauncherUtils.styleText(textView, 14, this.fontSize, this.textColor, this.typeface, 0);
        iconView.addView(textView);
        return new ItemHolder(iconView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One constant view type means RecyclerView may reuse any row for any item, so anything
        // that differs per item must be set in onBindViewHolder.
        return 1;
    }

    /**
     * Holds the row's icon and label and is the click listener for the whole row. It is an inner
     * class so onClick can reach the enclosing adapter's container and page.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        public ItemHolder(LinearLayout layout) {
            super(layout);
            // Positional lookup: child 0 must be the ImageView and child 1 the TextView, the order
            // in which onCreateViewHolder adds them. Any other order makes these casts throw
            // ClassCastException.
            this.icon = (ImageView) layout.getChildAt(0);
            this.label = (TextView) layout.getChildAt(1);
            // The listener is registered on the row root, so a tap anywhere on the icon or label
            // delivers the root view to onClick.
            layout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Reads the tag written by onBindViewHolder under the same key. The view passed in is
            // the row root, where the listener was registered.
            String tag = (String) view.getTag(R.string.TAG_CLICK);
            SettingsAdapter mainAdapter = SettingsAdapter.this;

            ViewGroup viewGroup = mainAdapter.container;
            SettingsPage settingsActivity = mainAdapter.dialogs;

            // These checks throw NullPointerException early. A null tag would make the string
            // switch throw anyway, and every dialog case reads the page.
            Objects.requireNonNull(settingsActivity);
            Objects.requireNonNull(tag);

            switch (tag) {
                case "BATTERY_SAVER":
                    // The banner ad is hidden before the dialog is built. The other dialog cases
                    // begin with the same call.
                    Launcher.instance.hideBannerAd();
                    // Dialog sizes for a 1080 px wide screen: drawWidthQuarter = 1080 / 40 = 27,
                    // panel width e = 1080 - 180 = 900, panel height f = 900 * 50 / 100 = 450. The
                    // text rows use g = 900 / 15 = 60 as their vertical offset.
                    int drawWidthQuarter = settingsActivity.screenWidth / 40;

                    int e = settingsActivity.screenWidth - settingsActivity.screenWidth / 6;

                    int f = e * 50 / 100;

                    int g = e / 15;

                    // dimmed full-screen overlay that hosts the dialog panel
                    settingsActivity.overlayThree = new RelativeLayout(settingsActivity.launcher);

                    androidx.activity.m_2.h(-1, -1, settingsActivity.overlayThree);

                    settingsActivity.overlayThree.setBackgroundColor(Color.parseColor("#B9000000"));

                    // Taps on the dim area outside the panel reach this listener. It is
                    // constructed with the page, whose overlayThree field holds this overlay.
                    settingsActivity.overlayThree.setOnClickListener(new DismissOverlayThreeListener(settingsActivity));

                    // PanelView is given the panel size and the page theme colour, and the layout
                    // params below lay it out at the same e by f size.
                    PanelView panelView = new PanelView(settingsActivity.launcher, e, f, settingsActivity.themeColor);

                    RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(e, f);

                    frameLayoutParams.addRule(13);

                    panelView.setLayoutParams(frameLayoutParams);

                    // A clickable panel consumes the taps that land on it, so touching inside the
                    // dialog does not reach the overlay's dismiss listener.
                    panelView.setClickable(true);

                    settingsActivity.overlayThree.addView(panelView);

                    panelView.setBackgroundColor(0);

                    TextView titleView = new TextView(settingsActivity.launcher);

                    // The title takes 60 % of the panel width, 540 of 900 px, leaving the right
                    // side for the status label and the switch. Below, it is limited to two lines.
                    RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(e * 60 / 100, -2);

                    int i = drawWidthQuarter * 3;
                    // Worked margins: left 81, top 60 + 81 = 141, right 27, bottom 27.
                    relativeLayoutParams2.setMargins(i, g + i, drawWidthQuarter, drawWidthQuarter);

                    titleView.setLayoutParams(relativeLayoutParams2);

                    // A rule added after setLayoutParams still applies, because the view keeps
                    // this same params object and is laid out only after the overlay is attached.
                    relativeLayoutParams2.addRule(15);

                    titleView.setText(settingsActivity.launcher.getString(R.string.battery_saver_mode));

                    AppLauncherUtils.styleText(titleView, 16, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    titleView.setMaxLines(2);

                    panelView.addView(titleView);

                    TextView statusView = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
                    int i2 = g + (drawWidthQuarter * 3);

                    // The status label's margins are left 27, top 141, right 40 (27 * 3 / 2
                    // rounded down) and bottom 27. setY is called while the view's top is still 0,
                    // so it acts as a 60 px downward shift once the label is laid out.
                    relativeLayoutParams5.setMargins(drawWidthQuarter, i2, drawWidthQuarter * 3 / 2, drawWidthQuarter);
                    statusView.setLayoutParams(relativeLayoutParams5);

                    statusView.setY((float) g);

                    relativeLayoutParams5.addRule(15);

                    relativeLayoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    // Starts with the disabled text. Only the branch below that turns the switch
                    // on replaces it with the enabled text.
                    statusView.setText(settingsActivity.launcher.getString(R.string.disabled));

                    AppLauncherUtils.styleText(statusView, 12, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    panelView.addView(statusView);

                    SwitchCompat toggle = new SwitchCompat(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams6 = new RelativeLayout.LayoutParams(-2, -2);

                    toggle.setLayoutParams(relativeLayoutParams6);

                    // Called before layout, while the view's left is still 0, so setX acts as a
                    // shift. After the switch is aligned to the right edge it ends up 27 px
                    // further left.
                    toggle.setX((float) (-drawWidthQuarter));

                    relativeLayoutParams6.addRule(15);

                    relativeLayoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    panelView.addView(toggle);

                    // The switch is the inverse of the stored preference. The preference defaults
                    // to true, and the switch shows on, with the enabled label, only when that
                    // preference is false.
                    if (settingsActivity.themeSettings.getBoolean2(R.string.pref_key__animation_status, true)) {

                        toggle.setChecked(false);

                    } else {
                        statusView.setText(settingsActivity.launcher.getString(R.string.enabled));

                        toggle.setChecked(true);
                    }
                    toggle.setThumbTintList(ColorStateList.valueOf(-3355444));

                    // ColorStateList uses the first state set that matches the switch's current
                    // state. The empty set at the end matches any state and acts as the fallback,
                    // so it must stay last.
                    int[][] array = new int[][]{new int[]{-16842910}, new int[]{16842912},
                            new int[0]};

                    int[] array2 = new int[]{-16776961, androidx.activity.m_2.c(new StringBuilder("#"),
                            settingsActivity.textColor2), Color.parseColor(
                            "#D0D0D0")};
                    ColorStateList colorStateList = new ColorStateList(array, array2);

                    int[][] array3 = new int[][]{new int[]{-16842910}, new int[]{16842912},
                            new int[0]};

                    int[] array4 = new int[]{-16776961, -7829368, -7829368};
                    ColorStateList colorStateList2 = new ColorStateList(array3, array4);

                    toggle.getThumbDrawable().setTintList(colorStateList);

                    toggle.getTrackDrawable().setTintList(colorStateList2);

                    // The listener receives the page and the status label it is expected to update
                    // when the switch is flipped.
                    toggle.setOnCheckedChangeListener(new AnimationSwitchListener(settingsActivity, statusView));

                    // The overlay is attached last, so it appears fully built. Each tap on the row
                    // builds and attaches a fresh overlay and replaces the page's overlayThree
                    // reference.
                    viewGroup.addView(settingsActivity.overlayThree);

                    return;

                // Same layout and worked sizes as BATTERY_SAVER, but kept in overlayTwo and driven
                // directly by the dark-mode setting.
                case "DARK_MODE":

                    Launcher.instance.hideBannerAd();

                    int drawWidthQuarter2 = settingsActivity.screenWidth / 40;

                    int e2 = settingsActivity.screenWidth - settingsActivity.screenWidth / 6;

                    int f2 = e2 * 50 / 100;

                    int g2 = e2 / 15;

                    settingsActivity.overlayTwo = new RelativeLayout(settingsActivity.launcher);

                    androidx.activity.m_2.h(-1, -1, settingsActivity.overlayTwo);

                    settingsActivity.overlayTwo.setBackgroundColor(Color.parseColor("#B9000000"));

                    settingsActivity.overlayTwo.setOnClickListener(new DismissOverlayTwoListener(settingsActivity));

                    PanelView panelView2 = new PanelView(settingsActivity.launcher, e2, f2, settingsActivity.themeColor);

                    RelativeLayout.LayoutParams frameLayoutParams2 = new RelativeLayout.LayoutParams(e2, f2);

                    // As in the other dialogs, the panel is sized e2 by f2, 900 by 450 px on a
                    // 1080 px screen.
                    frameLayoutParams2.addRule(13);

                    panelView2.setLayoutParams(frameLayoutParams2);

                    panelView2.setClickable(true);

                    panelView2.setBackgroundColor(0);

                    settingsActivity.overlayTwo.addView(panelView2);

                    TextView textView4 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams7 = new RelativeLayout.LayoutParams(e2 * 60 / 100, -2);

                    int i3 = drawWidthQuarter2 * 3;
                    relativeLayoutParams7.setMargins(i3, g2 + i3, drawWidthQuarter2, drawWidthQuarter2);

                    textView4.setLayoutParams(relativeLayoutParams7);
                    relativeLayoutParams7.addRule(15);

                    textView4.setText(settingsActivity.launcher.getString(R.string.dark_mode));

                    AppLauncherUtils.styleText(textView4, 16, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    panelView2.addView(textView4);

                    TextView statusView2 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams8 = new RelativeLayout.LayoutParams(-2, -2);

                    int i4 = g2 + (drawWidthQuarter2 * 3);
                    relativeLayoutParams8.setMargins(drawWidthQuarter2, i4, drawWidthQuarter2 * 3 / 2, drawWidthQuarter2);

                    statusView2.setLayoutParams(relativeLayoutParams8);

                    statusView2.setY((float) g2);

                    relativeLayoutParams8.addRule(15);

                    relativeLayoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    statusView2.setText(settingsActivity.launcher.getString(R.string.disabled));

                    AppLauncherUtils.styleText(statusView2, 12, settingsActivity.textSize, settingsActivity.textColor2, settingsActivity.typeface, 0);

                    panelView2.addView(statusView2);

                    SwitchCompat toggle2 = new SwitchCompat(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams9 = new RelativeLayout.LayoutParams(-2, -2);

                    toggle2.setLayoutParams(relativeLayoutParams9);

                    toggle2.setX((float) (-drawWidthQuarter2));

                    relativeLayoutParams9.addRule(15);

                    relativeLayoutParams9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    panelView2.addView(toggle2);

                    // Only this dialog's switch sets on and off texts.
                    toggle2.setTextOff(settingsActivity.launcher.getString(R.string.off));

                    toggle2.setTextOn(settingsActivity.launcher.getString(R.string.on));

                    // The initial state follows isDarkMode directly, without the inversion used in
                    // BATTERY_SAVER.
                    if (settingsActivity.themeSettings.isDarkMode()) {
                        toggle2.setChecked(true);

                        statusView2.setText(settingsActivity.launcher.getString(R.string.enabled));
                    } else {
                        toggle2.setChecked(false);
                    }

                    toggle2.setThumbTintList(ColorStateList.valueOf(-3355444));

                    // Same three-entry state lists as the other switch dialogs, with the empty
                    // fallback set last.
                    int[][] array5 = new int[][]{new int[]{-16842910}, new int[]{16842912}, new int[0]};

                    int[] array6 = new int[]{-16776961, androidx.activity.m_2.c(new StringBuilder("#"),
                            settingsActivity.textColor2), Color.parseColor(
                            "#D0D0D0")};
                    ColorStateList colorStateList3 = new ColorStateList(array5, array6);

                    int[][] array7 = new int[][]{new int[]{-16842910}, new int[]{16842912},
                            new int[0]};

                    int[] array8 = new int[]{-16776961, -7829368, -7829368};
                    ColorStateList colorStateList4 = new ColorStateList(array7, array8);

                    toggle2.getThumbDrawable().setTintList(colorStateList3);

                    toggle2.getTrackDrawable().setTintList(colorStateList4);

                    // The listener receives the page and this dialog's status label.
                    toggle2.setOnCheckedChangeListener(new DarkModeSwitchListener(settingsActivity, statusView2));

                    // Each tap replaces overlayTwo with a newly attached overlay.
                    viewGroup.addView(settingsActivity.overlayTwo);

                    return;

                // Opens the system date and time settings instead of a dialog. If resolveActivity
                // returns null, nothing handles the action and nothing is started. Any exception
                // from the lookup or the launch is caught, and the tap then does nothing.
                case "TIME_FORMAT":
                    app.util.AppInfoComparator appInfoComparator = AppLauncherUtils.appComparator;

                    try {
                        Intent intent = new Intent("android.settings.DATE_SETTINGS");
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        PackageManager packageManager = Launcher.instance.getPackageManager();
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            Launcher.instance.startActivity(intent);
                            return;
                        }
                        return;

                    } catch (Exception unused) {
                        return;
                    }

                case "WALLPAPER_BRIGHTNESS":
                    // Builds the brightness page's view and passes it to showPage, together with
                    // the same string used as the row tag.
                    AppLauncherUtils.showPage(new WallpaperBrightnessPage().buildView(), "WALLPAPER_BRIGHTNESS");
                    return;

                // Same 900 by 450 px panel as the two switch dialogs on a 1080 px screen, kept in
                // overlayFour. It adds a smaller second line of text under the title.
                case "CHANGE_WALLPAPER":
                    Launcher.instance.hideBannerAd();

                    int drawWidthQuarter3 = settingsActivity.screenWidth / 40;

                    int e3 = settingsActivity.screenWidth - settingsActivity.screenWidth / 6;

                    int f3 = e3 * 50 / 100;

                    int g3 = e3 / 15;

                    settingsActivity.overlayFour = new RelativeLayout(settingsActivity.launcher);

                    androidx.activity.m_2.h(-1, -1, settingsActivity.overlayFour);

                    settingsActivity.overlayFour.setBackgroundColor(Color.parseColor("#B9000000"));

                    PanelView panelView3 = new PanelView(settingsActivity.launcher, e3, f3, settingsActivity.themeColor);

                    RelativeLayout.LayoutParams frameLayoutParams4 = new RelativeLayout.LayoutParams(e3, f3);

                    frameLayoutParams4.addRule(13);

                    panelView3.setLayoutParams(frameLayoutParams4);

                    panelView3.setClickable(true);

                    panelView3.setBackgroundColor(0);

                    settingsActivity.overlayFour.addView(panelView3);

                    // The outside-tap listener is set after the panel is added, unlike in the
                    // other cases. The order has no effect, because the listener only runs on a
                    // later tap.
                    settingsActivity.overlayFour.setOnClickListener(new DismissOverlayFourListener(settingsActivity));

                    TextView textView5 = new TextView(settingsActivity.launcher);

                    // This title is 65 % of the panel width, 585 of 900 px, a little wider than
                    // the 60 % used in the other switch dialogs.
                    RelativeLayout.LayoutParams relativeLayoutParams10 = new RelativeLayout.LayoutParams(e3 * 65 / 100, -2);

                    int i5 = drawWidthQuarter3 * 3;
                    relativeLayoutParams10.setMargins(i5, g3 + i5, drawWidthQuarter3, drawWidthQuarter3);

                    textView5.setLayoutParams(relativeLayoutParams10);

                    relativeLayoutParams10.addRule(15);

                    textView5.setText(settingsActivity.launcher.getString(R.string.change_wallpaper_daily));

                    AppLauncherUtils.styleText(textView5, 16, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    panelView3.addView(textView5);

                    TextView statusView3 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams11 = new RelativeLayout.LayoutParams(-2, -2);

                    int i6 = g3 + (drawWidthQuarter3 * 3);
                    relativeLayoutParams11.setMargins(drawWidthQuarter3, i6, drawWidthQuarter3 * 3 / 2, drawWidthQuarter3);
                    statusView3.setLayoutParams(relativeLayoutParams11);

                    statusView3.setY((float) g3);
                    relativeLayoutParams11.addRule(15);

                    relativeLayoutParams11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    statusView3.setText(settingsActivity.launcher.getString(R.string.disabled));

                    AppLauncherUtils.styleText(statusView3, 12, settingsActivity.textSize, settingsActivity.textColor2, settingsActivity.typeface, 0);

                    panelView3.addView(statusView3);

                    TextView textView6 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams12 = new RelativeLayout.LayoutParams(e3 * 60 / 100, -2);

                    // The description line uses the title's left margin of 81 px and a top margin
                    // of 60 + 8 * 27 = 276 px. setY, called before layout, adds a 60 * 130 / 100 =
                    // 78 px shift.
                    int i7 = g3 + (drawWidthQuarter3 * 8);
                    relativeLayoutParams12.setMargins(i5, i7, drawWidthQuarter3, drawWidthQuarter3);

                    textView6.setLayoutParams(relativeLayoutParams12);
                    relativeLayoutParams12.addRule(15);

                    textView6.setY((float) (g3 * 130 / 100));

                    textView6.setText(settingsActivity.launcher.getString(R.string.apply_wallpaper_daily));

                    // Styled with the smallest size argument in this dialog, and limited to two
                    // lines just below.
                    AppLauncherUtils.styleText(textView6, 10, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    textView6.setMaxLines(2);

                    panelView3.addView(textView6);

                    SwitchCompat toggle3 = new SwitchCompat(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams13 = new RelativeLayout.LayoutParams(-2, -2);

                    toggle3.setLayoutParams(relativeLayoutParams13);

                    toggle3.setX((float) (-drawWidthQuarter3));

                    relativeLayoutParams13.addRule(15);

                    relativeLayoutParams13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    // The switch starts off. It is turned on, with the enabled label, only when
                    // the stored preference is true, and that preference defaults to false, so
                    // with no stored value it stays off.
                    toggle3.setChecked(false);
                    panelView3.addView(toggle3);

                    if (!settingsActivity.themeSettings.getBoolean2(R.string.pref_key__wallpaper_change, false)) {
                        toggle3.setChecked(false);
                    } else {
                        statusView3.setText(settingsActivity.launcher.getString(R.string.enabled));

                        toggle3.setChecked(true);
                    }
                    toggle3.setThumbTintList(ColorStateList.valueOf(-3355444));

                    int[][] array9 = new int[][]{new int[]{-16842910}, new int[]{16842912},
                            new int[0]};

                    int[] array10 = new int[]{-16776961, androidx.activity.m_2.c(new StringBuilder("#"),
                            settingsActivity.textColor2), Color.parseColor("#D0D0D0")};
                    ColorStateList colorStateList5 = new ColorStateList(array9, array10);

                    int[][] array11 = new int[][]{new int[]{-16842910}, new int[]{16842912},
                            new int[0]};

                    int[] array12 = new int[]{-16776961, -7829368, -7829368};
                    ColorStateList colorStateList6 = new ColorStateList(array11, array12);

                    toggle3.getThumbDrawable().setTintList(colorStateList5);

                    toggle3.getTrackDrawable().setTintList(colorStateList6);

                    // The listener receives the page and this dialog's status label.
                    toggle3.setOnCheckedChangeListener(new ThemeToggleListener(settingsActivity, statusView3));

                    viewGroup.addView(settingsActivity.overlayFour);

                    return;

                // Confirmation dialog with a title, a message and yes and no buttons. Its panel is
                // taller: f4 = 900 * 70 / 100 = 630 px on a 1080 px screen.
                case "RESTART":
                    Launcher.instance.hideBannerAd();

                    int drawWidthQuarter4 = settingsActivity.screenWidth / 40;

                    int e4 = settingsActivity.screenWidth - settingsActivity.screenWidth / 6;

                    int f4 = e4 * 70 / 100;

                    int g4 = e4 / 15;

                    settingsActivity.overlayFive = new RelativeLayout(settingsActivity.launcher);

                    androidx.activity.m_2.h(-1, -1, settingsActivity.overlayFive);

                    settingsActivity.overlayFive.setBackgroundColor(Color.parseColor("#B9000000"));

                    settingsActivity.overlayFive.setOnClickListener(new DismissOverlayFiveListener(settingsActivity));

                    PanelView panelView4 = new PanelView(settingsActivity.launcher, e4, f4, settingsActivity.themeColor);

                    RelativeLayout.LayoutParams relativeLayoutParams14 = new RelativeLayout.LayoutParams(e4, f4);

                    relativeLayoutParams14.addRule(13);

                    panelView4.setLayoutParams(relativeLayoutParams14);

                    panelView4.setClickable(true);

                    panelView4.setBackgroundColor(0);

                    settingsActivity.overlayFive.addView(panelView4);

                    TextView restartTitle = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams15 = new RelativeLayout.LayoutParams(e4 * 85 / 100, -2);

                    int i8 = g4 * 3;
                    // Title margins are 27 px on the left and right and 60 * 3 / 2 = 90 px on top.
                    relativeLayoutParams15.setMargins(drawWidthQuarter4, i8 / 2, drawWidthQuarter4, drawWidthQuarter4);

                    restartTitle.setLayoutParams(relativeLayoutParams15);

                    relativeLayoutParams15.addRule(14);

                    restartTitle.setGravity(1);

                    restartTitle.setText(settingsActivity.launcher.getString(R.string.are_you_sure));

                    AppLauncherUtils.styleText(restartTitle, 18, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 1);

                    restartTitle.setMaxLines(2);

                    panelView4.addView(restartTitle);

                    TextView dd = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams dd1 = new RelativeLayout.LayoutParams(e4 * 85 / 100, -2);

                    dd.setLayoutParams(dd1);
                    dd1.addRule(13);

                    dd.setGravity(1);

                    // setY before layout moves the message up by 27 px from the position its rule
                    // gives it.
                    dd.setY((float) (-drawWidthQuarter4));
                    dd.setText(settingsActivity.launcher.getString(R.string.do_you_want_restart_launcher));
                    AppLauncherUtils.styleText(dd, 14, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    dd.setMaxLines(2);

                    panelView4.addView(dd);

                    // Both buttons are a quarter of the panel wide (225 px) and 5 % of the screen
                    // height tall, 96 px on a 1920 px tall screen.
                    ActionButton po = new ActionButton(
                            settingsActivity.launcher, e4 / 4, settingsActivity.screenHeight * 5 / 100,
                            settingsActivity.themeColor);

                    RelativeLayout.LayoutParams po2 = new RelativeLayout.LayoutParams(e4 / 4,
                            settingsActivity.screenHeight * 5 / 100);
                    po.setLayoutParams(po2);
                    po.setPadding(drawWidthQuarter4 * 2, 0, drawWidthQuarter4 * 2, 0);

                    // Both buttons get the same rules and the same vertical shift of -60 - 30 =
                    // -90 px. Their horizontal shifts mirror each other, -150 px here and +150 px
                    // for the no button, so they sit on either side of the same anchor.
                    po.setY(((-g4) - (g4 / 2)));
                    po.setX(((-g4) * 2) - (g4 / 2));
                    po2.addRule(12);
                    po2.addRule(14);
                    po.setBackgroundColor(0);
                    panelView4.addView(po);
                    TextView ta = new TextView(settingsActivity.launcher);
                    RelativeLayout.LayoutParams ta2 = new RelativeLayout.LayoutParams
                            (-2, -2);
                    ta2.addRule(13);
                    ta.setLayoutParams(ta2);
                    ta.setText(settingsActivity.launcher.getString(R.string.yes));
                    AppLauncherUtils.styleText(ta, 14, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    po.addView(ta);

                    // The yes button's listener is constructed without the page.
                    po.setOnClickListener(new ReloadClickListener());

                    ActionButton no = new ActionButton(
                            settingsActivity.launcher, e4 / 4, settingsActivity.screenHeight * 5 / 100,
                            settingsActivity.themeColor);
                    RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(e4 / 4,
                            settingsActivity.screenHeight * 5 / 100);
                    no.setLayoutParams(noParams);
                    no.setPadding(drawWidthQuarter4 * 2, 0, drawWidthQuarter4 * 2, 0);

                    no.setY(((-g4) - (((float) g4) / 2.0f)));
                    no.setX((((float) (g4 * 2)) + (((float) g4) / 2.0f)));
                    no.setBackgroundColor(0);
                    noParams.addRule(12);
                    noParams.addRule(14);
                    panelView4.addView(no);
                    TextView noLabel = new TextView(settingsActivity.launcher);
                    RelativeLayout.LayoutParams noLabelParams = new RelativeLayout.LayoutParams
                            (-2, -2);
                    noLabel.setLayoutParams(noLabelParams);
                    noLabelParams.addRule(13);
                    noLabel.setText(settingsActivity.launcher.getString(R.string.no));
                    AppLauncherUtils.styleText(noLabel, 14, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    no.addView(noLabel);

                    // The no button gets its own listener built with the page, separate from the
                    // one on the dimmed overlay.
                    no.setOnClickListener(new DismissOverlayFiveAltListener(settingsActivity));

                    // Each tap replaces overlayFive with a newly attached overlay.
                    viewGroup.addView(settingsActivity.overlayFive);

                    return;

                // Unlike the other dialogs, the panel is a vertical SettingPanel whose height
                // wraps its content. Its children stack top to bottom: the title, the question,
                // the reset message and a row holding the two buttons.
                case "RESET":
                    Launcher.instance.hideBannerAd();

                    int drawWidthQuarter5 = settingsActivity.screenWidth / 40;

                    int e5 = settingsActivity.screenWidth - settingsActivity.screenWidth / 6;

                    int f5 = e5 * 85 / 100;

                    int g5 = e5 / 15;

                    settingsActivity.overlayOne = new RelativeLayout(settingsActivity.launcher);

                    androidx.activity.m_2.h(-1, -1, settingsActivity.overlayOne);

                    settingsActivity.overlayOne.setBackgroundColor(Color.parseColor("#B9000000"));

                    settingsActivity.overlayOne.setOnClickListener(new DismissOverlayOneListener(settingsActivity));

                    SettingPanel panelView5 = new SettingPanel(settingsActivity.launcher, settingsActivity.themeColor);
                    // The panel height follows its content, so the message length and the line
                    // settings below decide how tall the dialog is.
                    RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(e5, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p2.addRule(13);
                    panelView5.setLayoutParams(p2);
                    panelView5.setClickable(true);
                    panelView5.setBackgroundColor(0);
                    panelView5.setOrientation(LinearLayout.VERTICAL);

                    settingsActivity.overlayOne.addView(panelView5);

                    TextView textView7 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams22 = new RelativeLayout.LayoutParams(e5, -2);

                    // The title spans the full panel width, with 60 px above it and 27 px below.
                    relativeLayoutParams22.setMargins(0, g5, 0, drawWidthQuarter5);

                    textView7.setLayoutParams(relativeLayoutParams22);

                    relativeLayoutParams22.addRule(14);

                    textView7.setGravity(1);

                    textView7.setText(settingsActivity.launcher.getString(R.string.are_you_sure));
                    textView7.setBackgroundColor(0);
                    AppLauncherUtils.styleText(textView7, 18, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 1);
                    panelView5.addView(textView7);

                    TextView textView8 = new TextView(settingsActivity.launcher);

                    RelativeLayout.LayoutParams relativeLayoutParams23 = new RelativeLayout.LayoutParams(e5, -2);
                    textView8.setLayoutParams(relativeLayoutParams23);

                    textView8.setGravity(Gravity.CENTER);

                    // The question is padded 54 px on each side (27 * 2) inside the 900 px width.
                    textView8.setPadding(drawWidthQuarter5 * 2, 0, drawWidthQuarter5 * 2, 0);

                    textView8.setText(settingsActivity.launcher.getString(R.string.do_you_want_reset_launcher));

                    AppLauncherUtils.styleText(textView8, 16, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);

                    textView8.setMaxLines(2);
                    textView8.setBackgroundColor(0);
                    panelView5.addView(textView8);

                    TextView textView9 = new TextView(settingsActivity.launcher);
                    RelativeLayout.LayoutParams relativeLayoutParams24 = new RelativeLayout.LayoutParams(e5, -2);
                    textView9.setLayoutParams(relativeLayoutParams24);

                    textView9.setGravity(Gravity.CENTER);

                    // The reset message also gets 54 px of top padding, separating it from the
                    // question above.
                    textView9.setPadding(drawWidthQuarter5 * 2, drawWidthQuarter5 * 2, drawWidthQuarter5 * 2, 0);
                    textView9.setText(settingsActivity.launcher.getString(R.string.reset_msg));

                    AppLauncherUtils.styleText(textView9, 10, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    textView9.setMaxLines(6);
                    textView9.setBackgroundColor(0);

                    // Line spacing adds an extra 7 units, converted through the launcher's display
                    // metrics, and applies a 0.8 multiplier. Together with the six-line cap this
                    // bounds the message height.
                    textView9.setLineSpacing(TypedValue.applyDimension(1, 7.0f, Launcher.instance.getDisplayMetrics()), 0.8f);
                    panelView5.addView(textView9);

                    // Horizontal row for the two buttons, as wide as the panel and 5 % of the
                    // screen height tall, with 54 px above it and 81 px below.
                    LinearLayout ly = new LinearLayout(settingsActivity.launcher);
                    ViewGroup.MarginLayoutParams ly2 = new LinearLayout.LayoutParams(e5, settingsActivity.screenHeight * 5 / 100);
                    ly2.setMargins(0, drawWidthQuarter5 * 2, 0, drawWidthQuarter5 * 3);
                    ly.setLayoutParams(ly2);
                    panelView5.addView(ly);

                    ActionButton yes = new ActionButton(
                            settingsActivity.launcher, e5 / 4, settingsActivity.screenHeight * 5 / 100,
                            settingsActivity.themeColor);

                    RelativeLayout.LayoutParams yes2 = new RelativeLayout.LayoutParams(e5 / 4,
                            settingsActivity.screenHeight * 5 / 100);
                    yes.setLayoutParams(yes2);

                    // Both setX calls here run before layout, so they act as shifts from the slots
                    // the row gives each button. Yes moves from 0 to about 128.6 px (900 / 7). No
                    // moves from 225 to 225 + 337.5 = 562.5 px, leaving similar space at both ends
                    // of the 900 px row.
                    yes.setX(((float) e5) / 7.0f);
                    yes.setBackgroundColor(0);
                    ly.addView(yes);
                    TextView t1 = new TextView(settingsActivity.launcher);
                    RelativeLayout.LayoutParams t12 = new RelativeLayout.LayoutParams
                            (-2, -2);
                    t12.addRule(13);
                    t1.setLayoutParams(t12);
                    t1.setText(settingsActivity.launcher.getString(R.string.yes));

                    AppLauncherUtils.styleText(t1, 14, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    yes.addView(t1);
                    // Same size as the yes button, a quarter of the panel width by 5 % of the
                    // screen height.
                    ActionButton no2 = new ActionButton(settingsActivity.launcher,
                            e5 / 4,
                            settingsActivity.screenHeight * 5 / 100,
                            settingsActivity.themeColor);

                    RelativeLayout.LayoutParams ns = new RelativeLayout.LayoutParams(e5 / 4,
                            settingsActivity.screenHeight * 5 / 100);
                    no2.setLayoutParams(ns);
                    no2.setBackgroundColor(0);

                    no2.setX((((float) e5) / 4.0f) + (((float) e5) / 8.0f));
                    ly.addView(no2);
                    TextView t2 = new TextView(settingsActivity.launcher);
                    RelativeLayout.LayoutParams t22 = new RelativeLayout.LayoutParams(-2, -2);
                    t2.setLayoutParams(t22);
                    t22.addRule(13);
                    t2.setText(settingsActivity.launcher.getString(R.string.no));
                    AppLauncherUtils.styleText(t2, 14, settingsActivity.textSize, settingsActivity.textColor2,
                            settingsActivity.typeface, 0);
                    no2.addView(t2);

                    // Yes goes to SecurityLockClickListener with the page. No goes to a separate
                    // listener, and a tap outside the panel goes to DismissOverlayOneListener.
                    yes.setOnClickListener(new SecurityLockClickListener(settingsActivity));

                    no2.setOnClickListener(new DismissOverlayOneAltListener(settingsActivity));

                    // This is the last case in the switch, so it needs no return.
                    viewGroup.addView(settingsActivity.overlayOne);
            }
        }
    }
}
