package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A custom ViewPager page transformer that simulates a 3D flip animation
 * around the Y-axis during horizontal scrolling.
 * <p>
 * On swipe (left or right), this transformer:
 * <ul>
 *   <li>Rotates the view around the Y-axis</li>
 *   <li>Adjusts alpha based on scroll position</li>
 *   <li>Manipulates the camera distance for a 3D perspective depth effect</li>
 * </ul>
 * <p>
 * The rotation is only applied within a position range of -1 to 1
 * (i.e., between adjacent pages).
 */
public final class FlipPageTransformer implements ViewPager.PageTransformer {

    public FlipPageTransformer() {
    }

    /**
     * Applies the flip effect to a page at the given scroll position.
     */
    @Override
    public final void transformPage(View page, float position) {
        // A large camera distance keeps the Y rotation from being stretched into heavy
        // perspective.
        page.setCameraDistance(20000);
        if (position < -1) { // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // Page moving to the left, pivot on its right edge
            page.setAlpha(1);
            // The page on the left hinges on its right edge and the page on the right on its left
            // edge, so the two meet at the seam. At position 0.5 the tilt is 45 degrees.
            page.setPivotX(page.getWidth());
            page.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) { // Page moving to the right, pivot on its left edge
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));
        } else { // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
