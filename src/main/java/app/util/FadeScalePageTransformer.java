package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A custom ViewPager page transformer that provides a fade and scale animation
 * as the user swipes between pages.
 * <p>
 * On swipe (left or right), this transformer:
 * <ul>
 *   <li>Keeps the page on the left unchanged</li>
 *   <li>Fades and shrinks the page on the right as it scrolls</li>
 * </ul>
 * <p>
 * Views outside -1 to 1 range are completely transparent to hide out-of-view pages.
 */
public final class FadeScalePageTransformer implements ViewPager.PageTransformer {

    public FadeScalePageTransformer() {
    }

    /**
     * Applies the fade and scale effect to a page at the given scroll position.
     */
    @Override
    public final void transformPage(View page, float position) {
        if (position < -1) { // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // Page moving to the left keeps its normal state
            page.setAlpha(1);
            // The left page's values are reset every call, because transformers reuse views whose
            // properties persist.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) { // Page moving to the right fades and shrinks in place
            // Cancels the slide, so the incoming page grows and fades in at the center. At
            // position 0.5 it has alpha 0.5 and scale 0.5.
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1 - Math.abs(position));
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else { // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
