/*
 * Logs a debug message when the list comes to rest (state 0, SCROLL_STATE_IDLE) while it cannot
 * scroll further up, that is, at the top.
 */
package app.drawer;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopListener extends RecyclerView.OnScrollListener {
    public ScrollTopListener() {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!recyclerView.canScrollVertically(-1) && newState == 0) {
            Log.d("Robin:", "Reached vertically top");
        }
    }
}
