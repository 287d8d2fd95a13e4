/*
 * Builds the home page as a RelativeLayout. A full-size ring frame and a track view form the
 * bottom layers, and the track view holds the clock and date, a gauge with slide icon plus
 * connectivity and battery readouts, a list panel, and a dial with spinner. A bottom app row
 * carries a page-switch area and six app icons, and five more icons sit above it. Sizes come from
 * Launcher.instance screen height, width and margin, and colours and typeface come from its theme.
 * The views are handed to Launcher.launcherState so other code can reach them. The constructor
 * seeds icon preferences once, and each buildView call then makes a fresh layout.
 */
package app.homescreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboardView1;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboardView2;

import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.ConnectivityView;
import app.widget.DateWidgetView;
import app.widget.DialView;
import app.widget.GaugeView;
import app.widget.ListPanel;
import app.widget.OpenAppsView;
import app.widget.RingFrameView;
import app.widget.SpinnerView;
import app.widget.TrackView;

import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.SettingsStore;
import app.util.ThemeDefaults;
import app.util.ViewRefresher;

import icon.SlideIcon;
import app.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LauncherScreen extends ThemeDefaults {
    public final Context context;
    public final Activity activity;
    /**
     * Replaced on every buildView call with the newly built root.
     */
    public RelativeLayout rootLayout;
    public final SettingsStore prefs;

    // Constructor
    public LauncherScreen(Context context, Activity activity, SettingsStore prefs) {
        this.context = context;
        this.activity = activity;
        this.prefs = prefs;
        
        // The icon pack and its colours get their defaults on the first start only, so the user's
        // later choice survives the home page being built again.
        if (prefs.getString2(R.string.pref_key__app_name, null) != null) return;
        // Storing the app name is what marks seeding as done, since only this key is checked
        // above; clearing one of the other five keys alone does not bring back its default.
        prefs.putString2(R.string.pref_key__app_name, context.getString(R.string.app_name));
        // Selects the white icon pack and turns on tinting for both white and line icons, with the
        // colours stored as hex without '#'.
        prefs.setIconpackXmlName("white_appfilter");
        prefs.putBoolean2(R.string.pref_key__is_color_set_on_white_icon, true);
        prefs.putString2(R.string.pref_key__white_icon_color, "ffffff");
        prefs.putBoolean2(R.string.pref_key__is_color_set_on_line_icon, true);
        prefs.putString2(R.string.pref_key__line_icon_color, "ffffff");
    }
    // ========== Button Factory ==========

    public final ButtonConfig createButtonConfig(int buttonWidth, int buttonHeight, int marginX, int marginY, int[] colorIndices) {
        ButtonConfig config = new ButtonConfig();
        config.width = buttonWidth;
        config.height = buttonHeight;
        
        Objects.requireNonNull(prefs);
        config.margin = Launcher.instance.margin;
        config.iconWidthPercent = 90;
        config.iconHeightPercent = 90;
        config.innerWidthPercent = 75;
        config.innerHeightPercent = 75;
        config.textSize = Launcher.instance.getFontSize();
        // Written as hex without '#', the same form the theme colour strings use.
        config.textColor = "FFFFFF";
        config.typeface = Launcher.instance.getTypeface();
        config.color = Launcher.instance.getThemeColor();
        config.offsetX = marginX;
        config.offsetY = marginY;
        config.showLabel = false;
        config.labelOffset = 80;
        // The array is stored by reference, so every config built in buildView shares the one
        // colorRange array.
        config.rules = colorIndices;
        config.showIcon = true;
        config.clickable = true;
        return config;
    }
    // ========== Main View Builder ==========

    public final RelativeLayout buildView() {
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both keyboard classes take the colour through a static setter, so a rebuild passes a
        // changed theme colour to every keyboard.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

        // Ring frame background

        final RingFrameView ringFrame = new RingFrameView(context, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ringFrame.setLayoutParams(frameParams);
        // The rule goes onto the same params object already set on the view, so it still applies
        // even though it is added after setLayoutParams.
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ringFrame.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(ringFrame);
        Launcher.launcherState.registerView(ringFrame);

        // Track view (main panel)
        TrackView trackView = new TrackView(context, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams trackParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        trackView.setLayoutParams(trackParams);
        trackParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        trackView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(trackView);
        Launcher.launcherState.registerView(trackView);

        // Clock and Date
        int timeW = Launcher.instance.screenHeight * 40 / 100;
        int timeH = timeW/ 3;
        RelativeLayout clockView = new RelativeLayout(context);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(timeW, timeH);
        clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockView.setLayoutParams(clockParams);
        // setY sets the visual top within trackView directly, lowering the block by one launcher
        // margin from the top.
        clockView.setY(Launcher.instance.margin);
        clockView.setBackgroundColor(Color.TRANSPARENT);

        DateWidgetView clockWidget = new DateWidgetView(context, timeW, timeH, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(timeW, timeH);
        dateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockWidget.setLayoutParams(dateParams);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);

        clockView.addView(clockWidget);
        // Stored in the shared state field, replacing the widget from any earlier build.
        Launcher.launcherState.dateWidgetView = clockWidget;

        // dateW and dateH size the ClockView, not the DateWidgetView. With timeW 800 and timeH 266
        // they give 400-80 = 320 by (266-88)-13 = 165.
        int dateW = (timeW / 2) - (timeW / 10);
        int dateH = (timeH - (timeH / 3)) - (timeH / 20);

        ClockView timeOnlyWidget = new ClockView(context, dateW, dateH, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams timeOnlyParams = new RelativeLayout.LayoutParams(dateW, dateH);
        timeOnlyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        timeOnlyWidget.setLayoutParams(timeOnlyParams);
        // Drops the time widget a tenth of the block height, 26 px in the example, inside the
        // clock block.
        timeOnlyWidget.setY(timeH / 10);
        timeOnlyWidget.setBackgroundColor(Color.TRANSPARENT);

        clockView.addView(timeOnlyWidget);
        Launcher.launcherState.clockView = timeOnlyWidget;
        // The clock block is a child of trackView, so it is laid out inside the track view and not
        // inside rootLayout.
        trackView.addView(clockView);


        // Gauge container
        int gaugeContainerW = Launcher.instance.screenHeight * 55 / 100;
        int gaugeContainerY = Launcher.instance.screenHeight * 19 / 100;
        String color = Launcher.instance.getThemeColor();

        RelativeLayout gaugeContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams gaugeContainerParams = new RelativeLayout.LayoutParams(gaugeContainerW, (gaugeContainerW / 3) + (gaugeContainerW / 15));
        gaugeContainer.setLayoutParams(gaugeContainerParams);
        gaugeContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gaugeContainer.setY(gaugeContainerY);
        // The alpha byte 00 makes the container fully transparent.
        gaugeContainer.setBackgroundColor(Color.parseColor("#0000ff00"));
        trackView.addView(gaugeContainer);

        // Gauge
        GaugeView gaugeView = new GaugeView(context,gaugeContainerW / 2, gaugeContainerW / 3 + gaugeContainerW / 15, color);
        RelativeLayout.LayoutParams gaugeViewParams = new RelativeLayout.LayoutParams(gaugeContainerW / 2, gaugeContainerW / 3 + gaugeContainerW / 15);
        gaugeView.setLayoutParams(gaugeViewParams);
        gaugeViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The "#00" prefix makes the background fully transparent, and it needs the theme colour
        // to be exactly six hex digits for parseColor to succeed.
        gaugeView.setBackgroundColor(Color.parseColor("#00" + color));
        gaugeContainer.addView(gaugeView);
        Launcher.launcherState.registerView(gaugeView);

        // Slide icon
        SlideIcon slideIcon = new SlideIcon(context, (gaugeContainerW / 7) * 2, gaugeContainerW / 7, color);
        RelativeLayout.LayoutParams slideIconParams = new RelativeLayout.LayoutParams((gaugeContainerW / 7) * 2, gaugeContainerW / 7);
        slideIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        slideIcon.setLayoutParams(slideIconParams);
        slideIcon.setX(Launcher.instance.margin * 5/4);
        slideIcon.setY((gaugeContainerW / 3 + gaugeContainerW / 15) / 4 + ((gaugeContainerW / 3 + gaugeContainerW / 15) / 24));
        slideIcon.setBackgroundColor(Color.TRANSPARENT);
        gaugeView.addView(slideIcon);
        Launcher.launcherState.registerView(slideIcon);

        // Connectivity view
        int connW = (gaugeContainerW / 3) - (gaugeContainerW / 30);
        int connH = ((gaugeContainerW / 3) + (gaugeContainerW / 15)) * 2 / 3;
        ConnectivityView connView = new ConnectivityView(context, connW, connH, color, Launcher.instance.getTypeface());
        connView.setLayoutParams(new RelativeLayout.LayoutParams((gaugeContainerW / 3) + Launcher.instance.margin, connH));
        connView.setX(gaugeContainerW / 30);
        connView.setBackgroundColor(Color.TRANSPARENT);
        gaugeContainer.addView(connView);
        Launcher.launcherState.connectivityView = connView;

        // Battery view
        int batteryW = (gaugeContainerW / 3) - (gaugeContainerW / 30);
        int batteryH = (gaugeContainerW / 3) + (gaugeContainerW / 15);
        BatteryView batteryView = new BatteryView(context, batteryW, batteryH, color, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams batteryViewParams = new RelativeLayout.LayoutParams(batteryW, batteryH);
        batteryView.setLayoutParams(batteryViewParams);
        // Right-aligned in the container, then pulled left by a 27th of the container width (40 px
        // for 1100) and up by a third of the margin.
        batteryViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        batteryView.setX(-gaugeContainerW / 27);
        batteryView.setY(-(Launcher.instance.margin / 3));
        batteryView.setBackgroundColor(Color.parseColor("#00" + color));
        gaugeContainer.addView(batteryView);
        Launcher.launcherState.batteryView = batteryView;

        // List view
        int listW = Launcher.instance.screenHeight * 28 / 100;
        int listY = Launcher.instance.screenHeight * 44 / 100;
        ListPanel listView = new ListPanel(context, listW, listW / 2, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface(), prefs);
        RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(listW, listW / 2);
        listViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listView.setLayoutParams(listViewParams);
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setY(listY);
        ViewRefresher state = Launcher.launcherState;
        // These lists are created lazily: Launcher.showHome empties them before each build, so
        // they hold this home's panel and spinner only.
        if (state.listPanels == null) state.listPanels = new ArrayList<>();
        state.listPanels.add(listView);
        // Added to trackView after the gauge container, so it is drawn above it where they
        // overlap.
        trackView.addView(listView);

        // Dial and Spinner views
        int dialSize = Launcher.instance.screenHeight * 20 / 100;
        String dialColor = Launcher.instance.getThemeColor();
        int dialMargin = Launcher.instance.margin;

        RelativeLayout dialContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialContainerParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
        dialContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialContainer.setLayoutParams(dialContainerParams);
        dialContainer.setBackgroundColor(Color.TRANSPARENT);
        // setY sets the container's visual top to 24 percent of screen height (480 px), which
        // replaces the vertical position from CENTER_IN_PARENT; the horizontal centring remains.
        dialContainer.setY((Launcher.instance.screenHeight * 24 / 100));

        int innerDialSize = dialSize - (dialSize / 10);
        DialView dialView = new DialView(context, innerDialSize, innerDialSize, dialColor);
        RelativeLayout.LayoutParams dialViewParams = new RelativeLayout.LayoutParams(innerDialSize, innerDialSize);
        dialViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialView.setLayoutParams(dialViewParams);
        dialContainer.addView(dialView);
        dialView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.launcherState.registerView(dialView);

        // Animation defaults to on when the preference has never been stored.
        boolean isAnimating = prefs.getBoolean2(R.string.pref_key__animation_status, true);
        // The spinner fills the whole container with no alignment rule, so it sits at its top-left
        // and covers the smaller centred dial.
        SpinnerView spinnerView = new SpinnerView(context, dialSize, dialSize, isAnimating, dialColor);
        spinnerView.setLayoutParams(new RelativeLayout.LayoutParams(dialSize, dialSize));
        spinnerView.setBackgroundColor(Color.TRANSPARENT);
        dialContainer.addView(spinnerView);
        Launcher.launcherState.registerView(spinnerView);
        ViewRefresher refresher = Launcher.launcherState;
        // Created lazily the same way as listPanels above, and kept as a list so callers can reach
        // every spinner from the current build.
        if (refresher.spinnerViews == null) refresher.spinnerViews = new ArrayList<>();
        refresher.spinnerViews.add(spinnerView);
        trackView.addView(dialContainer);

        // App row panel (bottom)
        List<AppInfo> appsList = Launcher.instance.configuredApps;
        // appRowW is the gap, 5 percent of screen width, and appRowH is the cell size, screen
        // width minus six gaps split five ways. For 1000 px this gives 50 and (1000-300)/5 = 140.
        int appRowW = Launcher.instance.screenWidth * 5 / 100;
        int appRowH = (Launcher.instance.screenWidth - appRowW * 6) / 5;
        // Multiplying by 100 and dividing by 100 leaves the value equal to appRowH, 140 in the
        // example.
        int calculatedAppRowH = appRowH * 100 / 100;
        int appRowY = Launcher.instance.screenHeight * 2 / 100;
        // The container height is an eighth gap plus two gaps plus two cells: 6 + 100 + 280 = 386
        // for a 1000 px width.
        int appRowContainerH = appRowW / 8 + appRowW * 2 + calculatedAppRowH * 2;

        OpenAppsView appRow = new OpenAppsView(context, Launcher.instance.screenWidth, appRowContainerH, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams appRowParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, appRowContainerH);
        appRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appRow.setLayoutParams(appRowParams);
        // appRowY is 2 percent of screen height (40 px for 2000), so the row is pushed down by 20
        // px from the bottom alignment.
        appRow.setY(appRowY / 2);
        appRow.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(appRow);
        Launcher.launcherState.registerView(appRow);

        // Page switch view
        RelativeLayout pageSwitchView = new RelativeLayout(context);
        // The switch area is an eighth of screen width square (125 px for 1000), centred at the
        // bottom. It is lifted by a seventh of the row height, 55 px for 386.
        int pageSwitchSize = Launcher.instance.screenWidth / 8;
        RelativeLayout.LayoutParams pageSwitchParams = new RelativeLayout.LayoutParams(pageSwitchSize, pageSwitchSize);
        pageSwitchParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageSwitchParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageSwitchView.setLayoutParams(pageSwitchParams);
        pageSwitchView.setY(-appRowContainerH / 7);
        pageSwitchView.setBackgroundColor(Color.TRANSPARENT);
        appRow.addView(pageSwitchView);

        // A click moves the pager to page 1 through PageSwitchClickListener.
        pageSwitchView.setOnClickListener(new PageSwitchClickListener(this));

        // First six apps inside the app row panel
        
        int app1Y = (-appRowContainerH / 5) + (appRowContainerH / 19);
        // One shared single-element array passed to every button built below.
        int[] colorRange = {12};

        // The four first-row x offsets are 50, 100+140 = 240, 200+420 = 620 and 250+560+4 = 814
        // for the 1000 px example, using app indices 0 to 3.
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 0, createButtonConfig(appRowH, calculatedAppRowH, appRowW, app1Y, colorRange), 1));
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 1, createButtonConfig(appRowH, calculatedAppRowH, (appRowW * 2) + appRowH, app1Y, colorRange), 1));
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 2, createButtonConfig(appRowH, calculatedAppRowH, (appRowW * 4) + (appRowH * 3), app1Y, colorRange), 1));
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 3, createButtonConfig(appRowH, calculatedAppRowH, (appRowW * 5) + (appRowH * 4) + (appRowW / 12), app1Y, colorRange), 1));
        // The second row sits two gaps plus one cell higher, -240 in the example, and only its
        // first and last columns get icons (indices 4 and 5).
        int appRowHeight = -(appRowW * 2) - calculatedAppRowH;
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 4, createButtonConfig(appRowH, calculatedAppRowH, appRowW, appRowHeight, colorRange), 1));
        appRow.addView(AppLauncherUtils.addIconToLayout(appsList, 5, createButtonConfig(appRowH, calculatedAppRowH, (appRowW * 5) + (appRowH * 4) + (appRowW / 12), appRowHeight, colorRange), 1));

        // Add remaining 5 apps in above rows
        int gridStartX = Launcher.instance.screenWidth * 3 / 100;
        int gridCellW = (Launcher.instance.screenWidth - gridStartX * 6) / 5;
        int gridCellH = gridCellW * 100 / 100;
        int gridMargin = -Launcher.instance.margin * 2 / 3;

        // Places the lowest upper row just above the app row: -(386/30) - 386 = -398. Cells shrink
        // by a sixth of the margin, so 164 becomes 159 for margin 30.
        int row1Y = -(appRowContainerH / 30) - appRowContainerH;
        int cellWidth = gridCellW - (Launcher.instance.margin / 6);
        int cellHeight = gridCellH - (Launcher.instance.margin / 6);
        rootLayout.addView(AppLauncherUtils.addIconToLayout(appsList, 6, createButtonConfig(cellWidth, cellHeight, gridStartX - gridMargin, row1Y, colorRange), 2));
        rootLayout.addView(AppLauncherUtils.addIconToLayout(appsList, 7, createButtonConfig(cellWidth, cellHeight, (gridStartX * 5) + (gridCellW * 4) + (gridMargin / 2) - (gridMargin / 5), row1Y, colorRange), 2));

        // One cell plus half of appRowY higher than row 1: -398-164-20 = -582.
        int row2Y = row1Y - gridCellH - appRowY / 2;
        rootLayout.addView(AppLauncherUtils.addIconToLayout(appsList, 8, createButtonConfig(cellWidth, cellHeight, gridStartX - gridMargin, row2Y, colorRange), 2));
        rootLayout.addView(AppLauncherUtils.addIconToLayout(appsList, 9, createButtonConfig(cellWidth, cellHeight, (gridStartX * 5) + (gridCellW * 4) + (gridMargin / 2) - (gridMargin / 5), row2Y, colorRange), 2));

        // Two cells plus appRowY higher than row 1, -398-328-40 = -766, and this row holds the
        // single icon at index 10.
        int row3Y = row1Y - gridCellH * 2 - appRowY;
        rootLayout.addView(AppLauncherUtils.addIconToLayout(appsList, 10, createButtonConfig(cellWidth, cellHeight, gridStartX - gridMargin, row3Y, colorRange), 2));


        // Returns the same layout that the rootLayout field now holds.
        return rootLayout;
    }

}
