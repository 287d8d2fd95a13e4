/*
 * Draws six dashes over a thinner full ring and, while its spinning flag is set, rotates itself
 * endlessly through a 30-second RotateAnimation. The flag comes from the constructor or onResult,
 * and onAttachedToWindow re-applies it on every attach. A tap in a central box opens the settings
 * page through AppLauncherUtils; other gestures go to launcher shortcuts or
 * Launcher.instance.dimPager.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.ui.changeapp.BooleanCallback;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import com.lw.highstylelauncher.Launcher;
import app.util.TrigHelper;
import app.label.LabelTarget;

public final class SpinnerView extends RelativeLayout implements LabelTarget, BooleanCallback {
    public Paint paint;
    /**
     * width / 30; onDraw scales it for the dash and ring strokes.
     */
    public int strokeWidth;
    /**
     * Colour string given to TrigHelper.applyColor.
     */
    public String text;
    public RectF bounds;
    public boolean attached = false;
    public boolean spinning;
    public RotateAnimation spinAnimation;
    public float touchX;
    public float touchY;

    public SpinnerView(final Context context, final int width, final int height, final boolean spinning, final String text) {
        super(context);
        this.text = text;
        this.spinning = spinning;
        // Pivots at (width / 2, height / 2), so rotation is centred on the ring whatever the
        // view's proportions.
        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, width / 2, height / 2);
        // Linear interpolation and repeat count -1 (Animation.INFINITE) give a constant 12° per
        // second.
        this.spinAnimation.setInterpolator(new LinearInterpolator());
        this.spinAnimation.setRepeatCount(-1);
        this.spinAnimation.setDuration(30000L);
        if (width != 0 || height != 0) {
            // The radius uses the shorter side, half of it minus strokeWidth. Width 300, height
            // 240: strokeWidth 10, r = 120 − 10 = 110, bounds (40, 10, 260, 230).
            this.strokeWidth = width / 30;
            final int centerY = height / 2;
            final int r = (width < height) ? (width / 2 - this.strokeWidth) : (centerY - this.strokeWidth);
            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.bounds.set((float) (width / 2 - r), (float) (centerY - r), (float) (width / 2 + r), (float) (centerY + r));
        }
        this.setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public final void onDoubleTap2() {
                Launcher.instance.runGestureShortcut(5);
            }

            @Override
            public final void onSingleTap(final MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SpinnerView.this.touchX = motionEvent.getX();
                    SpinnerView.this.touchY = motionEvent.getY();
                    // Uses the constructor's width and height, not the current layout: x from 20%
                    // to 75% of width, y from a quarter to three quarters of height. Width 300,
                    // height 240 gives x 60–225 and y 60–180.
                    if (SpinnerView.this.touchX > width * 20 / 100 && SpinnerView.this.touchX < width * 3 / 4 && SpinnerView.this.touchY > height / 4 && SpinnerView.this.touchY < height * 3 / 4) {
                        AppLauncherUtils.openSettingsPage();
                    }
                }
            }

            @Override
            public final void onLongPress2() {
                Launcher.instance.dimPager();
            }

            @Override
            public final void onSwipeUp() {
                Launcher.instance.runGestureShortcut(2);
            }

            @Override
            public final void onSwipeRight() {
                Launcher.instance.runGestureShortcut(4);
            }

            @Override
            public final void onSwipeDown() {
                Launcher.instance.runGestureShortcut(1);
            }

            @Override
            public final void onSwipeLeft() {
                Launcher.instance.runGestureShortcut(3);
            }
        });
    }

    @Override
    public final void setLabel(final String text) {
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {

    }

    @Override
    public final void onResult(final boolean spinning) {
        // Stores the flag and starts or clears the animation at once, whether or not the view is
        // attached.
        if ((this.spinning = spinning)) {
            if (this.spinAnimation != null) {
                this.startAnimation(this.spinAnimation);
            }
        } else {
            this.clearAnimation();
        }
    }

    @Override
    public final void release() {

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Applies the stored flag on each attach, so a value set through onResult while detached
        // still takes effect.
        if (this.spinning) {
            if (this.spinAnimation != null) {
                this.startAnimation(this.spinAnimation);
            }
        } else {
            this.clearAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // 3·strokeWidth >> 1 is one and a half times strokeWidth, rounded down: 10 gives 15.
        this.paint.setStrokeWidth(3 * this.strokeWidth >> 1);

        // Six 30° dashes with 5° gaps, clockwise from 3 o'clock: 5–35, 40–70 and 75–105, then the
        // same three rotated by 180°.
        canvas.drawArc(this.bounds, 5.0f,   30.0f, false, this.paint);
        canvas.drawArc(this.bounds, 40.0f,  30.0f, false, this.paint);
        canvas.drawArc(this.bounds, 75.0f,  30.0f, false, this.paint);
        canvas.drawArc(this.bounds, 185.0f, 30.0f, false, this.paint);
        canvas.drawArc(this.bounds, 220.0f, 30.0f, false, this.paint);
        canvas.drawArc(this.bounds, 255.0f, 30.0f, false, this.paint);

        // Full ring in the "#80"-prefixed colour at strokeWidth / 3 (10 gives 3), drawn after the
        // dashes so it lies on top of them.
        TrigHelper.applyColor(new StringBuilder("#80"), this.text, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) (this.strokeWidth / 3));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
    }
}
