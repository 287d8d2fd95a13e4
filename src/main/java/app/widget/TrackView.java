/*
 * Draws two mirrored L-shaped strokes in the bottom corners, each ending in filled dots, colored
 * from label through TrigHelper.applyColor. Every draw recomputes all geometry from getWidth and
 * getHeight, so the shape follows the laid-out size. setLabel replaces the color and redraws while
 * attached; release and setTypeface do nothing.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.label.LabelTarget;
import app.util.TrigHelper;

public final class TrackView extends RelativeLayout implements LabelTarget {

    public String label;

    public final Paint paint;
    public final Path path;
    public final CornerPathEffect pathEffect;

    public int width;
    public int height;
    public int unit = 0;
    public int trackWidth;
    public int dotRadius;
    public int dotOffset;
    public int dotRowOffset;

    public boolean attached = false;

    public TrackView(Context context, String label) {
        super(context);

        this.label = label;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathEffect = new CornerPathEffect(width / 30);
    }

    @Override
    public void release() {
        // DO NOTHING
    }

    @Override
    public void setLabel(String textWithIcon) {
        label = textWithIcon;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // DO NOTHING
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These fields are overwritten every frame. A size of 800x140 gives unit 10, trackWidth
        // 160, dotRadius 5, dotOffset 36 and dotRowOffset 20.
        this.width = getWidth();
        this.height = getHeight();
        this.unit = width / 80;
        this.trackWidth = width / 5;
        this.dotRadius = unit / 2;
        this.dotOffset = width / 22;
        this.dotRowOffset = height / 7;

        TrigHelper.applyColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(pathEffect);

        // One path holds both corners as two subpaths, each started by moveTo, so a single
        // drawPath strokes both.
        path.reset();
        // Left corner at 800x140: a stub at x 20 from y 120 to 130, then a run right to 201, which
        // is dotRadius past the dot center at 196.
        path.moveTo(unit * 2, height - dotRowOffset);
        path.lineTo(unit * 2, height - unit);
        path.lineTo(dotOffset + trackWidth + dotRadius, height - unit);

        // The right corner mirrors it at x 780, then runs left to width - (trackWidth + width/20)
        // = 600.
        path.moveTo(width - unit * 2, height - dotRowOffset);
        path.lineTo(width - unit * 2, height - unit);
        path.lineTo(width - (trackWidth + width / 20), height - unit);
        canvas.drawPath(path, paint);

        // Dots are filled and stroked, so they appear half a stroke larger than dotRadius.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Each corner gets one dot at the end of its horizontal run and one at the top of its
        // vertical stub.
        canvas.drawCircle(dotOffset + trackWidth, height - unit, dotRadius, paint);
        canvas.drawCircle(unit * 2, height - dotRowOffset, dotRadius, paint);

        canvas.drawCircle(width - (trackWidth + dotOffset), height - unit, dotRadius, paint);
        canvas.drawCircle(width - unit * 2, height - dotRowOffset, dotRadius, paint);
    }
}
