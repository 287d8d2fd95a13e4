package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The core of the boost animation: a filled disc in the given colour (hex without '#') at a
 * quarter opacity, with a full-colour ring around it.
 */
public final class PulseView extends View {

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The size comes from the caller, not from layout, and all drawing uses it.
     */
    public final int width, height;

    public PulseView(Context context, String color, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        fillPaint.setStyle(Paint.Style.FILL);
        // "40" is put before the colour as its alpha, about a quarter, so color must be six-digit
        // RRGGBB.
        fillPaint.setColor(Color.parseColor("#40" + color));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#" + color));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius 22% of the size, ring stroke 1/120 of it.
        float radius = Math.min(width, height) * 22 / 100f;
        ringPaint.setStrokeWidth(width / 120f);
        // The disc goes first and the ring over its edge. The stroke is centred on the radius.
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint);
        canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint);
    }
}
