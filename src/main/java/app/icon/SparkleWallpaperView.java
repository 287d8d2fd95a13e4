/*
 * Animates a sparkle wallpaper: each onDraw paints black, then a fresh scatter of random dots,
 * five pulsing glow points and seven blurred zigzag lines around the view's center. The
 * constructor fixes a three-color palette and precomputes sizes and path coordinates from the view
 * size. The pulse radii, centers and direction flags are what change from frame to frame, one step
 * per onDraw call. Colors are read by index: 0 for the zigzags and glow crosses, 1 for pulse cores
 * and 2 for the dots. setBrightness rebuilds the palette and invalidates.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SparkleWallpaperView extends BaseCanvasView {

    /**
     * Null unless the view was built from a suffix; setBrightness then takes the RGB from
     * colors[1].
     */
    public final String colorSuffix;
    public String[] colors;
    public final float viewWidth;
    public final float viewHeight;
    public final Paint linePaint;
    public final BlurMaskFilter softBlur;
    public final BlurMaskFilter edgeBlur;
    public final Path zigzagPath;
    public final Paint dotPaint;
    public final Random random;

    /**
     * These are derived from the width. At 1080 px, strokeUnit is 27, halfStroke is 13.5 (the
     * point where a pulse stops growing) and dotRadius is 5.4.
     */
    public final float strokeUnit;
    public final float halfStroke;
    public final float dotRadius;
    /**
     * Vertical center of the view; each zigzag path has one vertex at this height.
     */
    public final float halfHeight;

    // Pre-computed zigzag path coordinates
    public final float pathX48, pathX51, pathX45, pathX47, pathX55, pathX60, pathX35, pathX90;
    public final float pathY48, pathY46, pathY54, pathY49, pathY51;

    /**
     * Pulse centers stay at the origin until each pulse first shrinks to its floor and picks a
     * random spot. lineLength is rewritten by every drawPulse call.
     */
    public float circle1X, circle1Y, circle2X, circle2Y, circle3X, circle3Y,
            circle4X, circle4Y, circle5X, circle5Y, lineLength;
    /**
     * Current pulse radii; the differing start values put the five pulses out of step from the
     * first frame.
     */
    public float growing1 = 0.0F, growing2 = -4.0F, growing3 = -2.0F,
            growing4 = -6.0F, growing5 = -8.0F;
    /**
     * True while the matching pulse is shrinking toward its floor.
     */
    public Boolean reverse1 = false, reverse2 = false, reverse3 = false,
            reverse4 = false, reverse5 = false;

    public SparkleWallpaperView(Context context, int width, int height, int colorIndex, String alphaSuffix) {
        super(context);
        colorSuffix = alphaSuffix;

        // colorIndex -1 with a suffix builds the palette from that suffix. Otherwise a preset
        // entry is used, and entry 0 is the fallback when the index is out of range.
        if (colorIndex != -1 || alphaSuffix == null) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        } else {
            // Same layout as the presets: a lower alpha prefix, no prefix, then a higher alpha
            // prefix, all on the suffix's RGB.
            colors = new String[3];
            colors[0] = "#20" + alphaSuffix;
            colors[1] = "#" + alphaSuffix;
            colors[2] = "#50" + alphaSuffix;
        }

        viewWidth = width;
        viewHeight = height;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        softBlur = new BlurMaskFilter(30.0F, BlurMaskFilter.Blur.NORMAL);
        edgeBlur = new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.SOLID);
        random = new Random();
        linePaint.setStrokeWidth(3.0F);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(30.0F));
        zigzagPath = new Path();
        halfHeight = viewHeight / 2.0F;
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = viewWidth / 200.0F;
        strokeUnit = viewWidth / 40.0F;
        halfStroke = strokeUnit / 2.0F;

        pathX48 = (width * 48) / 100.0F;
        pathX51 = (width * 51) / 100.0F;
        pathX45 = (width * 45) / 100.0F;
        pathX47 = (width * 47) / 100.0F;
        pathX55 = (width * 55) / 100.0F;
        pathX60 = (width * 60) / 100.0F;
        pathX35 = (width * 35) / 100.0F;
        pathX90 = (width * 90) / 100.0F;

        pathY48 = (height * 48) / 100.0F;
        pathY46 = (height * 46) / 100.0F;
        pathY54 = (height * 54) / 100.0F;
        pathY49 = (height * 49) / 100.0F;
        pathY51 = (height * 51) / 100.0F;
    }

    /**
     * Draws one frame of the sparkle layer and advances the pulse state, so each call changes what
     * the next call draws.
     */
    private void setWallPaper165(Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        // drawPulse receives this same paint and leaves the soft blur on it, so the blur is
        // cleared here before the dots of the next frame.
        dotPaint.setMaskFilter(null);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0F);
        dotPaint.setColor(Color.parseColor(colors[2]));

        // Positions are new on every frame, which gives 360 dots at width 1080. Random.nextInt
        // needs a positive bound, so width and height must each be at least 1.
        for (int i = 0; i < viewWidth / 3.0F; i++) {
            float randomX = random.nextInt((int) viewWidth);
            float randomY = random.nextInt((int) viewHeight);
            canvas.drawCircle(randomX, randomY, dotRadius, dotPaint);
        }

        dotPaint.setColor(Color.parseColor(colors[1]));
        dotPaint.setStrokeWidth(strokeUnit / 2.0F);

        // Each pulse climbs by 1 per frame until it reaches halfStroke, then falls by 1 to its own
        // floor and jumps to a new random center. At halfStroke 13.5, pulse 1 rises from 0 to 14
        // and falls back to 0, so it moves every 28 frames.
        if (!reverse1) {
            growing1 += 1.0F;
            if (growing1 >= halfStroke) {
                reverse1 = true;
            }
        } else {
            growing1 -= 1.0F;
            if (growing1 <= 0.0F) {
                reverse1 = false;
                circle1X = random.nextInt((int) viewWidth);
                circle1Y = random.nextInt((int) viewHeight);
            }
        }

        if (!reverse2) {
            growing2 += 1.0F;
            if (growing2 >= halfStroke) {
                reverse2 = true;
            }
        } else {
            growing2 -= 1.0F;
            // The floors of 0, -2, -5, -6 and -8 give cycles of different lengths: at halfStroke
            // 13.5 they last 28, 32, 38, 40 and 44 frames, which keeps the pulses from lining up.
            if (growing2 <= -2.0F) {
                reverse2 = false;
                circle2X = random.nextInt((int) viewWidth);
                circle2Y = random.nextInt((int) viewHeight);
            }
        }

        if (!reverse3) {
            growing3 += 1.0F;
            if (growing3 >= halfStroke) {
                reverse3 = true;
            }
        } else {
            growing3 -= 1.0F;
            if (growing3 <= -5.0F) {
                reverse3 = false;
                circle3X = random.nextInt((int) viewWidth);
                circle3Y = random.nextInt((int) viewHeight);
            }
        }

        if (!reverse4) {
            growing4 += 1.0F;
            if (growing4 >= halfStroke) {
                reverse4 = true;
            }
        } else {
            growing4 -= 1.0F;
            if (growing4 <= -6.0F) {
                reverse4 = false;
                circle4X = random.nextInt((int) viewWidth);
                circle4Y = random.nextInt((int) viewHeight);
            }
        }

        if (!reverse5) {
            growing5 += 1.0F;
            if (growing5 >= halfStroke) {
                reverse5 = true;
            }
        } else {
            growing5 -= 1.0F;
            if (growing5 <= -8.0F) {
                reverse5 = false;
                circle5X = random.nextInt((int) viewWidth);
                circle5Y = random.nextInt((int) viewHeight);
            }
        }

        // Pulses are drawn after the dots, so they sit on top of them.
        drawPulse(canvas, dotPaint, circle1X, circle1Y, growing1, strokeUnit);
        drawPulse(canvas, dotPaint, circle2X, circle2Y, growing2, strokeUnit);
        drawPulse(canvas, dotPaint, circle3X, circle3Y, growing3, strokeUnit);
        drawPulse(canvas, dotPaint, circle4X, circle4Y, growing4, strokeUnit);
        drawPulse(canvas, dotPaint, circle5X, circle5Y, growing5, strokeUnit);
    }

    @Override
    public final void setBrightness(int alpha) {
        // Rebuilds all three colors at runtime from colorSuffix, or from the current core color
        // when no suffix was given. The glow is 30 alpha steps below
        // the dots, and the core has no alpha prefix, so it is opaque.
        String suffix = colorSuffix != null ? colorSuffix : colors[1].substring(1);
        colors = new String[]{
                "#" + AppLauncherUtils.alphaToHex(alpha - 30) + suffix,
                "#" + suffix,
                "#" + AppLauncherUtils.alphaToHex(alpha) + suffix};
        invalidate();
    }

    /**
     * Draws one pulse: a filled circle of the given radius in colors[1], then a blurred cross in
     * colors[0]. Its arms reach 2 px past the radius, and its stroke is eight times that arm
     * length. At radius 14 the arms reach 16 px and the stroke is 128 px wide.
     */
    public final void drawPulse(Canvas canvas, Paint paint, float centerX, float centerY, float radius, float baseWidth) {
        lineLength = radius + 2.0F;
        // The same dotPaint is passed for all five pulses, so reset clears the blur and width that
        // the previous call left behind.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3.0F);

        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(lineLength * 8.0F);
        // The 30 px NORMAL blur spreads the thick cross into a soft glow around the circle.
        paint.setMaskFilter(softBlur);
        canvas.drawLine(centerX - lineLength, centerY, centerX + lineLength, centerY, paint);
        canvas.drawLine(centerX, centerY - lineLength, centerX, centerY + lineLength, paint);
        paint.setStrokeWidth(baseWidth / 3.0F);
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        colorList.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        colorList.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        colorList.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        colorList.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        colorList.add(new String[]{"#26808000", "#808000", "#73808000"});
        colorList.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        colorList.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        colorList.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        colorList.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        colorList.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        colorList.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        colorList.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        colorList.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        colorList.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill is redrawn every frame, which wipes the previous frame's dots and pulses.
        canvas.drawColor(Color.BLACK);
        setWallPaper165(canvas);

        // After the reset, all seven zigzags share one stroke: colors[0], width/150 wide (7.2 px
        // at 1080) with an 8 px SOLID blur.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(viewWidth / 150.0F);
        linePaint.setMaskFilter(edgeBlur);
        // Each zigzag is five points given as percentages of the view size, mostly near the
        // center. At 1080 x 1920 this first one starts at (518.4, 921.6).
        zigzagPath.reset();
        zigzagPath.moveTo(pathX48, pathY48);
        zigzagPath.lineTo(pathX51, pathY46);
        zigzagPath.lineTo(pathX51, pathY54);
        zigzagPath.lineTo(pathX45, halfHeight);
        zigzagPath.lineTo(pathX47, pathY49);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        zigzagPath.moveTo((viewWidth * 49.0F) / 100.0F, (viewHeight * 47.0F) / 100.0F);
        zigzagPath.lineTo(pathX47, pathY46);
        zigzagPath.lineTo(pathX47, pathY54);
        zigzagPath.lineTo((viewWidth * 57.0F) / 100.0F, halfHeight);
        zigzagPath.lineTo((viewWidth * 53.0F) / 100.0F, pathY48);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        zigzagPath.moveTo((viewWidth * 50.0F) / 100.0F, (viewHeight * 45.0F) / 100.0F);
        zigzagPath.lineTo(pathX55, (viewHeight * 43.0F) / 100.0F);
        zigzagPath.lineTo(pathX55, (viewHeight * 57.0F) / 100.0F);
        zigzagPath.lineTo((viewWidth * 40.0F) / 100.0F, halfHeight);
        zigzagPath.lineTo((viewWidth * 42.0F) / 100.0F, pathY49);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        zigzagPath.moveTo(pathX45, (viewHeight * 42.0F) / 100.0F);
        zigzagPath.lineTo(pathX45, (viewHeight * 40.0F) / 100.0F);
        zigzagPath.lineTo((viewWidth * 65.0F) / 100.0F, halfHeight);
        zigzagPath.lineTo(pathX45, (viewHeight * 60.0F) / 100.0F);
        zigzagPath.lineTo(pathX45, pathY51);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        zigzagPath.moveTo(pathX45, (viewHeight * 56.0F) / 100.0F);
        zigzagPath.lineTo(pathX60, (viewHeight * 63.0F) / 100.0F);
        zigzagPath.lineTo(pathX60, (viewHeight * 37.0F) / 100.0F);
        zigzagPath.lineTo((viewWidth * 30.0F) / 100.0F, halfHeight);
        zigzagPath.lineTo((viewWidth * 32.0F) / 100.0F, pathY51);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        zigzagPath.moveTo((viewWidth * 38.0F) / 100.0F, (viewHeight * 69.0F) / 100.0F);
        zigzagPath.lineTo(pathX35, (viewHeight * 70.0F) / 100.0F);
        zigzagPath.lineTo(pathX35, (viewHeight * 30.0F) / 100.0F);
        zigzagPath.lineTo((viewWidth * 93.0F) / 100.0F, halfHeight);
        zigzagPath.lineTo(pathX48, (viewHeight * 65.0F) / 100.0F);
        canvas.drawPath(zigzagPath, linePaint);

        zigzagPath.reset();
        // This last path runs between points at 90% of the width and a vertex a tenth of the width
        // beyond the left edge, so part of it lies outside the view.
        zigzagPath.moveTo(pathX90, (viewHeight * 90.0F) / 100.0F);
        zigzagPath.lineTo(pathX90, (viewHeight * 95.0F) / 100.0F);
        zigzagPath.lineTo(-viewWidth * 10.0F / 100.0F, halfHeight);
        zigzagPath.lineTo(pathX90, (viewHeight * 5.0F) / 100.0F);
        zigzagPath.lineTo(pathX90, (viewHeight * 55.0F) / 100.0F);
        canvas.drawPath(zigzagPath, linePaint);
    }

    @Override
    public final void release() {
    }
}
