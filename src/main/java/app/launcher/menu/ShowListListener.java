/*
 * Switches the hidden-apps panel from its hidden list to a selectable list of all app items. It
 * hides hiddenList, builds a new AppSelectAdapter over panel.appItems and attaches it with a
 * themed divider, then shows appList and hides emptyText and addButton. ToggleDrawerListener
 * undoes this by saving, hiding appList and showing addButton again.
 */
package app.launcher.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.appselect.AppSelectAdapter;
import app.model.AppInfo;
import resources.DrawableLoader;
import app.util.ButtonConfig;

import java.util.List;

public final class ShowListListener implements View.OnClickListener {
    public final HiddenAppsView panel;
    public final Context context;

    public ShowListListener(HiddenAppsView hiddenAppsView, Context context) {
        this.panel = hiddenAppsView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        panel.hiddenList.setVisibility(View.GONE);
        HiddenAppsView target = panel;
        Context ctx = context;
        Launcher launcher = panel.launcher;
        List<AppInfo> appItems = panel.appItems;
        int screenWidth = panel.screenWidth;
        ButtonConfig listSettings = panel.listSettings;
        String themeColor = panel.themeColor;

        // A new adapter is built on each click from the panel's current items, screen width, list
        // settings and theme colour.
        target.listAdapter = new AppSelectAdapter(ctx, appItems, screenWidth, listSettings, themeColor);
        panel.appList.setAdapter(panel.listAdapter);
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable;
        // The divider drawable follows the dark-mode setting as it stands at click time.
        if (panel.themeSettings.isDarkMode()) {
            dividerDrawable = DrawableLoader.getDrawable(context, R.drawable.custom_divider_dark);
        } else {
            dividerDrawable = DrawableLoader.getDrawable(context, R.drawable.custom_divider);
        }
        divider.setDrawable(dividerDrawable);
        // addItemDecoration appends to the list's decorations rather than replacing them.
        panel.appList.addItemDecoration(divider);
        panel.appList.setVisibility(View.VISIBLE);
        // Both are hidden because the selection list takes their place.
        panel.emptyText.setVisibility(View.GONE);
        panel.addButton.setVisibility(View.GONE);
    }
}
