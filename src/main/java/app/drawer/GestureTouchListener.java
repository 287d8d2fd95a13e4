/*
 * Touch listener that passes each event first to preProcessTouch, then to a GestureDetector driven
 * by the inner SwipeGestureListener. The event is consumed when the detector reports it handled. A
 * fling counts only along its dominant axis, and only when distance and velocity on that axis both
 * exceed 100. Its direction branches only null-check the outer instance, so a counted fling just
 * returns true. A long press calls the onLongPressed hook. The base preProcessTouch throws a
 * NullPointerException, so a subclass must override it before this listener is used.
 */
package app.drawer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public class GestureTouchListener implements android.view.View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        // Runs for every event, including those the detector then consumes.
        preProcessTouch(e);
        if (this.gestureDetector.onTouchEvent(e)) {
            return true;
        }
        int action = e.getAction();
        return false;
    }

    public void onLongPressed() {
    }

    public void preProcessTouch(MotionEvent event) {
        throw null;
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public SwipeGestureListener() {
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true on down makes onTouch return true for ACTION_DOWN, so the view keeps
            // getting the rest of the gesture.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            boolean result = false;
            try {
                // Example: a start at (100, 500) and an end at (400, 520) give diffX 300 and diffY
                // 20, so the fling is horizontal and counts if velocityX exceeds 100.
                float diffY = end.getY() - start.getY();
                float diffX = end.getX() - start.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0.0f) {
                            Objects.requireNonNull(GestureTouchListener.this);
                        } else {
                            Objects.requireNonNull(GestureTouchListener.this);
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    if (diffY > 0.0f) {
                        Objects.requireNonNull(GestureTouchListener.this);
                    } else {
                        Objects.requireNonNull(GestureTouchListener.this);
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // Any exception is printed and the fling reports unhandled.
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            Objects.requireNonNull(GestureTouchListener.this);
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            GestureTouchListener.this.onLongPressed();
            super.onLongPress(e);
        }
    }
}
