/*
 * Draws a fixed mesh of outlined triangles and a few larger polygons over a black rectangle, then
 * stamps three layers of small dots, many of them on shape corners. The constructor picks an
 * eight-entry array of colour strings and precomputes every corner coordinate as a percentage of
 * the given width and height. The array is either built from a suffix or taken from the presets of
 * getPossibleColorList. Before each shape, onDraw hands TrigHelper.applyColor a palette entry
 * picked at random from slots 1 to 7, so each redraw picks fresh outline colours; it then draws
 * the dots with a semi-transparent black, with slot 4, and with slot 4 blurred. setBrightness
 * swaps in a new palette and calls invalidate, and onDraw must set up strokePaint from scratch
 * because it resets that shared paint at its end.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.AppLauncherUtils;
import app.util.TrigHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Every field except colors is final and set once in the constructor, so the geometry, paints and
 * filters stay fixed for the view's life while the palette can still be swapped by setBrightness.
 */
public final class MosaicView extends BaseCanvasView {
    /**
     * Single path reused for every shape in onDraw; each shape resets it first, so it only ever
     * holds the shape being drawn.
     */
    public final Path path;
    /**
     * Shared by the outline pass and all three dot passes; onDraw changes its style, colour and
     * mask filter as it goes and resets it at the end.
     */
    public final Paint strokePaint;
    /**
     * Black fill used only for the background rectangle drawn before any outline.
     */
    public final Paint fillPaint;
    /**
     * Spans (0,0) to (width,height), the same area the percentage coordinates cover.
     */
    public final RectF bounds;
    /**
     * Rounds the joins of each closed outline, with a radius of twice unit.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Put on strokePaint only for the last dot pass and cleared again by strokePaint.reset().
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Appended after the computed part of each palette string, both in the constructor's -1 branch
     * and in setBrightness.
     */
    public final String suffix;
    public final float width;
    public final float height;
    /**
     * Width divided by 80; drives the dot radius, corner radius and stroke width, so these scale
     * with the view's width only.
     */
    public final float unit;
    /**
     * Each xFracN field holds N percent of width and each yFracN field N percent of height, all
     * computed once in the constructor; at 200 by 200, xFrac15 is 30.0 and yFrac85 is 170.0.
     */
    public final float xFrac10;
    public final float xFrac15;
    public final float yFrac85;
    public final float xFrac100;
    public final float xFrac50;
    public final float yFrac50;
    public final float yFrac60;
    public final float xFrac25;
    public final float xFrac40;
    public final float xFrac60;
    public final float xFrac35;
    public final float xFrac30;
    public final float yFrac5;
    public final float xFrac22;
    public final float yFrac30;
    public final float yFrac12;
    public final float xFrac55;
    public final float xFrac90;
    public final float xFrac70;
    public final float yFrac7;
    public final float xFrac80;
    public final float yFrac10;
    /**
     * Eight colour strings without a leading '#'. It is not final because setBrightness replaces
     * the whole array, and onDraw reads it afresh on each draw.
     */
    public String[] colors;
    public final float xFrac28;
    public final float yFrac45;
    public final float yFrac100;
    public final float yFrac15;
    public final float yFrac19;
    public final float xFrac75;
    public final float yFrac40;
    public final float xFrac65;
    public final float yFrac90;
    public final float yFrac22;
    public final float yFrac16;
    public final float yFrac80;
    public final float xFrac59;
    public final float yFrac75;
    public final float yFrac73;
    public final float yFrac70;
    public final float xFrac85;
    public final float xFrac20;
    public final float yFrac35;
    /**
     * Holds the same value as yFrac60, so shapes and dots using either name meet at identical
     * points.
     */
    public final float yFrac60Second;
    public final float yFrac25;
    public final float yFrac59;
    public final float yFrac95;

