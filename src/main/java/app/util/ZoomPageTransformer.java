package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A custom ViewPager page transformer that applies a zoom effect during swipe gestures.
 * <p>
 * On left or right swipe, this transformer:
 * <ul>
 *   <li>Adjusts the pivot X based on whether the user is swiping left or right</li>
 *   <li>Scales the view horizontally based on scroll position</li>
 * </ul>
 */
public final class ZoomPageTransformer implements ViewPager.PageTransformer {

    public ZoomPageTransformer() {
    }

    /**
     * Applies the horizontal zoom effect to a page at the given scroll position.
     */
    @Override
    public final void transformPage(View page, float position) {
        // The pivot is the edge nearest the center, so each page shrinks toward the seam.
        page.setPivotX(position < 0.0F ? 0.0F : (float) page.getWidth());
        // Scale is 1 − |position|: 1 at the center, 0 one page away. It turns negative beyond one
        // page, and no range is clamped.
        float scale = position < 0.0F ? position + 1.0F : 1.0F - position;
        page.setScaleX(scale);
    }
}
