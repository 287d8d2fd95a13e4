/*
 * Paints a fixed decorative pattern: a background fill, randomly scattered blurred dots, two
 * layers of thin polylines, two layers of thick polylines, filled polygons, and a black arc. The
 * constructor chooses a three-color array, either built from a hex suffix or taken from a
 * predefined list. It also turns the given width and height into percentage offsets that onDraw
 * uses as coordinates. One Paint and one Path are shared by every layer, so each layer resets the
 * style, color and stroke width it needs before drawing. setBrightness replaces the color array
 * and calls invalidate, and onDraw then repaints with the new colors.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Decorative icon background consisting of geometric linework and scattered
 * speckles.
 *
 * <p>The view draws several layers:
 * <ul>
 *   <li>blurred speckle groups along the edges, drawn in the third color</li>
 *   <li>two thin polyline layers in the first color</li>
 *   <li>two thick polyline layers, each drawn in black and then in the first color</li>
 *   <li>filled shapes and a black arc on top</li>
 * </ul>
 *
 * <p>The color system supports two modes:
 * <ul>
 *   <li>an explicitly given hex color, combined with a fixed alpha</li>
 *   <li>a predefined set of three colors picked by index
 *       ({@code foreground}, {@code black}, {@code foreground}-variant)</li>
 * </ul>
 */
public final class PatternView extends BaseCanvasView {

    /**
     * All coordinates come from these constructor values and are never recomputed, so the pattern
     * does not follow later size changes of the view.
     */
    public final float width;
    public final float height;
    /**
     * The single Paint is changed by every layer in onDraw; any new layer must set its own style,
     * color and stroke width rather than rely on what the previous layer left.
     */
    public final Paint paint;
    public final Path path;
    public final RectF arcBounds;
    /**
     * Redraws call this generator again, so the dot positions change on every invalidate.
     */
    public final Random random;
    /**
     * Index 0 is the linework and fill color, index 1 the background, and index 2 the dot color;
     * each entry must be a string that Color.parseColor accepts.
     */
    public String[] colors;
    public final BlurMaskFilter blurFilter;

    public final String colorSuffix;
    /**
     * Set in onDraw before any drawSpeckles call, which reads it as the circle radius.
     */
    public float dotRadius;

    /**
     * Radius of the black arc: a width of 350 gives a unit of 10, so the arc's bounding square is
     * 20 wide.
     */
    public final float unit;

    // Fractions of the width.
    public final float inset10;
    public final float inset8;
    public final float inset9;
    public final float inset12;
    public final float inset15;
    public final float inset18;
    public final float inset20;
    public final float inset22;
    public final float inset25;
    public final float inset27;
    public final float inset30;
    public final float inset32;
    public final float inset60;
    public final float inset35;
    public final float inset38;
    public final float inset40;
    public final float inset55;
    public final float inset75;
    public final float inset45;
    public final float inset28;
    public final float inset11;

    // Fractions of the height.
    public final float drop15;
    public final float drop20;
    public final float drop22;
    public final float drop27;
    public final float drop29;
    public final float drop30;
    public final float drop37;
    public final float drop40;
    public final float drop41;
    public final float drop42;
    public final float drop43;
    public final float drop45;
    public final float drop46;
    public final float drop50;
    public final float drop57;
    public final float drop60;
    public final float drop65;
    public final float drop69;
    public final float drop70;
    public final float drop74;
    public final float drop75;
    public final float drop80;

