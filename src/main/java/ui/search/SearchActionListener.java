package ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action counts as handled; returning false for other actions keeps the
        // default IME behaviour.
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
