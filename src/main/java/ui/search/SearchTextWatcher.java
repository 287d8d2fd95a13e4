package ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SetupHolder;

import filter.AppFilter;

import java.util.List;
import java.util.Objects;

import app.model.AppInfo;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchController searchView;

    public SearchTextWatcher(SearchController searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence searchText, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence searchText, int start, int before, int count) {
        // Any non-empty text shows the clear button; null or empty text hides it.
        if (searchText != null && (!searchText.toString().isEmpty() || !searchText.toString().equals(""))) {
            this.searchView.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.searchView.clearButton.setVisibility(View.GONE);
        }

        if (searchText != null && this.searchView.resultList != null) {
            if (this.searchView.resultList.getAdapter() != null) {
                if (SetupHolder.getAppManager().apps != null && SetupHolder.getAppManager().apps.size() > 0) {
                    // The view is capped at 8 entries, and clearing it also clears those entries
                    // from the backing apps list.
                    List results = this.searchView.apps.size() >= 8
                        ? this.searchView.apps.subList(0, 8)
                        : this.searchView.apps.subList(0, this.searchView.apps.size());
                    SearchController controller = this.searchView;


                    RecyclerView resultList = this.searchView.resultList;
                    AppGridAdapter adapter = this.searchView.adapter;
                    String text = searchText.toString();
                    Objects.requireNonNull(controller);
                    results.clear();
                    int index;
                    AppInfo appInfo;
                    // The match is a case-insensitive substring on the label, and the scan stops
                    // once 8 apps match.
                    if (text != null && !text.isEmpty()) {
                        for (index = 0; index < SetupHolder.getAppManager().apps.size(); ++index) {
                            appInfo = SetupHolder.getAppManager().apps.get(index);
                            if (appInfo.getLabel().toLowerCase().contains(text.toLowerCase())) {
                                results.add(appInfo);
                            }

                            if (results.size() >= 8) {
                                break;
                            }
                        }
                    } else if (results.size() == 0) {
                        // Empty text shows suggested apps in place of matches.
                        results.addAll(AppFilter.getSuggestedApps(controller.launcher, SetupHolder.getSettings()));
                    }

                    adapter.setItems(results);
                    // Setting the adapter again rebinds the list from scratch.
                    resultList.setAdapter(adapter);

                    if (results.size() > 0) {
                        controller.resultContainer.setVisibility(View.VISIBLE);
                    } else {
                        // The container is hidden when nothing matches.
                        controller.resultContainer.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
