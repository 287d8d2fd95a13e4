/*
 * Drives the alphabet hint on the bind-app page from touches on its app area. Any press shows the
 * hint and a release hides it, the hint's visibility is null-checked each time, and every event
 * then goes to the page's gesture detector. It always returns true, so the layout keeps getting
 * the rest of each gesture.
 */
package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

public class AllAppsTouchListener implements View.OnTouchListener {

    public final BindAppFragment fragment;

    public AllAppsTouchListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (fragment.alphabetHint != null) {
                fragment.alphabetHint.setVisibility(View.INVISIBLE);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (fragment.alphabetHint != null) {
                fragment.alphabetHint.setVisibility(View.VISIBLE);
            }
        }
        if (MotionEvent.ACTION_POINTER_UP == event.getAction()) {
            if (fragment.alphabetHint != null) {
                fragment.alphabetHint.setVisibility(View.INVISIBLE);
            }
        }
        fragment.gestureDetector.onTouchEvent(event);
        return true;
    }
}
