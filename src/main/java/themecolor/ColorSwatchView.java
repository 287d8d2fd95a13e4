/*
 * A RelativeLayout that draws a rectangle with cut corners, first filled and then as an outline,
 * with both colored from colorHex, but only while the settings report dark mode. setLabel replaces
 * that hex and invalidates the view so onDraw repaints it; the typeface and release hooks of
 * LabelTarget do nothing here.
 */
package themecolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.label.LabelTarget;

import app.util.SettingsStore;

import app.util.TrigHelper;

public final class ColorSwatchView extends RelativeLayout implements LabelTarget {

    public final SettingsStore settings;
    public final int size;
    public final int height;
    public final int strokeWidth;
    public final int cornerRadius;
    public final Path path;
    public final Paint paint;
    public String colorHex;

    public ColorSwatchView(Context context, int size, int height, String colorHex, SettingsStore settings) {
        super(context);
        this.size = size;
        this.height = height;
        this.colorHex = colorHex;
        this.settings = settings;
        // Both values scale with size: for size 80, strokeWidth is 2 and cornerRadius is 10, and
        // the outline is drawn 4 wide.
        strokeWidth = size / 40;
        cornerRadius = (int) (size / 8f);
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outside dark mode nothing is painted beyond the RelativeLayout's own drawing.
        if (settings.isDarkMode()) {
            int width = size;
            // The eight points cut each corner of the size-by-height box by cornerRadius along
            // both edges; reset first drops the path built for the previous frame.
            path.reset();
            path.moveTo(cornerRadius, 0);
            path.lineTo(width - cornerRadius, 0);
            path.lineTo(width, cornerRadius);
            path.lineTo(width, height - cornerRadius);
            path.lineTo(width - cornerRadius, height);
            path.lineTo(cornerRadius, height);
            path.lineTo(0, height - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.close();

            paint.setStyle(Paint.Style.FILL);
            // The fill and the outline pass the same colorHex with different prefixes to
            // TrigHelper.applyColor, so both layers follow the one stored hex.
            TrigHelper.applyColor(new StringBuilder("#0D"), colorHex, paint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * 2);
            TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
            canvas.drawPath(path, paint);
        }
    }
}
