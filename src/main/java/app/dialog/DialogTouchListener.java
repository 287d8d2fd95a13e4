/*
 * Passes on touches outside a dialog's content so that the dialog treats them as outside touches.
 * It rebuilds the content bounds in the touched view's coordinates from the window's origin. A
 * touch inside those bounds is passed through untouched, and one outside is copied, adjusted and
 * given to the dialog's onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left, top;
    public final int touchSlop;

    /**
     * left and top are the window's offset, added to the content view's position to get the
     * content bounds.
     */
    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        RectF rect = new RectF(
                left + content.getLeft(),
                top + content.getTop(),
                left + content.getLeft() + content.getWidth(),
                top + content.getTop() + content.getHeight()
        );
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        // The original event is left as it is. Only the copy is changed.
        final MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        // Before Android P the copy is recast as a press just beyond the scaled slop above and to
        // the left of the window, e.g. slop 16 gives (-17, -17), so the dialog sees it as out of
        // bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(copy);
    }
}
