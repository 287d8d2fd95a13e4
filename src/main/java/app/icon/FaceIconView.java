/*
 * Draws a stylised face icon on a black background in two colours: an accent and a grey. The
 * constructor works out the colour pair, either from a custom hex accent or from a preset list,
 * and sizes every stroke from width / 35. setBrightness swaps in a new pair and invalidates the
 * view. The pair only reaches the paints when onDraw copies it in, so a new brightness shows on
 * the next redraw. One shared Path is reset and refilled for each shape in turn.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.shape.RegularPolygonPath;
import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class FaceIconView extends BaseCanvasView {

    public Paint paintPrimary;
    public Paint paintSecondary;
    public Paint paintTertiary;
    public Paint paintAccent;
    public Paint paintHighlight;
    public Paint paintOutline;
    /**
     * The only Path onDraw draws with; each shape resets it first so outlines from earlier shapes
     * are not stroked again.
     */
    public Path path;

    public int width;
    public int height;
    /**
     * Base size step, width / 35 with integer division, that every stroke width and small offset
     * is built from.
     */
    public int unit;

    /**
     * Six RGB hex digits with no '#'; an alpha prefix is put in front of them whenever a colour
     * string is built.
     */
    public final String hexColor;
    /**
     * Index 0 is the accent and index 1 the grey. setBrightness replaces the whole array rather
     * than editing it.
     */
    public String[] colorPair;


    public FaceIconView(Context context, int width, int height, int currColorIndex,
                        String accentHexColor, boolean translucent) {
        super(context);

        long time = System.currentTimeMillis();

        this.hexColor = accentHexColor;

        // A custom accent is used only when the index is -1 and a hex value is given; any other
        // case takes a preset.
        if (currColorIndex == -1 && this.hexColor != null) {

            // Concatenating the ints 20 and 15 writes their decimal digits into the string, and
            // parseColor reads those digits as a hex alpha byte.
            if (translucent) this.colorPair = new String[]{"#66" + this.hexColor, "#26696969"};
            else this.colorPair = new String[]{"#" + 20 + this.hexColor, "#" + 15 + "696969"};

        } else {

            List<String[]> list = this.getPossibleColorList();

            // An index outside 0..size-1 falls back to the first preset. Each preset array has one
            // element, so the grey is added below.
            if (list != null && currColorIndex >= 0 && currColorIndex < list.size())
                colorPair = list.get(currColorIndex);
            else colorPair = list.get(0);
            // The presets hold the accent only; the grey of the opaque custom pair goes with it.
            colorPair = new String[]{colorPair[0], "#" + 15 + "696969"};

        }

        this.width = width;
        this.height = height;

        // For example, width 350 gives unit 10; any width under 35 gives 0, which collapses every
        // unit-based offset and stroke width.
        this.unit = this.width / 35;

        int third = width / 3;
        int quarter = width / 8;
        int halfUnit = unit / 2;
        int half = height / 2;
        int fourth = height / 4;
        int seventh = height / 7;
        int eight = height / 8;

        // initialize everything

        // Primary Dark Paint
        paintPrimary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPrimary.setDither(true);
        paintPrimary.setColor(Color.parseColor(colorPair[0]));
        // Integer division happens before the float conversion, so with unit 10 the widths come
        // out as 3 here, 5 for the secondary and tertiary paints, and 2 for the accent and
        // highlight paints.
        paintPrimary.setStrokeWidth(unit / 3);
        paintPrimary.setStyle(Paint.Style.STROKE);

        // Secondary Light Paint
        paintSecondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSecondary.setStyle(Paint.Style.STROKE);
        paintSecondary.setDither(true);
        paintSecondary.setColor(Color.parseColor(colorPair[1]));
        paintSecondary.setStrokeWidth(unit / 2);

        // Tertiary Dark Paint
        paintTertiary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTertiary.setStyle(Paint.Style.STROKE);
        paintTertiary.setDither(true);
        paintTertiary.setColor(Color.parseColor(colorPair[0]));
        paintTertiary.setStrokeWidth(unit / 2);

        // Accent Light Paint
        paintAccent = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintAccent.setStyle(Paint.Style.STROKE);
        paintAccent.setDither(true);
        paintAccent.setColor(Color.parseColor(colorPair[1]));
        paintAccent.setStrokeWidth(unit / 5);

        // Highlight Dark Paint
        paintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHighlight.setStyle(Paint.Style.STROKE);
        paintHighlight.setDither(true);
        paintHighlight.setColor(Color.parseColor(colorPair[0]));
        paintHighlight.setStrokeWidth(unit / 5);

        // Outline Dark Paint
        paintOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copies every setting of the primary paint, then overrides colour, width and style, so
        // only the flags it does not override are inherited.
        paintOutline.set(paintPrimary);
        paintOutline.setColor(Color.parseColor(colorPair[0]));
        // A fixed 10 pixels, unlike the other paints, so it does not scale with unit.
        paintOutline.setStrokeWidth(10);
        paintOutline.setStyle(Paint.Style.FILL_AND_STROKE);

        Path clipPath = new Path();

        Path bezierPath = new Path();

        // Created once so that onDraw does not allocate a Path every frame.
        path = new Path();

    }

    @Override
    public int getDefaultBrightness() {

        // Used as the starting brightness value for this icon.
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {

        // The gray alpha is kept 5 below the accent alpha. The accent is hexColor, or without one
        // the six RGB digits of the current pair. It also relies on alphaToHex handling
        // brightness - 5 when brightness is under 5.
        String rgb = hexColor != null ? hexColor : colorPair[0].substring(colorPair[0].length() - 6);
        // A preset such as "#26FFCD02" loses its alpha here: the last six characters give
        // "FFCD02". When hexColor is set, it wins even if a preset was chosen in the constructor.
        colorPair = new String[]{"#" + AppLauncherUtils.alphaToHex(brightness) + rgb,
                "#" + AppLauncherUtils.alphaToHex(brightness - 5) + "696969"};

        // Needed because the paints only pick up colorPair in onDraw; without a redraw the old
        // colours stay on screen.
        invalidate();
    }

    public final void drawPolygon(float cx, float cy, int radius, Canvas canvas, Paint style) {
        // Builds a new helper object on every call, so onDraw allocates four of them per frame.
        RegularPolygonPath polygon = new RegularPolygonPath();
        polygon.buildPolygon(cx, cy, radius, 6);

        // Six is passed as the last argument to buildPolygon, and the result is drawn with
        // whatever paint the caller supplies.
        canvas.drawPath(polygon.path, style);
    }

    /**
     * The view keeps only paints and one Path, and this method does nothing.
     */
    @Override
    public final void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. The constructor selects from it by position, so
        // inserting or reordering entries changes the colour that a given index gives.
        List<String[]> result = new LinkedList<>();

        result.add(new String[]{"#260BD318"}); // green
        result.add(new String[]{"#26FFCD02"}); // yellow
        result.add(new String[]{"#26FF0000"}); // red
        result.add(new String[]{"#2687CEFA"}); // light blue
        result.add(new String[]{"#2601FDD7"}); // turquoise
        result.add(new String[]{"#26FF2D55"}); // different red
        result.add(new String[]{"#26C86EDF"}); // pink
        // Six-digit entries carry no alpha. Color.parseColor accepts both the #RRGGBB and the
        // #AARRGGBB forms, and setBrightness later adds an alpha to either.
        result.add(new String[]{"#808000"}); // olive green
        result.add(new String[]{"#F0A30A"}); // yellow
        result.add(new String[]{"#A04000"}); // orange
        result.add(new String[]{"#CCCCCC"}); // gray
        result.add(new String[]{"#76608A"}); // purple

        result.add(new String[]{"#2687794E"});
        result.add(new String[]{"#26D80073"});
        result.add(new String[]{"#266D8764"});
        result.add(new String[]{"#26825A2C"});
        result.add(new String[]{"#264d79ff"});
        result.add(new String[]{"#26ff6600"});
        result.add(new String[]{"#266A00FF"});
        result.add(new String[]{"#261BA1E2"});

        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the whole canvas before drawing, so nothing from the previous frame shows
        // through.
        canvas.drawColor(Color.BLACK);

        // Re-reading the pair on every frame is how a setBrightness change reaches the paints.
        paintPrimary.setColor(Color.parseColor(colorPair[0]));
        paintTertiary.setColor(Color.parseColor(colorPair[0]));
        paintHighlight.setColor(Color.parseColor(colorPair[0]));
        paintOutline.setColor(Color.parseColor(colorPair[0]));
        paintSecondary.setColor(Color.parseColor(colorPair[1]));
        paintAccent.setColor(Color.parseColor(colorPair[1]));

        // drop the contour left over from the previous frame
        path.reset();

        // first triangle
        path.moveTo(width / 8, height / 3);
        // With a 350 by 350 view, this triangle runs from (43,116) to (307,116) down to (175,262),
        // where 262 is 350 minus 350 / 4.
        path.lineTo(width - (width / 8), height / 3);
        path.lineTo(width / 2, height - (height / 4));
        path.lineTo(width / 8, height / 3);
        path.close();

        canvas.drawPath(path, paintSecondary);
        path.reset();

        //second triangle
        path.moveTo(width / 4, height / 3);
        // This outline is never closed, so the stroke leaves out the edge between the last point
        // and the first.
        path.lineTo(width / 8, height / 2);
        path.lineTo(width - (width / 8), height / 2);
        path.lineTo(width - (width / 4), height / 3);

        canvas.drawPath(path, paintSecondary);
        path.reset();

        // third triangle
        path.moveTo((width / 8) + (unit * 5 / 2), (height / 3) + (unit * 2));
        // Inset from the first triangle by unit offsets; at 350 with unit 10, the top corners sit
        // at (68,136) and (282,136) and the apex at (175,232).
        path.lineTo((width - (width / 8)) - (unit * 5 / 2), (height / 3) + (unit * 2));
        path.lineTo(width / 2, height - (height / 4) - (unit * 3));
        path.lineTo((width / 8) + (unit * 5 / 2), (height / 3) + (unit * 2));
        path.close();

        canvas.drawPath(path, paintPrimary);
        path.reset();

        //head
        path.moveTo(width / 5, (height * 55) / 100);
        // An upward-pointing triangle. It is closed by a line back to the start rather than by
        // close(), so the first corner gets no stroke join.
        path.lineTo(width - (width / 5), (height * 55) / 100);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 5, (height * 55) / 100);

        canvas.drawPath(path, paintPrimary);
        path.reset();

        //triangle mouth attempt 2
        path.moveTo((width / 3) + (unit), (height * 57) / 100);
        // The sides are pulled in by one unit from the thirds; at 350 the base runs from x 126 to
        // 224 at y 199.
        path.lineTo((width - (width / 3) - (unit)), (height * 57) / 100);
        path.lineTo(width / 2, (height - (height / 4)) - (unit * 3 / 2));
        path.lineTo((width / 3) + (unit), (height * 57) / 100);

        canvas.drawPath(path, paintAccent);
        path.reset();

        //lips
        path.moveTo((width * 32) / 100, (height * 60) / 100);
        // At 350, (width * 32) / 100 is 112 and its mirror is 238. The canines and eye circles
        // below reuse these two x positions.
        path.lineTo(width - (width * 32) / 100, (height * 60) / 100);
        path.lineTo(width / 2, ((height - (height / 4))) + (unit * 2));
        path.lineTo((width * 32) / 100, (height * 60) / 100);

        canvas.drawPath(path, paintAccent);

        // Vertical strokes from 60 to 75 percent of the height, at the same x positions as the lip
        // corners.
        canvas.drawLine((width * 32) / 100, (height * 60) / 100, (width * 32) / 100, (height * 75) / 100, paintAccent);
        canvas.drawLine(width - (width * 32) / 100, (height * 60) / 100, width - (width * 32) / 100, (height * 75) / 100, paintAccent);

        path.reset();

        //left canine
        path.moveTo(((width * 32) / 100) - (unit / 2), (height * 75) / 100);
        // A small triangle one unit wide, hanging one unit below the 75 percent line; at 350 its
        // top spans x 107 to 117 at y 262.
        path.lineTo(((width * 32) / 100) + (unit / 2), (height * 75) / 100);
        path.lineTo((width * 32) / 100, ((height * 75) / 100) + unit);
        path.lineTo(((width * 32) / 100) - (unit / 2), (height * 75) / 100);
        path.close();

        canvas.drawPath(path, paintOutline);
        path.reset();

        //right canine
        path.moveTo(width - (width * 32) / 100 - (unit / 2), (height * 75) / 100);
        path.lineTo(width - (width * 32) / 100 + (unit / 2), (height * 75) / 100);
        path.lineTo(width - (width * 32) / 100, ((height * 75) / 100) + unit);
        path.lineTo(width - (width * 32) / 100 - (unit / 2), (height * 75) / 100);
        path.close();

        canvas.drawPath(path, paintOutline);

        //eye bindi Outline Dark Paint
        canvas.drawCircle(width - (width * 32) / 100, (height * 63) / 100, (unit / 6), paintOutline);
        canvas.drawCircle((width * 32) / 100, (height * 63) / 100, (unit / 6), paintOutline);

        //eye bindi Accent Light Paint
        canvas.drawCircle((width * 32) / 100, (height * 70) / 100, (unit * 3) / 2, paintAccent);
        canvas.drawCircle(width - (width * 32) / 100, (height * 70) / 100, (unit * 3) / 2, paintAccent);

        //eye bindi Outline Dark Paint
        canvas.drawCircle((width * 32) / 100, ((height * 70) / 100) - unit, unit / 6, paintOutline);
        canvas.drawCircle(width - (width * 32) / 100, ((height * 70) / 100) - unit, unit / 6, paintOutline);

        //eye bindi Outline Dark Paint
        canvas.drawCircle(width - (width * 32) / 100, ((height * 70) / 100) + unit, unit / 8, paintOutline);
        canvas.drawCircle((width * 32) / 100, ((height * 70) / 100) + unit, unit / 8, paintOutline);

        path.reset();

        // left eye
        path.moveTo((width * 51) / 100, (height * 79) / 100);
        // Spans only 2 percent of the width, about 7 pixels at 350, drawn just either side of the
        // centre line.
        path.lineTo((width * 53) / 100, (height * 79) / 100);
        path.lineTo((width * 51) / 100, (height * 80) / 100);
        path.lineTo((width * 51) / 100, (height * 79) / 100);
        path.close();

        canvas.drawPath(path, paintOutline);
        path.reset();

        // right eye
        path.moveTo((width * 49) / 100, (height * 79) / 100);
        path.lineTo((width * 47) / 100, (height * 79) / 100);
        path.lineTo((width * 49) / 100, (height * 80) / 100);
        path.lineTo((width * 49) / 100, (height * 79) / 100);
        path.close();

        canvas.drawPath(path, paintOutline);
        path.reset();

        // left eyebrow
        path.moveTo((width * 28) / 100, height / 3);
        // A flat-topped open stroke across the upper third, raised by height / 40, which is 8
        // pixels at 350.
        path.lineTo((width * 29) / 100, (height / 3) - (height / 40));
        path.lineTo(width - (width * 29) / 100, (height / 3) - (height / 40));
        path.lineTo(width - (width * 28) / 100, height / 3);

        canvas.drawPath(path, paintTertiary);
        path.reset();

        // Open polylines going down and inward; the mirrored copy below swaps each x for width
        // minus x.
        path.moveTo((width * 24) / 100, (height / 3) + (height / 8));
        path.lineTo((width * 20) / 100, (height / 3) + (height / 7));
        path.lineTo((width * 35) / 100, (height / 2) + (height / 7));
        path.lineTo((width * 40) / 100, (height / 2) + (height / 7));

        canvas.drawPath(path, paintTertiary);
        path.reset();

        // right eyebrow
        path.moveTo(width - (width * 24) / 100, (height / 3) + (height / 8));
        path.lineTo(width - (width * 20) / 100, (height / 3) + (height / 7));
        path.lineTo(width - (width * 35) / 100, (height / 2) + (height / 7));
        path.lineTo(width - (width * 40) / 100, (height / 2) + (height / 7));
        canvas.drawPath(path, paintTertiary);
        path.reset();

        //tie attempt
        path.moveTo(width / 2, (height / 3) + (unit * 3 / 2));
        // A kite from the centre line out to a quarter of the width on each side, narrowed by one
        // unit; at 350 its top point is at y 50 and its bottom at y 131.
        path.lineTo(((width / 2) + (width / 4)) - unit, height / 4);
        path.lineTo(width / 2, height / 7);
        path.lineTo((width / 2) - (width / 4) + unit, height / 4);
        path.lineTo(width / 2, (height / 3) + (unit * 3 / 2));
        canvas.drawPath(path, paintAccent);
        path.reset();

        // big picture tie
        path.moveTo(width / 2, height / 3);
        // The same kite shifted up by one and a half units and drawn with the highlight paint.
        path.lineTo(((width / 2) + (width / 4)) - unit, (height / 4) - (unit * 3 / 2));
        path.lineTo(width / 2, (height / 7) - (unit * 3 / 2));
        path.lineTo(((width / 2) - (width / 4)) + unit, (height / 4) - (unit * 3 / 2));
        path.lineTo(width / 2, height / 3);
        canvas.drawPath(path, paintHighlight);
        path.reset();

        // smaller picture tie

        path.moveTo(width / 2, (height / 3) - (unit * 5));
        // Narrowed by five units on each side; at unit 10 its half-width is 37 rather than 77.
        path.lineTo(((width / 2) + (width / 4)) - (unit * 5), (height / 4) - (unit * 3));
        path.lineTo(width / 2, (height / 7) + unit);
        path.lineTo((width / 2) - (width / 4) + (unit * 5), (height / 4) - (unit * 3));
        path.lineTo(width / 2, (height / 3) - (unit * 5));

        canvas.drawPath(path, paintAccent);

        // ties bindis
        drawPolygon(width / 5, (height / 3) - (width / 5) + (unit * 3), width / 15, canvas, paintAccent);
        drawPolygon(width - (width / 5), (height / 3) - (width / 5) + unit * 3, width / 15, canvas, paintAccent);
        drawPolygon(width / 5, (height / 3) - (width / 5) + unit * 3, width / 17, canvas, paintAccent);
        drawPolygon(width - (width / 5), (height / 3) - (width / 5) + unit * 3, width / 17, canvas, paintAccent);

        // Concentric circles at the same centres with radii unit / 2, unit * 3 / 5 and unit, which
        // are 5, 6 and 10 at unit 10.
        canvas.drawCircle(width / 5, (height / 3) - (width / 5) + (unit * 3), unit / 2, paintOutline);
        canvas.drawCircle(width - (width / 5), (height / 3) - (width / 5) + unit * 3, unit / 2, paintOutline);

        canvas.drawCircle(width / 5, (height / 3) - (width / 5) + (unit * 3), unit * 3 / 5, paintAccent);
        canvas.drawCircle(width - (width / 5), (height / 3) - (width / 5) + unit * 3, unit * 3 / 5, paintAccent);

        canvas.drawCircle(width - (width / 5), (height / 3) - (width / 5) + unit * 3, unit, paintAccent);
        canvas.drawCircle(width / 5, (height / 3) - (width / 5) + unit * 3, unit, paintAccent);


        // sleeves
        path.reset();
        // A closed quadrilateral near the left edge, filled and stroked by the outline paint, from
        // one and a half to six units below the upper third.
        path.moveTo((width / 10) + (unit / 2), (height / 3) + (unit * 3 / 2));
        path.lineTo(((width / 10) - (unit) + (unit / 2)), (height / 3) + (unit * 2));
        path.lineTo((width / 10) + (unit), (height / 3) + (unit * 6));
        path.lineTo((width / 10) + (unit * 2), (height / 3) + (unit * 11 / 2));
        path.lineTo((width / 10) + (unit / 2), (height / 3) + (unit * 3 / 2));
        path.close();

        canvas.drawPath(path, paintOutline);
        path.reset();

        // Mirror of the left sleeve: every x offset from width / 10 is reflected about the width.
        path.moveTo((width - (width / 10) - (unit / 2)), (height / 3) + (unit * 3 / 2));
        path.lineTo(((width - (width / 10) + unit - (unit / 2))), (height / 3) + (unit * 2));
        path.lineTo((width - (width / 10) - (unit)), (height / 3) + (unit * 6));
        path.lineTo((width - (width / 10) - (unit * 2)), (height / 3) + (unit * 11 / 2));
        path.lineTo((width - (width / 10) - (unit / 2)), (height / 3) + (unit * 3 / 2));
        path.close();

        canvas.drawPath(path, paintOutline);

    }
}