    /**
     * Turns pixel dimensions into float coordinates and picks the palette. A -1 paletteIndex with
     * a non-null suffix builds the palette from the suffix. Any other index inside the preset list
     * selects that preset, and everything else, including -1 with a null suffix, falls back to
     * preset 0. For example, paletteIndex 2 picks the third preset, while paletteIndex 7 gets
     * preset 0 because getPossibleColorList holds four entries.
     */
    public MosaicView(Context context, int width, int height, int paletteIndex, String suffix) {
        super(context);

        this.suffix = suffix;
        // Both parts of the test matter: -1 with a null suffix takes the else branch, where -1
        // fails the range check and preset 0 is used.
        if (paletteIndex == -1 && suffix != null) {
            // -1 builds the palette from the given colour suffix
            colors = new String[]{
                    android.support.v4.media.a.d(15, new StringBuilder(), suffix),
                    android.support.v4.media.a.d(20, new StringBuilder(), suffix),
                    android.support.v4.media.a.d(35, new StringBuilder(), suffix),
                    android.support.v4.media.a.d(40, new StringBuilder(), suffix),
                    android.support.v4.media.a.e("4D", suffix),
                    android.support.v4.media.a.d(10, new StringBuilder(), suffix),
                    android.support.v4.media.a.d(25, new StringBuilder(), suffix),
                    android.support.v4.media.a.d(40, new StringBuilder(), suffix)};
        } else {
            // Every preset palette holds eight entries without '#', like the suffix branch, since
            // onDraw reads indices 1 to 7 and index 4.
            List<String[]> possibleColorList = getPossibleColorList();
            // Accepts 0 to size minus one, which with the four presets built here is 0 to 3. The
            // null test cannot fail for this class, since getPossibleColorList always returns a
            // new list and the class is final.
            if (possibleColorList != null && paletteIndex >= 0 && paletteIndex < possibleColorList.size()) {
                // The chosen array is an element of a list built fresh by this call, so no other
                // view shares it.
                colors = possibleColorList.get(paletteIndex);
            } else {
                // Preset 0 holds eight copies of "000000".
                colors = possibleColorList.get(0);
            }
        }

        // Stored as floats so that the unit division below keeps its fraction.
        this.width = width;
        this.height = height;

        // At a width of 200 this is 2.5, giving dots of radius 2.5, a corner radius of 5 and a
        // stroke width of about 0.31. Height plays no part, so a tall, narrow view still gets
        // small dots.
        unit = this.width / 80.0f;

        // The product width * 10 uses the int parameter, and dividing it by 100.0f yields a float,
        // so fractions survive: a width of 75 gives 750 / 100 = 7.5 rather than 7.
        xFrac10 = width * 10 / 100.0f;
        xFrac15 = width * 15 / 100.0f;
        yFrac5 = height * 5 / 100.0f;
        yFrac7 = height * 7 / 100.0f;
        yFrac10 = height * 10 / 100.0f;
        yFrac12 = height * 12 / 100.0f;
        yFrac15 = height * 15 / 100.0f;
        yFrac16 = height * 16 / 100.0f;
        xFrac20 = width * 20 / 100.0f;
        yFrac19 = height * 19 / 100.0f;
        xFrac22 = width * 22 / 100.0f;
        yFrac22 = height * 22 / 100.0f;
        xFrac25 = width * 25 / 100.0f;
        yFrac25 = height * 25 / 100.0f;
        xFrac30 = width * 30 / 100.0f;
        yFrac30 = height * 30 / 100.0f;
        xFrac35 = width * 35 / 100.0f;
        yFrac35 = height * 35 / 100.0f;
        xFrac40 = width * 40 / 100.0f;
        yFrac40 = height * 40 / 100.0f;
        yFrac45 = height * 45 / 100.0f;
        xFrac50 = width * 50 / 100.0f;
        yFrac50 = height * 50 / 100.0f;
        xFrac55 = width * 55 / 100.0f;
        xFrac59 = width * 59 / 100.0f;
        yFrac59 = height * 59 / 100.0f;
        xFrac60 = width * 60 / 100.0f;
        yFrac60 = height * 60 / 100.0f;
        // Copied rather than recomputed, so both fields hold exactly the same float.
        yFrac60Second = yFrac60;
        xFrac65 = width * 65 / 100.0f;
        yFrac70 = height * 70 / 100.0f;
        yFrac73 = height * 73 / 100.0f;
        xFrac70 = width * 70 / 100.0f;
        xFrac75 = width * 75 / 100.0f;
        yFrac75 = height * 75 / 100.0f;
        xFrac80 = width * 80 / 100.0f;
        yFrac80 = height * 80 / 100.0f;
        xFrac85 = width * 85 / 100.0f;
        yFrac85 = height * 85 / 100.0f;
        xFrac90 = width * 90 / 100.0f;
        yFrac90 = height * 90 / 100.0f;
        yFrac95 = height * 95 / 100.0f;
        // These equal height and width exactly, which places such corners on the bottom and right
        // edges of bounds.
        yFrac100 = height * 100 / 100.0f;
        xFrac100 = width * 100 / 100.0f;
        xFrac28 = width * 28 / 100.0f;

        // The blur radius is 8 pixels and is not scaled by unit, so the glow keeps the same size
        // at any view size; NORMAL blurs both inside and outside each dot's edge.
        blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

        // Joins sharper than this radius are rounded; at width 200 the radius is 5.
        cornerEffect = new CornerPathEffect(unit * 2);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // Color.BLACK is opaque, so the background rectangle hides anything beneath it within
        // bounds.
        fillPaint.setColor(Color.BLACK);

        bounds = new RectF(0, 0, this.width, this.height);
        path = new Path();
        // Only anti-aliasing is set here. Width, style, cap and path effect are applied at the
        // start of each onDraw, because the end of onDraw resets the paint.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns the fixed value 40; nothing in this class reads it.
     */
    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    /**
     * Has no body, so calling it changes nothing and the view stays drawable.
     */
    @Override
    public final void release() {

    }

    /**
     * Despite its name, takes a colour int and rebuilds the palette from it plus the stored
     * suffix. It keeps the slot layout of the constructor's -1 branch: slot 4 is "4D" plus the
     * suffix, and slots 3 and 7 hold the same string. The other slots pass the colour with an
     * offset of -25, -20, -5, -30 or -15 to b_2.g. The new palette shows on the next onDraw, which
     * invalidate requests.
     */
    @Override
    public final void setBrightness(int color) {
        // Slot 0 is filled to keep the layout, but onDraw never reads it, since randomColorIndex
        // returns 1 to 7 and the dots use slot 4.
        String[] shades = new String[8];
        // Each slot gets its own builder, so no slot's string carries text meant for another slot.
        StringBuilder builder = new StringBuilder();
        com.google.android.gms.internal.ads.b_2.g(color, -25, builder);
        shades[0] = builder.append(suffix).toString();
        StringBuilder builder1 = new StringBuilder();
        com.google.android.gms.internal.ads.b_2.g(color, -20, builder1);
        shades[1] = builder1.append(suffix).toString();
        StringBuilder builder2 = new StringBuilder();
        com.google.android.gms.internal.ads.b_2.g(color, -5, builder2);
        shades[2] = builder2.append(suffix).toString();
        // Slots 3 and 7 come from the same expression, so onDraw draws this string with 2 chances
        // in 7 for each shape, twice as often as any other slot from 1 to 7.
        shades[3] = AppLauncherUtils.alphaToHex(color) + suffix;
        // The same literal prefix the constructor uses for slot 4, which also colours the second
        // and third dot passes.
        shades[4] = new StringBuilder("4D").append(suffix).toString();
        StringBuilder builder3 = new StringBuilder();
        com.google.android.gms.internal.ads.b_2.g(color, -30, builder3);
        shades[5] = builder3.append(suffix).toString();
        StringBuilder builder4 = new StringBuilder();
        com.google.android.gms.internal.ads.b_2.g(color, -15, builder4);
        shades[6] = builder4.append(suffix).toString();
        shades[7] = AppLauncherUtils.alphaToHex(color) + suffix;
        // Assigning the finished array in one step, instead of filling colors in place, keeps the
        // old palette intact until the new one is complete.
        colors = shades;
        // Without this, the new palette would show only when something else triggers a redraw.
        invalidate();
    }

    /**
     * nextInt(7) gives 0 to 6, so adding 1 yields 1 to 7 and slot 0 is never chosen. A new Random
     * is made on each call, and onDraw calls this once per shape, so outline colours change on
     * every draw.
     */
    public final int randomColorIndex() {
        return new Random().nextInt(7) + 1;
    }

    /**
     * Builds a new list on every call, holding four eight-entry presets. Preset 0 repeats one
     * string, while presets 1 to 3 alternate two strings, the first at even slots and the second
     * at odd slots. Random picks from slots 1 to 7 therefore choose the odd-slot string 4 times in
     * 7 and the even-slot string 3 times in 7. Slot 4, used for the dots, is always the even-slot
     * string.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A LinkedList, so the constructor's get walks from the head, which takes at most four
        // steps for this list.
        List<String[]> colorList = new LinkedList<>();
        // Preset 0 is also the fallback for any out-of-range paletteIndex.
        colorList.add(new String[]{"000000", "000000", "000000", "000000", "000000", "000000", "000000", "000000"});
        colorList.add(new String[]{"bf491f", "f7a98d", "bf491f", "f7a98d", "bf491f", "f7a98d", "bf491f", "f7a98d"});
        colorList.add(new String[]{"276652", "83ccb4", "276652", "83ccb4", "276652", "83ccb4", "276652", "83ccb4"});
        colorList.add(new String[]{"85527a", "ebabdd", "85527a", "ebabdd", "85527a", "ebabdd", "85527a", "ebabdd"});
        return colorList;
    }

    /**
     * Paints in a fixed order that the layering depends on: background, then outlines, then three
     * dot passes, so later layers sit on top of earlier ones. Coordinates quoted below are worked
     * for a 200 by 200 view, where unit is 2.5.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Runs before the background, so anything the base class paints inside bounds is covered
        // by the opaque black rectangle.
        super.onDraw(canvas);

        // Covers bounds with opaque black before any outline, so each draw starts from the same
        // background.
        canvas.drawRect(bounds, fillPaint);

        // These four settings must be repeated on every draw because strokePaint.reset() at the
        // end of the previous draw cleared them. At width 200 the stroke is 2.5 / 8 = 0.3125
        // pixels wide.
        strokePaint.setStrokeWidth(unit / 8.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round caps and the corner effect soften the line ends and joins of each closed outline.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(cornerEffect);

        // Every shape repeats the same steps. It picks a slot from 1 to 7 and passes its string, a
        // builder seeded with '#' and strokePaint to TrigHelper.applyColor, then resets the shared
        // path, traces the corners, closes the path and strokes it.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        // Without the reset, the path would keep every earlier shape and each drawPath would
        // restroke them all in the newest colour.
        path.reset();
        path.moveTo(0, 0);
        // At 200 by 200 this triangle runs (0,0), (30,20), (0,30) in the top-left corner.
        path.lineTo(xFrac15, yFrac10);
        path.lineTo(0, yFrac15);
        // close adds the edge back to the first corner, so the outline is complete and the corner
        // effect rounds all three joins.
        path.close();
        canvas.drawPath(path, strokePaint);

        // The next triangles also meet at (30,20). This one is (30,20), (44,0), (0,0) at 200 by
        // 200, sharing the edge from (0,0) to (30,20) with the previous triangle.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac15, yFrac10);
        path.lineTo(xFrac22, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (30,20), (44,24), (0,30) at 200 by 200; it shares the edge from (30,20) to (0,30) with
        // the first triangle.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac15, yFrac10);
        path.lineTo(xFrac22, yFrac12);
        path.lineTo(0, yFrac15);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac22, yFrac12);
        path.lineTo(xFrac15, yFrac10);
        path.lineTo(xFrac22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Continues right along the top edge: (44,24), (60,10), (44,0) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac22, yFrac12);
        path.lineTo(xFrac30, yFrac5);
        path.lineTo(xFrac22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac30, yFrac5);
        path.lineTo(xFrac40, 0);
        path.lineTo(xFrac22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Here the x coordinate at 24.5 percent of width is computed inline instead of stored in a
        // field. At width 200 it is 49, giving corners (80,0), (80,20), (49,20).
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, 0);
        path.lineTo(xFrac40, yFrac10);
        path.lineTo(width * 24.5f / 100.0f, yFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Reuses the inline 24.5 percent x, so the expression must match the one in the previous
        // shape and in the dot passes for these corners to meet.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac10);
        path.lineTo(xFrac22, yFrac12);
        path.lineTo(width * 24.5f / 100.0f, yFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (80,20), (100,14), (80,0) at 200 by 200, where yFrac7 is 14.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac10);
        path.lineTo(xFrac50, yFrac7);
        path.lineTo(xFrac40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac7);
        path.lineTo(xFrac60, 0);
        path.lineTo(xFrac40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac7);
        path.lineTo(xFrac55, yFrac12);
        path.lineTo(xFrac40, yFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (140,14), (120,0), (100,14) at 200 by 200, filling the gap between the top edge and the
        // row at yFrac7.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac7);
        path.lineTo(xFrac60, 0);
        path.lineTo(xFrac50, yFrac7);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac7);
        path.lineTo(xFrac50, yFrac7);
        path.lineTo(xFrac55, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac7);
        path.lineTo(xFrac90, 0);
        path.lineTo(xFrac60, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Top-right corner triangle: (180,14), (200,24), (200,0) at 200 by 200, touching the right
        // edge through xFrac100.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac90, yFrac7);
        path.lineTo(xFrac100, yFrac12);
        path.lineTo(xFrac100, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac7);
        path.lineTo(xFrac80, yFrac10);
        path.lineTo(xFrac55, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Five corners rather than three: (160,20), (180,14), (200,0), (180,0), (140,14) at 200 by
        // 200, closing back to (160,20).
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac80, yFrac10);
        path.lineTo(xFrac90, yFrac7);
        path.lineTo(xFrac100, 0);
        path.lineTo(xFrac90, 0);
        path.lineTo(xFrac70, yFrac7);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Four corners: (200,24), (180,32), (160,20), (180,14) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac12);
        path.lineTo(xFrac90, yFrac16);
        path.lineTo(xFrac80, yFrac10);
        path.lineTo(xFrac90, yFrac7);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac90, yFrac16);
        path.lineTo(xFrac55, yFrac12);
        path.lineTo(xFrac80, yFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Starts the next row below the top strip: (0,30), (40,38), (44,24) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac15);
        path.lineTo(xFrac20, yFrac19);
        path.lineTo(xFrac22, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac15);
        path.lineTo(xFrac20, yFrac19);
        path.lineTo(xFrac22, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (40,38), (80,20), (44,24) at 200 by 200, joining this row to the top strip at (80,20)
        // and (44,24).
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(xFrac40, yFrac10);
        path.lineTo(xFrac22, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(xFrac55, yFrac12);
        path.lineTo(xFrac40, yFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (110,24), (120,44), (180,32) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac55, yFrac12);
        path.lineTo(xFrac60, yFrac22);
        path.lineTo(xFrac90, yFrac16);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac60, yFrac22);
        path.lineTo(xFrac35, yFrac16);
        path.lineTo(xFrac55, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(xFrac35, yFrac16);
        path.lineTo(xFrac60, yFrac22);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (180,32), (200,50), (200,24) at 200 by 200, along the right edge.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac90, yFrac16);
        path.lineTo(xFrac100, yFrac25);
        path.lineTo(xFrac100, yFrac12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (40,38), (0,60), (0,30) at 200 by 200, along the left edge.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(0, yFrac30);
        path.lineTo(0, yFrac15);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (0,60), (20,80), (0,90) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac30);
        path.lineTo(xFrac10, yFrac40);
        path.lineTo(0, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac30);
        path.lineTo(xFrac10, yFrac40);
        androidx.activity.m_2.f(height, 24.5f, 100.0f, path, xFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(xFrac60, yFrac22);
        path.lineTo(xFrac30, yFrac30);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac20, yFrac19);
        path.lineTo(xFrac30, yFrac30);
        androidx.activity.m_2.f(height, 24.5f, 100.0f, path, xFrac10);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac30, yFrac30);
        androidx.activity.m_2.f(height, 24.5f, 100.0f, path, xFrac10);
        path.lineTo(xFrac10, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Four corners along the left edge: (0,90), (0,100), (20,100), (20,80) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac45);
        path.lineTo(0, yFrac50);
        path.lineTo(xFrac10, yFrac50);
        path.lineTo(xFrac10, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (200,50), (120,44), (180,32) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac25);
        path.lineTo(xFrac60, yFrac22);
        path.lineTo(xFrac90, yFrac16);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac25);
        path.lineTo(xFrac80, yFrac35);
        path.lineTo(xFrac100, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (160,70), (140,50), (60,60) at 200 by 200; the middle corner pairs xFrac70 with yFrac25.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac80, yFrac35);
        path.lineTo(xFrac70, yFrac25);
        path.lineTo(xFrac30, yFrac30);
        path.close();
        canvas.drawPath(path, strokePaint);

        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac30, yFrac30);
        path.lineTo(xFrac40, yFrac35);
        path.lineTo(xFrac10, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac35);
        path.lineTo(xFrac10, yFrac50);
        path.lineTo(xFrac10, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac35);
        path.lineTo(xFrac80, yFrac35);
        path.lineTo(xFrac30, yFrac30);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac40);
        path.lineTo(xFrac70, yFrac45);
        path.lineTo(xFrac80, yFrac35);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac45);
        path.lineTo(xFrac70, yFrac50);
        path.lineTo(xFrac100, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Five corners: (120,44), (200,50), (160,70), (140,50), (60,60) at 200 by 200, closing
        // back to (120,44).
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac60, yFrac22);
        path.lineTo(xFrac100, yFrac25);
        path.lineTo(xFrac80, yFrac35);
        path.lineTo(xFrac70, yFrac25);
        path.lineTo(xFrac30, yFrac30);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (200,100), (140,90), (200,80) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac50);
        path.lineTo(xFrac70, yFrac45);
        path.lineTo(xFrac100, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac45);
        path.lineTo(xFrac10, yFrac40);
        path.lineTo(xFrac40, yFrac35);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac45);
        path.lineTo(xFrac60, yFrac35);
        path.lineTo(xFrac80, yFrac35);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac45);
        path.lineTo(xFrac40, yFrac35);
        path.lineTo(xFrac60, yFrac35);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Middle row near half height: (20,100), (50,120), (40,90) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac50);
        path.lineTo(xFrac25, yFrac60);
        path.lineTo(xFrac20, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(0, yFrac50);
        path.lineTo(xFrac10, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Four corners: (50,120), (80,90), (60,80), (40,90) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(xFrac40, yFrac45);
        path.lineTo(xFrac30, yFrac40);
        path.lineTo(xFrac20, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac45);
        path.lineTo(xFrac40, yFrac35);
        path.lineTo(xFrac30, yFrac40);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac45);
        path.lineTo(xFrac40, yFrac35);
        path.lineTo(xFrac70, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Four corners: (50,120), (140,100), (140,90), (80,90) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(xFrac70, yFrac50);
        path.lineTo(xFrac70, yFrac45);
        path.lineTo(xFrac40, yFrac45);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Right-edge triangle (200,100), (170,140), (200,150) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac50);
        path.lineTo(xFrac85, yFrac70);
        path.lineTo(xFrac100, yFrac75);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac70, yFrac50);
        path.lineTo(xFrac75, yFrac60);
        path.lineTo(xFrac100, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac85, yFrac70);
        path.lineTo(xFrac75, yFrac60);
        path.lineTo(xFrac100, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac75);
        path.lineTo(xFrac80, yFrac80);
        path.lineTo(xFrac85, yFrac70);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac80, yFrac80);
        path.lineTo(xFrac100, yFrac90);
        path.lineTo(xFrac100, yFrac75);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Bottom-right corner triangle (200,180), (180,200), (200,200) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac100, yFrac90);
        path.lineTo(xFrac90, yFrac100);
        path.lineTo(xFrac100, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac90, yFrac100);
        path.lineTo(xFrac100, yFrac90);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(0, yFrac60);
        path.lineTo(0, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(xFrac50, yFrac59);
        path.lineTo(xFrac70, yFrac50);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac59);
        path.lineTo(xFrac70, yFrac50);
        path.lineTo(xFrac75, yFrac60);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac75, yFrac60);
        path.lineTo(xFrac85, yFrac70);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac59);
        path.lineTo(xFrac75, yFrac60);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Because yFrac60Second equals yFrac60, the last two corners coincide at (0,120), so at
        // 200 by 200 the outline traces (50,120), (20,140), (0,120).
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac60);
        path.lineTo(xFrac10, yFrac70);
        path.lineTo(0, yFrac60Second);
        path.lineTo(0, yFrac60);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac70);
        path.lineTo(xFrac50, yFrac59);
        path.lineTo(xFrac25, yFrac60);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (100,118), (56,120), (118,120) at 200 by 200, a flat triangle since yFrac59 and
        // yFrac60Second differ by one percent of height.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac59);
        path.lineTo(xFrac28, yFrac60Second);
        path.lineTo(xFrac59, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac70);
        path.lineTo(xFrac40, yFrac80);
        path.lineTo(xFrac28, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac80);
        path.lineTo(xFrac40, yFrac60Second);
        path.lineTo(xFrac28, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac80);
        path.lineTo(xFrac40, yFrac60Second);
        path.lineTo(xFrac28, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (80,160), (100,146), (80,120) at 200 by 200, where yFrac73 is 146.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac80);
        path.lineTo(xFrac50, yFrac73);
        path.lineTo(xFrac40, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac73);
        path.lineTo(xFrac40, yFrac60Second);
        path.lineTo(xFrac59, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac73);
        path.lineTo(xFrac59, yFrac60Second);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac73);
        path.lineTo(xFrac80, yFrac80);
        path.lineTo(xFrac40, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Lower-left row: (20,140), (0,170), (0,120) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac70);
        path.lineTo(0, yFrac85);
        path.lineTo(0, yFrac60Second);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac10, yFrac70);
        path.lineTo(xFrac15, yFrac80);
        path.lineTo(0, yFrac85);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac15, yFrac80);
        path.lineTo(xFrac10, yFrac70);
        path.lineTo(xFrac40, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac85);
        path.lineTo(xFrac15, yFrac80);
        path.lineTo(xFrac40, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Bottom-left corner triangle (0,170), (30,200), (0,200) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac85);
        path.lineTo(xFrac15, yFrac100);
        path.lineTo(0, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Bottom-edge row: (30,200), (50,170), (70,200) at 200 by 200; the next two shapes
        // continue the row to x 180.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac15, yFrac100);
        path.lineTo(xFrac25, yFrac85);
        path.lineTo(xFrac35, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac35, yFrac100);
        path.lineTo(xFrac50, yFrac90);
        path.lineTo(xFrac65, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac65, yFrac100);
        path.lineTo(xFrac85, yFrac90);
        path.lineTo(xFrac90, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(0, yFrac85);
        path.lineTo(xFrac15, yFrac100);
        path.lineTo(xFrac25, yFrac85);
        androidx.activity.m_2.f(height, 82.5f, 100.0f, path, xFrac20);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac85);
        path.lineTo(xFrac35, yFrac100);
        path.lineTo(xFrac50, yFrac90);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac40, yFrac80);
        path.lineTo(xFrac50, yFrac90);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (100,180), (140,190), (160,160) at 200 by 200, where yFrac95 is 190.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac90);
        path.lineTo(xFrac70, yFrac95);
        path.lineTo(xFrac80, yFrac80);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac85);
        androidx.activity.m_2.f(height, 82.5f, 100.0f, path, xFrac20);
        path.lineTo(xFrac40, yFrac80);
        path.lineTo(xFrac50, yFrac90);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac50, yFrac90);
        androidx.activity.m_2.f(height, 95.5f, 100.0f, path, xFrac75);
        path.lineTo(xFrac65, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (160,160), (170,180), (130,200) at 200 by 200.
        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac80, yFrac80);
        path.lineTo(xFrac85, yFrac90);
        path.lineTo(xFrac65, yFrac100);
        path.close();
        canvas.drawPath(path, strokePaint);


        TrigHelper.applyColor(new StringBuilder("#"), colors[randomColorIndex()], strokePaint);
        path.reset();
        path.moveTo(xFrac25, yFrac85);
        androidx.activity.m_2.f(height, 82.5f, 100.0f, path, xFrac20);
        path.lineTo(xFrac40, yFrac80);
        path.lineTo(xFrac50, yFrac90);
        path.close();
        canvas.drawPath(path, strokePaint);


        // Switches strokePaint to filling, so each circle below is a solid dot rather than a ring.
        strokePaint.setStyle(Paint.Style.FILL);
        // In the #AARRGGBB form that parseColor reads, this is black with alpha 0x50, 80 out of
        // 255 or about 31 percent opaque. It is drawn first, beneath the two later passes at the
        // same centres.
        strokePaint.setColor(Color.parseColor("#50000000"));


        // Each dot has radius unit, which is 2.5 at width 200. Centres with x 0, x width or y
        // height lie on an edge of bounds, so half of such a dot falls outside it.
        canvas.drawCircle(xFrac10, yFrac70, unit, strokePaint);
        // The 95.5 and 80.5 percent heights are computed inline; at height 200 they are 191 and
        // 161.
        canvas.drawCircle(xFrac75, height * 95.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac95, unit, strokePaint);
        canvas.drawCircle(xFrac20, height * 80.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac65, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac80, unit, strokePaint);
        canvas.drawCircle(0, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac73, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac28, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac59, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        // 24.5 percent of height is computed inline, 49 at height 200.
        canvas.drawCircle(xFrac10, height * 24.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(0, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac19, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(width * 24.5f / 100.0f, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac5, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac10, unit, strokePaint);


        // Second pass: slot 4 of the palette, with the same list of centres and the same radius as
        // the first pass, still in fill style.
        TrigHelper.applyColor(new StringBuilder("#"), colors[4], strokePaint);

        canvas.drawCircle(xFrac10, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac75, height * 95.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac95, unit, strokePaint);
        canvas.drawCircle(xFrac20, height * 80.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac65, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac80, unit, strokePaint);
        canvas.drawCircle(0, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac73, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac28, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac59, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac10, height * 24.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(0, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac19, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(width * 24.5f / 100.0f, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac5, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac10, unit, strokePaint);
        // The blur stays on strokePaint for the third pass over the same centres, spreading each
        // dot's edge by about the 8-pixel blur radius.
        strokePaint.setMaskFilter(blurFilter);
        // Third pass: same centres and same slot-4 string, now blurred.
        canvas.drawCircle(xFrac10, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac75, height * 95.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac95, unit, strokePaint);
        canvas.drawCircle(xFrac20, height * 80.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac65, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac80, unit, strokePaint);
        canvas.drawCircle(0, yFrac85, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac73, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac28, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60Second, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac59, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(0, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac100, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac90, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac80, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac70, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac75, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac25, yFrac60, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac45, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac75, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac85, yFrac35, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac50, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac10, height * 24.5f / 100.0f, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(xFrac10, yFrac40, unit, strokePaint);
        canvas.drawCircle(0, yFrac45, unit, strokePaint);
        canvas.drawCircle(0, yFrac30, unit, strokePaint);
        canvas.drawCircle(0, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac25, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac35, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac60, yFrac22, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac20, yFrac19, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac16, unit, strokePaint);
        canvas.drawCircle(xFrac80, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac90, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac100, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac70, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac55, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac50, yFrac7, unit, strokePaint);
        canvas.drawCircle(xFrac40, yFrac10, unit, strokePaint);
        canvas.drawCircle(width * 24.5f / 100.0f, yFrac10, unit, strokePaint);
        canvas.drawCircle(xFrac30, yFrac5, unit, strokePaint);
        canvas.drawCircle(xFrac22, yFrac12, unit, strokePaint);
        canvas.drawCircle(xFrac15, yFrac10, unit, strokePaint);
        // Clears the mask filter, style, stroke width, cap and path effect. Without it, the blur
        // would still be on strokePaint when the next draw strokes its outlines, since onDraw
        // never clears the filter itself.
        strokePaint.reset();
        // reset also cleared the anti-aliasing that the constructor's flag had set, so it is
        // turned back on here.
        strokePaint.setAntiAlias(true);
        TrigHelper.applyColor(new StringBuilder("#"), colors[4], strokePaint);
        // Leaves the paint in fill style, which the stroke setup at the top of the next onDraw
        // overwrites.
        strokePaint.setStyle(Paint.Style.FILL);
    }
}
