package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager transformer: combined scale + fade effect.
 * Pages shrink to 65% scale and fade alpha as they scroll from center.
 * The current page is at full scale/opaque, adjacent pages at 65%.
 * Pages beyond ±1.0 position are made fully transparent.
 *
 * Usage:
 * <pre>viewPager.setPageTransformer(false, new ScaleFadeTransformer());</pre>
 */
public final class ScaleFadeTransformer implements ViewPager.PageTransformer {

    /**
     * Floor on scale, so neighbouring pages never shrink below 65%.
     */
    private static final float MIN_SCALE = 0.65f;
    /**
     * Floor on alpha, so pages within one page of the centre never fade below 30%.
     */
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public final void transformPage(View page, float position) {
        // Pages beyond ±1 only get their alpha changed. They keep the scale they were last given.
        if (position < -1) {
            // Far off-screen to the left
            page.setAlpha(0f);
        } else if (position <= 1) {
            // Scale between MIN_SCALE and 1.0 based on distance from center
            float scaleX = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Width and height share one factor, so the aspect ratio is kept. At position 0.5 both
            // are max(0.65, 0.5) = 0.65.
            float scaleY = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleX);
            page.setScaleY(scaleY);
            // Fade from 1.0 to MIN_ALPHA as page moves away from center
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            // Far off-screen to the right
            page.setAlpha(0f);
        }
    }
}
