/*
 * Forwards layout changes of one watched view to its ActionButton.ContentView container, passing
 * the watched view itself.
 */
package app.transition;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final ActionButton.ContentView container;
    public final View view;

    public LayoutChangeListener(ActionButton.ContentView container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Hidden or gone views are skipped, and the callback's v and coordinates are ignored.
        if (view.getVisibility() == View.VISIBLE) {
            container.onViewLaidOut(view);
        }
    }
}
