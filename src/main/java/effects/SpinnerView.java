package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The outer ring of the memory boost animation: eight arcs with gaps in the given colour (hex
 * without '#'). The boost page turns it around its centre.
 */
public final class SpinnerView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final int width, height;

    public SpinnerView(Context context, String color, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is 1/60 of the size and the radius 42%, e.g. 18 and 453 for 1080.
        float stroke = width / 60f;
        float radius = Math.min(width, height) * 42 / 100f;
        paint.setStrokeWidth(stroke);
        // The arc bounds are a square about the centre, so the arcs lie on a circle.
        bounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        for (int i = 0; i < 8; i++) {
            // Eight 30° arcs start 45° apart and leave 15° gaps. The round caps reach into each
            // gap by half the stroke.
            canvas.drawArc(bounds, i * 45f, 30f, false, paint);
        }
    }
}
