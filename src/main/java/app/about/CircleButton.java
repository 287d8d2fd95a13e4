package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import app.util.TrigHelper;

/**
 * Round button frame: a circle filled with a translucent tint of the colour and outlined in it,
 * inside the width and height passed in. The caller centres its icon in it.
 */
public final class CircleButton extends RelativeLayout {
    public final Paint paint;
    public final int width;
    public final int height;
    public final String colorHex;

    public CircleButton(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sized from the smaller side, e.g. 120 by 90 gives a 1.5 px line and a 43.5 px radius, so
        // the circle fits with its stroke inside.
        float edge = Math.max(1.0f, Math.min(width, height) / 60.0f);
        float radius = Math.min(width, height) / 2.0f - edge;
        // Fill first, so the opaque outline is drawn over it.
        paint.setStyle(Paint.Style.FILL);
        // "#4D" makes the fill about 30% opaque, and "#" alone gives an opaque outline.
        TrigHelper.applyColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edge);
        TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
    }
}
