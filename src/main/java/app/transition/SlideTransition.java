/*
 * Moves the drawable's left and right edges from the source bounds to the destination bounds,
 * easing each edge differently so the drawable stretches and then contracts. Top and bottom stay
 * put.
 */
package app.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolator;

public final class SlideTransition extends Transition {

    @Override
    public void apply(ActionButton btn, View srcView, View dstView, float progress, Drawable drawable) {
        RectF bounds1 = viewRect(btn, srcView);
        RectF bounds2 = viewRect(btn, dstView);
        float s1, s2;
        // Moving right, the left edge eases in (1 - cos) while the right edge leads (sin); moving
        // left, they swap. At progress 0.5 the fractions are about 0.29 and 0.71, and both are 0
        // at progress 0 and 1 at progress 1.
        if (bounds1.left < bounds2.left) {
            s1 = (float) (1 - Math.cos(progress * Math.PI / 2));
            s2 = (float) Math.sin(progress * Math.PI / 2);
        } else {
            s1 = (float) Math.sin(progress * Math.PI / 2);
            s2 = (float) (1 - Math.cos(progress * Math.PI / 2));
        }
        int left = Interpolator.lerpInt((int) bounds1.left, (int) bounds2.left, s1);
        int right = Interpolator.lerpInt((int) bounds1.right, (int) bounds2.right, s2);
        drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
    }

}
