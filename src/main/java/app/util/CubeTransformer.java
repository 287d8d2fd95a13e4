package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager transformer that rotates pages around the Y axis.
 * Only the page within half a page of the center is visible;
 * pages beyond one page from the center are made transparent.
 *
 * Usage:
 * <pre>viewPager.setPageTransformer(false, new CubeTransformer());</pre>
 */
public final class CubeTransformer implements ViewPager.PageTransformer {

    /**
     * Pages are pinned in place and only rotated, so the centred page is the only one left
     * visible.
     */
    @Override
    public final void transformPage(View view, float position) {
        // Cancels the pager's own horizontal scroll, so every page turns about the same spot.
        view.setTranslationX(-position * view.getWidth());
        // A larger camera distance keeps the Y rotation from looking stretched up close.
        view.setCameraDistance(12000);

        // Only show the page nearest the center
        if ((double) position < 0.5d && (double) position > -0.5d) {
            // Visibility uses the open interval (-0.5, 0.5). Alpha below uses the wider range [-1,
            // 1].
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        // Pages more than one page away are made fully transparent. They stay transparent even if
        // they were visible before.
        if (position < -1f) {
            view.setAlpha(0f);
        } else if (position <= 0f) {
            // Page on the left: positive rotation
            view.setAlpha(1f);
            // At position 0 this gives 360 degrees, which looks the same as no turn. At -1 it
            // gives 180 degrees.
            view.setRotationY(((1f - Math.abs(position)) + 1f) * 180);
        } else if (position <= 1f) {
            // Page on the right: negative rotation
            view.setAlpha(1f);
            // Mirror of the left branch. Position 0.5 gives -270 degrees and position 1 gives -180
            // degrees.
            view.setRotationY(((1f - Math.abs(position)) + 1f) * -180);
        } else {
            view.setAlpha(0f);
        }
    }
}
