package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

import app.util.TrigHelper;

/**
 * List row (or list body) that underlines itself: a thin line in the given colour along the
 * bottom of a row of the width and height passed in, like the rows of the settings lists.
 */
public final class KeyboardListLayout extends LinearLayout {
    public final Paint paint;
    public final int width;
    public final int height;
    public final String colorHex;

    public KeyboardListLayout(Context context, int width, int height, String colorHex) {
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
        // Same grid as the settings rows: width 1080 gives a unit of 18 and a 3 px line.
        int unit = width / 60;
        paint.setStyle(Paint.Style.STROKE);
        // The line is never thinner than 1 px. Width 300 gives a unit of 5 and would otherwise
        // give 0.83.
        paint.setStrokeWidth(Math.max(1.0f, unit / 6.0f));
        // Alpha 80 draws the line at about half opacity.
        TrigHelper.applyColor(new StringBuilder("#80"), colorHex, paint);
        // The line is inset by one unit at each end and raised by its own width, so it stays
        // inside the bottom edge.
        canvas.drawLine(unit, height - unit / 6.0f, width - unit, height - unit / 6.0f, paint);
    }
}
