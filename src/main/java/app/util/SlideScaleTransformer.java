package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager transformer that keeps pages in place, scales the page near the
 * center down as it moves away and hides (GONE) pages that are more than
 * 0.5 page-widths away from the center.
 *
 * Usage:
 * <pre>viewPager.setPageTransformer(false, new SlideScaleTransformer());</pre>
 */
public final class SlideScaleTransformer implements ViewPager.PageTransformer {

    /**
     * ViewPager passes position as 0 for the centred page, -1 for one page left and +1 for one
     * page right.
     */
    @Override
    public final void transformPage(View page, float position) {
        // Cancel the horizontal movement of the page
        page.setTranslationX(-position * page.getWidth());

        // At |position| exactly 0.5, neither branch runs, so the page keeps the visibility and
        // scale it last had.
        if (Math.abs(position) < 0.5) {
            // Page is close to center — show it
            page.setVisibility(View.VISIBLE);
            // Full scale at the center, shrinking as it drifts
            page.setScaleX(1 - Math.abs(position));
            // Scale falls linearly with distance. At position 0.25 the page is drawn at 0.75 of
            // full size.
            page.setScaleY(1 - Math.abs(position));
        } else if (Math.abs(position) > 0.5) {
            // Page is far from center — hide it
            page.setVisibility(View.GONE);
        }
        // When |position| == 0.5 exactly, visibility stays as-is
    }
}
