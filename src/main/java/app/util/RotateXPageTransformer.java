package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *   Custom ViewPager page transformer that applies a rotation effect around the X-axis
 *   when scrolling between pages, creating a flipping transition.
 *   <p>
 *   On swipe (left or right), this transformer:
 *   Translates the view horizontally.
 *   Adjusts the camera distance for 3D effect.
 *   Shows the view only within half a page of the center.
 *   Applies rotation along the X-axis.
 *   Changes alpha value to hide or show the view.
 *   </p>
 * */

public final class RotateXPageTransformer implements ViewPager.PageTransformer {

    public RotateXPageTransformer() {
    }

    /**
     * Applies the X-axis rotation effect to a page at the given scroll position.
     */
    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX((float) (-position * page.getWidth()));
        page.setCameraDistance(20000);
        boolean offCenter;
        // Pages between −0.5 and 0.5, exclusive, are visible; at exactly ±0.5 they are hidden.
        if ((double) position < 0.5D && (double) position > -0.5D) {
            offCenter = false;
        } else {
            offCenter = true;
        }

        if (offCenter) {
            page.setVisibility(View.INVISIBLE);
        } else {
            page.setVisibility(View.VISIBLE);
        }

        if (position < -1.0F) { // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // Page moving to the left
            page.setAlpha(1);
            // Rotation runs from 360 degrees at position 0 to 180 degrees at ±1. At ±0.5 it is 270
            // degrees, the edge-on point where the visibility switches.
            page.setRotationX(180 * (Math.abs(1 - Math.abs(position)) + 1));
        } else if (position <= 1) { // Page moving to the right
            page.setAlpha(1);
            page.setRotationX(-180 * (Math.abs(1 - Math.abs(position)) + 1));
        } else { // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
