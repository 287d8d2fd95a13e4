/*
 * Draws a decorative pattern over the whole view on a black background. Thin line traces and small
 * ring dots run along the top edge and are repeated upside down along the bottom edge, and a
 * thicker figure made of open segments and filled circles sits in the middle. The constructor
 * picks a pair of color strings, either built from a caller-supplied RGB code or taken by index
 * from a fixed 20-entry table. It also derives a grid step of one fortieth of the width, and the
 * center point. onDraw paints every shape with the first color of the pair, so setBrightness
 * changes the picture by replacing the pair and invalidating. One Paint and one Path are reused
 * and reconfigured for every shape, so the order of style and stroke-width changes inside onDraw
 * matters.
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

/**
 * Because the class is final, the constructor's call to getPossibleColorList always reaches the
 * table defined here. The fields are public and mutable: code that writes width or height directly
 * must also recompute unit, centerX and centerY, which are derived only once, in the constructor.
 */
public final class PatternIconView extends BaseCanvasView {

    /**
     * One Path reused for every polyline in onDraw. Each shape calls reset first; otherwise every
     * earlier contour would be stroked again by the next drawPath.
     */
    public Path path;
    /**
     * One Paint shared by every draw call, including drawDot and drawCircle. Its style, stroke
     * width and color are changed in place during onDraw, so each section relies on the settings
     * applied just before it.
     */
    public Paint paint;
    /**
     * These are the sizes passed to the constructor, not the view's laid-out size. All coordinates
     * in onDraw come from them, so the drawing does not follow later layout changes.
     */
    public int width, height;
    /**
     * Grid step equal to width / 40 in whole pixels; for example, width 400 gives 10 and width
     * 1080 gives 27. A width under 40 gives 0, which collapses every unit-based offset, radius and
     * stroke width to zero.
     */
    public int unit;
    /**
     * onDraw parses the first string with Color.parseColor on every draw, so it must stay in
     * #RRGGBB or #AARRGGBB form. setBrightness replaces the array as a whole rather than editing
     * it.
     */
    public String[] colorPair;
    /**
     * Integer halves of the constructor's width and height; for example, 401 by 801 gives 200 and
     * 400. The middle figure is placed around this point.
     */
    public int centerX, centerY;
    /**
     * Kept as given even when color is not -1 and a table entry was chosen; setBrightness then
     * uses these digits, not the table entry's. For the gallery form "#59" plus this code to parse
     * as #AARRGGBB, it must be six hex digits.
     */
    public final String colorCode;

