/*
 * Builds the rows of a settings list as a RecyclerView adapter and routes each row tap to the
 * screen or outside action that the row names. onCreateViewHolder builds one of three row layouts
 * in code according to the view type, and onBindViewHolder fills the row from its MenuItem and
 * stores the item's tag on the row view. Each clickable holder reads that tag back in onClick and
 * hands it to openScreen. openScreen switches on the tag: most cases build a page object and pass
 * its view to AppLauncherUtils.showPage, some build the whole page inline, and the rest fire
 * intents through the shared Launcher.instance.
 */
package app.about;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.appbar.AppBarLayout;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import boost.ui.BoostView;
import codec.TextCodec;
import androidx.core.content.ContextCompat;
import app.database.AppDatabase;
import app.fontsettings.FontPreviewView;
import app.fontsettings.FontSettingsFragment;
import app.fontsettings.FontTabPageListener;
import app.fontsettings.LauncherClickListener;
import app.gallery.picker.FolderPickerPage;
import app.gesture.GestureSettingsPage;
import grid.GridClickListener;
import grid.GridPreviewView;
import grid.GridSettingsPage;
import app.launcher.menu.HiddenAppsView;
import iconpack.IconPackBackListener;
import app.widgets.IconPackPicker;
import app.widgets.IconRowView;
import iconpack.IconSizePage;
import app.widgets.IconSizeSlider;
import app.widgets.LauncherActionListener;
import keyboard.settings.KeyboardSettingsFragment;
import launcher.language.LanguagePage;
import app.launcher.listeners.NoOpConsentListener;
import app.settings.SettingsPage;
import notify.NotificationSettingsPage;
import galrovan.PagerEffectPanel;
import app.passcode.LockScreenFragment;
import app.passcode.PasswordSetup;
import resources.DrawableLoader;
import com.google.android.material.tabs.TabLayout;
import themecolor.ThemeColorPage;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;
import voice.AppInfoClickListener;
import voice.BackClickListener;
import voice.MicButtonListener;
import voice.MicClickListener;
import voice.OverlayDismissListener;
import voice.TtsInitListener;
import voice.VoiceAssistantPage;
import voice.VoiceOrbView;
import voice.VoiceWaveView;
import app.wallpaper.WallpaperBrightnessPage;
import app.wallpaper.WallpaperPickerPage;
import app.weather.WeatherPage;
import app.ui.changeapp.RoundedBorderLayout;

