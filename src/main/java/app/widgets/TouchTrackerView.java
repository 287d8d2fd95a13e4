package app.widgets;

import android.content.Context;
import android.view.MotionEvent;

import app.util.GestureTouchListener;

/**
 * Touch listener for IconSizeSlider: a tap on the slider or a swipe left or right moves the knob;
 * swipe-down and long press are deliberately ignored.
 */
public final class TouchTrackerView extends GestureTouchListener {
    public final IconSizeSlider iconSizeView;

    public TouchTrackerView(IconSizeSlider iconSizeView, Context context) {
        super(context);
        this.iconSizeView = iconSizeView;
    }

    /** A tap on the slider moves the knob to the nearest step. */
    @Override
    public void onSingleTap(MotionEvent e) {
        IconSizeSlider view = iconSizeView;
        if (e.getY() > view.sliderY - view.unit * 6.0F) {
            view.setStep(Math.round((e.getX() - view.totalWidth * 10.0F / 100.0F) / view.iconSpacing));
        }
    }

    @Override
    public void onSwipeLeft() {
        iconSizeView.setStep(Math.round(iconSizeView.iconScale * 10.0F) - 5);
    }

    @Override
    public void onSwipeRight() {
        iconSizeView.setStep(Math.round(iconSizeView.iconScale * 10.0F) - 3);
    }

    @Override
    public void onSwipeDown() {

    }

    @Override
    public void onLongPress2() {

    }
}
