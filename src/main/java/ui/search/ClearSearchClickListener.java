package ui.search;

import android.content.Context;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.AppState;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchController searchView;

    public ClearSearchClickListener(SearchController searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // The watcher is detached first so clearing the text does not run a new search.
        if (this.searchView.textWatcher != null) {
            this.searchView.searchField.removeTextChangedListener(this.searchView.textWatcher);
        }

        if (this.searchView.searchField.length() > 0) {
            this.searchView.searchField.getText().clear();
        }

        if (this.searchView.searchField.length() > 0) {
            // Clears key listener meta state such as shift still held in the text.
            TextKeyListener.clear(this.searchView.searchField.getText());
        }

        this.searchView.searchField.clearFocus();
        this.searchView.searchField.setVisibility(View.GONE);
        this.searchView.searchIcon.setImageResource(R.drawable.search);
        this.searchView.clearButton.setVisibility(View.GONE);
        if (AppState.keyboardShown) {
            InputMethodManager imm = (InputMethodManager) this.searchView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hide the keyboard for this window; if it is already hidden, this does nothing.
                imm.hideSoftInputFromWindow(this.searchView.searchField.getWindowToken(), 0);
            }
        }

        // The search screen is popped before the pager is shown again.
        Launcher.instance.popScreen();
        if (AppState.sharedRef != null) {
            View pager = Launcher.instance.pager;
            if (pager != null) {
                pager.setVisibility(View.VISIBLE);
            }
        }

    }
}
