package icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.label.LabelTarget;

/**
 * The slide mark inside the home gauge: a rounded track with its knob at the right end, drawn in
 * the theme colour.
 */
public final class SlideIcon extends RelativeLayout implements LabelTarget {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();
    public final int width;
    public final int height;
    public String color;
    public boolean attached = false;

    public SlideIcon(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        setWillNotDraw(false);
    }

    @Override
    public final void setLabel(String color) {
        this.color = color;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = height / 10f;
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        track.set(stroke, height / 4f, width - stroke, height * 3 / 4f);
        canvas.drawRoundRect(track, height / 4f, height / 4f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - height / 2f, height / 2f, height / 4f - stroke, paint);
    }
}
