/*
 * Builds a settings page for choosing the launcher's icon pack and tinting its two bundled packs,
 * and reloads all app icons whenever the choice changes. rebuildViews fills container with three
 * sections in order: the bundled and system packs, a five-cell tint row, and a grid of installed
 * packs found through three theme intent actions; a preview row above them shows up to eight
 * current icons. Picking a pack or a tint goes through selectIconPack or startLoadingIcons, which
 * show loadingView, set isLoadingIcons, clear the icon cache and start loadApps with a callback.
 * That callback reloads launcher icons, calls rebuildViews so every section is built again from
 * the saved settings, and only then clears isLoadingIcons.
 */
package app.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;

import app.about.BaseAboutPage;
import app.model.AppInfo;
import app.util.AppIconResolver;
import app.util.AppLauncherUtils;
import app.util.AppListManager;
import app.util.PageGuard;
import app.util.SetupHolder;

import colorpicker.ColorPickerDialog;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import resources.DrawableLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import themecolor.ColorSwatchView;

public final class IconPackPicker extends BaseAboutPage implements PageGuard {

    /**
     * Tiles whose icons feed the preview row, with folder tiles using their first child's icon;
     * when null the preview gets an empty list.
     */
    public ArrayList<AppInfo> items;

    /**
     * Tint keys handed to the same setters that the color picker feeds a six-digit hex without
     * '#'; buildFilterGrid reads indices 0 to 3, so at least four entries must be present before
     * it runs or get throws IndexOutOfBoundsException.
     */
    public final ArrayList<String> filterKeys = new ArrayList<>();

    /**
     * Overlay shown at the start of every reload and hidden at the end of rebuildViews; it must be
     * set before any pack or tint is chosen, since both paths dereference it.
     */
    public RelativeLayout loadingView;
    /**
     * Parent of the three rebuilt sections; when null, rebuildViews only refreshes the preview and
     * hides the overlay.
     */
    public LinearLayout container;
    /**
     * Refilled from collectPreviewIcons on each rebuild; rebuildViews uses it without a null
     * check, so it must be set first.
     */
    public IconRowView previewView;

    /**
     * Set when an icon reload starts and cleared by the load callback. onHomeKey and onBackKey
     * return true while it is set.
     */
    public boolean isLoadingIcons = false;

    public ColorPickerDialog CP;

    /** The launcher's app list and icon cache. */
    public final AppListManager iconManager = SetupHolder.getAppManager();

    /**
     * Appends one AppItem. Throughout this class summary holds the pack id that becomes the stored
     * icon pack name, and packageName holds the filter xml name that becomes the stored xml name,
     * so click handlers pass them to selectIconPack in that order.
     */
    public final void addEntry(List<AppItem> list, String label, String summary,
                          String packageName, Drawable icon, String activityName) {
        AppItem entry = new AppItem();
        entry.label         = label;
        entry.summary       = summary;
        entry.packageName   = packageName;
        entry.icon          = icon;
        entry.activityName  = activityName;
        list.add(entry);
    }

