/*
 * Draws two corner brackets along the top of the view, with a dot at both ends of each. Each
 * bracket is a short vertical line down one side joined to a horizontal line toward the center.
 * All sizes are recomputed from the current view size on every draw, and the color comes from the
 * label through TrigHelper.applyColor. setLabel stores a new label and triggers a redraw only
 * while the view is attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.util.TrigHelper;
import app.label.LabelTarget;

public final class RingFrameView extends RelativeLayout implements LabelTarget {
    public boolean attached;
    public int dotRadius;
    public int inset;
    public String label;
    public int lineY;
    public final Path path;

    public final CornerPathEffect pathEffect;
    public final Paint paint;
    public int segment;
    public int strokeWidth = 0;
    public int width;

    public RingFrameView(Context context, String label) {
        super(context);
        this.attached = false;
        this.label = label;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathEffect = new CornerPathEffect(this.width / 30);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        // While detached the new label is only stored; the next draw picks it up.
        if (this.attached) {
            invalidate();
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.width = getWidth();
        int height = getHeight();
        int i = this.width;
        // All sizes come from the current width and height; e.g. 440 by 140 gives strokeWidth 5,
        // segment 88, dotRadius 2, inset 20 and lineY 20. Widths under 160 give a dotRadius of 0.
        this.strokeWidth = i / 80;
        this.segment = i / 5;
        this.dotRadius = this.strokeWidth / 2;
        this.inset = i / 22;
        this.lineY = height / 7;
        TrigHelper.applyColor(new StringBuilder("#"), this.label, this.paint);
        // Lines are a quarter of strokeWidth wide, 1 px at width 440.
        this.paint.setStrokeWidth((float) (this.strokeWidth / 4));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(this.pathEffect);
        this.path.reset();
        // At width 440 the left bracket runs from (10, 20) up to (10, 5) and across to x 110. The
        // moveTo before the right bracket starts a separate subpath, so the two brackets are not
        // joined.
        this.path.moveTo((float) (this.strokeWidth * 2), (float) this.lineY);
        this.path.lineTo((float) (this.strokeWidth * 2), (float) this.strokeWidth);
        this.path.lineTo((float) (this.segment + this.inset + this.dotRadius), (float) this.strokeWidth);
        this.path.moveTo((float) (this.width - (this.strokeWidth * 2)), (float) this.lineY);
        this.path.lineTo((float) (this.width - (this.strokeWidth * 2)), (float) this.strokeWidth);
        this.path.lineTo((float) (this.width - (this.segment + this.inset + this.dotRadius)), (float) this.strokeWidth);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Dots sit at the inner end of each horizontal line and the lower end of each vertical
        // line. The horizontal lines run one dotRadius past the dot centers, so they reach each
        // dot's outer edge.
        canvas.drawCircle((float) (this.segment + this.inset), (float) this.strokeWidth, (float) this.dotRadius, this.paint);
        canvas.drawCircle((float) (this.strokeWidth * 2), (float) this.lineY, (float) this.dotRadius, this.paint);
        canvas.drawCircle((float) (this.width - (this.segment + this.inset)), (float) this.strokeWidth, (float) this.dotRadius, this.paint);
        canvas.drawCircle((float) (this.width - (this.strokeWidth * 2)), (float) this.lineY, (float) this.dotRadius, this.paint);
    }
}
