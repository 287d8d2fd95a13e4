package app.util;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A custom touch listener that handles various touch gestures such as single tap, double tap,
 * long press, vertical swipes, and multi-touch two-finger swipes.
 * <p>
 * It integrates {@link GestureDetector} to handle common gestures and also detects specific multi-pointer gestures
 * like vertical swipes using two fingers.
 * <p>
 * Developers can override the provided gesture callback methods to implement custom behavior.
 */
public class GestureTouchListener implements View.OnTouchListener {

    /**
     * Gesture detector instance for processing gesture events
     */
    public final GestureDetector gestureDetector;

    /**
     * Y-position of the first pointer at gesture start
     */
    public float startY0;

    /**
     * Y-position of the first pointer at gesture end
     */
    public float currentY0;

    /**
     * Y-position of the second pointer at gesture start
     */
    public float startY1;

    /**
     * Y-position of the second pointer at gesture end
     */
    public float currentY1;

    /**
     * Tracks the current touch mode, NONE (0) or DRAG (1)
     */
    public int touchMode = 0;

    /**
     * Constructs a new GestureTouchListener with the given context.
     *
     * @param context context used to initialize the GestureDetector
     */
    public GestureTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Gesture listener that handles tap, fling, and long press gestures.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Accepts every down event so that later gestures are reported.
         */
        @Override
        public final boolean onDown(MotionEvent e) {
            // Without true here, GestureDetector drops the rest of the gesture and fling, tap and
            // long press are never reported.
            return true;
        }

        /**
         * Detects fling gestures; only vertical flings trigger a callback.
         */
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x;
            float distanceX;
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                distanceX = e2.getX() - e1.getX();

                // The larger axis decides the direction. Both the distance and the speed along it
                // must exceed 100 to count.
                if (Math.abs(distanceX) > Math.abs(diffY)) {
                    x = Math.abs(distanceX);
                    if (x > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (distanceX > 0.0F) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    } else {
                        return false;
                    }
                } else {
                    x = Math.abs(diffY);
                    if (x > 100.0F && Math.abs(velocityY) > 100.0F) {
                        // Screen Y grows downward, so a positive diffY means a swipe down.
                        if (diffY > 0.0F) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    } else {
                        return false;
                    }
                }

                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return result;
        }

        /**
         * Detects double tap gestures.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            onDoubleTap2();
            Log.d("devuser", " double click");
            return true;
        }

        /**
         * Detects if a single tap is confirmed (no second tap occurred in time window).
         */

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleTap(e);
            Log.d("devuser", "click");
            return true;
        }

        /**
         * Detects long press gestures.
         */
        @Override
        public final void onLongPress(MotionEvent e) {
            onLongPress2();
            super.onLongPress(e);
        }

    }


    /**
     * Called when a single tap is confirmed.
     * Override to add custom behavior.
     */
    public void onSingleTap(MotionEvent e) {

    }

    /**
     * Called when a double tap gesture is detected.
     * Override to add custom behavior.
     */
    public void onDoubleTap2() {

    }

    /**
     * Called when a long press gesture is detected.
     * Override to add custom behavior.
     */
    public void onLongPress2() {

    }

    /**
     * Called when a swipe gesture upwards is detected.
     * Override to add custom behavior.
     */
    public void onSwipeUp() {

    }

    /** Called on a one-finger swipe to the left. */
    public void onSwipeLeft() {
    }

    /** Called on a one-finger swipe to the right. */
    public void onSwipeRight() {
    }

    /**
     * Called when a swipe gesture downwards is detected.
     * Subclasses must override this; the base version throws.
     */
    public void onSwipeDown() {
        // Throws a NullPointerException whenever a downward fling reaches the base class.
        throw null;
    }

    /**
     * Called when a two-finger swipe upward is detected.
     * Override to add custom behavior.
     */
    public void onTwoFingerSwipeUp() {

    }

    /**
     * Called when a two-finger swipe downward is detected.
     * Override to add custom behavior.
     */
    public void onTwoFingerSwipeDown() {

    }

    /**
     * Handles touch events including multi-touch and two-finger swipe detection.
     *
     * @return always true
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector first, so single-finger gestures are still recognized
        // alongside the two-finger logic.
        gestureDetector.onTouchEvent(event);
        if (event.getPointerCount() != 1) {
            // The mask strips the pointer index bits out of ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP.
            switch (event.getAction() & 0x000000ff) {
                case MotionEvent.ACTION_POINTER_DOWN -> {
                    touchMode = 1;
                    startY0 = event.getY(0);
                    startY1 = event.getY(1);
                }
                case MotionEvent.ACTION_MOVE -> {
                    if (touchMode == 1) {
                        currentY0 = event.getY(0);
                        currentY1 = event.getY(1);
                    }
                }
                case MotionEvent.ACTION_POINTER_UP -> {
                    touchMode = 0;
                    // The current positions come only from MOVE events. If no move happened after
                    // the second finger went down, the values from an earlier gesture are used.
                    float diffY0 = startY0 - currentY0;
                    float diffY1 = startY1 - currentY1;
                    int minDiff = 100;
                    // Both fingers must move more than 100 px in the same direction; opposite
                    // directions, such as a pinch, are ignored.
                    if (Math.abs(diffY0) > minDiff && Math.abs(diffY1) > minDiff &&
                            ((diffY0 > 0 && diffY1 > 0) || (diffY0 < 0 && diffY1 < 0))) {
                        if (startY0 > currentY0) {
                            onTwoFingerSwipeUp();
                        } else {
                            onTwoFingerSwipeDown();
                        }
                    }
                    touchMode = 0;
                }
            }
        }

        event.getAction();

        return true;
    }
}
