/*
 * Draws a full-size black background covered with a staggered grid of short, rotated double
 * strokes in one colour. The constructor resolves `colors` from `hexCode` or from the built-in
 * list and derives `unit` from the width. `onDraw` walks the grid and calls `drawHatch` three
 * times per cell, and `drawHatch` reuses the shared `paint` and `path`. `setBrightness` replaces
 * `colors` and requests a redraw.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class HatchPatternView extends BaseCanvasView {
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final Path path;
    public final String hexCode;
    /**
     * Holds a single "#AARRGGBB"-style colour string that `onDraw` reads; it is not final because
     * `setBrightness` swaps in a new array.
     */
    public String[] colors;

    public HatchPatternView(Context context, int width, int height, int colorIndex, String hexCode) {
        super(context);
        this.hexCode = hexCode;

        // With index -1 and a hex code, the decimal digits "10" are concatenated as text, so
        // "ff0000" becomes "#10ff0000". Any other index outside the list falls back to entry 0,
        // which is the only entry here.
        if (colorIndex == -1 && hexCode != null) {
            colors = new String[]{ "#" + 10 + hexCode };
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // This is integer division, so a width of 140 gives a unit of 4, and every offset, length
        // and stroke width below scales from it.
        unit = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#1A" + "ffffff"});
        return colorList;
    }

    @Override
    public final void release() {
        // no op
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        float xOffset = 0;
        // Rows are 10.6 units apart and each starts 5.9 units further left than the one before,
        // which staggers the grid. With unit 4, rows sit at y -20, 22.4, 64.8 and so on, and their
        // first x values are 20, -3.6, -27.2.
        for (float y = -5 * unit; y <= height; y += 10.6 * unit) {
            for (float x = 5 * unit - xOffset; x <= width; x += 12.1 * unit) {
                this.drawHatch(x, y + 6.36f * unit, unit, canvas, 0, Color.parseColor(colors[0]));
                this.drawHatch(x + 5.5f * unit, y + 5.5f * unit, unit, canvas, -61, Color.parseColor(colors[0]));
                this.drawHatch(x + 2.6f * unit, y + 12.6f * unit, unit, canvas, 59, Color.parseColor(colors[0]));
            }

            xOffset += 5.9 * unit;
        }
    }

    public final void drawHatch(float x, float y, float size, Canvas canvas, int rotation, int color) {
        final float cx = x;
        final float cy = y;
        // The rotation pivots on the hatch's own anchor, and restore stops it from carrying over
        // to the next hatch drawn on the same canvas.
        canvas.save();
        canvas.rotate(rotation, cx, cy);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(size / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);

        path.reset();
        path.moveTo(cx + 3.9f * size, cy - 1.7f * size);
        path.lineTo(cx - 4.05f * size, cy - 1.7f * size);

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx - 5.85f * size, cy + 1.8f * size);
        path.lineTo(cx + 1.97f * size, cy + 1.8f * size);
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    @Override
    public final void setBrightness(int value) {
        // This takes the last six characters as RGB, so the default "#1Affffff" yields "ffffff",
        // which then gets a new alpha prefix.
        String rgb = hexCode != null ? hexCode : colors[0].substring(colors[0].length() - 6);
        colors = new String[] { "#" + AppLauncherUtils.alphaToHex(value) + rgb, };
        invalidate();
    }
}
