/*
 * Opens a full-screen page for choosing which apps belong to a folder. A fresh AppFolderSaver
 * holds the folder icon and a map of the folder's current apps by key, and it becomes the
 * launcher's current page. The same map object goes to the list adapter, which covers every
 * installed app. The bottom button passes the whole saver to FolderSaveClickListener, so changes
 * made through the list reach the save step.
 */
package app.folder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import iconview.BaseIconView;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.LinkedHashMap;
import android.view.Gravity;

public final class AddAppsClickListener implements View.OnClickListener {
    public final BaseIconView icon;

    public AddAppsClickListener(BaseIconView icon) {
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        AppFolderSaver addAppsState = new AppFolderSaver();
        BaseIconView icon = this.icon;
        addAppsState.folderView = icon;
        RelativeLayout drawerApps = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams drawerLayout = new RelativeLayout.LayoutParams(-1, -1);
        drawerApps.setLayoutParams(drawerLayout);
        // Set before the page is shown, replacing the previous current page with this picker
        // state.
        Launcher.instance.currentPage = addAppsState;
        AppLauncherUtils.setTransparentBars();

        RecyclerView appList = new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams recyclularLayout = new RelativeLayout.LayoutParams(-1, -1);
        appList.setLayoutParams(recyclularLayout);
        appList.setY(0.0f);
        // Bottom padding equals the button height, 16% of the screen width (172 px on a 1080 px
        // screen). With clipToPadding off, the last rows can scroll up from under the
        // bottom-aligned button.
        appList.setPadding(0, 0, 0, Launcher.instance.screenWidth * 16 / 100);

        appList.setBackgroundColor(Color.TRANSPARENT);
        appList.setClipToPadding(false);
        drawerApps.addView(appList);
        // On a 1080 px wide screen the button is 972 by 172 px, centred at the bottom of the page.
        int buttonWidth = Launcher.instance.screenWidth * 90 / 100;
        int buttonHeight = Launcher.instance.screenWidth * 16 / 100;
        RoundedBorderView button = new RoundedBorderView(Launcher.instance, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        button.setLayoutParams(buttonParams);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setBackgroundColor(Color.TRANSPARENT);

        TextView text = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams textLayout = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        text.setLayoutParams(textLayout);
        text.setText(Launcher.instance.getString(R.string.update));
        text.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(text, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        button.addView(text);
        button.setOnClickListener(new FolderSaveClickListener(addAppsState));
        drawerApps.addView(button);
        // Span count 1 gives a single vertical column.
        LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(Launcher.instance, 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appList.setLayoutManager(linearLayoutManager);
        // Insertion order follows the folder list; apps with the same key collapse into one entry,
        // and the later one wins.
        addAppsState.appsByKey = new LinkedHashMap<>();
        for (AppInfo app : icon.getFolderList()) {
            addAppsState.appsByKey.put(app.getKey(), app);
        }
        int width = (Launcher.instance.screenWidth * 6) / 100;
        int[] folderLayout = {12};
        // Cell size for a 1080 px screen: width is 64, margin is (1080 - 320) / 4 = 190, and
        // margin2 is 190 * 102 / 100 = 193, so each cell is 190 wide and 193 tall.
        int margin = (Launcher.instance.screenWidth - (width * 5)) / 4;
        int margin2 = (margin * 102) / 100;
        ButtonConfig buttonConfig = new ButtonConfig();
        buttonConfig.width = margin;
        buttonConfig.height = margin2;
        buttonConfig.margin = Launcher.instance.iconSize;
        buttonConfig.iconWidthPercent = 90;
        buttonConfig.iconHeightPercent = 90;
        buttonConfig.innerWidthPercent = SetupHolder.getSettings().getIconImageWidthPer();
        buttonConfig.innerHeightPercent = SetupHolder.getSettings().getIconImageHeightPer();
        buttonConfig.textSize = Launcher.instance.getFontSize();
        buttonConfig.textColor = Launcher.instance.fontColor;
        buttonConfig.typeface = Launcher.instance.getTypeface();
        buttonConfig.color = Launcher.instance.iconColor;
        buttonConfig.showLabel = true;
        buttonConfig.offsetX = 0;
              buttonConfig.offsetY = 0;
            buttonConfig.labelOffset = 0;
        buttonConfig.rules = folderLayout;
        buttonConfig.showIcon = true;
        buttonConfig.clickable = false;

        // The adapter lists every app from the app manager, not only the folder's, and receives
        // the same map object stored in addAppsState.
        appList.setAdapter(new AppListAdapter(SetupHolder.getAppManager().apps, buttonConfig, addAppsState.appsByKey));
        AppLauncherUtils.showPage(drawerApps, "ADD_APPS_IN_FOLDER");
    }
}
