/*
 * Draws a fixed decorative pattern onto a canvas: rings of small circles around a central disc,
 * short line groups, three rings of chevrons inside the disc, and wavy bands along the top and
 * bottom edges. The constructor derives every dimension once from size, which is the drawing width
 * split into sixty units, and from height. It also picks the two colors the drawing uses, from
 * colorHex or from the palette list. onDraw reads only those fields and colorPair, reusing one
 * Path and one Paint, so color, style and width are set again before each group that needs them.
 * setBrightness rebuilds colorPair and requests a redraw.
 */
package app.icon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.AppLauncherUtils;
import app.util.TrigHelper;
import com.google.android.gms.internal.ads.b_2;

import java.util.LinkedList;
import java.util.List;

public final class PatternPreview extends BaseCanvasView {

    /**
     * unit is size/60 by integer division, so size 240 gives 4 and any size under 60 gives 0,
     * which zeroes every offset and width built from it; scale keeps the fraction, so size 250
     * gives unit 4 but scale 4.1667.
     */
    public int unit;
    public int size;
    public int height;
    public float scale;

    public Path path;
    public Paint paint;

    /**
     * Recomputed at the start of every onDraw from height and size, so they need no value before
     * the first draw.
     */
    public float centerX, centerY;
    public float innerRadius;
    /**
     * When non-null it is appended after a two-character alpha prefix and passed to
     * Color.parseColor, so it must complete a valid color string; null makes setBrightness do
     * nothing.
     */
    public final String colorHex;
    /**
     * Index 0 is the outline and line color and index 1 the fill color; onDraw reads only these
     * two entries, so palette rows may carry more.
     */
    public String[] colorPair;

    /**
     * Fixed once from size; for size 240 they are 12, 180, 52, 8, 20, 28, 48, 80 and 120 in
     * declaration order.
     */
    public int spanA, spanB, spanC, spanD, spanE, spanF, spanG, spanH, spanI;

    public PatternPreview(Context context, int size, int height, int colorIndex, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.size = size;
        this.height = height;
        unit = size / 60;
        scale = (float) size / 60f;

        spanA = unit * 3;
        spanB = size * 3 / 4;
        spanC = unit * 13;
        spanD = unit * 2;
        spanE = unit * 5;
        spanF = unit * 7;
        spanG = size / 5;
        spanH = size / 3;
        spanI = size / 2;

        RectF rect = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Replaced at the start of every onDraw, so this width matters only before the first draw.
        paint.setStrokeWidth((unit * 3 / 4f));
        paint.setColor(Color.WHITE);

        // colorIndex -1 together with a colorHex selects a custom color: the digits 30 go between
        // # and colorHex, so a six-digit colorHex becomes an eight-digit string that
        // Color.parseColor reads as alpha then RGB, with black as the fill.
        if(colorIndex == -1 && colorHex != null) {
            String adjustedHex = "#" + 30 + colorHex;
            colorPair = new String[]{adjustedHex, "#000000"};
        } else {
            // Any other colorIndex, or -1 without colorHex, indexes the palette, and an
            // out-of-range index, including -1, falls back to row 0.
            List<String[]> possibleColor = getPossibleColorList();
            if (possibleColor != null) {
                if (colorIndex >= 0 && colorIndex < possibleColor.size()) {
                    colorPair = possibleColor.get(colorIndex);
                } else {
                    colorPair = possibleColor.get(0);
                }
            } else {
               colorPair = possibleColor.get(0);
            }
        }
    }