    /**
     * colorIndex of -1 together with a non-null suffix selects the suffix-built colors; any other
     * combination uses the predefined list.
     */
    public PatternView(Context context, float width, float height, int colorIndex, String colorSuffix, boolean propertyAnimation) {
        super(context);
        this.colorSuffix = colorSuffix;
        if (colorIndex == -1 && colorSuffix != null) {
            if (propertyAnimation) {
                // Each entry is "#" plus a two-character prefix plus the suffix, so the suffix
                // must be six hex digits to form the eight-digit form Color.parseColor expects.
                this.colors = new String[]{"#66" + colorSuffix, "#000000", "#" + colorSuffix};
            } else {
                // The int 20 is concatenated as the text "20": a suffix of "00ff00" gives
                // "#2000ff00", "#000000" and "#8000ff00".
                this.colors = new String[]{"#" + 20 + colorSuffix, "#000000", "#" + 80 + colorSuffix};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // An index of -1 with a null suffix, or any out-of-range index, falls back to the
            // first predefined entry.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                this.colors = possibleColors.get(colorIndex);
            } else {
                this.colors = possibleColors.get(0);
            }
        }
        this.width = width;
        this.height = height;

        unit = width / 35;
        // Float arithmetic, so nothing is truncated: a width of 350 gives inset10 = 35 and inset25
        // = 87.5.
        inset10 = width * 10 / 100;
        inset8 = width * 8 / 100;
        inset9 = width * 9 / 100;
        inset12 = width * 12 / 100;
        inset15 = width * 15 / 100;
        inset18 = width * 18 / 100;
        inset20 = width * 20 / 100;
        inset22 = width * 22 / 100;
        inset25 = width * 25 / 100;
        inset27 = width * 27 / 100;
        inset30 = width * 30 / 100;
        inset32 = width * 32 / 100;
        inset60 = width * 60 / 100;
        inset35 = width * 35 / 100;
        inset38 = width * 38 / 100;
        inset40 = width * 40 / 100;
        inset55 = width * 55 / 100;
        inset75 = width * 75 / 100;
        inset45 = width * 45 / 100;
        inset28 = width * 28 / 100;
        inset11 = width * 11 / 100;

        drop15 = height * 15 / 100;
        drop20 = height * 20 / 100;
        drop22 = height * 22 / 100;
        drop27 = height * 27 / 100;
        drop29 = height * 29 / 100;
        drop30 = height * 30 / 100;
        drop37 = height * 37 / 100;
        drop40 = height * 40 / 100;
        drop41 = height * 41 / 100;
        drop42 = height * 42 / 100;
        drop43 = height * 43 / 100;
        drop45 = height * 45 / 100;
        drop46 = height * 46 / 100;
        drop50 = height * 50 / 100;
        drop57 = height * 57 / 100;
        drop60 = height * 60 / 100;
        drop65 = height * 65 / 100;
        drop69 = height * 69 / 100;
        drop70 = height * 70 / 100;
        drop74 = height * 74 / 100;
        drop75 = height * 75 / 100;
        drop80 = height * 80 / 100;

        path = new Path();
        arcBounds = new RectF();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing here means a malformed suffix throws IllegalArgumentException at construction,
        // not later during drawing.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
        // The blur radius scales with width; a width of 360 gives a 2-pixel radius. It is applied
        // only to the dot layer.
        blurFilter = new BlurMaskFilter(width / 180, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int colorIndex) {
        // With no suffix there is nothing to rebuild from, so a view built from the predefined
        // list keeps its colors.
        if (colorSuffix == null) {
            return;
        }
        StringBuilder builder = new StringBuilder("#");
        // colorIndex is passed to this helper, which writes into the builder after the leading
        // "#"; the suffix is appended next.
        com.google.android.gms.internal.ads.b_2.g(colorIndex, -60, builder);
        // All three colors are rebuilt from colorSuffix, so this uses the custom-suffix form even
        // if the view started from the predefined list; a view with a null suffix keeps its
        // predefined colors.
        colors = new String[]{builder.append(colorSuffix).toString(), "#000000", "#" + AppLauncherUtils.alphaToHex(colorIndex) + colorSuffix};
        // onDraw parses the new colors on the next redraw.
        invalidate();
    }

    /**
     * @return Predefined set of three colors: {@code foreground}, {@code black}, {@code foreground}-variant.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Holds one entry, so only index 0 selects from it directly; every other index reaches the
        // same entry through the fallback in the constructor.
        List<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{"#3300ff00", "#000000", "#CC00ff00"});
        return possibleColors;
    }

    @Override
    public int getDefaultBrightness() {
        // Callers that have no stored level can use this value as a starting brightness.
        return 80;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // colors[1] fills the whole canvas first, so every later layer is drawn on top of it.
        canvas.drawColor(Color.parseColor(colors[1]));

        paint.setStyle(Paint.Style.FILL);
        // The blur filter remains on the paint until paint.reset below, so it affects only the
        // dots.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[2]));
        // The radius is derived from width on each draw; a width of 400 gives a radius of 2.
        dotRadius = width / 200;

        // These two bands span the full width at the top and bottom tenth of the height, with 15
        // dots each.
        drawSpeckles(canvas, width, 10 * height / 100, 0, 0, 15);
        drawSpeckles(canvas, width, 10 * height / 100, 0, 90 * height / 100, 15);

        // The right strip begins at 75% of the width and is 25% wide. The two smaller patches
        // begin at 60% of the width and cover the top and bottom fifths.
        drawSpeckles(canvas, inset25, height, inset75, 0, 25);
        drawSpeckles(canvas, inset25, drop20, inset60, drop80, 10);
        drawSpeckles(canvas, inset25, drop20, inset60, 0, 10);

        // reset clears the mask filter, color and flags, so anti-aliasing has to be switched on
        // again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(4);
        // The Path is reset and reused for every layer instead of allocating a new Path on each
        // draw.
        path.reset();
        // region Lines
        path.moveTo(inset22, 12 * height / 100);
        path.lineTo(inset10, drop15);
        path.lineTo(inset8, 17 * height / 100);
        path.lineTo(0, 18 * height / 100);
        // A moveTo back to an earlier vertex starts a branch from that point; with no lineTo
        // before it, consecutive moveTo calls would leave nothing drawn.
        path.moveTo(inset8, 17 * height / 100);
        path.lineTo(0, drop22);
        path.moveTo(0, 24 * height / 100);
        path.lineTo(14 * width / 100, drop22);
        path.moveTo(0, drop30);
        path.lineTo(6 * width / 100, 23 * height / 100);
        path.moveTo(inset25, drop15);
        path.lineTo(inset35, 14 * height / 100);
        path.lineTo(inset40, 16 * height / 100);
        path.lineTo(inset35, 21 * height / 100);
        path.moveTo(26 * width / 100, drop30);
        path.lineTo(inset45, 24 * height / 100);
        path.lineTo(46 * width / 100, 18 * height / 100);
        path.lineTo(37 * width / 100, 19 * height / 100);
        path.moveTo(inset12, drop69);
        path.lineTo(14 * width / 100, drop70);
        path.lineTo(26 * width / 100, drop69);
        path.moveTo(inset40, drop50);
        path.lineTo(inset38, drop60);
        path.lineTo(31 * width / 100, drop65);
        path.moveTo(0, drop70);
        path.lineTo(inset10, drop70);
        path.lineTo(inset12, drop69);
        path.lineTo(0, drop65);
        path.moveTo(inset10, drop57);
        path.lineTo(inset15, 54 * height / 100);
        path.moveTo(0, 52 * height / 100);
        path.lineTo(inset10, drop57);
        path.lineTo(inset12, drop50);
        path.moveTo(0, 44 * height / 100);
        path.lineTo(inset12, 49 * height / 100);
        path.moveTo(inset11, drop40);
        path.lineTo(inset8, 35 * height / 100);
        path.lineTo(0, drop37);
        path.moveTo(inset8, 35 * height / 100);
        path.lineTo(inset10, drop29);
        path.moveTo(inset20, drop29);
        path.lineTo(inset9, 32 * height / 100);
        path.moveTo(inset22, drop37);
        path.lineTo(inset35, 38 * height / 100);
        path.lineTo(33 * width / 100, drop46);
        path.moveTo(inset30, drop41);
        path.lineTo(inset30, drop42);
        path.lineTo(29 * width / 100, drop43);
        path.lineTo(inset27, 44 * height / 100);
        path.lineTo(24 * width / 100, drop45);
        path.lineTo(inset20, drop46);
        path.lineTo(inset15, 47 * height / 100);
        path.lineTo(inset10, drop46);
        // endregion
        canvas.drawPath(path, paint);
        // The second thin layer is slightly narrower, 3 instead of 4, and is drawn in the same
        // color.
        paint.setStrokeWidth(3);
        path.reset();
        // region Lines
        path.moveTo(inset32, 32 * height / 100);
        path.lineTo(inset55, drop30);
        path.lineTo(inset75, drop45);
        path.lineTo(inset55, drop40);
        path.lineTo(inset40, 39 * height / 100);
        path.moveTo(67 * width / 100, drop43);
        path.lineTo(69 * width / 100, drop50);
        path.moveTo(inset55, drop40);
        path.lineTo(41 * width / 100, drop43);
        path.moveTo(inset55, drop45);
        path.lineTo(inset40, drop50);
        path.moveTo(65 * width / 100, drop57);
        path.lineTo(66 * width / 100, drop70);
        path.lineTo(inset38, drop60);
        path.moveTo(39 * width / 100, 55 * height / 100);
        path.lineTo(52 * width / 100, drop65);
        path.lineTo(54 * width / 100, drop75);
        path.lineTo(inset45, drop80);
        path.lineTo(inset40, drop70);
        path.lineTo(inset27, drop69);
        path.moveTo(43 * width / 100, drop75);
        path.lineTo(inset35, drop80);
        path.lineTo(inset25, drop80);
        path.lineTo(inset28, drop75);
        path.lineTo(inset18, 73 * height / 100);
        path.moveTo(inset32, drop65);
        path.lineTo(inset28, drop75);
        path.moveTo(inset18, 73 * height / 100);
        path.lineTo(inset20, 86 * height / 100);
        path.moveTo(inset15, drop74);
        path.lineTo(inset32, 84 * height / 100);
        path.lineTo(inset20, 86 * height / 100);
        path.lineTo(inset15, drop80);
        path.lineTo(0, drop75);
        path.moveTo(inset15, drop74);
        path.lineTo(inset10, 88 * height / 100);
        path.lineTo(0, 88 * height / 100);
        path.lineTo(5 * width / 100, drop80);
        path.lineTo(0, drop75);
        path.moveTo(17 * width / 100, 82 * height / 100);
        path.lineTo(inset11, 85 * height / 100);
        path.moveTo(50 * width / 100, 53 * height / 100);
        path.lineTo(inset60, 68 * height / 100);
        path.lineTo(53 * width / 100, 72 * height / 100);
        // endregion
        canvas.drawPath(path, paint);
        // This first thick layer is redrawn twice with the same geometry: once in black, then once
        // in colors[0].
        paint.setStrokeWidth(8);
        path.reset();
        // region Thick lines
        path.moveTo(41 * width / 100, drop43);
        path.lineTo(inset55, drop45);
        path.lineTo(74 * width / 100, 52 * height / 100);
        path.lineTo(inset75, drop60);
        path.lineTo(inset40, drop50);
        path.moveTo(inset40, drop70);
        path.lineTo(inset32, drop65);
        // endregion
        paint.setColor(Color.BLACK);
        // The black pass covers whatever lies under the stroke, so a translucent colors[0] blends
        // with black instead of with the dots or thin lines beneath it.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(8);
        path.reset();
        // region Thick lines
        path.moveTo(0, drop30);
        path.lineTo(inset10, drop27);
        path.lineTo(inset10, drop29);
        path.lineTo(inset20, drop27);
        path.lineTo(inset20, drop29);
        path.lineTo(inset30, drop30);
        path.lineTo(42 * width / 100, drop40);
        path.lineTo(inset40, drop50);
        path.lineTo(inset30, 58 * height / 100);
        path.lineTo(31 * width / 100, drop65);
        path.lineTo(inset27, 66 * height / 100);
        path.lineTo(inset27, drop69);
        path.lineTo(inset15, drop74);
        path.lineTo(0, drop75);

        path.moveTo(inset10, drop27);
        path.lineTo(inset9, 25 * height / 100);
        path.lineTo(inset25, drop15);
        path.lineTo(inset22, 12 * height / 100);
        path.moveTo(inset20, drop27);
        path.lineTo(inset28, drop22);
        path.lineTo(inset45, drop20);
        path.lineTo(inset55, drop22);
        path.lineTo(65 * width / 100, drop30);
        path.lineTo(48 * width / 100, drop30);
        path.lineTo(inset38, 36 * height / 100);
        path.moveTo(inset22, drop37);
        path.lineTo(inset11, drop40);
        path.lineTo(inset9, drop45);
        path.lineTo(inset15, 54 * height / 100);
        path.lineTo(inset25, 55 * height / 100);
        path.lineTo(31 * width / 100, 63 * height / 100);
        // endregion
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        // Filling closes each open contour implicitly, so only the first triangle calls close()
        // explicitly.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // region Filled shapes
        path.moveTo(0, drop69);
        path.lineTo(inset9, 68 * height / 100);
        path.lineTo(0, drop65);
        path.close();
        path.moveTo(0, drop65);
        path.lineTo(0, 59 * height / 100);
        path.lineTo(2 * width / 100, 58 * height / 100);
        path.lineTo(inset10, drop57);
        path.lineTo(inset9, 59 * height / 100);
        path.lineTo(5 * width / 100, drop60);
        path.lineTo(0, drop65);
        path.moveTo(inset10, drop46);
        path.lineTo(inset15, 42 * height / 100);
        path.lineTo(inset18, 41 * height / 100);
        path.lineTo(inset25, drop40);
        path.lineTo(inset30, 41 * height / 100);
        path.lineTo(inset10, drop46);
        // endregion
        canvas.drawPath(path, paint);

        // Black arc
        paint.setStyle(Paint.Style.STROKE);
        // The arc sits over the filled shape near (inset18, 42% height) and uses the thickest
        // stroke of all the layers.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        // The square bounds are centered on (inset18, 42% of height) with half-side unit, giving a
        // circle of radius unit.
        arcBounds.set(inset18 - unit, 42 * height / 100 - unit, inset18 + unit, 42 * height / 100 + unit);
        // Android measures angles clockwise from three o'clock, so the arc runs from -50 to 170
        // degrees. useCenter false draws an open stroke without radii.
        canvas.drawArc(arcBounds, -50f, 220f, false, paint);

        // Restores the linework color so the paint ends in the same color it was given in the
        // constructor.
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * animationNumbers is the number of dots drawn. Each dot lands inside the rectangle starting
     * at (xOffset, yOffset) with size xIncrement by yIncrement.
     */
    public final void drawSpeckles(Canvas canvas, float xIncrement, float yIncrement, float xOffset, float yOffset, int animationNumbers) {
        for (int i = 0; i < animationNumbers; i++) {
            // The increments are truncated to int and used as exclusive bounds: 87.5 becomes 87,
            // so x falls in xOffset+0 to xOffset+86. A bound below 1 makes nextInt throw
            // IllegalArgumentException.
            canvas.drawCircle(xOffset + random.nextInt((int) xIncrement), yOffset + random.nextInt((int) yIncrement), dotRadius, paint);
        }
    }

}
