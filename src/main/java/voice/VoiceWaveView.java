package voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.util.TrigHelper;

/**
 * The centre of the voice page: a disc in the page's background colour, ringed by a wave line in
 * the theme colour, inside the width and height passed in.
 */
public final class VoiceWaveView extends View {
    public final Paint paint;
    public final Path path;
    public final String colorHex;
    public final String backgroundHex;
    public final int width;
    public final int height;

    public VoiceWaveView(Context context, String colorHex, String backgroundHex, int width, int height) {
        super(context);
        this.colorHex = colorHex;
        this.backgroundHex = backgroundHex;
        this.width = width;
        this.height = height;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing uses the sizes passed in, not the view's laid-out size.
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        // The wave swings a twentieth of the size around three quarters of the half size.
        float base = Math.min(cx, cy) * 3 / 4.0f;
        // For 600 × 600: base 225 and swing 30. The disc has radius 195, the wave runs from 195 to
        // 255, and the inner ring has radius 165.
        float swing = Math.min(width, height) / 20.0f;
        paint.setStyle(Paint.Style.FILL);
        TrigHelper.applyColor(new StringBuilder("#"), backgroundHex, paint);
        canvas.drawCircle(cx, cy, base - swing, paint);
        // Twelve waves around the circle, one point per degree.
        path.reset();
        // The loop runs to 360 inclusive, so the last point meets the first. sin(12·angle)
        // completes a wave every 30 degrees.
        for (int degree = 0; degree <= 360; degree++) {
            double angle = Math.toRadians(degree);
            double r = base + swing * Math.sin(angle * 12);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (degree == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        // The wave line is a quarter of the swing thick and the inner ring an eighth, e.g. 7.5 and
        // 3.75, never under 1 px.
        paint.setStrokeWidth(Math.max(1.0f, swing / 4.0f));
        TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(Math.max(1.0f, swing / 8.0f));
        TrigHelper.applyColor(new StringBuilder("#80"), colorHex, paint);
        canvas.drawCircle(cx, cy, base - swing * 2, paint);
    }
}
