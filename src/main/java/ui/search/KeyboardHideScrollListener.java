package ui.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppState;

public final class KeyboardHideScrollListener extends RecyclerView.OnScrollListener {
    public final SearchController searchView;

    public KeyboardHideScrollListener(SearchController searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // State 1 is SCROLL_STATE_DRAGGING, so the keyboard closes when the user starts a drag,
        // not when the list scrolls programmatically.
        if (state == 1 && AppState.keyboardShown) {
            InputMethodManager imm = (InputMethodManager) this.searchView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hide the keyboard for this window; if it is already hidden, this does nothing.
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
            }
        }
    }
}
