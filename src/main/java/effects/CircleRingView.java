package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Two thin rings at the edge of the boost animation in the given colour (hex without '#'), the
 * inner one faint. It is sized by its layout, so it measures itself when drawn.
 */
public final class CircleRingView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String color;

    public CircleRingView(Context context, String color) {
        super(context);
        this.color = color;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // 48% of the shorter side keeps the ring inside the view. For example, 1000x800 gives a
        // radius of 384.
        float radius = Math.min(width, height) * 48 / 100f;
        // The stroke follows the width only, e.g. 3.3 for a width of 1000.
        paint.setStrokeWidth(width / 300f);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        // "60" is put before the colour as its alpha, so color must be six-digit RRGGBB. The inner
        // ring sits at 94% of the radius.
        paint.setColor(Color.parseColor("#60" + color));
        canvas.drawCircle(width / 2f, height / 2f, radius * 94 / 100f, paint);
    }
}
