/*
 * Drives the recent-apps grid from the search box, reaching its state through host.panel; only
 * onTextChanged acts. Empty text shows the recent title again and gives the adapter displayedApps.
 * Other text hides the title, refills the shared searchResults list with every app whose label
 * contains the text, ignoring case, and hands that list to the adapter.
 */
package app.drawer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.launcher.AppGridAdapter;
import app.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    public final ActionButton host;

    public SearchTextWatcher(ActionButton host) {
        this.host = host;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // For empty text the title comes back and the adapter gets displayedApps.
        if (sequence != null && (sequence.toString().isEmpty() || sequence.toString().equals(""))) {
            View view = this.host.panel.recentAppsTitle;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            this.host.panel.recentAppsAdapter.setApps(this.host.panel.displayedApps);
            return;
        }
        View view = this.host.panel.recentAppsTitle;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        if (sequence != null && this.host.panel.recentAppsAdapter != null) {
            List<AppInfo> allApps = this.host.panel.allApps;
            // Before any apps have loaded, the grid keeps whatever it showed.
            if (allApps == null || allApps.size() <= 0) {
                return;
            }
            String query = sequence.toString();
            ArrayList<AppInfo> searchResults = this.host.panel.searchResults;
            AppGridAdapter recentAppsAdapter = this.host.panel.recentAppsAdapter;
            Objects.requireNonNull(this.host.panel);
            // One list instance is cleared in place for each query and then passed to setApps
            // again.
            searchResults.clear();
            if (query == null || query.isEmpty()) {
                recentAppsAdapter.setApps(searchResults);
                return;
            }
            for (int index = 0; index < this.host.panel.allApps.size(); index++) {
                AppInfo app = this.host.panel.allApps.get(index);
                // Both sides are lower-cased, so the query "ma" matches "Maps" and "Gmail".
                if (app.getLabel().toLowerCase().contains(query.toLowerCase())) {
                    searchResults.add(app);
                }
            }
            recentAppsAdapter.setApps(searchResults);
        }
    }
}
