/*
 * Makes a touched view focusable, and returns false so the view still handles the touch itself.
 */
package app.folder;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFocusListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return false;
    }

}