/**
 * The raw Adapter type means onBindViewHolder casts each holder itself. Those casts hold only
 * while getItemViewType and onCreateViewHolder agree on the codes: 0 is a header, -1 is a row with
 * a subtitle, and any other value is a plain row.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * This is the backing row list, kept by reference. getItemCount and getItemViewType read it
     * with no null check, while onBindViewHolder guards against a null list and out-of-range
     * positions.
     */
    public final List<MenuItem> items;
    /**
     * Every row view is created with this context, and it also starts the link, store and feedback
     * intents.
     */
    public final Context context;
    /**
     * Passed to styleText for titles and subtitles in the same form as the literal header colour,
     * as hex digits with no leading '#'.
     */
    public final String textColor;
    /**
     * Handed to every IconView row. openScreen reads the app-lock flag from it, and sendFeedback
     * reads the app name for the mail subject.
     */
    public final SettingsStore preferences;
    public final String backgroundColor;
    /**
     * Given to each IconView constructor. This is not the per-item click key, which travels in the
     * view tag R.string.TAG_CLICK.
     */
    public final String tag;
    /**
     * Hex digits with no leading '#', because the '#' is prepended where the colour is parsed. A
     * malformed value makes Color.parseColor throw IllegalArgumentException while rows are being
     * created.
     */
    public final String iconColor;
    public final Typeface typeface;
    /**
     * The list width that all row geometry derives from. Rows take 96 percent of it and are
     * shifted right by 2 percent, which leaves equal gaps on both sides.
     */
    public final int width;
    /**
     * A fifth of the width, using integer division. For example, a width of 1080 gives rows 216
     * high, and so does 1081.
     */
    public final int itemHeight;
    /**
     * This value does double duty: it is the edge length of each square row icon and the base unit
     * for the text padding.
     */
    public final int padding;
    /**
     * Passed to styleText together with a fixed base size for each kind of text: 13 for headers,
     * 14 for titles and 10 for subtitles.
     */
    public final int textSize;

    /**
     * Wraps the view type 0 layout, whose only child, at index 0, is the header TextView.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public HeaderViewHolder(LinearLayout v) {
            super(v);
            headerText = (TextView) v.getChildAt(0);
        }
    }

    /**
     * Wraps the default row: the icon at child index 0 and the title directly at index 1, in the
     * order onCreateViewHolder adds them.
     */
    public final class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView titleView;

        public SimpleViewHolder(LinearLayout v) {
            super(v);
            icon = (ImageView) v.getChildAt(0);
            titleView = (TextView) v.getChildAt(1);
            // The listener is attached once, when the holder is created. The key is read from the
            // view tag at click time, so a recycled row always opens whatever item it was last
            // bound to.
            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The tag is set in onBindViewHolder. openScreen needs a non-null key, because a
            // switch on a null String throws NullPointerException.
            String key = (String) view.getTag(R.string.TAG_CLICK);
            openScreen(key);
        }
    }

    /**
     * Wraps the row with a subtitle. Child 0 is the icon, and child 1 is a vertical LinearLayout
     * holding the title first and the subtitle second.
     */
    public final class DetailedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView, subtitleView;
        public ImageView icon;

        public DetailedViewHolder(LinearLayout v) {
            super(v);
            icon = (ImageView) v.getChildAt(0);
            // These nested indices depend on titlePart being added as the row's second child, with
            // the title added to it before the subtitle.
            titleView = (TextView) ((LinearLayout)v.getChildAt(1)).getChildAt(0);
            subtitleView = (TextView) ((LinearLayout)v.getChildAt(1)).getChildAt(1);
            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Same routing as the plain row, so both clickable row kinds reach the same openScreen
            // switch.
            String key = (String) view.getTag(R.string.TAG_CLICK);
            openScreen(key);
        }
    }

    /**
     * Stores the styling and sizing shared by all rows and derives itemHeight from width. The list
     * is kept as the same reference, so later edits to it show up only after the usual
     * RecyclerView notify calls.
     */
    public SettingsAdapter(List<MenuItem> items, Context context, int width,
                           Typeface typeface, int textSize, int padding, String textColor, String backgroundColor, String iconColor, SettingsStore preferences, String tag) {
        this.items = items;
        this.context = context;
        this.width = width;
        this.typeface = typeface;
        this.textSize = textSize;
        this.padding = padding;
        // For example, a width of 1080 gives 216. Later offsets such as the icon position derive
        // from this value.
        this.itemHeight = width / 5;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.preferences = preferences;
        this.tag = tag;
    }

    /**
     * Builds a fresh row tree in code for each view type. The child order chosen here is what the
     * holder constructors index into.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconView view;
        TextView titleText, subTitle;
        ImageView icon;
        LinearLayout layout, titlePart;

        // View type 0 is a header: a transparent wrapper holding a single grey TextView, with no
        // icon and no click listener.
        if (viewType == 0) {
            layout = new LinearLayout(context);
            // The height wraps the header text if the RecyclerView's layout manager respects
            // these params.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.TRANSPARENT);

            TextView headerText = new TextView(context);
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            // Horizontal padding only, so the header text lines up with the row text insets and
            // adds no height of its own.
            headerText.setPadding(padding, 0, padding, 0);
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            headerText.setLayoutParams(titleLayoutParams);
            headerText.setGravity(Gravity.START);
            headerText.setBackgroundColor(Color.TRANSPARENT);
            // The header uses a fixed base size of 13 and the fixed colour "A9A9A9" whatever
            // textColor is, so headers look the same in every theme passed in.
            AppLauncherUtils.styleText(headerText,13, textSize, "A9A9A9", typeface, Typeface.NORMAL);
            layout.addView(headerText);
            return new HeaderViewHolder(layout);
        } else if (viewType == -1) {
            // Multiplying before dividing keeps precision. A width of 1080 gives 103680 / 100 =
            // 1036 pixels wide, and the height is itemHeight.
            view = new IconView(context,width * 96 / 100, itemHeight, tag, backgroundColor, preferences);
            view.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, itemHeight));
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(Color.TRANSPARENT);
            // Float division keeps the fraction. A width of 1080 shifts the row 21.6 pixels, which
            // centres a 96 percent row inside the full width.
            view.setX(width * 2 / 100.0F);
            view.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            // The icon is a padding-by-padding square, so changing padding also resizes every
            // icon.
            icon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
            // The icon is shifted right by 27.5 percent of the row height. An itemHeight of 216
            // gives 59.4 pixels.
            icon.setX(itemHeight * 27.5F / 100.0F);
            view.addView(icon);
            // Every row icon gets the same tint from iconColor, whatever drawable is bound later.
            icon.setColorFilter(Color.parseColor("#" + iconColor));
            // This must be the row's second child, with the title added before the subtitle,
            // because DetailedViewHolder reads them by those indices.
            titlePart = new LinearLayout(context);
            titlePart.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            titlePart.setOrientation(LinearLayout.VERTICAL);
            view.addView(titlePart);
            titleText = new TextView(context);
            titleText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            // Integer math with padding 25 gives 50 pixels on the left and 37 on the right. The
            // larger left inset separates the text from the icon.
            titleText.setPadding(padding * 2, 0, padding * 3 / 2, 0);
            titleText.setGravity(Gravity.START);

            // Title base size 14, matching the plain row title so both kinds of row read alike.
            AppLauncherUtils.styleText(titleText, 14, textSize, textColor, typeface, Typeface.NORMAL);

            titlePart.addView(titleText);
            subTitle = new TextView(context);
            subTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            subTitle.setPadding(padding * 2, 0, padding * 3 / 2, 0);
            subTitle.setGravity(Gravity.START);

            // The subtitle uses a smaller base size of 10 and the same text colour as the title.
            AppLauncherUtils.styleText(subTitle, 10, textSize, textColor, typeface, Typeface.NORMAL);

            titlePart.addView(subTitle);
            return new DetailedViewHolder(view);
        }

        // Any type other than 0 or -1 falls through here. getItemViewType returns 1 for plain
        // rows.
        view = new IconView(context,width * 96 / 100, itemHeight, tag, backgroundColor, preferences);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, itemHeight));
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setX(width * 2 / 100.0F);
        view.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
        icon.setX(itemHeight * 27.5F / 100.0F);
        view.addView(icon);
        icon.setColorFilter(Color.parseColor("#" + iconColor));
        titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        titleText.setPadding(padding * 2, 0, padding * 3 / 2, 0);
        titleText.setGravity(Gravity.START);
        AppLauncherUtils.styleText(titleText, 14, textSize, textColor, typeface, Typeface.NORMAL);

        // The title is added straight to the row as child 1, with no nested container, matching
        // SimpleViewHolder's indices.
        view.addView(titleText);
        return new SimpleViewHolder(view);
    }

    /**
     * Uses getAdapterPosition rather than the position argument. The guard skips binding when that
     * is -1 or past the end, and when the list is null.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int temp = holder.getAdapterPosition();
        if (items != null && temp >= 0 && temp < items.size()) {
            // The holder is cast by the item's flags, which is correct only because
            // getItemViewType made the same decision when the holder was created.
            if (items.get(temp).isHeader) {
                ((HeaderViewHolder)holder).headerText.setText(items.get(temp).title);
            } else {
                // Rows with a subtitle always show the same R.string.make_default_msg text. Only
                // the title, icon and click tag come from the item.
                if (items.get(temp).isDetailed) {
                    ((DetailedViewHolder) holder).titleView.setText(items.get(temp).title);
                    ((DetailedViewHolder) holder).subtitleView.setText(context.getString(R.string.make_default_msg));
                    ((DetailedViewHolder) holder).icon.setImageResource(items.get(temp).iconRes);
                    ((DetailedViewHolder) holder).itemView.setTag(R.string.TAG_CLICK, items.get(temp).tag);
                } else {
                    ((SimpleViewHolder) holder).titleView.setText(items.get(temp).title);
                    ((SimpleViewHolder) holder).icon.setImageResource(items.get(temp).iconRes);
                    ((SimpleViewHolder) holder).itemView.setTag(R.string.TAG_CLICK, items.get(temp).tag);
                }
            }
        }
    }

    /**
     * No null check on items, unlike onBindViewHolder, so a null list fails here first.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * isHeader is tested before isDetailed, so an item with both flags set is laid out as a
     * header.
     */
    @Override
    public final int getItemViewType(int position) {
        if(items.get(position).isHeader)
            return 0;    // This item is a header
        if(items.get(position).isDetailed)
            return -1;    // This item has a subtitle line
        return 1;    // This item is a plain entry
    }

    /**
     * Dispatches a row's click key. The keys are case-sensitive, and an unknown key reaches
     * default and does nothing. Most branches end with AppLauncherUtils.showPage(view, pageTag).
     */
    public final void openScreen(String key) {
        switch (key) {
            // The image source depends on the Android version and on whether the read-storage
            // permission has been granted.
            case "GALLERY":
                // On API 33 and above the system content picker is used, so no storage permission
                // is requested on this path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*")
                            .addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, new String[]{
                                    "image/jpeg",
                                    "image/png"
                            });
                    // The result arrives in Launcher's activity-result callback under request code
                    // 25. The chooser title is empty.
                    Launcher.instance.startActivityForResult(Intent.createChooser(intent, ""), 25);
                } else if (ContextCompat.checkSelfPermission(Launcher.instance, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Below API 33, once the read permission is granted, the in-app folder picker
                    // page opens instead.
                    FolderPickerPage page = new FolderPickerPage();
                    AppLauncherUtils.showPage(page.buildView(), "IMAGEPICKER");
                } else {
                    // Without the permission this tap opens nothing. The request's outcome reaches
                    // Launcher's permission callback under code 24.
                    Launcher.instance.requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 24);
                }
                break;
            // Like most branches, this builds a page object and shows its view under a page tag
            // string.
            case "KEYBOARD":
                KeyboardSettingsFragment keyboardPage = new KeyboardSettingsFragment();
                AppLauncherUtils.showPage(keyboardPage.buildView(), "APPLY_KEYBOARD");
                break;
            // The voice assistant page is assembled inline. Its fields are set first, then the
            // view tree is built, then listeners that hold voicePage are attached, so the fields
            // must be filled before any listener or builder reads them.
            case "VOICE": {
                VoiceAssistantPage voicePage = new VoiceAssistantPage();
                Launcher launcher = Launcher.instance;
                voicePage.launcher = launcher;
                voicePage.activity = launcher;
                // The chained assignment stores the launcher's width in the page and in a local,
                // and the local feeds margin on the next lines.
                int screenWidth = voicePage.screenWidth = launcher.screenWidth;
                voicePage.screenHeight = launcher.screenHeight;
                // margin is a sixtieth of the screen width, so 1080 gives 18. Much of the spacing
                // below derives from it.
                voicePage.margin = screenWidth / 60;
                voicePage.preferences = SettingsStore.instance;
                voicePage.themeColor = Launcher.instance.getThemeColor();
                voicePage.typeface = Launcher.instance.getTypeface();
                voicePage.textSize = Launcher.instance.getFontSize();
                // The dark-mode flag chooses one of two sets of four hex colours, all stored
                // without '#', because every use prepends it.
                if (voicePage.preferences.isDarkMode()) {
                    voicePage.backgroundColor = "000000";
                    voicePage.textColor = "FFFFFF";
                    voicePage.iconColor = "D3D3D3";
                    voicePage.cardColor = "282828";
                } else {
                    voicePage.backgroundColor = "FFFFFF";
                    voicePage.textColor = "000000";
                    voicePage.iconColor = "000000";
                    voicePage.cardColor = "E8E8E8";
                }
                // Clearing first means the list holds exactly these nine commands in this order,
                // which the dialog later numbers 1 to 9.
                voicePage.commands.clear();
                voicePage.commands.add("Open or launch your app name (To open any app)");
                voicePage.commands.add("Delete or Uninstall your app name (To Uninstall any app)");
                voicePage.commands.add("Change color (To change your theme Color )");
                voicePage.commands.add("Change wallpaper (To change your wallpaper)");
                voicePage.commands.add("Change icon pack (To change your icon pack)");
                voicePage.commands.add("Change font (To change your font type)");
                voicePage.commands.add("Change dark mode (To change switch between dark mode and light mode)");
                voicePage.commands.add("Restart launcher (To restart you launcher)");
                voicePage.commands.add("Make Default launcher (To set your launcher as default)");
                // The engine is created with TtsInitListener, which receives the initialisation
                // callback for this page.
                voicePage.textToSpeech = new TextToSpeech(voicePage.launcher, new TtsInitListener(voicePage));

                // The full-screen root. Children added later draw above earlier ones, which the
                // overlay relies on.
                RelativeLayout layout = new RelativeLayout(voicePage.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                layout.setBackgroundColor(Color.parseColor("#" + voicePage.backgroundColor));
                // A click listener on the root makes it consume taps, so they do not reach views
                // behind the page.
                layout.setOnClickListener(new app.util.NoOpClickListener());

                LinearLayout topLayout = new LinearLayout(voicePage.launcher);
                topLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                topLayout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(topLayout);

                Launcher pageLauncher = voicePage.launcher;
                // The title bar is an eighth of the screen width high, so 1080 gives 135. The back
                // icon, the info icon and the title margins all scale from it.
                int barHeight = voicePage.screenWidth / 8;
                LinearLayout titleBar = new LinearLayout(pageLauncher);
                titleBar.setLayoutParams(new LinearLayout.LayoutParams(voicePage.screenWidth, barHeight));
                titleBar.setOrientation(LinearLayout.HORIZONTAL);
                topLayout.addView(titleBar);

                // A quarter-bar padding shrinks the back glyph inside its square. For example, a
                // bar of 135 gives 33 pixels on each side.
                int backPadding = barHeight / 4;
                ImageView backIcon = new ImageView(pageLauncher);
                backIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                backIcon.setPadding(backPadding, backPadding, backPadding, backPadding);
                backIcon.setImageDrawable(DrawableLoader.getDrawable(pageLauncher, R.drawable.ic_back));
                backIcon.setColorFilter(Color.parseColor("#" + voicePage.iconColor));
                titleBar.addView(backIcon);
                backIcon.setOnClickListener(new BackClickListener());

                TextView titleView = new TextView(pageLauncher);
                // The weighted title has margins equal to the bar height on both sides, which
                // keeps the text clear of the square icons.
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(voicePage.screenWidth, barHeight, 1.0F);
                titleParams.setMargins(barHeight, 0, barHeight, 0);
                titleView.setLayoutParams(titleParams);
                titleView.setText(Launcher.instance.getString(R.string.voice_assistant));
                AppLauncherUtils.styleText(titleView, 18, voicePage.textSize, voicePage.textColor, voicePage.typeface, Typeface.BOLD);
                titleView.setGravity(Gravity.CENTER);
                titleBar.addView(titleView);

                // The info icon gets an eighth-bar padding, 16 for a bar of 135, so its glyph
                // draws larger than the back glyph.
                int infoPadding = barHeight / 8;
                ImageView infoIcon = new ImageView(pageLauncher);
                RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
                infoIcon.setLayoutParams(infoParams);
                infoParams.setMargins(0, 0, barHeight / 6, 0);
                infoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                infoIcon.setPadding(infoPadding, infoPadding, infoPadding, infoPadding);
                infoIcon.setImageDrawable(DrawableLoader.getDrawable(pageLauncher, R.drawable.ic_appinfo));
                infoIcon.setColorFilter(Color.parseColor("#" + voicePage.iconColor));
                titleBar.addView(infoIcon);
                infoIcon.setOnClickListener(new AppInfoClickListener(voicePage));
                // A divider goes under the title bar inside topLayout, using the page's own
                // helper.
                voicePage.addDivider(topLayout, pageLauncher);

                Launcher orbLauncher = voicePage.launcher;
                // The orb area is a square as wide as the screen and centred in the root.
                int orbSize = voicePage.screenWidth;
                RelativeLayout orbLayout = new RelativeLayout(orbLauncher);
                RelativeLayout.LayoutParams orbLayoutParams = new RelativeLayout.LayoutParams(orbSize, orbSize);
                orbLayout.setLayoutParams(orbLayoutParams);
                orbLayout.setBackgroundColor(Color.TRANSPARENT);
                orbLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                voicePage.orbView = new VoiceOrbView(orbLauncher, voicePage.themeColor);
                RelativeLayout.LayoutParams orbParams = new RelativeLayout.LayoutParams(orbSize, orbSize);
                voicePage.orbView.setLayoutParams(orbParams);
                voicePage.orbView.setBackgroundColor(Color.TRANSPARENT);
                orbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // setupOrb receives the orb view before it is added to the layout.
                voicePage.setupOrb(voicePage.orbView);
                // Fixed indices put the orb at 0 and the wave at 1, so the wave draws on top of
                // the orb.
                orbLayout.addView(voicePage.orbView, 0);
                // The wave is two-thirds of the orb square, for example 720 inside 1080, and both
                // are centred in the same area.
                int waveSize = orbSize * 2 / 3;
                View waveView = new VoiceWaveView(orbLauncher, voicePage.themeColor, voicePage.backgroundColor, waveSize, waveSize);
                RelativeLayout.LayoutParams waveParams = new RelativeLayout.LayoutParams(waveSize, waveSize);
                waveView.setLayoutParams(waveParams);
                waveView.setBackgroundColor(Color.TRANSPARENT);
                waveParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                orbLayout.addView(waveView, 1);
                layout.addView(orbLayout);

                voicePage.greetingText = new TextView(voicePage.launcher);
                RelativeLayout.LayoutParams greetingParams = new RelativeLayout.LayoutParams(voicePage.screenWidth * 3 / 4, -2);
                voicePage.greetingText.setLayoutParams(greetingParams);
                // The greeting sits at a sixth of the screen height, so a height of 2340 gives a
                // top of 390. It spans three quarters of the width.
                voicePage.greetingText.setY(voicePage.screenHeight / 6.0F);
                greetingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                voicePage.greetingText.setGravity(Gravity.CENTER);
                voicePage.greetingText.setText(Launcher.instance.getString(R.string.hello_welcome));
                AppLauncherUtils.styleText(voicePage.greetingText, 15, voicePage.textSize, voicePage.textColor, voicePage.typeface, Typeface.NORMAL);
                layout.addView(voicePage.greetingText);
                voicePage.greetingText.setBackgroundColor(Color.TRANSPARENT);

                voicePage.hintText = new TextView(voicePage.launcher);
                RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(voicePage.screenWidth * 3 / 4, -2);
                voicePage.hintText.setLayoutParams(hintParams);
                // The hint sits at 75 percent of the height, so 2340 gives 1755, near the mic
                // button.
                voicePage.hintText.setY(voicePage.screenHeight * 75 / 100.0F);
                hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                voicePage.hintText.setGravity(Gravity.CENTER);
                voicePage.hintText.setText(Launcher.instance.getString(R.string.click_on_mic));
                AppLauncherUtils.styleText(voicePage.hintText, 13, voicePage.textSize, voicePage.textColor, voicePage.typeface, Typeface.NORMAL);
                layout.addView(voicePage.hintText);

                View micArea = new RelativeLayout(voicePage.launcher);
                int micAreaSize = voicePage.screenWidth / 4;
                RelativeLayout.LayoutParams micAreaParams = new RelativeLayout.LayoutParams(micAreaSize, micAreaSize);
                micArea.setLayoutParams(micAreaParams);
                micAreaParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                int screenHeight = voicePage.screenHeight;
                micArea.setY(screenHeight * 2 / 3.0F - screenHeight / 15.0F);
                micArea.setBackgroundColor(Color.BLUE);
                micArea.setOnClickListener(new MicClickListener(voicePage));

                // The mic circle is a seventh of the width, 154 for 1080, and sits at the bottom,
                // lifted by margin.
                int micSize = voicePage.screenWidth / 7;
                RelativeLayout micLayout = new RelativeLayout(voicePage.launcher);
                RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(micSize, micSize);
                micLayout.setLayoutParams(micParams);
                micParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                micParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                micParams.setMargins(0, 0, 0, voicePage.margin);
                AppLauncherUtils.setCircleBackground(micLayout, "00000000", voicePage.themeColor, voicePage.margin / 4);
                // The padding is a quarter of margin, 4 for a margin of 18, so the mic glyph
                // nearly fills its circle.
                int micPadding = voicePage.margin / 4;
                voicePage.micButton = new ImageView(voicePage.launcher);
                voicePage.micButton.setLayoutParams(new LinearLayout.LayoutParams(micSize, micSize));
                voicePage.micButton.setPadding(micPadding, micPadding, micPadding, micPadding);
                voicePage.micButton.setImageDrawable(DrawableLoader.getDrawable(voicePage.launcher, R.drawable.mic_off));
                voicePage.micButton.setColorFilter(Color.parseColor("#" + voicePage.iconColor));
                micLayout.addView(voicePage.micButton);
                // Taps on the mic go to MicButtonListener, which holds voicePage and so reaches
                // micButton and the other fields set here.
                voicePage.micButton.setOnClickListener(new MicButtonListener(voicePage));
                layout.addView(micLayout);

                TextToSpeech textToSpeech = voicePage.textToSpeech;
                if (textToSpeech != null) {
                    // QUEUE_FLUSH drops anything already queued on this engine before speaking the
                    // greeting.
                    textToSpeech.speak("Welcome, How can i Help you?", TextToSpeech.QUEUE_FLUSH, null);
                }

                // The command-examples overlay is added last so it covers the whole page. It
                // starts GONE, and the listeners holding overlayLayout control when it shows.
                voicePage.overlayLayout = new RelativeLayout(voicePage.launcher);
                voicePage.overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                voicePage.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                voicePage.overlayLayout.setVisibility(View.GONE);
                layout.addView(voicePage.overlayLayout);
                // A tap on the dimmed area outside the dialog goes to OverlayDismissListener.
                voicePage.overlayLayout.setOnClickListener(new OverlayDismissListener(voicePage));

                // A width of 1080 and a margin of 18 give 1080 - 90 = 990. A height of 2340 gives
                // a dialog 1755 high.
                int dialogWidth = voicePage.screenWidth - voicePage.margin * 5;
                int dialogHeight = voicePage.screenHeight * 3 / 4;
                RelativeLayout dialogLayout = new RelativeLayout(voicePage.launcher);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogLayout.setLayoutParams(dialogParams);
                dialogLayout.setBackgroundColor(Color.TRANSPARENT);
                // Making the dialog clickable consumes taps inside it, so they do not fall through
                // to the overlay's dismiss listener.
                dialogLayout.setClickable(true);
                voicePage.overlayLayout.addView(dialogLayout);

                // The content block is inset by three margins on every side, 54 pixels for a
                // margin of 18.
                int dialogMargin = voicePage.margin * 3;
                LinearLayout dialogContent = new LinearLayout(voicePage.launcher);
                LinearLayout.LayoutParams dialogContentParams = new LinearLayout.LayoutParams(dialogWidth, -2);
                dialogContent.setLayoutParams(dialogContentParams);
                dialogContentParams.setMargins(dialogMargin, dialogMargin, dialogMargin, dialogMargin);
                dialogContent.setY(voicePage.margin);
                dialogContent.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.addView(dialogContent);

                TextView dialogTitle = new TextView(voicePage.launcher);
                LinearLayout.LayoutParams dialogTitleParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
                dialogTitle.setLayoutParams(dialogTitleParams);
                dialogTitleParams.setMargins(0, voicePage.margin, 0, 0);
                dialogTitle.setText(Launcher.instance.getString(R.string.voice_command_examples));
                AppLauncherUtils.styleText(dialogTitle, 18, voicePage.textSize, "FFFFFF", voicePage.typeface, Typeface.BOLD);
                dialogTitle.setGravity(Gravity.CENTER);
                dialogContent.addView(dialogTitle);
                voicePage.addDivider(dialogContent, voicePage.launcher);

                int margin = voicePage.margin;
                int doubleMargin = margin * 2;
                // With the figures above, the list is 1755 - 36 = 1719 high and 990 - 36 - 72 =
                // 882 wide.
                int listHeight = dialogHeight - doubleMargin;
                int listWidth = dialogWidth - doubleMargin - margin * 4;
                ScrollView scrollView = new ScrollView(voicePage.launcher);
                // The scroll area takes 82 percent of the list height, 1409 for 1719, and is
                // pushed down by an eighth of it, 214.875, below the dialog title.
                RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(listWidth, listHeight * 82 / 100);
                scrollView.setLayoutParams(scrollParams);
                scrollView.setY(listHeight / 8.0F);
                scrollParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                scrollView.setBackgroundColor(Color.TRANSPARENT);

                LinearLayout listLayout = new LinearLayout(voicePage.launcher);
                RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(listWidth, -2);
                listLayout.setLayoutParams(listParams);
                listParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                listLayout.setOrientation(LinearLayout.VERTICAL);
                listLayout.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(listLayout);

                // Each command row is a tenth of the list height, 171 pixels here, so about eight
                // rows fit before scrolling.
                int rowHeight = listHeight * 10 / 100;
                // One bordered row per command. Each row's text begins with its 1-based number and
                // "Say:".
                for (int index = 0; index < voicePage.commands.size(); index++) {
                    RoundedBorderLayout row = new RoundedBorderLayout(voicePage.launcher, voicePage.themeColor);
                    RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(listWidth - voicePage.margin, rowHeight);
                    row.setLayoutParams(rowParams);
                    rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    row.setBackgroundColor(Color.TRANSPARENT);
                    listLayout.addView(row);

                    TextView commandText = new TextView(voicePage.launcher);
                    RelativeLayout.LayoutParams commandParams = new RelativeLayout.LayoutParams(-1, rowHeight);
                    commandText.setLayoutParams(commandParams);
                    commandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    commandParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    int rowMargin = voicePage.margin;
                    int halfMargin = rowMargin / 2;
                    commandText.setPadding(rowMargin * 2, halfMargin, rowMargin, halfMargin);
                    commandText.setText((index + 1) + ". Say:  " + voicePage.commands.get(index));
                    // Adds 5 dp of extra spacing, converted to pixels with the launcher's display
                    // metrics, and scales the line height by 0.8.
                    commandText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, Launcher.instance.getDisplayMetrics()), 0.8F);
                    commandText.setTypeface(voicePage.typeface);
                    commandText.setTextSize(12.0F);
                    commandText.setTextColor(Color.WHITE);
                    commandText.setGravity(Gravity.LEFT);
                    commandText.setGravity(Gravity.CENTER_VERTICAL);
                    row.addView(commandText);
                }
                // The scroll area is added after dialogContent, so it draws above it, placed by
                // its own Y offset.
                dialogLayout.addView(scrollView);
                AppLauncherUtils.showPage(layout, "VOICE_ASSISTANT");
                break;
            }
            case "SUPPORT":
                SupportPage supportPage = new SupportPage();
                AppLauncherUtils.showPage(supportPage.createView(), "SUPPORT");
                break;
            case "NOTIFICATION":
                NotificationSettingsPage notificationPage = new NotificationSettingsPage();
                AppLauncherUtils.showPage(notificationPage.createView(), "NOTIFICATION");
                break;
            case "THEME":
                ThemeColorPage themeColorPage = new ThemeColorPage();
                AppLauncherUtils.showPage(themeColorPage.createContentView(), "THEME_COLOR");
                break;
            case "WEATHER":
                WeatherPage weatherPage = new WeatherPage();
                AppLauncherUtils.showPage(weatherPage.createView(), "WEATHER");
                break;
            case "WALLPAPER":
                WallpaperPickerPage wallpaperPage = new WallpaperPickerPage();
                AppLauncherUtils.showPage(wallpaperPage.createView(), "WALLPAPER");
                break;
            case "WALLPAPER_BRIGHTNESS":
                WallpaperBrightnessPage wallpaperBrightnessPage = new WallpaperBrightnessPage();
                AppLauncherUtils.showPage(wallpaperBrightnessPage.buildView(), "WALLPAPER_BRIGHTNESS");
                break;
            // The icon pack picker is also built inline, inside the picker's contentLayout, and
            // becomes the launcher's current page.
            case "ICONPACK": {
                IconPackPicker iconPackPicker = new IconPackPicker();
                // initTheme runs before any of the picker's fields are read below.
                iconPackPicker.initTheme();
                // The unchecked cast assumes getAppList returns an ArrayList.
                iconPackPicker.items = (ArrayList) AppDatabase.instance.getAppList();
                iconPackPicker.iconManager.refresh();
                iconPackPicker.iconManager.refreshIcons();
                int iconSize = iconPackPicker.screenWidth / 6 * 110 / 100;
                // These four keys are added in this order. Only the picker's own code reads them.
                iconPackPicker.filterKeys.add("FF0000");
                iconPackPicker.filterKeys.add("FFCD02");
                iconPackPicker.filterKeys.add("0BD318");
                iconPackPicker.filterKeys.add("ffffff");

                RelativeLayout layout = new RelativeLayout(iconPackPicker.launcher);
                layout.setLayoutParams(iconPackPicker.contentLayout.getLayoutParams());
                // The top padding of barHeight keeps the scrolling content below a bar of that
                // height, and the bottom padding is iconMargin.
                layout.setPadding(0, iconPackPicker.barHeight, 0, iconPackPicker.iconMargin);
                iconPackPicker.contentLayout.addView(layout);
                // The overlay background is "#BF" followed by headerColor, which parses only when
                // headerColor is six hex digits.
                iconPackPicker.loadingView = AppLauncherUtils.createLoadingOverlay(iconPackPicker.screenWidth, iconPackPicker.iconMargin,
                        iconPackPicker.launcher.getString(R.string.please_wait),
                        "#BF" + iconPackPicker.headerColor, "#" + iconPackPicker.textColor);
                iconPackPicker.contentLayout.addView(iconPackPicker.loadingView);
                // The loading overlay starts hidden, and only the picker can show it later.
                iconPackPicker.loadingView.setVisibility(View.GONE);
                // Registers the picker as the launcher's current page before the page is shown.
                Launcher.instance.currentPage = iconPackPicker;

                ScrollView scrollView = new ScrollView(iconPackPicker.launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                layout.addView(scrollView);
                LinearLayout listLayout = new LinearLayout(iconPackPicker.launcher);
                listLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                listLayout.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(listLayout);
                iconPackPicker.addHeader(iconPackPicker.launcher.getString(R.string.icon_pack));

                RelativeLayout previewLayout = new RelativeLayout(iconPackPicker.launcher);
                // The preview strip takes a third of the screen height.
                previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(iconPackPicker.screenWidth, iconPackPicker.screenHeight / 3));
                RelativeLayout previewHolder = new RelativeLayout(iconPackPicker.launcher);
                RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(iconPackPicker.screenWidth, -1);
                previewHolder.setLayoutParams(holderParams);
                previewHolder.setBackgroundColor(Color.TRANSPARENT);
                holderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconPackPicker.previewView = new IconRowView(iconPackPicker.launcher, iconPackPicker.textColor,
                        iconPackPicker.screenWidth, iconPackPicker.collectPreviewIcons());
                // For example, icon margin 18 and width 1080 give 54 + 810 = 864.
                int previewWidth = iconPackPicker.iconMargin * 3 + iconPackPicker.screenWidth * 3 / 4;
                RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, -1);
                iconPackPicker.previewView.setLayoutParams(previewParams);
                previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                previewHolder.addView(iconPackPicker.previewView);
                iconPackPicker.previewView.setBackgroundColor(Color.TRANSPARENT);
                previewLayout.addView(previewHolder);
                // The strip is nudged down by 15 percent of barHeight. A bar of 135 gives 20.25
                // pixels.
                previewLayout.setY(iconPackPicker.barHeight * 15 / 100.0F);
                listLayout.addView(previewLayout);

                iconPackPicker.container = new LinearLayout(iconPackPicker.launcher);
                iconPackPicker.container.setLayoutParams(new RelativeLayout.LayoutParams(iconPackPicker.screenWidth, -2));
                iconPackPicker.container.setOrientation(LinearLayout.VERTICAL);
                // The options sections are added at fixed indices 0 to 2, so their order is the
                // built-in packs, then the tint, then the installed packs.
                iconPackPicker.container.addView(iconPackPicker.buildIconPackList(), 0);
                iconPackPicker.container.addView(iconPackPicker.buildFilterGrid(), 1);
                iconPackPicker.container.addView(iconPackPicker.buildInstalledPacks(), 2);
                listLayout.addView(iconPackPicker.container);
                iconPackPicker.buildInstalledPacks();
                // The picker's back button is wired to IconPackBackListener just before the page
                // is shown.
                iconPackPicker.backButton.setOnClickListener(new IconPackBackListener());
                AppLauncherUtils.showPage(iconPackPicker.contentLayout, "ICON_PACK");
                break;
            }
            case "ICONSIZE":
                // The page is held through its BaseAboutPage type, which has every member this
                // case touches.
                BaseAboutPage iconSizePage = new IconSizePage();
                iconSizePage.initTheme();

                RelativeLayout mainLayout = new RelativeLayout(iconSizePage.launcher);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                // The top margin of barHeight keeps the slider area below a bar of that height.
                layoutParams.setMargins(0, iconSizePage.barHeight, 0, 0);
                mainLayout.setLayoutParams(layoutParams);
                mainLayout.setBackgroundColor(Color.parseColor("#" + iconSizePage.headerColor));
                iconSizePage.contentLayout.addView(mainLayout);
                iconSizePage.addHeader(iconSizePage.launcher.getString(R.string.icon_size));

                // The slider gets the full screen size plus 60 percent of the height as an extra
                // value, for example 1404 for 2340.
                View iconSizeView = new IconSizeSlider(iconSizePage.launcher, iconSizePage.screenWidth, iconSizePage.screenHeight, iconSizePage.screenHeight * 60 / 100);
                iconSizeView.setLayoutParams(new RelativeLayout.LayoutParams(iconSizePage.screenWidth, iconSizePage.screenHeight));
                mainLayout.addView(iconSizeView);
                iconSizeView.setBackgroundColor(Color.TRANSPARENT);
                // The back button gets LauncherActionListener, unlike the icon pack page's own
                // back listener.
                iconSizePage.backButton.setOnClickListener(new LauncherActionListener());

                AppLauncherUtils.showPage(iconSizePage.contentLayout, "ICON_PACK");
                break;
            case "MISCELLANEOUS":
                SettingsPage miscellaneous = new SettingsPage();
                AppLauncherUtils.showPage(miscellaneous.buildView(), "MISCELLANEOUS");
                break;
            // The font settings page is built inline: two pager pages with a custom two-tab bar
            // pinned to the bottom.
            case "FONT_TYPE": {
                FontSettingsFragment fontSettings = new FontSettingsFragment();
                fontSettings.initTheme();
                // Registers the font page as the launcher's current page.
                Launcher.instance.currentPage = fontSettings;

                LinearLayout layout = new LinearLayout(fontSettings.launcher);
                layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(0, fontSettings.barHeight, 0, fontSettings.iconMargin);
                layout.setBackgroundColor(Color.parseColor("#" + fontSettings.headerColor));
                fontSettings.contentLayout.addView(layout);

                // The bottom strip is an eighth of the screen height, the same height as the
                // AppBarLayout added below.
                View bottomBar = new FontPreviewView(fontSettings.launcher, fontSettings.themeColor);
                RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(fontSettings.screenWidth, fontSettings.screenHeight / 8);
                bottomBar.setLayoutParams(bottomBarParams);
                bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomBar.setBackgroundColor(Color.TRANSPARENT);
                fontSettings.contentLayout.addView(bottomBar);

                ViewPager pager = new ViewPager(fontSettings.launcher);
                RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(-1, -1);
                // The bottom margin equals the bottom strip's height, so the pager ends where that
                // strip begins.
                pagerParams.setMargins(0, 0, 0, fontSettings.screenHeight / 8);
                pager.setLayoutParams(pagerParams);
                pager.setBackgroundColor(Color.parseColor("#" + fontSettings.headerColor));
                pager.setBackgroundColor(Color.TRANSPARENT);
                // A limit of 2 keeps both font pages alive while the other one is showing.
                pager.setOffscreenPageLimit(2);
                layout.addView(pager);
                // FontPagerAdapter is an inner class, so it is created on this fontSettings
                // instance and can use its fields.
                pager.setAdapter(fontSettings.new FontPagerAdapter());
                pager.setCurrentItem(0);
                fontSettings.addHeader(fontSettings.launcher.getString(R.string.font_type));

                AppBarLayout appBar = new AppBarLayout(fontSettings.launcher);
                RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(fontSettings.screenWidth, fontSettings.screenHeight / 8);
                appBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                appBar.setLayoutParams(appBarParams);
                appBar.setBackgroundColor(Color.TRANSPARENT);
                fontSettings.contentLayout.addView(appBar);

                TabLayout tabBar = new TabLayout(fontSettings.launcher);
                // The tab bar is 90 percent wide and shifted 5 percent right, which centres it.
                // Its height is an eighteenth of the screen.
                tabBar.setLayoutParams(new AppBarLayout.LayoutParams(fontSettings.screenWidth * 90 / 100, fontSettings.screenHeight / 18));
                // The indicator and ripple are hidden, so the selected tab is shown only by the
                // icon tints set below.
                tabBar.setSelectedTabIndicatorHeight(0);
                tabBar.setSelectedTabIndicatorColor(0);
                tabBar.setTabRippleColor(ColorStateList.valueOf(0));
                tabBar.setBackgroundColor(Color.TRANSPARENT);
                tabBar.setY(fontSettings.screenHeight / 28.0F);
                tabBar.setX(fontSettings.screenWidth * 5 / 100.0F);
                // setupWithViewPager creates one tab per adapter page. getTabAt(0) and getTabAt(1)
                // are non-null only when the adapter has at least two pages, and requireNonNull
                // throws otherwise.
                tabBar.setupWithViewPager(pager);
                appBar.addView(tabBar);

                FontPreviewView typeTab = new FontPreviewView(fontSettings.launcher, fontSettings.themeColor);
                typeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab firstTab = tabBar.getTabAt(0);
                Objects.requireNonNull(firstTab);
                firstTab.setCustomView(typeTab);
                // The bottom padding of twice iconMargin lifts each tab icon inside its tall
                // ImageView.
                int iconPadding = fontSettings.iconMargin * 2;
                ImageView typeIcon = new ImageView(fontSettings.launcher);
                typeIcon.setLayoutParams(new LinearLayout.LayoutParams(-1, fontSettings.screenHeight / 8));
                typeIcon.setImageResource(R.drawable.ic_font_type);
                typeIcon.setColorFilter(Color.parseColor("#" + fontSettings.themeColor));
                typeIcon.setPadding(0, 0, 0, iconPadding);
                typeTab.addView(typeIcon);

                FontPreviewView sizeTab = new FontPreviewView(fontSettings.launcher, fontSettings.themeColor);
                sizeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab secondTab = tabBar.getTabAt(1);
                Objects.requireNonNull(secondTab);
                secondTab.setCustomView(sizeTab);
                ImageView sizeIcon = new ImageView(fontSettings.launcher);
                sizeIcon.setLayoutParams(new LinearLayout.LayoutParams(-1, fontSettings.screenHeight / 8));
                sizeIcon.setImageResource(R.drawable.ic_font_size);
                sizeIcon.setColorFilter(Color.parseColor("#" + fontSettings.themeColor));
                sizeIcon.setPadding(0, 0, 0, iconPadding);
                sizeTab.addView(sizeIcon);

                // The starting tint marks the first tab as selected, matching setCurrentItem(0).
                // FontTabPageListener receives the same iconPadding.
                typeIcon.setColorFilter(Color.parseColor("#" + fontSettings.themeColor));
                sizeIcon.setColorFilter(Color.parseColor("#ffffff"));
                pager.addOnPageChangeListener(new FontTabPageListener(fontSettings, pager, tabBar, iconPadding));
                fontSettings.backButton.setOnClickListener(new LauncherClickListener());
                AppLauncherUtils.showPage(fontSettings.contentLayout, "FONT_TYPE");
                break;
            }
            // The link target is decoded with TextCodec and opened with ACTION_VIEW. Any failure,
            // including a missing viewer, is caught and only printed.
            case "PRIVACY":
                try {
                    Uri uri = Uri.parse(TextCodec.decode(Launcher.instance.encryptedKeyThree));
                    Intent goToPrivacyPolicy = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(goToPrivacyPolicy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Works the same way as the privacy link, with a different decoded field.
            case "TERMS":
                try {
                    Uri uri = Uri.parse(TextCodec.decode(Launcher.instance.encryptedKeyTwo));
                    Intent goToTerms = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(goToTerms);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "GESTURE":
                GestureSettingsPage advanceGesturePage = new GestureSettingsPage();
                AppLauncherUtils.showPage(advanceGesturePage.buildView(), "GESTURE");
                break;
            case "LANGUAGE":
                LanguagePage languagePage = new LanguagePage();
                AppLauncherUtils.showPage(languagePage.createView(), "LANGUAGE");
                break;
            // The flag defaults to false when it is absent. Until app lock has been set up, the
            // tap opens password setup instead of the lock screen.
            case "LOCKED_APPS":
                if (!preferences.getBoolean2(R.string.pref_key__is_app_lock_done, false)) {
                    PasswordSetup setPasswordView = new PasswordSetup();
                    AppLauncherUtils.showPage(setPasswordView.createLayout(), "SET_PASSWORD_VIEW");
                } else {
                    LockScreenFragment lockedAppFragment = new LockScreenFragment();
                    // The lock screen is created with three empty strings and the mode
                    // "locked_app_fragment".
                    AppLauncherUtils.showPage(lockedAppFragment.createView("", "", "", "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                }
                break;
            case "HIDDEN_APPS":
                HiddenAppsView hiddenAppsFragment = new HiddenAppsView();
                AppLauncherUtils.showPage(hiddenAppsFragment.buildView(), "HIDDEN_APP");
                break;
            case "MEMORY_BOOST":
                BoostView boostView = new BoostView();
                AppLauncherUtils.showPage(boostView.buildView(), "MEMORY_BOOST");
                break;
            // Mirrors ICONSIZE with GridSettingsPage. mainLayout and layoutParams are the locals
            // declared in that case, which a switch shares across cases, so they are assigned
            // fresh here before use.
            case "GRID":
                BaseAboutPage effectSettings = new GridSettingsPage();
                effectSettings.initTheme();

                mainLayout = new RelativeLayout(effectSettings.launcher);
                layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, effectSettings.barHeight, 0, 0);
                mainLayout.setLayoutParams(layoutParams);
                mainLayout.setBackgroundColor(Color.parseColor("#" + effectSettings.headerColor));
                effectSettings.contentLayout.addView(mainLayout);
                effectSettings.addHeader(effectSettings.launcher.getString(R.string.gridView));

                // The preview gets the full screen size plus 60 percent of the height, as the icon
                // size slider does.
                View gridPreviewView = new GridPreviewView(effectSettings.launcher, effectSettings.screenWidth, effectSettings.screenHeight, effectSettings.screenHeight * 60 / 100);
                gridPreviewView.setLayoutParams(new RelativeLayout.LayoutParams(effectSettings.screenWidth, effectSettings.screenHeight));
                mainLayout.addView(gridPreviewView);
                gridPreviewView.setBackgroundColor(Color.TRANSPARENT);
                effectSettings.backButton.setOnClickListener(new GridClickListener());

                AppLauncherUtils.showPage(effectSettings.contentLayout, "APPLY_KEYBOARD");
                break;
            case "PAGER_ANIMATION":
                PagerEffectPanel pagerEffectPanel = new PagerEffectPanel();
                AppLauncherUtils.showPage(pagerEffectPanel.createView(), "PAGER_ANIMATION");
                break;
            // Opens the store listing for the package that getProPackageName returns. Any
            // exception is caught and printed.
            case "REMOVE_ADS":
                try {
                    String packageName = "https://play.google.com/store/apps/details?id=" + Launcher.instance.getProPackageName();
                    Uri uri = Uri.parse(packageName);
                    Intent goPro = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(goPro);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PRIVACY_SETTINGS": {
                // The activity instance is passed as the host for the consent form.
                Launcher activity = Launcher.instance;
                final NoOpConsentListener listener = NoOpConsentListener.INSTANCE;
                // Shows the consent SDK's privacy options form, passing a listener that ignores
                // the result.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
                break;
            }
            case "RATE_US":
                // rateApp handles its own failures, so this case needs no try.
                rateApp();
                break;
            case "MORE_APPS":
                try {
                    // Opens a decoded link with ACTION_VIEW, the same way as PRIVACY and TERMS.
                    Uri uri = Uri.parse(TextCodec.decode(Launcher.instance.encryptedKeyFour));
                    Intent developerPage = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(developerPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "FEEDBACK":
                // The feedback mail is built and sent from this adapter's context.
                sendFeedback(context);
                break;
            case "ABOUT":
                AboutPage aboutPage = new AboutPage();
                AppLauncherUtils.showPage(aboutPage.buildSettingsList(), "ABOUT");
                break;
            case "DEFAULT_LAUNCHER":
                try {
                    // FLAG_ACTIVITY_NEW_TASK is set, and the resolveActivity check skips the
                    // launch on devices with no home settings screen.
                    Intent settingsIntent = new Intent(Settings.ACTION_HOME_SETTINGS);
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Launcher.instance.getPackageManager().resolveActivity(settingsIntent, 0) != null) {
                        Launcher.instance.startActivity(settingsIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The store is opened with a market URI for the launcher's package. updateRaterIndex(0, 3)
     * runs only when startActivity did not throw, because both calls share the try block.
     */
    public final void rateApp() {
        try {
            Uri uri = Uri.parse("market://details?id="
                    + Launcher.instance.packageName);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            AppLauncherUtils.updateRaterIndex(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Composes a feedback mail with device details and opens a chooser. On API 28 and above the
     * body uses </br> markup inside html tags, and below that it uses newlines. Any exception is
     * caught and printed.
     */
    public final void sendFeedback(Context mContext) {
        try {
            String message;
            // Both branches append the same four fields in the same order and differ only in line
            // separators and the surrounding html tags.
            if (Build.VERSION.SDK_INT >= 28) {
                StringBuffer sb = new StringBuffer();
                sb.append("<html></br></br></br></br>");
                sb.append("---------------------------------------</br>");
                sb.append("Do not delete the following information. It will help us locate the problem.</br>");
                sb.append("---------------------------------------</br>");
                String versionCode = Launcher.instance.appVersion;
                String packageName = Launcher.instance.packageName;
                // The phone line joins the manufacturer and the model with a comma, for example
                // "Maker, Model".
                String phone = android.os.Build.MANUFACTURER + ", " + android.os.Build.MODEL;
                int version = android.os.Build.VERSION.SDK_INT;
                sb.append("Version Code: ").append(versionCode).append("</br>");
                sb.append("Package Name: ").append(packageName).append("</br>");
                sb.append("Phone: ").append(phone).append("</br>");
                sb.append("System Version : ").append(version).append("</br>");
                sb.append(" </html>");
                message = sb.toString();
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append("\n\n\n---------------------------------------\n");
                sb.append("Do not delete the following information. It will help us locate the problem.\n");
                sb.append("---------------------------------------\n");
                String versionCode = Launcher.instance.appVersion;
                String packageName = Launcher.instance.packageName;
                String phone = android.os.Build.MANUFACTURER + ", " + android.os.Build.MODEL;
                int version = android.os.Build.VERSION.SDK_INT;
                sb.append("Version Code: ").append(versionCode).append("\n");
                sb.append("Package Name: ").append(packageName).append("\n");
                sb.append("Phone: ").append(phone).append("\n");
                sb.append("System Version : ").append(version).append("\n");
                message = sb.toString();
            }
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that can send mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The subject is the localised feedback label followed by the app name stored in
            // preferences, which defaults to an empty name.
            String subject = (mContext.getString(R.string.feedback) + ": " + preferences.getString2(R.string.pref_key__app_name, ""));
            // The subject, body and recipient go into the mailto query as plain text. The
            // recipient comes from TextCodec.decode of a Launcher field.
            intent.setData(Uri.parse("mailto:?subject=" + subject + "&body=" + message + "&to=" + TextCodec.decode(Launcher.instance.encryptedKeyOne)));
            // The chooser opens only when some app can handle the intent, so on a device without a
            // mail app the tap does nothing.
            if (mContext.getPackageManager().resolveActivity(intent, 0) != null) {
                mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.feedback)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