    /**
     * Builds the bundled and system pack section, three cells per row, each cell holding an icon,
     * a label and a check badge for the current choice.
     */
    public final RelativeLayout buildIconPackList() {
        ArrayList<AppItem> list = new ArrayList<>();

        // Both bundled packs use the app's own package as pack id and differ only by filter name,
        // white_appfilter or line_appfilter, which buildFilterGrid checks to decide which tint to
        // save.
        addEntry(list, launcher.getString(R.string.default_icon), Launcher.instance.appPackageName, "white_appfilter", DrawableLoader.getDrawable(launcher, R.drawable.ic_icon_pack_white), "");
        addEntry(list, launcher.getString(R.string.line_icon), Launcher.instance.appPackageName, "line_appfilter", DrawableLoader.getDrawable(launcher, R.drawable.icon_lineiconpack), "");

        // The system entry shares the filter name appfilter.xml with every installed pack, so only
        // its "SYSTEM" pack id tells it apart.
        addEntry(list, launcher.getString(R.string.system_icon), "SYSTEM", "appfilter.xml", DrawableLoader.getDrawable(launcher, R.drawable.ic_default_icon_pack), "");

        RelativeLayout rowsContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rowsContainer.setBackgroundColor(Color.TRANSPARENT);
        containerParams.setMargins(0, iconMargin * 3, 0, 0);
        rowsContainer.setLayoutParams(containerParams);

        int cellCount = 3;
        int entryIndex = 0;
        // Example with screenWidth 1080: iconSize 108, cellWidth 360 and cellHeight 216 + 2 *
        // iconMargin; the label starts iconMargin / 2 + 108 below the cell top and the 54-pixel
        // badge a further 54 below that.
        int iconSize = screenWidth / 10;

        // one row per entry but the last; rows past the entries stay empty
        for (int i = 0; i < list.size() - 1; i++) {
            LinearLayout row = new LinearLayout(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setOrientation(LinearLayout.HORIZONTAL);
            rowsContainer.addView(row);

            int cellWidth = screenWidth / cellCount;
            int cellHeight = screenWidth / 5 + iconMargin * 2;

            for (int j = 0; j < cellCount; j++) {
                // entryIndex keeps counting past the list; with three entries and two rows, the
                // first row takes entries 0 to 2 and the second gets no cells.
                if (entryIndex < list.size()) {
                    // Copied into finals so each click listener keeps this entry's values rather
                    // than reading the list later.
                    final String summary     = list.get(entryIndex).summary;
                    final String packageName = list.get(entryIndex).packageName;

                    RelativeLayout cell = new RelativeLayout(launcher);
                    cell.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellHeight));
                    row.addView(cell);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    ImageView iconView = new ImageView(launcher);
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    iconView.setLayoutParams(iconParams);
                    iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    iconView.setImageDrawable(list.get(entryIndex).icon);
                    cell.addView(iconView);

                    TextView labelView = new TextView(launcher);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(cellWidth, iconSize * 70 / 100);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    labelParams.setMargins(0, iconMargin / 2 + iconSize, 0, 0);
                    labelView.setLayoutParams(labelParams);
                    labelView.setText(list.get(entryIndex).label);
                    labelView.setGravity(Gravity.CENTER);
                    cell.addView(labelView);
                    AppLauncherUtils.styleText( labelView, 11, textSize, textColor, typeface, 0);

                    ImageView badge = new ImageView(launcher);
                    int badgeSize = iconSize / 2;
                    RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
                    badgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    badgeParams.setMargins(0, iconMargin / 2 + iconSize + badgeSize, 0, 0);
                    badge.setLayoutParams(badgeParams);
                    badge.setImageResource(R.drawable.right_check);
                    m_2.j(new StringBuilder().append("#"), textColor, badge);

                    // Both stored settings must match, so the two bundled packs, which share one
                    // pack id, are told apart by their filter names.
                    boolean isSelected = summary.equals(themeSettings.getIconPackName()) &&
                            packageName.equals(themeSettings.getIconpackXmlName());

                    if(isSelected) badge.setVisibility(View.VISIBLE);
                    else badge.setVisibility(View.INVISIBLE);

                    cell.addView(badge);

                    // A click reloads all icons and then rebuilds this section, so the badge moves
                    // to the new choice.
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconPackPicker.selectIconPack(IconPackPicker.this, summary, packageName);
                        }
                    });
                }
                entryIndex++;
            }
        }

        return rowsContainer;
    }

    /**
     * Builds the installed packs section from activities that answer any of three theme intent
     * actions, or, when none are found, a notice with an underlined store search link.
     */
    public final RelativeLayout buildInstalledPacks() {
        RelativeLayout rootContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootContainer.setBackgroundColor(Color.TRANSPARENT);
        rootContainer.setLayoutParams(rootParams);

        ArrayList<AppItem> list = new ArrayList<>();
        Context context = launcher;
        HashMap<String, AppIconResolver> packMap = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        Intent adwIntent = new Intent("org.adw.launcher.THEMES");
        List<ResolveInfo> adwPacks = pm.queryIntentActivities(adwIntent, PackageManager.GET_META_DATA);
        Intent goIntent = new Intent("com.gau.go.launcherex.themeObject");
        List<ResolveInfo> goPacks = pm.queryIntentActivities(goIntent, PackageManager.GET_META_DATA);
        Intent teslaIntent = new Intent("com.teslacoilsw.launcher.THEME");
        List<ResolveInfo> teslaPacks = pm.queryIntentActivities(teslaIntent, PackageManager.GET_META_DATA);

        // Results are concatenated; a pack answering several actions appears once per action here
        // but collapses to one map key below.
        ArrayList<ResolveInfo> allPacks = new ArrayList<>(adwPacks);
        allPacks.addAll(goPacks);
        allPacks.addAll(teslaPacks);

        for(ResolveInfo packInfo : allPacks) {
            AppIconResolver resolver = new AppIconResolver();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packInfo.activityInfo.packageName, PackageManager.GET_META_DATA);
                context.getPackageManager().getApplicationLabel(appInfo).toString();
                // Keys join package and activity with "##" so the map keeps one entry per pack
                // activity; a package whose info lookup fails is logged by the catch below and
                // left out.
                String key = packInfo.activityInfo.packageName + "##" + packInfo.activityInfo.name;
                packMap.put(key, resolver);
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        // HashMap iteration order is unspecified, so the grid order of installed packs need not
        // follow the query order.
        Iterator<Map.Entry<String, AppIconResolver>> entryIterator = packMap.entrySet().iterator();

        PackageManager packageManager = launcher.getPackageManager();
        while(entryIterator.hasNext()) {
            Map.Entry<String, AppIconResolver> entry = entryIterator.next();
            String[] parts = entry.getKey().toString().split("##");

            // A key splits back into package and activity, e.g. "a.b##a.b.Main" gives ["a.b",
            // "a.b.Main"].
            if(parts.length >= 2) {
                String pkgName = parts[0];
                String activityName = parts[1];
                // Kept as the label when the package lookup below throws and appInfo stays null.
                String appName = "(unknown)";
                ApplicationInfo appInfo = null;

                try {
                    String cleanPkg = pkgName.split("##")[0];

                    appInfo = packageManager.getApplicationInfo(cleanPkg, 0);
                } catch (PackageManager.NameNotFoundException ignored) {}


                if (appInfo != null) {
                    appName = (String) packageManager.getApplicationLabel(appInfo);
                }

                // Every installed pack gets appfilter.xml as its filter name, and its cell shows
                // the pack activity's own icon from the app manager.
                addEntry(list, appName, pkgName, "appfilter.xml",SetupHolder.getAppManager().getIcon(pkgName, activityName), activityName);
            }
        }

        // Rows stack vertically in this column, and the empty-list notice and link are added to
        // the same column.
        LinearLayout mainColumn = new LinearLayout(launcher);
        mainColumn.setLayoutParams( new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT) );
        mainColumn.setOrientation(LinearLayout.VERTICAL);
        mainColumn.setBackgroundColor(Color.TRANSPARENT);

        rootContainer.addView(mainColumn);

        int cellCount = 3;
        int index1 = 0;
        int dimension = screenWidth / 10;

        // one row per entry; rows past the entries stay empty
        for(int i = 0; i < list.size(); i++)
        {
            LinearLayout linear_layout;

            linear_layout = new LinearLayout(launcher);
            linear_layout.setLayoutParams( new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT) );
            linear_layout.setBackgroundColor(Color.TRANSPARENT);
            linear_layout.setOrientation(LinearLayout.HORIZONTAL);
            mainColumn.addView(linear_layout);

            RelativeLayout linear_layout_row;
            ImageView img_icon;
            TextView title;

            int cell_width  = screenWidth / cellCount;
            int cell_height = (screenWidth / 5) + (iconMargin * 2);

            for(int j = 0; j < cellCount; j++)
            {
                // Cells past the last entry are skipped; with four packs there are four rows, the
                // first holding three cells, the second one, and the last two none.
                if(index1 < list.size())
                {
                    final String summary     = list.get( index1 ).summary;
                    final String activityName= list.get( index1 ).activityName;
                    final String packageName = list.get( index1 ).packageName;

                    linear_layout_row = new RelativeLayout(launcher);
                    linear_layout_row.setLayoutParams(  new RelativeLayout.LayoutParams(cell_width, cell_height) );
                    linear_layout.addView(linear_layout_row);
                    linear_layout_row.setBackgroundColor(Color.TRANSPARENT);
                    img_icon = new ImageView(launcher);
                    RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(dimension, dimension);
                    img_icon.setLayoutParams(icon_params);
                    icon_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    img_icon.setImageDrawable( list.get( index1 ).icon );
                    linear_layout_row.addView(img_icon);

                    title = new TextView(launcher);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(cell_width, dimension * 70 / 100);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    labelParams.setMargins(0, iconMargin / 2 + dimension,0,0);
                    title.setLayoutParams(labelParams);
                    title.setText( list.get( index1 ).label );
                    title.setGravity(Gravity.CENTER);
                    linear_layout_row.addView(title);

                    AppLauncherUtils.styleText( title, 11, textSize, textColor, typeface, 0);


                    ImageView txt_sep = new ImageView(launcher);
                    RelativeLayout.LayoutParams txt_sep_text = new RelativeLayout.LayoutParams(dimension / 2, dimension / 2);
                    txt_sep_text.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    txt_sep_text.setMargins(0, iconMargin / 2 + dimension + dimension / 2,0,0);
                    txt_sep.setLayoutParams(txt_sep_text);
                    txt_sep.setImageResource(R.drawable.right_check);
                    m_2.j(new StringBuilder().append("#"), textColor, txt_sep);

                    // Only the pack id is compared here, since every entry in this section carries
                    // the same filter name.
                    if(summary.equals( themeSettings.getIconPackName()))
                        txt_sep.setVisibility(View.VISIBLE);
                    else
                        txt_sep.setVisibility(View.INVISIBLE);

                    linear_layout_row.addView(txt_sep);

                    linear_layout_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconPackPicker.selectIconPack(IconPackPicker.this, summary, packageName);
                        }
                    });

                }
                index1++;
            }
        }

        // Reached only when no pack activity was resolved, so the column holds the notice and link
        // instead of any rows.
        if(list.size() == 0) {
            TextView no_iconpack = new TextView(launcher);
            RelativeLayout.LayoutParams no_icon_pack = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            no_iconpack.setLayoutParams(no_icon_pack);
            no_iconpack.setPadding(screenWidth / 15, screenWidth / 15, screenWidth / 15, 0);
            no_iconpack.setText(launcher.getString(R.string.no_iconpack));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this adds 10 dp of extra spacing with a
            // 0.8 line-height multiplier.
            no_iconpack.setLineSpacing(TypedValue.applyDimension(1, 10, Launcher.instance.getDisplayMetrics()),0.8f);
            // textColor is held as hex without '#', hence the prefix before parsing.
            no_iconpack.setTextColor(Color.parseColor("#" + textColor));
            no_iconpack.setBackgroundColor(Color.TRANSPARENT);
            no_iconpack.setEllipsize(TextUtils.TruncateAt.END);
            no_iconpack.setGravity(Gravity.LEFT | Gravity.CENTER);
            mainColumn.addView(no_iconpack);

            AppLauncherUtils.styleText( no_iconpack, 12, textSize, textColor, typeface, 0);

            // Lets the notice wrap to any number of lines.
            no_iconpack.setMaxLines(Integer.MAX_VALUE);

            TextView ipp = new TextView(launcher);
            // Reuses the notice's layout params, so the link also spans the full screen width.
            ipp.setLayoutParams(no_icon_pack);
            ipp.setPadding(screenWidth / 15, screenWidth / 25, screenWidth / 15, 0);
            ipp.setText(launcher.getString(R.string.iconpack));
            ipp.setBackgroundColor(Color.TRANSPARENT);
            ipp.setEllipsize(TextUtils.TruncateAt.END);
            ipp.setMaxLines(1);
            ipp.setPaintFlags(ipp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ipp.setGravity(Gravity.LEFT | Gravity.CENTER);
            mainColumn.addView(ipp);
            AppLauncherUtils.styleText( ipp, 12, textSize, textColor, typeface, 1);
            ipp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ActivityNotFoundException is caught and logged, so a device with nothing to
                    // handle the view intent just stays on this page.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",  Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps"));
                        launcher.startActivity(intent);
                    }
                    catch( ActivityNotFoundException ex ) { ex.printStackTrace(); }
                }
            });
        }

        return rootContainer;
    }

    /**
     * Collects at most eight icons from items in order; tiles whose icon cannot be resolved are
     * skipped and do not count, so with item 2 unresolved the icons come from items 0, 1 and 3 to
     * 8.
     */
    public final List<Drawable> collectPreviewIcons() {
        List<Drawable> iconList = new ArrayList<>();

        if (items != null) {
            for (int i = 0; i < items.size() && iconList.size() < 8; i++) {

                Drawable icon = null;

                // This check calls tileType.equals directly, so tileType must not be null. For a folder,
                // an empty child list would throw on get(0).
                if (items.get(i).tileType.equals("FOLDER")) {
                    // A folder shows its first child's icon, and only when that child has both a
                    // package and an activity name.
                    if (items.get(i).children != null &&
                            items.get(i).children.get(0) != null &&
                            items.get(i).children.get(0).packageName != null &&
                            items.get(i).children.get(0).activityName != null) {
                        icon = SetupHolder.getAppManager().getIcon(
                                items.get(i).children.get(0).packageName,
                                items.get(i).children.get(0).activityName);
                    }
                } else if (items.get(i).packageName != null &&
                        items.get(i).activityName != null) {
                    icon = SetupHolder.getAppManager().getIcon(
                            items.get(i).packageName,
                            items.get(i).activityName);
                }

                if (icon != null) iconList.add(icon);
            }
        }
        return iconList;
    }

    /**
     * Refreshes the page after a reload: preview first, then the three sections re-created in
     * order at indices 0, 1 and 2 so they read the just-saved settings, and last the overlay is
     * hidden. Both load callbacks run this before clearing isLoadingIcons.
     */
    public static void rebuildViews(IconPackPicker IconPackPicker) {
        IconPackPicker.previewView.setIcons( IconPackPicker.collectPreviewIcons() );

        if (IconPackPicker.container != null) {
            // Clearing first keeps the explicit insert indices 0, 1 and 2 valid.
            IconPackPicker.container.removeAllViews();
            IconPackPicker.container.addView(IconPackPicker.buildIconPackList(), 0);
            IconPackPicker.container.addView(IconPackPicker.buildFilterGrid(), 1);
            IconPackPicker.container.addView(IconPackPicker.buildInstalledPacks(), 2);
        }

        IconPackPicker.loadingView.setVisibility(View.GONE);
    }

    /**
     * Reloads icons using the current pack, for example after a tint change. The flags are set
     * before loadApps so that navigation stays blocked until the callback clears them.
     */
    public static void startLoadingIcons(IconPackPicker IconPackPicker) {
        IconPackPicker.loadingView.setVisibility(View.VISIBLE);
        IconPackPicker.isLoadingIcons = true;
        AppIconResolver.loaded = false;
        // The cached icons are dropped so that loadApps caches them again from the new settings.
        SetupHolder.getAppManager().iconCache.clear();
        // When loadApps completes, HideCallback rebuilds this page and clears isLoadingIcons.
        SetupHolder.getAppManager().loadApps(new HideCallback(IconPackPicker));
    }

    /**
     * Saves the chosen pack and reloads every icon: summary becomes the icon pack name and pkgName
     * the xml filter name. If either is null the settings stay as they are and the current pack is
     * simply reloaded.
     */
    public static void selectIconPack(IconPackPicker IconPackPicker, String summary, String pkgName) {
        IconPackPicker.loadingView.setVisibility(View.VISIBLE);
        IconPackPicker.isLoadingIcons = true;
        AppIconResolver.loaded = false;

        if (summary != null && pkgName != null) {
            AppIconResolver.iconPackage = summary;
            IconPackPicker.themeSettings.setIconPackName( summary);
            IconPackPicker.themeSettings.setIconpackXmlName( pkgName);
        }

        SetupHolder.getAppManager().iconCache.clear();
        // ShowCallback ends the reload the same way as HideCallback: reload launcher icons,
        // rebuild, then clear the flag.
        SetupHolder.getAppManager().loadApps(new ShowCallback(IconPackPicker));
    }

    /**
     * Home is swallowed while a reload runs; otherwise any open color picker is cancelled, the
     * pending listener is dropped, the launcher is cleared back to home and false is returned.
     */
    @Override
    public boolean onHomeKey() {
        if( isLoadingIcons ) {
            return true;
        } else {
            // CP stays null until the custom tint cell is tapped for the first time.
            if (CP != null)
                CP.dialog.cancel();

            SetupHolder.getAppManager().pendingListener = null;
            AppLauncherUtils.clearToHome();
            return false;
        }
    }

    @Override
    public boolean onBackKey() {

        // The interstitial call comes before the loading check, so it runs even when back is
        // blocked.
        Launcher.instance.showInterstitialAd();
        if( isLoadingIcons ) {
            return true;
        }
        else {
            // drop the pending icon-load callback
            SetupHolder.getAppManager().pendingListener = null;

            return false;
        }
    }

    /**
     * Builds the tint row: four preset colors from filterKeys and a fifth cell that opens a color
     * picker. Either choice saves the tint for the current bundled pack and calls
     * startLoadingIcons.
     */
    public final LinearLayout buildFilterGrid() {

        int cellCount = 5;
        // Example with screenWidth 1080 and iconMargin 10: grid width 980, cellSize 196 and swatch
        // size 166; the 50-pixel left margin is half the width removed, so the row sits centred.
        int gridMaxWidth = screenWidth - (5 * iconMargin) * 2;
        int cellSize = gridMaxWidth / cellCount;
        int iconSize = cellSize - (3 * iconMargin);

        LinearLayout gridContainer = new LinearLayout(launcher);
        ViewGroup.MarginLayoutParams containerParams = new LinearLayout.LayoutParams(gridMaxWidth, cellSize);
        gridContainer.setLayoutParams(containerParams);
        gridContainer.setBackgroundColor(Color.TRANSPARENT);
        containerParams.setMargins(5 * iconMargin, 0, 0, 0);

        // Shown only when the stored pack name equals that fixed package string; for any other
        // pack the row is still built but set to GONE.
        if (themeSettings.getIconPackName().equals("com.lw.highstylelauncher")) {
            gridContainer.setVisibility(View.VISIBLE);
        } else gridContainer.setVisibility(View.GONE);

        int filterIndex = 0;
        for (int col = 0; col < cellCount; col++) {

            RelativeLayout cell = new RelativeLayout(launcher);
            cell.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
            cell.setBackgroundColor(Color.TRANSPARENT);

            ColorSwatchView swatch = new ColorSwatchView(launcher, iconSize, iconSize, themeColor, themeSettings);
            RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            swatchParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            swatch.setLayoutParams(swatchParams);
            swatch.setBackgroundColor(Color.TRANSPARENT);
            cell.addView(swatch);

            // Cells 0 to 3 are presets; cell 4 is the custom color cell.
            if (filterIndex < 4) {

                AppLauncherUtils.setCircleBackground(swatch, filterKeys.get(filterIndex), "00000000", iconMargin);

                // Captured as a final copy for the listener; filterKeys itself is read again at
                // click time, so a later change to the list changes what the swatch saves.
                final int keyIndex = filterIndex;
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any xml name other than white_appfilter writes the line color, including
                        // the system and installed filter names.
                        if (themeSettings.getIconpackXmlName().equals("white_appfilter"))
                            themeSettings.setWhiteIconColor(filterKeys.get(keyIndex));
                        else themeSettings.setLineIconColor(filterKeys.get(keyIndex));

                        startLoadingIcons(IconPackPicker.this);
                    }
                });
            } else {
                int padding = 2 * iconMargin;
                ImageView addIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addIcon.setLayoutParams(addParams);
                addIcon.setPadding(padding, padding, padding, padding);
                addParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                addIcon.setImageResource(R.drawable.add);
                swatch.addView(addIcon);

                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The banner is hidden while the picker is open and resumed on either
                        // cancel or a chosen color.
                        Launcher.instance.hideBannerAd();
                        CP = new ColorPickerDialog(launcher, new ColorPickerDialog.ColorPickerListener() {
                            @Override
                            public void onCancel() {
                                Launcher.instance.resumeBannerAd();
                            }

                            @Override
                            public void onColorSelected(int result_color) {
                                // Masking drops alpha: 0xFF336699 formats as "#336699" and is
                                // stored as "336699".
                                String hex = String.format("#%06X", (0xFFFFFF & result_color));
                                if (themeSettings.getIconpackXmlName().equals("white_appfilter"))
                                    themeSettings.setWhiteIconColor(hex.substring(1));
                                else themeSettings.setLineIconColor(hex.substring(1));

                                // A custom color triggers the same reload as a preset, and only
                                // then does the banner resume.
                                startLoadingIcons(IconPackPicker.this);
                                Launcher.instance.resumeBannerAd();
                            }
                        });

                        CP.show();
                    }
                });
            }

            gridContainer.addView(cell);
            filterIndex++;
        }

        return gridContainer;
    }

    public IconPackPicker() {
    }
}
