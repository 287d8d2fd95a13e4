/*
 * Draws a fixed line-art gauge: two opposite 60° arcs of one circle plus four lines, in a colour
 * taken from a string that setLabel can replace. All geometry is computed once in the constructor.
 * onDraw only applies the colour and draws, and setLabel asks for a redraw only while attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.b_2;
import app.util.TrigHelper;
import app.label.LabelTarget;

public final class GaugeView extends RelativeLayout implements LabelTarget {
    public Paint paint;
    public boolean attached = false;
    public RectF bounds;
    public String text;
    /**
     * Holds the constructor's height, not a paint width; the circle's diameter is taken from it.
     */
    public int strokeWidth;
    /**
     * Twice the width once sized, so size / 4 is the horizontal centre, width / 2.
     */
    public int size;
    public int line1StartX;
    public int line1StartY;
    public int line1EndX;
    public int line1EndY;
    public int line2StartX;
    public int line2StartY;
    public int line2EndX;
    public int line2EndY;
    public int line3StartX;
    public int line3StartY;
    public int line3EndX;
    public int line3EndY;
    public int line4StartX;
    public int line4StartY;
    public int line4EndX;
    public int line4EndY;

    public GaugeView(final Context context, final int width, final int height, final String text) {
        super(context);
        this.size = width;
        this.strokeWidth = height;
        this.text = text;
        // With zero width and height, the paint, bounds and endpoints stay unset.
        if (width == 0 && height == 0) {
            return;
        }
        this.size = 2 * width;
        final int x1 = this.size / 4;
        final int y1 = this.strokeWidth;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // Integer steps: width 300 gives size 600, then 600/80 = 7 and 7/4 = 1 px.
        this.paint.setStrokeWidth(this.size / 80 / 4);
        (this.bounds = new RectF()).set(x1 - y1 / 2, 0.0f, x1 + y1 / 2, y1 / 2 + y1 / 2);
        final int cX = this.size / 4;
        final int r1 = this.strokeWidth / 2;
        final double t1 = 2.0943951023931953;
        final double t2 = 4.1887902047863905;
        // Each endpoint takes x from b_2.a with centre cX and y from TrigHelper.offsetY with r1.
        // line1 has both ends at length r1 (100 in the example), and line2 has both at l = r1 −
        // r1/7 (86).
        this.line1StartX = (int) b_2.a(t1, r1, cX);
        this.line1StartY = (int) TrigHelper.offsetY(t1, r1, r1);
        this.line1EndX = (int) b_2.a(t2, r1, cX);
        this.line1EndY = (int) TrigHelper.offsetY(t2, r1, r1);
        final int l = r1 - r1 / 7;
        final double t3 = 1.1344640137963142;
        final double t4 = 5.1487212933832724;
        this.line2StartX = (int) b_2.a(t3, l, cX);
        this.line2StartY = (int) TrigHelper.offsetY(t3, l, r1);
        this.line2EndX = (int) b_2.a(t4, l, cX);
        this.line2EndY = (int) TrigHelper.offsetY(t4, l, r1);
        final double t5 = 1.1344640137963142;
        final double t6 = 1.0471975511965976;
        // t5 equals t3 and t7 equals t4 at the same length l, so line3 starts exactly at line2's
        // start and line4 at line2's end; each then runs out to length r1.
        this.line3StartX = (int) b_2.a(t5, l, cX);
        this.line3StartY = (int) TrigHelper.offsetY(t5, l, r1);
        this.line3EndX = (int) b_2.a(t6, r1, cX);
        this.line3EndY = (int) TrigHelper.offsetY(t6, r1, r1);
        final double t7 = 5.1487212933832724;
        final double t8 = 5.235987755982989;
        this.line4StartX = (int) b_2.a(t7, l, cX);
        this.line4StartY = (int) TrigHelper.offsetY(t7, l, r1);
        this.line4EndX = (int) b_2.a(t8, r1, cX);
        this.line4EndY = (int) TrigHelper.offsetY(t8, r1, r1);
    }

    @Override
    public final void setLabel(final String text) {
        // Stores the colour string; while detached no invalidate is sent, and the next draw uses
        // the new value.
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }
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
        this.attached = true;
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
        // Angles run clockwise from 3 o'clock, 330°–30° and 150°–210°, so the arcs are centred on
        // the circle's right and left ends.
        canvas.drawArc(this.bounds, 330.0f, 60.0f, false, this.paint);
        canvas.drawArc(this.bounds, 150.0f, 60.0f, false, this.paint);
        canvas.drawLine((float) this.line1StartX, (float) this.line1StartY, (float) this.line1EndX, (float) this.line1EndY, this.paint);
        canvas.drawLine((float) this.line2StartX, (float) this.line2StartY, (float) this.line2EndX, (float) this.line2EndY, this.paint);
        canvas.drawLine((float) this.line3StartX, (float) this.line3StartY, (float) this.line3EndX, (float) this.line3EndY, this.paint);
        canvas.drawLine((float) this.line4StartX, (float) this.line4StartY, (float) this.line4EndX, (float) this.line4EndY, this.paint);
    }
}
