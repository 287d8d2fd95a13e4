/*
 * Turns drags on the app area into side-index jumps by adding up the scroll distances in the
 * page's scroll fields.
 */
package app.bindapp;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final BindAppFragment screen;

    public ScrollGestureListener(BindAppFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Distances are the previous position minus the new one, so subtracting them moves the
        // stored offset along with the finger. Only a non-negative offset in both axes updates the
        // index.
        screen.scrollX -= distanceX;
        screen.scrollY -= distanceY;
        if (screen.scrollX >= 0 && screen.scrollY >= 0)
            BindAppFragment.updateSideIndex(screen);


        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