    @Override
    public final void setBrightness(int brightness) {
        // Without a custom hex there is nothing to rebuild, so a palette-chosen colorPair stays as
        // it is.
        if (colorHex == null) {
            return;
        }
        // Replaces colorPair even when it came from the palette; the alpha string from
        // AppLauncherUtils.alphaToHex takes the place of the constructor's 30, and invalidate
        // makes the view redraw with the new pair.
        String adjustedHex = "#" + AppLauncherUtils.alphaToHex(brightness) +colorHex;
        colorPair = new String[]{adjustedHex, "#000000"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness(){
        // Matches the alpha digits the constructor writes for a custom color.
        return 30;
    }

    @Override
    public final void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call; rows 0 and 1 hold the same colors, and onDraw never
        // reads the third entry of any row.
        LinkedList<String[]> colors = new LinkedList<>();

        colors.add(new String[]{"#3CA55C", "#3CA55C", "#000000"});
        colors.add(new String[]{"#3CA55C", "#3CA55C", "#000000"});
        colors.add(new String[]{"#81CDC2", "#3CA55C", "#000000"});
        colors.add(new String[]{"#FFFFFF", "#3CA55C", "#000000"});
        colors.add(new String[]{"#ad1a53", "#3CA55C", "#000000"});
        return colors;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black first means nothing from an earlier frame shows through the shapes
        // drawn below.
        canvas.drawColor(Color.parseColor("#000000"));

        // height/2, size/2 and size/8 are integer divisions done before the float assignment, so
        // size 250 gives innerRadius 31, not 31.25.
        centerY = height/2;
        centerX = size/2;
        innerRadius = size/8;

        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit/6 is integer division, so any unit below 6 gives width 0, which Android draws as a
        // one-pixel hairline.
        paint.setStrokeWidth(unit/6);

        // Eight outlined rings of twelve circles (i runs 0 to 330 in steps of 30, 96 circles);
        // ring j sits j*scale/2 further out and turns by another j*10 degrees, the multiplier
        // converting degrees to radians while the leading 10 is added as radians.
        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < 360; i = i + 30) {
                float positionX = (float) TrigHelper.offsetY(10 + (i * 0.017453292519943295) + (j * 10 * 0.017453292519943295), innerRadius + (j * scale / 2), centerX);
                float positionY = (float) b_2.a(10 + (i * 0.017453292519943295) + (j * 10 * 0.017453292519943295), innerRadius + (j * scale / 2), centerY);
                canvas.drawCircle(positionX, positionY, unit * 2, paint);
            }
        }

