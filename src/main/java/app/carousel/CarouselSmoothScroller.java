/*
 * Smooth scroller for a CarouselLayoutManager that takes both its scroll direction and its final
 * adjustment from one difference: the value W0 gives for the state's a_4 and the target position,
 * set against the manager's field r. The scroll vector uses that value minus r.
 * calculateDxToMakeVisible returns r minus that value, truncated to an int.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        com.google.android.material.carousel.b_2 state = carouselLayoutManager.w;
        if (state == null) {
            return null;
        }
        float offset = carouselLayoutManager.W0(state.a_4, i);
        // Only x is set, so the scroll is purely horizontal; a null return when w is unset leaves
        // no direction.
        return new PointF(offset - this.layoutManager.r, 0.0F);
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        float offset = carouselLayoutManager.W0(carouselLayoutManager.w.a_4, carouselLayoutManager.getPosition(view));
        return (int) (this.layoutManager.r - offset);
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }
}
