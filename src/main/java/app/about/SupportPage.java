package app.about;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Support page: feedback to the developer and the privacy policy and terms. Its rows carry the
 * keys FEEDBACK, PRIVACY and TERMS, which SettingsAdapter.openScreen acts on like the rows of the
 * settings list.
 */
public final class SupportPage extends BaseAboutPage {

    /** Rows in display order. */
    public List<MenuItem> items;

    /**
     * Call only after createView has created items, or add throws NullPointerException.
     */
    public final void addItem(String title, String key, int iconRes) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.tag = key;
        item.iconRes = iconRes;
        items.add(item);
    }

    public final View createView() {
        initTheme();

        // A fresh list on each call, so building the view again does not double the rows.
        items = new ArrayList<>();
        // Rows show in the order they are added. The keys must match what openScreen acts on.
        addItem(launcher.getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback);
        addItem(launcher.getString(R.string.privacy_policy), "PRIVACY", R.drawable.set_privacy);
        addItem(launcher.getString(R.string.terms_and_conditions), "TERMS", R.drawable.set_terms_cond);

        // The list starts under the header bar and takes the rest of the page.
        RecyclerView list = new RecyclerView(launcher, null);
        // -1 is MATCH_PARENT, and the top margin keeps the list below the header bar.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        listParams.setMargins(0, barHeight, 0, 0);
        list.setLayoutParams(listParams);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        // Same row sizes and colours as the settings list; the icon is screenWidth / 15.
        list.setAdapter(new SettingsAdapter(items, launcher, screenWidth, typeface, textSize,
                screenWidth / 15, textColor, cardColor, borderColor, themeSettings, themeColor));
        contentLayout.addView(list);

        addHeader(launcher.getString(R.string.support));
        backButton.setOnClickListener(new HomeClickListener());
        return contentLayout;
    }
}