        // circle shape start
        for (int i = 0; i < 360; i = i + 30) {
            // Each circle is filled with colorPair[1] and then outlined with colorPair[0], so the
            // paint is reset inside the loop; these filled circles cover the outlined rings drawn
            // before.
            float positionX = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius, centerX);
            float positionY = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        // A step of 52 stops at 312, so each of these rings holds seven circles and leaves a
        // 48-degree gap between the last and the first; the next rings move out one unit each and
        // start at a later angle.
        for (int i = 0; i < 360; i = i + 52) {
            float positionX = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius + unit * 5, centerX);
            float positionY = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius + unit * 5, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i = i + 52) {
            float positionX = (float) TrigHelper.offsetY(0.4363323129985824 + (i * 0.017453292519943295), innerRadius + unit * 6, centerX);
            float positionY = (float) b_2.a(0.4363323129985824 + (i * 0.017453292519943295), innerRadius + unit * 6, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i = i + 52) {
            float positionX = (float) TrigHelper.offsetY(0.6981317007977318 + (i * 0.017453292519943295), innerRadius + unit * 7, centerX);
            float positionY = (float) b_2.a(0.6981317007977318 + (i * 0.017453292519943295), innerRadius + unit * 7, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        // This ring shares its radius with the twelve-circle ring that follows, which is drawn
        // later and so lies on top where circles overlap.
        for (int i = 0; i < 360; i = i + 52) {
            float positionX = (float) TrigHelper.offsetY(0.9599310885968813 + (i * 0.017453292519943295), innerRadius + unit * 8, centerX);
            float positionY = (float) b_2.a(0.9599310885968813 + (i * 0.017453292519943295), innerRadius + unit * 8, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i=i+30) {
            float positionX = (float) TrigHelper.offsetY(1.1344640137963142 + (i * 0.017453292519943295), innerRadius + unit * 8, centerX);
            float positionY = (float) b_2.a(1.1344640137963142 + (i * 0.017453292519943295), innerRadius + unit * 8, centerY);
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            canvas.drawCircle(positionX, positionY, unit * 2, paint);
        }

        // Six groups, one every 60 degrees: a three-point line from 13 units beyond innerRadius in
        // to 10 units and back out, then a separate segment from 12 units in to 9 units, all in
        // the colorPair[0] left set by the previous loop.
        for (int i = 0; i < 360; i=i+60) {
            float startX = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius + spanC, centerX);
            float startY = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius + spanC, centerY);
            float startX1 = (float) TrigHelper.offsetY(0.2617993877991494 + (i * 0.017453292519943295), innerRadius + unit * 10, centerX);
            float startY1 = (float) b_2.a(0.2617993877991494 + (i * 0.017453292519943295), innerRadius + unit * 10, centerY);
            float startX2 = (float) TrigHelper.offsetY(0.6981317007977318 + (i * 0.017453292519943295), innerRadius + spanC, centerX);
            float startY2 = (float) b_2.a(0.6981317007977318 + (i * 0.017453292519943295), innerRadius + spanC, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            // The shared Path keeps its segments until reset, so without this each drawPath would
            // repaint every earlier shape.
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(startX1, startY1);
            path.lineTo(startX2, startY2);
            canvas.drawPath(path, paint);

            float startX6 = (float) TrigHelper.offsetY(0.8726646259971648 + (i * 0.017453292519943295), innerRadius + unit * 12, centerX);
            float startY6 = (float) b_2.a(0.8726646259971648 + (i * 0.017453292519943295), innerRadius + unit * 12, centerY);
            float startX7 = (float) TrigHelper.offsetY(1.0471975511965976 + (i * 0.017453292519943295), innerRadius + unit * 9, centerX);
            float startY7 = (float) b_2.a(1.0471975511965976 + (i * 0.017453292519943295), innerRadius + unit * 9, centerY);
            path.reset();
            path.moveTo(startX6, startY6);
            path.lineTo(startX7, startY7);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        // Twelve filled dots of radius unit/4, 1 pixel for unit 4, at 18 units beyond innerRadius,
        // still in colorPair[0].
        for (int i = 0; i < 360; i=i+30) {
            float positionX = (float) TrigHelper.offsetY(1.1344640137963142 + (i * 0.017453292519943295), innerRadius + unit * 18, centerX);
            float positionY = (float) b_2.a(1.1344640137963142 + (i * 0.017453292519943295), innerRadius + unit * 18, centerY);
            canvas.drawCircle(positionX, positionY, unit/4, paint);
        }

        paint.setColor(Color.parseColor(colorPair[1]));
        paint.setStyle(Paint.Style.FILL);
        // The disc is filled twice on the same circle, and the later fill in colorPair[0] covers
        // this one wherever that color is opaque.
        canvas.drawCircle(centerX,centerY, innerRadius , paint);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX,centerY, innerRadius , paint);
        // colorPair[1] is set here so the chevrons drawn next differ in color from the disc
        // beneath them.
        paint.setColor(Color.parseColor(colorPair[1]));

        // 24 chevrons per ring, one every 15 degrees, each with both ends on a smaller radius than
        // its tip; for size 240 this ring's ends sit at 22 and its tips at 26.
        for (int i = 0; i < 360; i=i+15) {
            float startX = (float) TrigHelper.offsetY(0.08726646259971647 + (i * 0.017453292519943295), innerRadius - spanD, centerX);
            float startY = (float) b_2.a(0.08726646259971647 + (i * 0.017453292519943295), innerRadius - spanD, centerY);
            float startX1 = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - unit, centerX);
            float startY1 = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - unit, centerY);
            float startX3 = (float) TrigHelper.offsetY(0.2617993877991494 + (i * 0.017453292519943295), innerRadius - spanD, centerX);
            float startY3 = (float) b_2.a(0.2617993877991494 + (i * 0.017453292519943295), innerRadius - spanD, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(startX1, startY1);
            path.lineTo(startX3, startY3);
            canvas.drawPath(path, paint);
        }

        for (int i = 0; i < 360; i=i+15) {
            float startX4 = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - spanE, centerX);
            float startY4 = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - spanE, centerY);
            float startX5 = (float) TrigHelper.offsetY(0.2617993877991494 + (i * 0.017453292519943295), innerRadius - unit * 4, centerX);
            float startY5 = (float) b_2.a(0.2617993877991494 + (i * 0.017453292519943295), innerRadius - unit * 4, centerY);
            float startX6 = (float) TrigHelper.offsetY(0.3490658503988659 + (i * 0.017453292519943295), innerRadius - spanE, centerX);
            float startY6 = (float) b_2.a(0.3490658503988659 + (i * 0.017453292519943295), innerRadius - spanE, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            path.reset();
            path.moveTo(startX4, startY4);
            path.lineTo(startX5, startY5);
            path.lineTo(startX6, startY6);
            canvas.drawPath(path, paint);
        }

        for (int i = 0; i < 360; i=i+15) {
            // Because size/8 is never below 7 units, innerRadius - spanF and innerRadius -
            // (unit*13)/2 never go negative; for size 240 they are 2 and 4, the innermost ring.
            float startX4 = (float) TrigHelper.offsetY(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - spanF, centerX);
            float startY4 = (float) b_2.a(0.17453292519943295 + (i * 0.017453292519943295), innerRadius - spanF, centerY);
            float startX5 = (float) TrigHelper.offsetY(0.2617993877991494 + (i * 0.017453292519943295), innerRadius -(unit*13)/2, centerX);
            float startY5 = (float) b_2.a(0.2617993877991494 + (i * 0.017453292519943295), innerRadius -(unit*13)/2, centerY);
            float startX6 = (float) TrigHelper.offsetY(0.3490658503988659 + (i * 0.017453292519943295), innerRadius - spanF, centerX);
            float startY6 = (float) b_2.a(0.3490658503988659 + (i * 0.017453292519943295), innerRadius - spanF, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6);
            path.reset();
            path.moveTo(startX4, startY4);
            path.lineTo(startX5, startY5);
            path.lineTo(startX6, startY6);
            canvas.drawPath(path, paint);
        }

        // top tools
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        // toolsH is height/7 by integer division; with height 420 and size 240 the band starts at
        // (0, 54), curves up to touch y 0 at x 60 and ends at (240, 60) on the right edge.
        paint.setStrokeWidth(unit);
        float toolsH = height/7;
        path.reset();
        path.moveTo(0, toolsH-toolsH/10);
        path.quadTo(spanG, toolsH/2, (size*2)/8, toolsH - toolsH);
        path.quadTo(spanH-spanD, toolsH/8, spanH, toolsH/6);
        path.quadTo(spanI+spanD, (toolsH*3)/4, spanB, toolsH/10);
        path.lineTo(spanB + spanA, toolsH/10);
        // After the straight hop to spanB + spanA, this curve's control point lies back at spanB -
        // spanA, so it bulges toward smaller x before dropping to three quarters of the band
        // height.
        path.quadTo(spanB - spanA, toolsH/4, spanB + spanA, toolsH/4 + toolsH/2);
        path.quadTo(spanB + unit * 8, toolsH, size, toolsH);
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(unit/6);
        // A thinner copy of the same outline at height/12; its first curve ends a tenth of the
        // band above y 0, just off the top of the canvas.
        float toolsH2 = height/12;
        path.reset();
        path.moveTo(0, toolsH2-toolsH2/10);
        path.quadTo(spanG, toolsH2/2, (size*2)/8, -toolsH2/10);
        path.quadTo(spanH-spanD, toolsH2/8, spanH, toolsH2/6);
        path.quadTo(spanI+spanD, (toolsH2*3)/4, spanB, toolsH2/10);
        path.lineTo(spanB + spanA, toolsH2/10);
        path.quadTo(spanB - spanA, toolsH2/4, spanB + spanA, toolsH2/4 + toolsH2/2);
        path.quadTo(spanB + unit * 8, toolsH2, size, toolsH2);
        canvas.drawPath(path, paint);

        // bottom mirror of the top paths
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(unit);
        // Each y of the top band becomes height minus that y, mirroring the curve onto the bottom
        // edge at the same x positions; height - toolsH3 + toolsH3 is simply height, the mirror of
        // the top band's zero.
        float toolsH3 = height/7;
        path.reset();
        path.moveTo(0, height-toolsH3+toolsH3/10);
        path.quadTo(spanG, height-toolsH3/2, (size*2)/8, height-toolsH3+toolsH3);
        path.quadTo(spanH-spanD, height-toolsH3/8, spanH, height-toolsH3/6);
        path.quadTo(spanI+spanD, height-(toolsH3*3)/4, spanB, height-toolsH3/10);
        path.lineTo(spanB + spanA, height-toolsH3/10);
        path.quadTo(spanB - spanA, height-toolsH3/4, spanB + spanA, height-toolsH3/2-toolsH3/4);
        path.quadTo(spanB + unit * 8, height-toolsH3, size, height-toolsH3);
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(unit/6);
        float toolsH4 = height/12;
        path.reset();
        path.moveTo(0, height-toolsH4+toolsH4/10);
        // height plus a tenth of the band mirrors the negative y used above, so this point lies
        // just below the canvas.
        path.quadTo(spanG, height-toolsH4/2, (size*2)/8, height+toolsH4/10);
        path.quadTo(spanH-spanD, height-toolsH4/8, spanH, height-toolsH4/6);
        path.quadTo(spanI+spanD, height-(toolsH4*3)/4, spanB, height-toolsH4/10);
        path.lineTo(spanB + spanA, height-toolsH4/10);
        path.quadTo(spanB - spanA, height-toolsH4/4, spanB + spanA, height-toolsH4/2-toolsH4/4);
        path.quadTo(spanB + unit * 8, height-toolsH4, size, height-toolsH4);
        canvas.drawPath(path, paint);

    }
}
