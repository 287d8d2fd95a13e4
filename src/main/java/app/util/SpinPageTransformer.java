package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *   Custom ViewPager page transformer that applies a spin effect when scrolling between pages.
 *   <p>
 *   On swipe (left or right), this transformer:
 *   Translates the view horizontally.
 *   Shrinks the view based on scroll position and hides it beyond half a page.
 *   Rotates the view around its center.
 *   Manipulates alpha to hide/show the view.
 *   </p>
 * */

public final class SpinPageTransformer implements ViewPager.PageTransformer {

    public SpinPageTransformer() {
    }

    /**
     * Applies the spin effect to a page at the given scroll position.
     */
    @Override
    public final void transformPage(View page, float position) {
        // Cancels the pager's own sliding, so every page spins in place at the center.
        page.setTranslationX(-position * page.getWidth());
        // Only pages within half a page of the center are visible and scaled; scale runs from 1
        // down to 0.5 at the cutoff.
        if (Math.abs(position) <= 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else if (Math.abs(position) > 0.5) {
            page.setVisibility(View.GONE);
        }

        if (position < -1) { // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // Page moving to the left
            page.setAlpha(1);
            // A full page of scroll equals one full turn; at position −0.25 the page is rotated by
            // 90 degrees.
            page.setRotation(360 * Math.abs(position));
        } else if (position <= 1) { // Page moving to the right
            page.setAlpha(1);
            page.setRotation(-360 * Math.abs(position));
        } else { // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