    /**
     * color is either -1, to request colors built from colorCode, or an index into
     * getPossibleColorList. isUnlockGallery matters only on the colorCode path.
     */
    public PatternIconView(Context context, int width, int height, int color, String colorCode, boolean isUnlockGallery) {
        super(context);

        this.colorCode = colorCode;

        // Only -1 together with a non-null colorCode takes this path. -1 with a null colorCode
        // falls through to the table, where the range check fails and entry 0 is used.
        if (color == -1 && colorCode != null) {
            if (isUnlockGallery) {
                // The gallery variant uses fixed two-character alpha prefixes instead of
                // alphaToHex. If setBrightness is called later, it replaces them with alphaToHex
                // values.
                String startColor = "#"+"59"+colorCode;
                String angleGradient = "#"+"4D"+colorCode;
                colorPair = new String[]{startColor, angleGradient};
            } else {
                // The first alpha comes from alphaToHex(15), the same value getDefaultBrightness
                // returns. The second uses 5 less, which is the same offset setBrightness applies.
                String startColor = "#"+AppLauncherUtils.alphaToHex(15)+colorCode;
                String angleGradient = "#"+AppLauncherUtils.alphaToHex(10)+colorCode+colorCode;

                colorPair = new String[]{startColor, angleGradient};
            }
        } else {
            List<String[]> colorPairs = getPossibleColorList();
            // Any index outside 0 to 19, including -1 and other negatives, falls back to entry 0;
            // for example, color 25 draws with the first pair. The list is not null here, because
            // this final class returns a new list on each call.
            if (colorPairs != null && color >= 0 && color < colorPairs.size()) {
                colorPair = colorPairs.get(color);
            } else {
                colorPair = colorPairs.get(0);
            }
        }

        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // The integer division happens before any float math, so the grid snaps to whole pixels.
        // Width 410 still gives unit 10, and the extra 10 pixels go to the right-hand traces,
        // which are measured from width.
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * This brightness is a fixed value and does not depend on colorPair or on setBrightness.
     */
    @Override
    public int getDefaultBrightness() {
        // The constructor passes this same 15 to alphaToHex for the first color in its non-gallery
        // branch. Calling setBrightness with this default on a view built from colorCode therefore
        // rebuilds both strings exactly as the constructor did.
        return 15;
    }

    /**
     * This rebuilds both colors from colorCode. When the view was built from an index, colorCode
     * is null, and the RGB digits of the current first color are used instead.
     */
    @Override
    public final void setBrightness(int opacity) {
        // For table entries, substring(3) drops the '#' and the two alpha characters; for example,
        // "#3301FDD7" gives "01FDD7". Later calls recover the same digits as long as the alpha
        // part stays two characters long.
        String code = colorCode != null ? colorCode : colorPair[0].substring(3);
        // The second alpha is opacity minus 5, so opacity 15 gives 10, as in the constructor. Both
        // strings are built from the same code.
        colorPair = new String[]{
                "#"+AppLauncherUtils.alphaToHex(opacity)+code,
                "#"+AppLauncherUtils.alphaToHex(opacity-5)+code+code
        };
        // invalidate schedules a redraw, and onDraw parses colorPair[0] again, so the new
        // brightness appears without any other state change.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh LinkedList of 20 pairs on each call. Within each pair, both strings share
        // their last six hex digits and differ only in the two after the '#'. The constructor's
        // index selects by position, so inserting or reordering entries changes which colors
        // existing indices produce.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7"});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colorList.add(new String[]{"#330BD318", "#260BD318"});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colorList.add(new String[]{"#33FF0000", "#26FF0000"});
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"});

        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});

        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});

        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colorList;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        // The opaque black fill covers the whole clip after the superclass draw, so anything drawn
        // by super.onDraw is hidden.
        c.drawColor(Color.BLACK);


        //////////// TOP /////////////////////
        paint.setStrokeWidth(unit / 4f);
        // The style must be set back to STROKE here, because the last step of the previous onDraw
        // left the shared paint in FILL; without this the traces would draw as filled shapes. The
        // stroke width set just before is a quarter unit, for example 2.5 px for unit 10.
        paint.setStyle(Paint.Style.STROKE);
        // The color is parsed on every draw. A string Color.parseColor cannot read makes it throw
        // IllegalArgumentException from inside onDraw.
        paint.setColor(Color.parseColor(colorPair[0]));


        // Top band: x is a whole or half multiple of unit from the left edge, and y is a
        // percentage of height, up to 20%, plus small unit offsets. For example, with unit 10 and
        // height 1000 this is a line at x 5 from y 0 to 100.
        c.drawLine(unit/2f, 0, unit / 2f, (height * 10) / 100f, paint);
        c.drawLine(2 * unit, 0, 2 * unit, (height * 10) / 100f, paint);

        path.reset();
        // Each polyline is one moveTo followed by lineTo steps and is stroked open, never closed.
        // Its start and end points therefore stay free ends, which the dots later mark.
        path.moveTo(6 * unit, 0);
        path.lineTo(6 * unit, (height * 2.5f) / 100f);
        path.lineTo(3.5f * unit, (height * 5) / 100f);
        path.lineTo(3.5f * unit, (height * 8) / 100f);
        c.drawPath(path, paint);

        path.reset();
        // Runs parallel to the previous trace, one unit to its right and half a unit lower at each
        // bend, but continues further down, to 12% of height instead of 8%.
        path.moveTo(7 * unit, 0);
        path.lineTo(7 * unit, (height * 2.5f) / 100f + unit / 2f);
        path.lineTo(4.5f * unit, (height * 5) / 100f + unit / 2f);
        path.lineTo(4.5f * unit, (height * 12) / 100f);
        c.drawPath(path, paint);

        path.reset();
        // Starts partway down rather than at the top edge. With unit 10 and height 1000 it begins
        // at (55, 40), runs to (70, 70), then goes straight down to (70, 130).
        path.moveTo(5.5f * unit, (height * 2.5f) / 100f + (3 * unit) / 2f);
        path.lineTo(7 * unit, (height * 6)/100f+unit);
        path.lineTo(7 * unit, (height * 13) / 100f);
        c.drawPath(path, paint);

        // With unit 10 and height 1000 this runs through (80, 0), (80, 100), (105, 130), (90, 150)
        // and (90, 200). The next trace starts at its bend (105, 130), so the two read as a
        // branch.
        path.reset();
        path.moveTo(8 * unit, 0);
        path.lineTo(8 * unit, (height * 10) / 100f);
        path.lineTo(10.5f*unit, (height*13)/100f);
        path.lineTo(9 * unit, (height*15)/100f);
        path.lineTo(9 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(10.5f*unit, (height*13)/100f);
        path.lineTo(12 * unit, (height*15)/100f);
        path.lineTo(12 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(9 * unit, 0);
        path.lineTo(9 * unit, (height * 10) / 100f - unit / 2f);
        path.lineTo(13 * unit, (height * 15) / 100f - unit / 2f);
        path.lineTo(13 * unit, (height * 17) / 100f);
        c.drawPath(path, paint);

        c.drawLine(11 * unit, 0, 11 * unit, (height * 5) / 100f, paint);
        c.drawLine(13.5f * unit, 0, 13.5f * unit, (height * 7) / 100f, paint);
        path.reset();
        // A chevron whose apex is the lower end of the vertical line just drawn at 13.5 units. Its
        // two feet, at 12.5 and 14.5 units and 9% down, get dots later.
        path.moveTo(12.5f * unit, (height * 9) / 100f);
        path.lineTo(13.5f * unit, (height * 7) / 100f);
        path.lineTo(14.5f * unit, (height * 9) / 100f);
        c.drawPath(path, paint);

        c.drawLine(16 * unit, 0, 16 * unit, (height * 5) / 100f, paint);

        path.reset();
        // Reflection of the trace that starts at 9 units, mirrored about x = 13.5 units, the same
        // axis as the chevron above. Its bend at 14 units faces that trace's bend at 13 units.
        path.moveTo(18 * unit, 0);
        path.lineTo(18 * unit, (height * 10) / 100f - unit / 2f);
        path.lineTo(14 * unit, (height * 15) / 100f - unit / 2f);
        path.lineTo(14 * unit, (height * 17) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(19 * unit, 0);
        path.lineTo(19 * unit, (height * 10) / 100f);
        path.lineTo(15 * unit, (height * 15) / 100f);
        path.lineTo(15 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(17 * unit, (height * 10) / 100f + (3 * unit) / 2f);
        path.lineTo(20.5f * unit, (height * 15) / 100f + unit / 2f);
        path.lineTo(20.5f * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        // Right-hand group: x is measured from the right edge as width minus a multiple of unit,
        // so the group stays flush with that edge even when width is not a multiple of 40. Its
        // offsets follow the left group's pattern but are not all equal, such as the short line at
        // width minus 12 units against 11 units on the left.
        path.moveTo(width - 20 * unit, 0);
        path.lineTo(width - 20 * unit, (height * 10) / 100f);
        path.lineTo(width - 16 * unit, (height * 15) / 100f);
        path.lineTo(width - 16 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 17 * unit, (height * 10) / 100f + unit * 2.5f);
        path.lineTo(width - 18.5f * unit, (height * 15) / 100f);
        path.lineTo(width - 18.5f * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 19 * unit, 0);
        path.lineTo(width - 19 * unit, (height * 10) / 100f - unit / 2f);
        path.lineTo(width - 15 * unit, (height * 15) / 100f - unit / 2f);
        path.lineTo(width - 15 * unit, (height * 17) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 12 * unit, 0, width - 12 * unit, (height * 5) / 100f, paint);
        c.drawLine(width - 14.5f * unit, 0, width - 14.5f * unit, (height * 7) / 100f, paint);
        path.reset();
        path.moveTo(width - 13.5f * unit, (height * 9) / 100f);
        path.lineTo(width - 14.5f * unit, (height * 7) / 100f);
        path.lineTo(width - 15.5f * unit, (height * 9) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 17 * unit, 0, width - 17 * unit, (height * 5) / 100f, paint);

        path.reset();
        // As on the left side, this short trace starts at the bend of a trace drawn after it, at
        // width minus 11.5 units and 13% down.
        path.moveTo(width - 11.5f * unit, (height * 13) / 100f);
        path.lineTo(width - 13 * unit, (height*15)/100f);
        path.lineTo(width - 13 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 10 * unit, 0);
        path.lineTo(width - 10 * unit, (height * 10) / 100f - unit / 2f);
        path.lineTo(width- 14 * unit, (height*15)/100f - unit / 2f);
        path.lineTo(width - 14 * unit, (height * 17) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 9 * unit, 0);
        path.lineTo(width - 9 * unit, (height * 10) / 100f);
        path.lineTo(width - 11.5f * unit, (height * 13) / 100f);
        path.lineTo(width - 9 * unit, (height * 15) / 100f);
        path.lineTo(width - 9 * unit, (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 5.5f * unit, (height * 2.5f) / 100f + (3 * unit) / 2f);
        path.lineTo(width - 7 * unit, (height * 6)/100f+unit);
        path.lineTo(width - 7 * unit, (height * 13) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 8 * unit, 0, width - 8 * unit, (height * 7) / 100f, paint);

        path.reset();
        path.moveTo(width - 7 * unit, 0);
        path.lineTo(width - 7 * unit, (height * 2.5f) / 100f + unit / 2f);
        path.lineTo(width - 4.5f * unit, (height * 5) / 100f + unit / 2f);
        path.lineTo(width - 4.5f * unit, (height * 12) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - unit /2f, 0, width - unit /2f, (height * 10) / 100f, paint);
        c.drawLine(width - 2f * unit, 0, width - 2f * unit, (height * 10) / 100f, paint);

        path.reset();
        path.moveTo(width - 6 * unit, 0);
        path.lineTo(width - 6 * unit, (height * 2.5f) / 100f);
        path.lineTo(width - 3.5f * unit, (height * 5) / 100f);
        path.lineTo(width - 3.5f * unit, (height * 8) / 100f);
        c.drawPath(path, paint);


        ////////// BOTTOM ////////////////////////////
        c.drawLine(unit/2f, height, unit / 2f, height - (height * 10) / 100f, paint);
        // The bottom band flips the top band vertically: every y becomes height minus the top
        // value, so added unit offsets become subtracted. For example, with unit 10 and height
        // 1000, the top y of 30 (2.5% plus half a unit) becomes 970 here.
        c.drawLine(2 * unit, height, 2 * unit, height - (height * 10) / 100f, paint);

        path.reset();
        path.moveTo(6 * unit, height);
        path.lineTo(6 * unit, height - (height * 2.5f) / 100f);
        path.lineTo(3.5f * unit, height - (height * 5) / 100f);
        path.lineTo(3.5f * unit, height - (height * 8) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(7 * unit, height);
        path.lineTo(7 * unit, height - (height * 2.5f) / 100f - unit / 2f);
        path.lineTo(4.5f * unit, height - (height * 5) / 100f - unit / 2f);
        path.lineTo(4.5f * unit, height - (height * 12) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(5.5f * unit, height - (height * 2.5f) / 100f - (3 * unit) / 2f);
        path.lineTo(7 * unit, height - (height * 6)/100f-unit);
        path.lineTo(7 * unit, height - (height * 13) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(8 * unit, height);
        path.lineTo(8 * unit, height - (height * 10) / 100f);
        path.lineTo(10.5f*unit, height - (height*13)/100f);
        path.lineTo(9 * unit, height - (height*15)/100f);
        path.lineTo(9 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(10.5f*unit, height - (height*13)/100f);
        path.lineTo(12 * unit, height - (height*15)/100f);
        path.lineTo(12 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(9 * unit, height);
        path.lineTo(9 * unit, height - (height * 10) / 100f + unit / 2f);
        path.lineTo(13 * unit, height - (height * 15) / 100f + unit / 2f);
        path.lineTo(13 * unit, height - (height * 17) / 100f);
        c.drawPath(path, paint);

        c.drawLine(11 * unit, height, 11 * unit, height - (height * 5) / 100f, paint);
        c.drawLine(13.5f * unit, height, 13.5f * unit, height - (height * 7) / 100f, paint);
        path.reset();
        path.moveTo(12.5f * unit, height - (height * 9) / 100f);
        path.lineTo(13.5f * unit, height - (height * 7) / 100f);
        path.lineTo(14.5f * unit, height - (height * 9) / 100f);
        c.drawPath(path, paint);

        c.drawLine(16 * unit, height, 16 * unit, height - (height * 5) / 100f, paint);

        path.reset();
        path.moveTo(18 * unit, height);
        path.lineTo(18 * unit, height - (height * 10) / 100f + unit / 2f);
        path.lineTo(14 * unit, height - (height * 15) / 100f + unit / 2f);
        path.lineTo(14 * unit, height - (height * 17) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(19 * unit, height);
        path.lineTo(19 * unit, height - (height * 10) / 100f);
        path.lineTo(15 * unit, height - (height * 15) / 100f);
        path.lineTo(15 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(17 * unit, height - (height * 10) / 100f - (3 * unit) / 2f);
        path.lineTo(20.5f * unit, height - (height * 15) / 100f - unit / 2f);
        path.lineTo(20.5f * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 20 * unit, height);
        path.lineTo(width - 20 * unit, height - (height * 10) / 100f);
        path.lineTo(width - 16 * unit, height - (height * 15) / 100f);
        path.lineTo(width - 16 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 17 * unit, height - (height * 10) / 100f - unit * 2.5f);
        path.lineTo(width - 18.5f * unit, height - (height * 15) / 100f);
        path.lineTo(width - 18.5f * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 19 * unit, height);
        path.lineTo(width - 19 * unit, height - (height * 10) / 100f + unit / 2f);
        path.lineTo(width - 15 * unit, height - (height * 15) / 100f + unit / 2f);
        path.lineTo(width - 15 * unit, height - (height * 17) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 12 * unit, height, width - 12 * unit, height - (height * 5) / 100f, paint);
        c.drawLine(width - 14.5f * unit, height, width - 14.5f * unit, height - (height * 7) / 100f, paint);
        path.reset();
        path.moveTo(width - 13.5f * unit, height - (height * 9) / 100f);
        path.lineTo(width - 14.5f * unit, height - (height * 7) / 100f);
        path.lineTo(width - 15.5f * unit, height - (height * 9) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 17 * unit, height, width - 17 * unit, height - (height * 5) / 100f, paint);

        path.reset();
        path.moveTo(width - 11.5f * unit, height - (height * 13) / 100f);
        path.lineTo(width - 13 * unit, height - (height*15)/100f);
        path.lineTo(width - 13 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 10 * unit, height);
        path.lineTo(width - 10 * unit, height - (height * 10) / 100f + unit / 2f);
        path.lineTo(width- 14 * unit, height - (height*15)/100f + unit / 2f);
        path.lineTo(width - 14 * unit, height - (height * 17) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 9 * unit, height);
        path.lineTo(width - 9 * unit, height - (height * 10) / 100f);
        path.lineTo(width - 11.5f * unit, height - (height * 13) / 100f);
        path.lineTo(width - 9 * unit, height - (height * 15) / 100f);
        path.lineTo(width - 9 * unit, height - (height * 20) / 100f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(width - 5.5f * unit, height - (height * 2.5f) / 100f - (3 * unit) / 2f);
        path.lineTo(width - 7 * unit, height - (height * 6)/100f-unit);
        path.lineTo(width - 7 * unit, height - (height * 13) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - 8 * unit, height, width - 8 * unit, height - (height * 7) / 100f, paint);

        path.reset();
        path.moveTo(width - 7 * unit, height);
        path.lineTo(width - 7 * unit, height - (height * 2.5f) / 100f - unit / 2f);
        path.lineTo(width - 4.5f * unit, height - (height * 5) / 100f - unit / 2f);
        path.lineTo(width - 4.5f * unit, height - (height * 12) / 100f);
        c.drawPath(path, paint);

        c.drawLine(width - unit /2f, height, width - unit /2f, height - (height * 10) / 100f, paint);
        c.drawLine(width - 2f * unit, height, width - 2f * unit, height - (height * 10) / 100f, paint);

        path.reset();
        path.moveTo(width - 6 * unit, height);
        path.lineTo(width - 6 * unit, height - (height * 2.5f) / 100f);
        path.lineTo(width - 3.5f * unit, height - (height * 5) / 100f);
        path.lineTo(width - 3.5f * unit, height - (height * 8) / 100f);
        c.drawPath(path, paint);


        // Top dots
        paint.setStrokeWidth(unit / 3f);
        // The stroke width is now a third of a unit and the style is still STROKE, so drawDot
        // paints a ring rather than a solid disc. With unit 10 the ring is about 3.3 px wide
        // around radius 3.5, leaving a hole of about 1.8 px radius. Dots sit on free ends of
        // traces; for example, (9 units, 20%) is the end of the trace that starts at (8 units, 0).
        drawDot(9*unit, (20 * height) / 100, c);
        // drawDot takes ints, so positions are truncated. unit / 2 is integer division, so with
        // unit 9 the dot lands at x 4 while its line stands at 4.5. The y value (10 * height) /
        // 100 is also integer math; for example, height 555 gives 55 against the line's 55.5.
        drawDot(unit / 2, (10 * height) / 100, c);
        // Float products are cast to int and truncated toward zero; for example, 12.5f * 9 = 112.5
        // becomes 112.
        drawDot((int) (12.5f*unit), (9 * height) / 100, c);
        drawDot(16 * unit, (5 * height) / 100, c);
        drawDot((int) (14.5f*unit), (9 * height) / 100, c);
        drawDot(11 * unit, (5 * height) / 100, c);

        drawDot(2 * unit, (10 * height) / 100, c);
        drawDot((int)(3.5f*unit), (8 * height) / 100, c);
        drawDot((int)(4.5f*unit), (12 * height) / 100, c);

        drawDot(7 * unit, (13 * height) / 100, c);
        drawDot(12 * unit, (20 * height) / 100, c);
        drawDot(13 * unit, (17 * height) / 100, c);
        drawDot(14 * unit, (17 * height) / 100, c);

        drawDot(15 * unit, (20 * height) / 100, c);
        drawDot((int)(20.5f*unit), (20 * height) / 100, c);
        drawDot(width - 16 * unit, (20 * height) / 100, c);
        drawDot((int)(width - 18.5f*unit), (20 * height) / 100, c);

        drawDot(width - 15 * unit, (17 * height) / 100, c);
        drawDot(width - 12 * unit, (5 * height) / 100, c);
        drawDot((int)(width - 13.5f * unit), (9 * height) / 100, c);
        drawDot((int)(width - 15.5f * unit), (9 * height) / 100, c);
        drawDot(width - 17 * unit, (5 * height) / 100, c);

        drawDot(width - 13 * unit, (20 * height) / 100, c);
        drawDot(width - 14 * unit, (17 * height) / 100, c);
        drawDot(width - 9 * unit, (20 * height) / 100, c);
        drawDot(width - 7 * unit, (13 * height) / 100, c);
        drawDot(width - 8 * unit, (7 * height) / 100, c);

        drawDot((int)(width - 4.5f*unit), (12 * height) / 100, c);
        // The same truncation of unit / 2 applies at the right edge. With width 360 and unit 9
        // this gives x 356, while the line stands at 355.5.
        drawDot(width - unit / 2, (10 * height) / 100, c);
        drawDot(width - 2 * unit, (10 * height) / 100, c);

        drawDot((int) (width - 3.5f*unit), (8 * height) / 100, c);


        // Bottom dots
        drawDot(9*unit, height - (20 * height) / 100, c);
        // Bottom dots repeat the top list with each y replaced by height minus the same integer
        // percentage, matching the flipped traces of the bottom band.
        drawDot(unit / 2, height - (10 * height) / 100, c);
        drawDot((int) (12.5f*unit), height - (9 * height) / 100, c);
        drawDot(16 * unit, height - (5 * height) / 100, c);
        drawDot((int) (14.5f*unit), height - (9 * height) / 100, c);
        drawDot(11 * unit, height - (5 * height) / 100, c);

        drawDot(2 * unit, height - (10 * height) / 100, c);
        drawDot((int)(3.5f*unit), height - (8 * height) / 100, c);
        drawDot((int)(4.5f*unit), height - (12 * height) / 100, c);

        drawDot(7 * unit, height - (13 * height) / 100, c);
        drawDot(12 * unit, height - (20 * height) / 100, c);
        drawDot(13 * unit, height - (17 * height) / 100, c);
        drawDot(14 * unit, height - (17 * height) / 100, c);

        drawDot(15 * unit, height - (20 * height) / 100, c);
        drawDot((int)(20.5f*unit), height - (20 * height) / 100, c);
        drawDot(width - 16 * unit, height - (20 * height) / 100, c);
        drawDot((int)(width - 18.5f*unit), height - (20 * height) / 100, c);

        drawDot(width - 15 * unit, height - (17 * height) / 100, c);
        drawDot(width - 12 * unit, height - (5 * height) / 100, c);
        drawDot((int)(width - 13.5f * unit), height - (9 * height) / 100, c);
        drawDot((int)(width - 15.5f * unit), height - (9 * height) / 100, c);
        drawDot(width - 17 * unit, height - (5 * height) / 100, c);

        drawDot(width - 13 * unit, height - (20 * height) / 100, c);
        drawDot(width - 14 * unit, height - (17 * height) / 100, c);
        drawDot(width - 9 * unit, height - (20 * height) / 100, c);
        drawDot(width - 7 * unit, height - (13 * height) / 100, c);
        drawDot(width - 8 * unit, height - (7 * height) / 100, c);

        drawDot((int)(width - 4.5f*unit), height - (12 * height) / 100, c);
        drawDot(width - unit / 2, height - (10 * height) / 100, c);
        drawDot(width - 2 * unit, height - (10 * height) / 100, c);

        drawDot((int) (width - 3.5f*unit), height - (8 * height) / 100, c);


        // Center figure
        paint.setStrokeWidth(unit);

        // The center figure uses a stroke one full unit wide and six open segments around
        // (centerX, centerY), spanning 13.5 units left and right and from 14.5 units above to 13.5
        // units below. Each segment ends where a filled circle is drawn afterwards. The next
        // segment starts two units further along in most cases; for example, this one ends 6.5
        // units above center and the next starts 4.5 units above.
        path.reset();
        // With width 400 and height 800 (unit 10, center at 200 and 400), this segment starts at
        // (215, 295), drops to the center line at y 400, and ends at (275, 335).
        path.moveTo(centerX + 1.5f * unit, centerY - unit * 10.5f);
        path.lineTo(centerX + 1.5f * unit, centerY);
        path.lineTo(centerX + 4.5f * unit, centerY);
        path.lineTo(centerX + 4.5f * unit, centerY - unit * 10.5f);
        path.lineTo(centerX + 7.5f * unit, centerY - unit * 10.5f);
        path.lineTo(centerX + 7.5f * unit, centerY - unit * 6.5f);
        c.drawPath(path, paint);


        path.reset();
        path.moveTo(centerX + 7.5f * unit, centerY - unit * 4.5f);
        path.lineTo(centerX + 7.5f * unit, centerY);
        path.lineTo(centerX + 10.5f * unit, centerY);
        path.lineTo(centerX + 10.5f * unit, centerY - unit * 9f);
        path.lineTo(centerX + 13.5f * unit, centerY - unit * 9f);
        path.lineTo(centerX + 13.5f * unit, centerY + unit * 3.5f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + 13.5f * unit, centerY + unit * 5.5f);
        path.lineTo(centerX + 13.5f * unit, centerY + unit * 10.5f);
        path.lineTo(centerX + 10.5f * unit, centerY + unit * 13.5f);
        path.lineTo(centerX - 2.5f * unit, centerY + unit * 13.5f);
        c.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - 4.5f * unit, centerY + unit * 13.5f);
        path.lineTo(centerX - 10.5f * unit, centerY + unit * 13.5f);
        path.lineTo(centerX - 13.5f * unit, centerY + unit * 9.5f);
        path.lineTo(centerX - 13.5f * unit, centerY);
        c.drawPath(path, paint);

        // Starts 3.5 units above the end of the previous segment at (centerX minus 13.5 units,
        // centerY). This leaves 2.5 units clear beyond the circle there, instead of the one unit
        // left at the other joins.
        path.reset();
        path.moveTo(centerX - 13.5f * unit, centerY - unit * 3.5f);
        path.lineTo(centerX - 10.5f * unit, centerY - unit * 3.5f);
        path.lineTo(centerX - 10.5f * unit, centerY + unit * 5.5f);
        path.lineTo(centerX - 7.5f * unit, centerY + unit * 5.5f);
        path.lineTo(centerX - 7.5f * unit, centerY - unit * 10.5f);
        path.lineTo(centerX - 4.5f * unit, centerY - unit * 10.5f);
        path.lineTo(centerX - 4.5f * unit, centerY - unit * 8.5f);
        c.drawPath(path, paint);

        // This last segment ends at (centerX plus 1.5 units, 12.5 units above center), two units
        // above where the first segment starts.
        path.reset();
        path.moveTo(centerX - 4.5f * unit, centerY - unit * 6.5f);
        path.lineTo(centerX - 4.5f * unit, centerY);
        path.lineTo(centerX - 1.5f * unit, centerY);
        path.lineTo(centerX - 1.5f * unit, centerY - unit * 14.5f);
        path.lineTo(centerX + 1.5f * unit, centerY - unit * 14.5f);
        path.lineTo(centerX + 1.5f * unit, centerY - unit * 12.5f);
        c.drawPath(path, paint);


        // FILL turns the circles into solid discs. It also leaves the shared paint in FILL for the
        // next frame, which is why the top of onDraw sets STROKE again.
        paint.setStyle(Paint.Style.FILL);
        // Each circle is centered on the end point of one segment, truncated to int. Its radius of
        // one unit covers one of the two units in the gap that follows.
        drawCircle((int)(centerX + 7.5f*unit), (int)(centerY - 6.5f*unit), c);
        drawCircle((int)(centerX + 13.5f*unit), (int)(centerY + 3.5f*unit), c);
        drawCircle((int)(centerX - 2.5f*unit), (int)(centerY + 13.5f*unit), c);
        drawCircle((int)(centerX - 13.5f*unit), centerY, c);
        drawCircle((int)(centerX - 4.5f*unit), (int)(centerY - 8.5f*unit), c);
        drawCircle((int)(centerX + 1.5f*unit), (int)(centerY - 12.5f*unit), c);
    }

    /**
     * Draws with whatever style and stroke width the shared paint has when called. The radius is
     * 35% of unit, for example 3.5 px for unit 10, and 0 when unit is 0.
     */
    public final void drawDot(int x, int y, Canvas c) {
        c.drawCircle(x, y, (unit*35)/100f, paint);
    }

    /**
     * The radius is a full unit, so the disc is twice as wide as the center strokes. Like drawDot,
     * it uses the paint's current style, so it is a solid disc only after FILL has been set.
     */
    public final void drawCircle(int x1, int y1, Canvas c) {
        c.drawCircle(x1, y1, unit, paint);
    }
}
