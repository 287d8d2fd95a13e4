/*
 * Feeds a RecyclerView of notification settings rows and opens the panel behind each clickable
 * row. getItemViewType sorts each MenuItem into a header (0), a detailed row (-1) or a plain row
 * (1). onCreateViewHolder builds the matching view tree in code, and onBindViewHolder fills it and
 * stores the item's tag on the row. A row click reads that tag back and hands it to
 * handleSettingKey. That method either adds a modal overlay to container (notification type,
 * notification access) or builds and shows a full colour picker page. The two overlays are stored
 * on the host page's typeOverlay and menuOverlay fields, and the host is passed to each listener
 * created for them.
 */
package app.notify.settings;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.about.ActionButton;
import app.about.IconView;
import app.about.MenuItem;
import app.about.PanelView;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.NLService;

import notify.NotificationSettingsPage;

import java.util.List;
import java.util.Objects;

import themecolor.ColorSwatchView;
import android.view.Gravity;

/**
 * Raw RecyclerView.Adapter. The casts in onBindViewHolder depend on getItemViewType and
 * onCreateViewHolder agreeing on the same three type codes.
 */
public final class NotificationSettingsAdapter extends RecyclerView.Adapter {

   /**
    * Backing rows, read by index in getItemViewType, onBindViewHolder and getItemCount.
    * RecyclerView requires that changes to it be followed by a notify call on this adapter.
    */
   public final List<MenuItem> items;

   /**
    * Parent that receives the notification type and notification access overlays. The colour
    * picker case builds its own page and does not touch it.
    */
   public final RelativeLayout container;

   public final Context context;

   public final int textSize;

   /**
    * iconColor must be bare hex, because onCreateViewHolder prepends '#' before Color.parseColor.
    * The other three go unchanged to IconView and styleText.
    */
   public final String accentColor, textColor, secondaryColor, iconColor;

   /**
    * Row height, derived once in the constructor as one fifth of the width.
    */
   public final int itemHeight;

   /**
    * screenWidth sets the row width. padding serves both as the icon's side length and as the
    * basis of the label insets.
    */
   public final int screenWidth, padding;

   /**
    * Passed to every IconView row built in onCreateViewHolder.
    */
   public final SettingsStore callbacks;

   /**
    * Page whose fields handleSettingKey reads (screen size, colours, typeface, settings) and
    * writes (typeOverlay, menuOverlay).
    */
   public final NotificationSettingsPage host;

   public final Typeface typeface;

   /**
    * Stores every argument as given; itemHeight is the only derived value, so a width of 1080
    * gives rows 216 pixels tall. The overlays opened from handleSettingKey size and colour
    * themselves from manager's fields, not from the copies kept here.
    */
   public NotificationSettingsAdapter(List<MenuItem> list, Context context, int width, Typeface font, int size, int padding, String textColor, String secondaryColor, String iconColor, SettingsStore callbacks, RelativeLayout container, NotificationSettingsPage manager, String accentColor) {
      items = list;
      this.context = context;
      screenWidth = width;
      typeface = font;
      textSize = size;
      this.padding = padding;
      itemHeight = width / 5;
      this.textColor = textColor;
      this.secondaryColor = secondaryColor;
      this.iconColor = iconColor;
      this.callbacks = callbacks;
      this.container = container;
      host = manager;
      this.accentColor = accentColor;
   }

   /**
    * Header row holder. onCreateViewHolder makes the TextView child 0 of the LinearLayout, and the
    * cast relies on that position.
    */
   public final class HeaderHolder extends RecyclerView.ViewHolder {

      public TextView label;

      public HeaderHolder(LinearLayout linearLayout) {
         super(linearLayout);
         label = (TextView) linearLayout.getChildAt(0);
      }
   }

   /**
    * Holder for detailed rows (type -1). Child 0 is the icon and child 1 the label, in the order
    * onCreateViewHolder adds them. The whole row is the click target.
    */
   public final class IconRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      public ImageView icon;

      public TextView label;

