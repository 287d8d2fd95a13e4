/*
 * Base transition that slides the drawable's horizontal edges linearly from the source view's
 * rectangle to the destination's. viewRect supplies these rectangles here and to the subclasses
 * that override apply.
 */
package app.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolator;
import display.DisplayUtils;

public class Transition {

    /**
     * A null view gives an empty rectangle. A ContentView of a non-fixed button gives a box of its
     * content size centered in the view. Any other view gives its own bounds in parent
     * coordinates.
     */
    public static RectF viewRect(ActionButton btn, View v) {
        if (v == null) {
            return new RectF();
        }
        if (!btn.fixed && v instanceof ActionButton.ContentView) {
            ActionButton.ContentView content = (ActionButton.ContentView) v;
            int w = content.getContentWidth();
            int h = content.getContentHeight();
            int minWidth = (int) DisplayUtils.dpToPx(v.getContext(), 24);
            // Content narrower than 24dp is widened to 24dp. At one pixel per dp, left 100, right
            // 300 and width 40 give a box from 180 to 220.
            if (w < minWidth) {
                w = minWidth;
            }
            int left = content.getLeft();
            int right = content.getRight();
            int top = content.getTop();
            int bottom = content.getBottom();
            return new RectF(
                (left + right) / 2 - w / 2,
                (top + bottom) / 2 - h / 2,
                (left + right) / 2 + w / 2,
                (top + bottom) / 2 + (left + right) / 2 / 2);
        } else {
            return new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        }
    }

    public void apply(ActionButton btn, View srcView, View dstView, float progress, Drawable drawable) {
        RectF bounds1 = viewRect(btn, srcView);
        RectF bounds2 = viewRect(btn, dstView);
        // The drawable keeps its own vertical bounds, so only width and horizontal position
        // animate.
        int left = Interpolator.lerpInt((int) bounds1.left, (int) bounds2.left, progress);
        int right = Interpolator.lerpInt((int) bounds1.right, (int) bounds2.right, progress);
        drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
    }
}
