/*
 * Maps each touch on the side index straight to a letter by storing the touch point as the page's
 * scroll position.
 */
package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

public class SideIndexTouchListener implements View.OnTouchListener {

    public final BindAppFragment fragment;

    public SideIndexTouchListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.scrollX = event.getX();
        fragment.scrollY = event.getY();
        BindAppFragment.updateSideIndex(fragment);
        // Returns false, leaving the event to the index view's own handling.
        return false;

    }
}
