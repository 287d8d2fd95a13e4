/*
 * Cross-fades the drawable between the two views. Before progress 0.5 it takes the source view's
 * horizontal bounds and fades out. From 0.5 on it takes the destination's bounds and fades back
 * in.
 */
package app.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolator;

public final class FadeTransition extends Transition {

    @Override
    public void apply(ActionButton btn, View srcView, View dstView, float progress, Drawable drawable) {
        View referredView = progress < 0.5f ? srcView : dstView;
        RectF referredBounds = viewRect(btn, referredView);
        // The remap arguments pair progress 0..0.5 with alpha 1..0, then 0.5..1 with 0..1.
        // setAlpha expects 0..255, so the fraction is scaled by 255 and truncated.
        float alpha = progress < 0.5f
            ? Interpolator.remap(1F, 0F, 0F, 0.5F, progress)
            : Interpolator.remap(0F, 1F, 0.5F, 1F, progress);
        drawable.setBounds((int) referredBounds.left, drawable.getBounds().top,
            (int) referredBounds.right, drawable.getBounds().bottom);
        drawable.setAlpha((int) (alpha * 255));
    }
}
