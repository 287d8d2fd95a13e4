package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A wavy ring (a circle whose radius rises and falls twelve times around) in the given colour
 * (hex without '#'), inside the boost dots.
 */
public final class WaveView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final int width, height;

    public WaveView(Context context, String color, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mean radius 30% of the size, waves 1.5% high.
        float radius = Math.min(width, height) * 30 / 100f;
        float wave = Math.min(width, height) * 1.5f / 100f;
        // The stroke follows the width only, e.g. 5 for a width of 1000.
        paint.setStrokeWidth(width / 200f);
        path.reset();
        // 361 points from 0° to 360° make the last point land on the first.
        for (int i = 0; i <= 360; i++) {
            double angle = Math.toRadians(i);
            // sin(12·angle) makes twelve waves. For example, a size of 1000 gives a radius that
            // swings between 285 and 315.
            double r = radius + wave * Math.sin(angle * 12);
            float x = (float) (width / 2f + r * Math.cos(angle));
            float y = (float) (height / 2f + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
