package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A circle of 24 small dots in the given colour (hex without '#'), inside the boost spinner.
 */
public final class DotsView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The size comes from the caller, not from layout, and all drawing uses it.
     */
    public final int width, height;

    public DotsView(Context context, String color, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dots sit on a circle of 36% of the size, each 1/100 of the size in radius.
        float radius = Math.min(width, height) * 36 / 100f;
        // The dot size follows the width alone, e.g. 10 for a width of 1000.
        float dot = width / 100f;
        for (int i = 0; i < 24; i++) {
            // Twenty-four steps of 15° cover the full circle evenly.
            double angle = Math.toRadians(i * 15);
            canvas.drawCircle((float) (width / 2f + radius * Math.cos(angle)), (float) (height / 2f + radius * Math.sin(angle)), dot, paint);
        }
    }
}
