package ui.search;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final SearchController searchView;

    public ClearTextClickListener(SearchController searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        this.searchView.searchField.setText("");
        this.searchView.searchField.requestFocus();
        // Text is emptied and focus kept; expanded is reset so onBackKey no longer consumes the
        // page move.
        this.searchView.expanded = false;
    }
}
