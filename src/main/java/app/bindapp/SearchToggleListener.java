/*
 * Switches the bind screen into search mode when clicked. It swaps the alphabet index and hint for
 * the search field and installs a TextWatcher that filters screen.apps by label into the shared
 * screen.allApps list, handing that list to the adapter. It then clears the field, brings up the
 * keyboard and sets searchActive. The watcher reads the screen's apps, adapter and list afresh on
 * each text change.
 */
package app.bindapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;

public final class SearchToggleListener implements View.OnClickListener {
    public final BindAppFragment screen;

    public SearchToggleListener(BindAppFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // On Nougat and later with the custom keyboard enabled, the search field is handed to
        // screen.keyboard; otherwise it only takes focus.
        if (AppLauncherUtils.isNougatOrLater() && !SettingsStore.instance.isUseDefaultKeyboard()) this.screen.keyboard.registerEditText(this.screen.searchEdit);
        else this.screen.searchEdit.requestFocus();

        this.screen.sideIndex.setVisibility(View.GONE);
        this.screen.alphabetHint.setVisibility(View.GONE);
        this.screen.searchEdit.setVisibility(View.VISIBLE);
        this.screen.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
                    // The clear icon shows only while the text is non-empty.
                    screen.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    screen.clearIcon.setVisibility(View.GONE);
                }
                if (s != null && screen.appList.getAdapter() != null) {
                    List<AppInfo> apps = screen.apps;
                    if (apps != null && apps.size() > 0) {
                        String query = s.toString();
                        // allApps is reused as the result list: it is cleared on every change and
                        // then becomes adapter.apps, so the adapter and this watcher share one
                        // list.
                        ArrayList<AppInfo> matches = screen.allApps;
                        RecyclerView appList = screen.appList;
                        AppListAdapter adapter = screen.adapter;
                        // An empty query leaves matches empty, so the adapter is given no apps
                        // until something is typed.
                        matches.clear();
                        // Keep only apps whose label contains the query, ignoring case
                        if (query != null && !query.isEmpty()) {
                            for (int i = 0; i < screen.apps.size(); i++) {
                                AppInfo app = screen.apps.get(i);
                                // For example, the query "cam" matches the label "Camera";
                                // lowercasing uses the default locale.
                                if (app.getLabel().toLowerCase().contains(query.toLowerCase())) {
                                    matches.add(app);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.apps = matches;
                            // Setting the same adapter again makes the RecyclerView drop its views
                            // and rebind from the new list.
                            appList.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        this.screen.searchEdit.addTextChangedListener(this.screen.searchWatcher);
        this.screen.searchTitle.setVisibility(View.GONE);
        // Clearing the text after the watcher is attached runs it on empty text, which hides the
        // clear icon and empties the shown list.
        this.screen.searchEdit.setText("");
        this.screen.searchEdit.requestFocus();
        // While search is open, the search button shows a back arrow.
        this.screen.searchIcon.setImageResource(R.drawable.arrow_back);

        // Before Nougat the soft keyboard is toggled here unless the default keyboard is chosen.
        if (!AppLauncherUtils.isNougatOrLater() && !this.screen.themeSettings.isUseDefaultKeyboard()) {
            InputMethodManager manager = this.screen.inputMethodManager;
            if (manager != null) manager.toggleSoftInput(2, 0);
        }

        // With the default keyboard, only this block toggles the keyboard, so it is toggled once.
        if (this.screen.themeSettings.isUseDefaultKeyboard()) {
            InputMethodManager manager = this.screen.inputMethodManager;
            if (manager != null) {
                manager.toggleSoftInput(2, 0);
                this.screen.keyboardVisible = true;
            }
        }

        this.screen.searchActive = true;
    }
}
