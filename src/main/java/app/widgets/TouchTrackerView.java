package app.widgets;

import android.content.Context;

import app.util.GestureTouchListener;

/**
 * Touch listener for IconSizeSlider; swipe-down and long press are deliberately ignored.
 */
public final class TouchTrackerView extends GestureTouchListener {
    public final IconSizeSlider iconSizeView;

    public TouchTrackerView(IconSizeSlider iconSizeView, Context context) {
        super(context);
        this.iconSizeView = iconSizeView;
    }

    @Override
    public void onSwipeDown() {

    }

    @Override
    public void onLongPress2() {

    }
}