      public IconRowHolder(LinearLayout linearLayout) {
         super(linearLayout);
         icon = (ImageView) linearLayout.getChildAt(0);
         label = (TextView) linearLayout.getChildAt(1);
         linearLayout.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // The tag is written in onBindViewHolder, so a recycled row reports the key of the item
         // it currently shows. A row that was never bound carries no tag, and the null key then
         // makes the switch in handleSettingKey throw.
         String key = (String) view.getTag(R.string.TAG_CLICK);
         handleSettingKey(NotificationSettingsAdapter.this, key);
      }
   }

   /**
    * Holder for plain rows. Its child layout and click handling match IconRowHolder exactly; only
    * the view type that produces it differs.
    */
   public final class TextRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      public ImageView icon;

      public TextView label;

      public TextRowHolder(LinearLayout linearLayout) {
         super(linearLayout);
         icon = (ImageView) linearLayout.getChildAt(0);
         label = (TextView) linearLayout.getChildAt(1);
         linearLayout.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         String key = (String) view.getTag(R.string.TAG_CLICK);
         handleSettingKey(NotificationSettingsAdapter.this, key);
      }
   }

   // Opens the settings panel that belongs to the clicked item's key.
   public static void handleSettingKey(NotificationSettingsAdapter adapter, String key) {
      // A switch on a String throws NullPointerException for a null key. A key matching none of
      // the three cases falls through and nothing happens.
      switch (key) {
         // Builds a dimmed full-screen overlay with a centred panel holding a title and two
         // options, dot and badge count. The options show and edit settings.getNotificationType().
         case "NOTIFICATION_TYPE":
            RelativeLayout container = adapter.container;
            NotificationSettingsPage host = adapter.host;
            // Fails before any view is created or the banner is hidden if the adapter was built
            // without a page.
            Objects.requireNonNull(host);
            Launcher.instance.hideBannerAd();
            // unit is one fortieth of the screen width. On a 1080-pixel screen, unit is 27 and
            // panelWidth is 1080 − 162 = 918. panelHeight is 918·4/5 = 734, since integer division
            // drops the .4, and the title row below is 918/6 = 153 tall.
            int unit = host.screenWidth / 40;
            host.typeOverlay = new RelativeLayout(host.context);
            androidx.activity.m_2.h(-1, -1, host.typeOverlay);
            host.typeOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
            host.typeOverlay.setOnClickListener(new TypeDismissListener(host));
            int panelWidth = host.screenWidth - unit * 6;
            int panelHeight = panelWidth * 4 / 5;
            PanelView panelView = new PanelView(host.context, panelWidth, panelHeight, host.accentColor);
            RelativeLayout.LayoutParams panelLayout = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            panelView.setLayoutParams(panelLayout);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT. Adding it after setLayoutParams still
            // works, because the view holds this same params object and reads it at layout time.
            panelLayout.addRule(13);
            // A clickable panel consumes taps inside it, so they do not fall through to the
            // backdrop's dismiss listener.
            panelView.setClickable(true);
            panelView.setBackgroundColor(0);
            host.typeOverlay.addView(panelView);
            TextView title = new TextView(host.context);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, panelWidth / 6);
            title.setLayoutParams(titleParams);
            title.setText(host.context.getString(R.string.notification_type));
            // Shifts the title down by screenWidth/35, about 30.9 pixels on a 1080 screen.
            title.setY(host.screenWidth / 35f);
            title.setGravity(Gravity.CENTER);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setMaxLines(1);
            title.setPadding(unit * 2, 0, unit * 2, 0);
            AppLauncherUtils.styleText(title, 20, host.textSize, "FFFFFF", host.typeface, 0);
            panelView.addView(title);
            RadioGroup group = new RadioGroup(host.context);
            // With the 1080 example the group is 756 × 367, placed at x = 27·9/2 = 121.5 and y =
            // 367 − 135 = 232 inside the panel.
            RadioGroup.LayoutParams groupParams = new RadioGroup.LayoutParams(panelWidth - unit * 6, panelHeight / 2);
            group.setLayoutParams(groupParams);
            group.setX(unit * 9f / 2f);
            group.setY(panelHeight / 2f - unit * 5);
            group.setBackgroundColor(0);
            panelView.addView(group);
            // Each option is an ActionButton 70% of the screen wide and 7% of its height, for
            // example 756 × 163 on a 1080 × 2340 screen. The radio button sits inside it rather
            // than directly in the group. RadioGroup only links RadioButtons that are its direct
            // children, so these two are not mutually exclusive by themselves. Each listener below
            // is therefore given both buttons.
            ActionButton dotButton = new ActionButton(host.context, host.screenWidth * 70 / 100, host.screenHeight * 7 / 100, host.accentColor);
            RelativeLayout.LayoutParams dotBtnParams = new RelativeLayout.LayoutParams(host.screenWidth * 70 / 100, host.screenHeight * 7 / 100);
            dotButton.setLayoutParams(dotBtnParams);
            // Rule 15 is RelativeLayout.CENTER_VERTICAL.
            dotBtnParams.addRule(15);
            dotButton.setX(-unit * 2);
            group.addView(dotButton);
            dotButton.setBackgroundColor(0);
            AppCompatRadioButton dotRadio = new AppCompatRadioButton(host.context);
            RadioGroup.LayoutParams dotRadioParams = new RadioGroup.LayoutParams(-1, -2);
            dotRadio.setX(unit * 2);
            dotRadio.setY(unit * 3 / 2f);
            dotRadio.setLayoutParams(dotRadioParams);
            dotRadio.setButtonTintList(ColorStateList.valueOf(-7829368));
            dotRadio.setText(R.string.dot);
            dotRadio.setPadding(0, 0, 0, 0);
            AppLauncherUtils.styleText(dotRadio, 14, host.textSize, "FFFFFF", host.typeface, 0);
            dotButton.addView(dotRadio);
            ActionButton badgeButton = new ActionButton(host.context, host.screenWidth * 70 / 100, host.screenHeight * 7 / 100, host.accentColor);
            RelativeLayout.LayoutParams badgeBtnParams = new RelativeLayout.LayoutParams(host.screenWidth * 70 / 100, host.screenHeight * 7 / 100);
            badgeButton.setLayoutParams(badgeBtnParams);
            badgeBtnParams.addRule(15);
            badgeButton.setX(-unit * 2);
            // Moves the second option down by 2.5 units, 67.5 pixels when unit is 27.
            badgeButton.setY(unit * 2.5f);
            group.addView(badgeButton);
            badgeButton.setBackgroundColor(0);
            AppCompatRadioButton badgeRadio = new AppCompatRadioButton(host.context);
            RadioGroup.LayoutParams badgeRadioParams = new RadioGroup.LayoutParams(-1, -2);
            badgeRadio.setLayoutParams(badgeRadioParams);
            badgeRadio.setX(unit * 2);
            badgeRadio.setY(unit * 3 / 2f);
            badgeRadio.setButtonTintList(ColorStateList.valueOf(-12303292));
            badgeRadio.setText(R.string.badge_count);
            badgeRadio.setPadding(0, 0, 0, 0);
            AppLauncherUtils.styleText(badgeRadio, 14, host.textSize, "FFFFFF", host.typeface, 0);
            badgeButton.addView(badgeRadio);
            // A true notification type selects badge count and false selects dot, so exactly one
            // radio starts checked.
            if (host.settings.getNotificationType()) {
               dotRadio.setChecked(false);
               badgeRadio.setChecked(true);
            } else {
               dotRadio.setChecked(true);
               badgeRadio.setChecked(false);
            }
            // The listeners are attached only after the initial setChecked calls, so seeding the
            // state does not fire them.
            dotRadio.setOnCheckedChangeListener(new DotTypeListener(host, dotRadio, badgeRadio));
            badgeRadio.setOnCheckedChangeListener(new BadgeTypeListener(host, badgeRadio, dotRadio));
            // The first state spec is the negated android.R.attr.state_enabled. Disabled radios
            // take a colour built from the accent, and enabled ones take -1, which is opaque white
            // as an ARGB int. ColorStateList uses the first spec that matches.
            ColorStateList radioTint = new ColorStateList(new int[][]{{-16842910}, {16842910}}, new int[]{androidx.activity.m_2.c(new StringBuilder("#"), host.accentColor), -1});
            badgeRadio.setSupportButtonTintList(radioTint);
            dotRadio.setSupportButtonTintList(radioTint);
            // The overlay is attached to the adapter's container only after it is fully built.
            container.addView(host.typeOverlay);
            break;
         // Builds a dimmed overlay whose panel shows a label, an enabled/disabled status text and
         // a switch reflecting whether this app's notification listener has access.
         case "NOTIFICATION":
            RelativeLayout overlay = adapter.container;
            NotificationSettingsPage manager = adapter.host;
            Objects.requireNonNull(manager);
            Launcher.instance.hideBannerAd();
            // On a 1080 screen, margin is 27 and overlayWidth is 1080 − 180 = 900. overlayHeight
            // is 450 and spacingUnit is 900/15 = 60.
            int margin = manager.screenWidth / 40;
            int overlayWidth = manager.screenWidth - manager.screenWidth / 6;
            int overlayHeight = overlayWidth * 50 / 100;
            int spacingUnit = overlayWidth / 15;
            manager.menuOverlay = new RelativeLayout(manager.context);
            androidx.activity.m_2.h(-1, -1, manager.menuOverlay);
            manager.menuOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
            PanelView panel = new PanelView(manager.context, overlayWidth, overlayHeight, manager.accentColor);
            RelativeLayout.LayoutParams panelLayout2 = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
            panel.setLayoutParams(panelLayout2);
            panelLayout2.addRule(13);
            panel.setClickable(true);
            panel.setBackgroundColor(0);
            manager.menuOverlay.addView(panel);
            // The dismiss listener sits on the backdrop. The panel was made clickable above, so
            // taps inside it are not treated as dismissals.
            manager.menuOverlay.setOnClickListener(new OverlayDismissListener(manager));
            TextView label = new TextView(manager.context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(overlayWidth * 60 / 100, -2);
            // Using the 1080 example, the label sits 81 pixels from the left and 81 + 60 = 141
            // pixels from the top. It may take 60% of the panel width.
            labelParams.setMargins(margin * 3, margin * 3 + spacingUnit, margin, margin);
            label.setLayoutParams(labelParams);
            labelParams.addRule(15);
            label.setText(manager.context.getString(R.string.notification));
            AppLauncherUtils.styleText(label, 16, manager.textSize, manager.secondaryColor, manager.typeface, 0);
            panel.addView(label);
            TextView status = new TextView(manager.context);
            RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(-2, -2);
            statusParams.setMargins(margin, margin * 3 + spacingUnit, margin * 3 / 2, margin);
            status.setLayoutParams(statusParams);
            status.setY(spacingUnit);
            statusParams.addRule(15);
            // Rule 11 is ALIGN_PARENT_RIGHT. Together with rule 15 it pins the status text, and
            // the switch below, to the right edge, centred vertically.
            statusParams.addRule(11);
            // The status text starts as the disabled string and is replaced only when access is
            // found.
            status.setText(manager.context.getString(R.string.disabled));
            AppLauncherUtils.styleText(status, 12, manager.textSize, manager.secondaryColor, manager.typeface, 0);
            panel.addView(status);
            SwitchCompat toggle = new SwitchCompat(manager.context);
            RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(-2, -2);
            toggle.setLayoutParams(toggleParams);
            // The negative x pulls the right-aligned switch in by one margin, 27 pixels in the
            // example.
            toggle.setX(-margin);
            toggleParams.addRule(15);
            toggleParams.addRule(11);
            panel.addView(toggle);
            // Notification access is granted when the listener service is in the secure setting.
            ComponentName component = new ComponentName(manager.context, NLService.class);
            ContentResolver resolver = manager.context.getContentResolver();
            // The setting holds flattened component names as one string. A null value counts as no
            // access. Otherwise the test is a substring match on this service's package/class form
            // from flattenToString.
            String flat = Settings.Secure.getString(resolver, "enabled_notification_listeners");
            boolean enabled = flat != null && flat.contains(component.flattenToString());
            // true ^ enabled equals !enabled, so the negated condition is just enabled. Granted
            // access shows the enabled text and a checked switch.
            if (!(true ^ enabled)) {
               status.setText(manager.context.getString(R.string.enabled));
               toggle.setChecked(true);
            } else {
               toggle.setChecked(false);
            }
            toggle.setThumbTintList(ColorStateList.valueOf(-3355444));
            // Specs are tried in order: disabled (negated state_enabled), then checked, then the
            // empty array. The empty array matches every state, so it must stay last as the
            // fallback.
            ColorStateList thumbTint = new ColorStateList(new int[][]{{-16842910}, {android.R.attr.state_checked}, new int[0]}, new int[]{-16776961, androidx.activity.m_2.c(new StringBuilder("#"), manager.secondaryColor), Color.parseColor("#D0D0D0")});
            ColorStateList trackTint = new ColorStateList(new int[][]{{-16842910}, {android.R.attr.state_checked}, new int[0]}, new int[]{-16776961, -7829368, -7829368});
            toggle.getThumbDrawable().setTintList(thumbTint);
            toggle.getTrackDrawable().setTintList(trackTint);
            // Attached after setChecked, so setting the initial position does not fire the
            // listener.
            toggle.setOnCheckedChangeListener(new NotificationSwitchListener(manager));
            overlay.addView(manager.menuOverlay);
            break;
         // Creates a new ColorPickerScreen and makes it the launcher's current page. It fills a
         // scrolling grid of 35 colour swatches plus a button for more colours, then shows the
         // page.
         case "NOTIFICATION_COLOR":
            ColorPickerScreen colorPickerScreen = new ColorPickerScreen();
            colorPickerScreen.init();
            // Hex colours without '#', in grid order: entry i lands in row i/5, column i%5. For
            // example, index 7 goes to row 1, column 2.
            colorPickerScreen.colors.add("FF0000");
            colorPickerScreen.colors.add("FFCD02");
            colorPickerScreen.colors.add("0BD318");
            colorPickerScreen.colors.add("87CEFA");
            colorPickerScreen.colors.add("01FDD7");
            colorPickerScreen.colors.add("FF2D55");
            colorPickerScreen.colors.add("C86EDF");
            colorPickerScreen.colors.add("808000");
            colorPickerScreen.colors.add("E91E63");
            colorPickerScreen.colors.add("F0A30A");
            colorPickerScreen.colors.add("A04000");
            colorPickerScreen.colors.add("647687");
            colorPickerScreen.colors.add("EF4DB6");
            colorPickerScreen.colors.add("b3ffb3");
            colorPickerScreen.colors.add("6A00FF");
            colorPickerScreen.colors.add("A20025");
            colorPickerScreen.colors.add("FFFFFF");
            colorPickerScreen.colors.add("CCCCCC");
            colorPickerScreen.colors.add("76608A");
            colorPickerScreen.colors.add("87794E");
            colorPickerScreen.colors.add("D80073");
            colorPickerScreen.colors.add("6D8764");
            colorPickerScreen.colors.add("825A2C");
            colorPickerScreen.colors.add("4d79ff");
            colorPickerScreen.colors.add("ff6600");
            colorPickerScreen.colors.add("AA00FF");
            colorPickerScreen.colors.add("1BA1E2");
            colorPickerScreen.colors.add("026911");
            colorPickerScreen.colors.add("82305f");
            colorPickerScreen.colors.add("9e8c00");
            colorPickerScreen.colors.add("f5b66e");
            colorPickerScreen.colors.add("d3fc19");
            colorPickerScreen.colors.add("b0e69a");
            colorPickerScreen.colors.add("217f8a");
            colorPickerScreen.colors.add("abe7eb");
            // The current page is switched before its views exist. Nothing is shown until showPage
            // at the end of this case.
            Launcher.instance.currentPage = colorPickerScreen;
            LinearLayout content = new LinearLayout(colorPickerScreen.context);
            content.setLayoutParams(colorPickerScreen.root.getLayoutParams());
            content.setOrientation(LinearLayout.VERTICAL);
            // The top padding equals statusBarHeight and the bottom padding one unit, both taken
            // from the picker page.
            content.setPadding(0, colorPickerScreen.statusBarHeight, 0, colorPickerScreen.unit);
            colorPickerScreen.root.addView(content);
            View loadingView = AppLauncherUtils.createLoadingOverlay(colorPickerScreen.screenWidth, colorPickerScreen.unit, colorPickerScreen.context.getString(R.string.please_wait), "#BFFFFFFF", "#000000");
            colorPickerScreen.root.addView(loadingView);
            // The loading view and the overlay stay hidden until something shows them.
            loadingView.setVisibility(View.GONE);
            colorPickerScreen.setTitle(colorPickerScreen.context.getString(R.string.notification_color));
            // Whatever sits in the picker's dismissArea gets a fresh DismissListener, which is
            // built without arguments.
            colorPickerScreen.dismissArea.setOnClickListener(new DismissListener());
            colorPickerScreen.overlay = new RelativeLayout(colorPickerScreen.context);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
            colorPickerScreen.overlay.setLayoutParams(overlayParams);
            colorPickerScreen.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            // The overlay is added after content, so when visible it draws on top. Being
            // clickable, it consumes taps meant for the grid beneath.
            colorPickerScreen.overlay.setClickable(true);
            colorPickerScreen.root.addView(colorPickerScreen.overlay);
            colorPickerScreen.overlay.setVisibility(View.GONE);
            ScrollView scrollView = new ScrollView(colorPickerScreen.context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // The grid leaves two units on each side. With screenWidth 1080 and unit 27 it is 972
            // wide, so cellSize is 194 and swatchSize is 194 − 81 = 113.
            int gridWidth = colorPickerScreen.screenWidth - colorPickerScreen.unit * 4;
            LinearLayout gridContainer = new LinearLayout(colorPickerScreen.context);
            RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridWidth, -2);
            gridContainer.setLayoutParams(gridParams);
            gridContainer.setX(colorPickerScreen.unit * 2);
            gridContainer.setY(colorPickerScreen.unit);
            gridParams.addRule(13);
            gridContainer.setOrientation(LinearLayout.VERTICAL);
            gridContainer.setBackgroundColor(0);
            scrollView.addView(gridContainer);
            int cellSize = gridWidth / 5;
            int swatchSize = cellSize - colorPickerScreen.unit * 3;
            int colorIndex = 0;
            // Seven rows of five cells read colors.get(0) through get(34), one per cell. The list
            // therefore needs at least 35 entries, and changing the row or column counts must keep
            // the palette in step. colorIndex is the running cell number across rows.
            for (int row = 0; row < 7; row++) {
               LinearLayout rowLayout = new LinearLayout(colorPickerScreen.context);
               LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(gridWidth, cellSize);
               rowLayout.setLayoutParams(rowParams);
               gridContainer.addView(rowLayout);
               rowLayout.setBackgroundColor(0);
               for (int col = 0; col < 5; col++) {
                  RelativeLayout cell = new RelativeLayout(colorPickerScreen.context);
                  RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                  cell.setLayoutParams(cellParams);
                  cell.setBackgroundColor(0);
                  ColorSwatchView swatch = new ColorSwatchView(colorPickerScreen.context, swatchSize, swatchSize, colorPickerScreen.accentColor, colorPickerScreen.settings);
                  RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(swatchSize, swatchSize);
                  swatchParams.addRule(13);
                  swatch.setLayoutParams(swatchParams);
                  swatch.setBackgroundColor(0);
                  cell.addView(swatch);
                  // Each swatch's background is drawn from the palette entry for its cell number.
                  AppLauncherUtils.setCircleBackground(swatch, colorPickerScreen.colors.get(colorIndex), "00000000", colorPickerScreen.unit);
                  rowLayout.addView(cell);
                  // Each listener receives the value of colorIndex at creation, so each swatch
                  // keeps its own index after the loop moves on.
                  swatch.setOnClickListener(new ColorClickListener(colorPickerScreen, colorIndex));
                  colorIndex++;
               }
            }
            // On a 1080 screen the button is 648 × 154 and is placed at x = 162.
            int moreBtnWidth = colorPickerScreen.screenWidth * 60 / 100;
            int moreBtnHeight = colorPickerScreen.screenWidth / 7;
            ActionButton moreButton = new ActionButton(colorPickerScreen.context, moreBtnWidth, moreBtnHeight, colorPickerScreen.accentColor);
            LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(moreBtnWidth, moreBtnHeight);
            moreParams.setMargins(colorPickerScreen.unit / 2, colorPickerScreen.unit * 2, colorPickerScreen.unit / 2, colorPickerScreen.unit);
            moreButton.setLayoutParams(moreParams);
            moreButton.setX(colorPickerScreen.screenWidth * 15 / 100f);
            moreButton.setBackgroundColor(0);
            TextView moreLabel = new TextView(colorPickerScreen.context);
            RelativeLayout.LayoutParams labelParams2 = new RelativeLayout.LayoutParams(-1, moreBtnHeight);
            labelParams2.addRule(13);
            moreLabel.setLayoutParams(labelParams2);
            moreLabel.setText(colorPickerScreen.context.getString(R.string.more) + " " + colorPickerScreen.context.getString(R.string.color));
            moreLabel.setGravity(Gravity.CENTER);
            moreLabel.setPadding(10, 10, 10, 10);
            AppLauncherUtils.styleText(moreLabel, 16, colorPickerScreen.textSize, colorPickerScreen.textColor, colorPickerScreen.typeface, 0);
            moreButton.addView(moreLabel);
            // The listener is on the label, not the ActionButton. The label is laid out with the
            // button's height, so taps on the label open more colours.
            moreLabel.setOnClickListener(new MoreColorsListener(colorPickerScreen));
            // The button is appended after the seven rows, inside the scrolling grid container.
            gridContainer.addView(moreButton);
            content.addView(scrollView);
            // Displays the picker's root under the key "NOTIFICATION_COLOR".
            AppLauncherUtils.showPage(colorPickerScreen.root, "NOTIFICATION_COLOR");
            break;
      }
   }

   @Override
   public final int getItemViewType(int position) {
      // isHeader is tested first, so an item with both flags set is shown as a header. Codes are 0
      // for header, -1 for detailed and 1 for plain.
      if (items.get(position).isHeader) {
         return 0;
      }
      return items.get(position).isDetailed ? -1 : 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Uses the holder's current adapter position rather than the position argument. A value of
      // -1 (RecyclerView.NO_POSITION), or any index past the end, skips binding. The row then
      // keeps its previous text, icon and tag.
      int pos = holder.getAdapterPosition();
      if (items != null && pos >= 0 && pos < items.size()) {
         // The branch order mirrors getItemViewType, so each cast matches the holder
         // onCreateViewHolder made for that item.
         if (items.get(pos).isHeader) {
            ((HeaderHolder) holder).label.setText(items.get(pos).title);
         } else if (items.get(pos).isDetailed) {
            IconRowHolder targetHolder = (IconRowHolder) holder;
            targetHolder.label.setText(items.get(pos).title);
            targetHolder.icon.setImageResource(items.get(pos).iconRes);
            // This tag is what the row's onClick reads back and passes to handleSettingKey.
            targetHolder.itemView.setTag(R.string.TAG_CLICK, items.get(pos).tag);
         } else {
            TextRowHolder rowHolder = (TextRowHolder) holder;
            rowHolder.label.setText(items.get(pos).title);
            rowHolder.icon.setImageResource(items.get(pos).iconRes);
            rowHolder.itemView.setTag(R.string.TAG_CLICK, items.get(pos).tag);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 0 builds a header: a full-width LinearLayout holding one grey (A9A9A9), size 13
      // TextView inset by padding on both sides.
      if (viewType == 0) {
         LinearLayout layout = new LinearLayout(context);
         layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
         layout.setGravity(Gravity.CENTER);
         layout.setBackgroundColor(0);
         TextView textView = new TextView(context);
         RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
         textView.setPadding(padding, 0, padding, 0);
         textParams.addRule(15);
         textView.setLayoutParams(textParams);
         // 8388611 is Gravity.START.
         textView.setGravity(8388611);
         textView.setBackgroundColor(0);
         AppLauncherUtils.styleText(textView, 13, textSize, "A9A9A9", typeface, 0);
         layout.addView(textView);
         return new HeaderHolder(layout);
      } else if (viewType == -1) {
         // Detailed rows are an IconView 96% of the screen wide, shifted right by 2% so equal gaps
         // remain on both sides. For example, a width of 1080 gives a row 1036 wide at x 21.6,
         // with height 216.
         IconView iconView = new IconView(context, screenWidth * 96 / 100, itemHeight, accentColor, secondaryColor, callbacks);
         iconView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96 / 100, itemHeight));
         iconView.setOrientation(LinearLayout.HORIZONTAL);
         iconView.setBackgroundColor(0);
         iconView.setX(screenWidth * 2 / 100f);
         iconView.setGravity(Gravity.CENTER);
         ImageView iconImage = new ImageView(context);
         // The icon is a square of side padding, shifted in by 27.5% of the row height, which is
         // 59.4 pixels for a 216-pixel row.
         iconImage.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
         iconImage.setX(itemHeight * 27.5f / 100f);
         iconView.addView(iconImage);
         iconImage.setColorFilter(Color.parseColor("#" + iconColor));
         TextView iconLabel = new TextView(context);
         // Weight 1 gives the label all the width left after the icon.
         iconLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1f));
         iconLabel.setPadding(padding * 2, 0, padding * 3 / 2, 0);
         iconLabel.setGravity(8388611);
         AppLauncherUtils.styleText(iconLabel, 14, textSize, textColor, typeface, 0);
         iconView.addView(iconLabel);
         return new IconRowHolder(iconView);
      } else {
         // Every view type other than 0 and -1 lands here. The view tree is built the same way as
         // a detailed row; only the holder class differs.
         IconView default_iconView = new IconView(context, screenWidth * 96 / 100, itemHeight, accentColor, secondaryColor, callbacks);
         default_iconView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96 / 100, itemHeight));
         default_iconView.setOrientation(LinearLayout.HORIZONTAL);
         default_iconView.setBackgroundColor(0);
         default_iconView.setX(screenWidth * 2 / 100f);
         default_iconView.setGravity(Gravity.CENTER);
         ImageView defaultIconImage = new ImageView(context);
         defaultIconImage.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
         defaultIconImage.setX(itemHeight * 27.5f / 100f);
         default_iconView.addView(defaultIconImage);
         defaultIconImage.setColorFilter(Color.parseColor("#" + iconColor));
         TextView default_label = new TextView(context);
         default_label.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1f));
         default_label.setPadding(padding * 2, 0, padding * 3 / 2, 0);
         default_label.setGravity(8388611);
         AppLauncherUtils.styleText(default_label, 14, textSize, textColor, typeface, 0);
         default_iconView.addView(default_label);
         return new TextRowHolder(default_iconView);
      }
   }

   @Override
   public final int getItemCount() {
      // The row count is the list size, with no extra header or footer rows.
      return items.size();
   }
}
