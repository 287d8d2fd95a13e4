/*
 * On click, builds and shows a new shortcut picker page for the gesture type given at
 * construction. The page gets five fixed options, a header, and a single-column list whose
 * ShortcutAdapter saves the chosen option for that gesture. The page is shown under the name
 * "SHORTCUT", and its back button pops the screen.
 */
package app.gesture;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

public final class ShortcutPickerListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {

        final ShortcutOptionsPage page = new ShortcutOptionsPage();

        // initTheme runs before the page's launcher, size and colour fields are read below.
        page.initTheme();

        page.options.add("OPEN_SETTING");
        page.options.add("OPEN_SYSTEM_SETTING");
        page.options.add("DIALER");
        page.options.add("QUICK_SEARCH");
        page.options.add("NONE");

        final RelativeLayout searchLayout = new RelativeLayout(page.launcher);
        final RelativeLayout.LayoutParams listParams =
                new RelativeLayout.LayoutParams(page.screenWidth * 96 / 100, -1);
        searchLayout.setLayoutParams(listParams);
        listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listParams.setMargins(0, page.barHeight, 0, 0);
        searchLayout.setBackgroundColor(Color.parseColor("#" + page.headerColor));
        page.contentLayout.addView(searchLayout);
        page.addHeader(page.launcher.getString(R.string.shortcut));

        final RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        searchLayout.addView(recyclerView);

        // A grid with one span behaves as a plain vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(Launcher.instance, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        // This listener's action is passed last, as the adapter's gestureType; page.themeColor
        // fills the adapter's action parameter.
        recyclerView.setAdapter(new ShortcutAdapter(page.launcher, page.screenWidth, page.themeColor, page.textSize, page.options, page.themeSettings, page.typeface, action));

        page.backButton.setOnClickListener(new DismissClickListener());
        AppLauncherUtils.showPage(page.contentLayout, "SHORTCUT");

    }

    /**
     * The gesture type, such as "SWIPE_UP", that the chosen option is saved for.
     */
    public final String action;

    public ShortcutPickerListener(final String action) {
        this.action = action;
    }

}
