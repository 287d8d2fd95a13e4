/*
 * Draws a square-framed pattern on a black background using three ARGB colour strings held in
 * colors: nested outlined frames, a black centre square, a thick dashed ring and scattered pairs
 * of small squares. The constructor takes those strings either from one colour hex with alpha
 * prefixes or from a fixed palette, and setBrightness rebuilds them from the stored colour and
 * redraws. All geometry comes from the width and height given at construction. onDraw recomputes
 * every shape on each pass, reusing one RectF and two Paint objects whose settings it rewrites
 * before each group of shapes.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.AppLauncherUtils;
import app.util.TrigHelper;

import java.util.LinkedList;
import java.util.List;

public final class ColorPaletteView extends BaseCanvasView {

    /**
     * The colour suffix that setBrightness appends after the alpha digits; it is copied from the
     * constructor argument, so it is null whenever the palette path was taken with a null string.
     */
    public String colorHex;
    public Paint strokePaint, linePaint;
    public DashPathEffect dashEffect;
    public RectF rect;
    /**
     * cellWidth and cellHeight are one fortieth of the size by integer division, e.g. a 400 by 420
     * view gives 10 and 10 with centre 200, 210; sizes under 40 make them 0.
     */
    public int width, height, cellWidth, cellHeight, centerX, centerY;

    /**
     * Always three strings, read by index in onDraw: 0 for the frames, 1 for the dashed ring, 2
     * for the small squares, so any replacement must keep that length.
     */
    public String[] colors;
    public int currentPage = 0;
    /**
     * Starting value that the constructor folds into a custom colour's alpha and that
     * getDefaultBrightness reports.
     */
    public int brightness = 30;


    public ColorPaletteView(Context context, int width, int height, int page, String colorString, boolean isLive) {
        super(context);
        System.currentTimeMillis();
        colorHex = colorString;
        // A custom colour is used only with page -1 and a non-null string; page -1 with a null
        // string drops to the palette branch, where -1 is out of range and entry 0 is chosen.
        if (page == -1 && colorString != null){
            colors = new String[]{
                    "#" + AppLauncherUtils.alphaToHex(brightness-10) + colorString,
                    android.support.v4.media.a.d(brightness, new StringBuilder("#"), colorString),
                    "#" + AppLauncherUtils.alphaToHex(brightness-15) + colorString};
            // Live mode overwrites the brightness-based strings with fixed alpha prefixes, so
            // brightness has no effect on the starting colours.
            if (isLive){
                colors = new String[]{
                        "#" + "73" + colorString,
                        "#" + "80" + colorString,
                        "#" + "66" + colorString};
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // Out-of-range pages, e.g. 25 against the 20 palette entries, fall back to the first
            // entry instead of throwing.
            if (list != null && page >= 0 && page < list.size()){
                colors = list.get(page);
            } else {
                colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        cellWidth = width / 40;
        cellHeight = height / 40;
        centerX = width/2;
        centerY = height/2;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        new RectF();
        // Dashes 3 pixels on and 65 off repeat along the ring on a 68 pixel period, starting 1
        // pixel into the pattern.
        dashEffect = new DashPathEffect(new float[]{3, 65}, 1);
    }

    /**
     * The argument is stored as currentPage and used as the alpha input for the middle colour.
     * Entries 0 and 2 pass currentPage to a helper with offsets -10 and -15, the same offsets the
     * constructor subtracts from brightness. invalidate then schedules onDraw with the new
     * strings.
     */
    @Override
    public final void setBrightness(int page){
        currentPage = page;
        String[] newColors = new String[3];
        StringBuilder builder = new StringBuilder("#");
        com.google.android.gms.internal.ads.b_2.g(currentPage, -10, builder);
        newColors[0] = builder.append(colorHex).toString();
        newColors[1] = "#" + AppLauncherUtils.alphaToHex(currentPage) + colorHex;
        StringBuilder builder1 = new StringBuilder("#");
        com.google.android.gms.internal.ads.b_2.g(currentPage, -15, builder1);
        newColors[2] = builder1.append(colorHex).toString();
        colors = newColors;
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return brightness;
    }

    @Override
    public final void release() {

    }

    /**
     * Builds a new list of 20 entries on every call; within an entry the RGB part is shared and
     * only the leading alpha byte differs, with the middle string carrying the largest of the
     * three.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        list.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        list.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        list.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        list.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Filling with opaque black first makes the translucent colours blend over black rather
        // than over the previous frame.
        canvas.drawColor(Color.BLACK);

        // concentric outlined frames
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width uses integer division, e.g. cellWidth 10 gives 2, and it becomes 0, an
        // Android hairline, when cellWidth is under 4.
        strokePaint.setStrokeWidth(cellWidth / 4);
        // Frames are inset by 2, 6, 9 and 11 cells per side, e.g. 20, 60, 90 and 110 pixels at
        // cellWidth 10, so each one nests inside the last.
        rect.set(cellWidth * 2, cellHeight * 2, width - cellWidth * 2, height - cellHeight * 2);
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 6, cellHeight * 6, width - cellWidth * 6, height - cellHeight * 6);
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 9, cellHeight * 9, width - cellWidth * 9, height - cellHeight * 9);
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 11, cellHeight * 11, width - cellWidth * 11, height - cellHeight * 11);
        canvas.drawRect(rect, strokePaint);
        // Left and top use integer arithmetic, e.g. 10 * 51 / 4 gives 127; the right and bottom
        // edges come from a helper fed the same factor, divisor and size.
        rect.set(cellWidth * 51 / 4, cellHeight * 51 / 4, android.support.v4.media.a.b(cellWidth, 51,  4, width), android.support.v4.media.a.b(cellHeight, 51, 4, height));
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 57 / 4, cellHeight * 57 / 4, android.support.v4.media.a.b(cellWidth, 57,  4, width), android.support.v4.media.a.b(cellHeight, 57, 4, height));
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 31 / 2, cellHeight * 31 / 2, android.support.v4.media.a.b(cellWidth, 31,  2, width), android.support.v4.media.a.b(cellHeight, 31, 2, height));
        canvas.drawRect(rect, strokePaint);
        rect.set(cellWidth * 33 / 2, cellHeight * 33 / 2, android.support.v4.media.a.b(cellWidth, 33,  2, width), android.support.v4.media.a.b(cellHeight, 33, 2, height));
        canvas.drawRect(rect, strokePaint);

        // A filled black square inset 16 cells, e.g. 160 to 240 at cellWidth 10, hides the
        // innermost frame at 16.5 cells and gives the ring and squares an opaque centre.
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(cellWidth / 5);
        rect.set(cellWidth * 16, cellHeight * 16, width - cellWidth * 16, height - cellHeight * 16);
        canvas.drawRect(rect, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[1]));
        // The dash effect is cleared again after this draw, so the frame strokes at the start of
        // the next onDraw stay solid.
        strokePaint.setPathEffect(dashEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The band straddles a circle of radius height/3, e.g. height 420 gives width 270 around
        // radius 140, reaching 5 to 275 pixels from the centre, so the short dashes show as thin
        // radial spokes.
        strokePaint.setStrokeWidth(height / 2 + height / 7);
        rect.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(rect, 0F, 360F, false, strokePaint);
        strokePaint.setPathEffect(null);

        linePaint.setStyle(Paint.Style.STROKE);
        // Squares are placed with cellWidth on both axes, so cellHeight plays no part in their
        // layout.
        linePaint.setStrokeWidth(cellWidth / 5);
        linePaint.setColor(Color.parseColor(colors[2]));
        rect.set(centerX, centerY, centerX + cellWidth/2, centerY + cellWidth/2);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX, centerY, centerX + cellWidth/2, centerY + cellWidth/2);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 2 * cellWidth, centerY - 2 * cellWidth, centerX - cellWidth, centerY - cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX + cellWidth, centerY - 2 * cellWidth, TrigHelper.scaledInt(cellWidth, 3, 2, centerX), android.support.v4.media.a.b(cellWidth, 3, 2, centerY));
        canvas.drawRect(rect, linePaint);
        rect.set(centerX + cellWidth, centerY + 2 * cellWidth, centerX + 2 * cellWidth, centerY + 3 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 8 * cellWidth, centerY + 8 * cellWidth, centerX - 2 * cellWidth, centerY + 2 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 8 * cellWidth + cellWidth/3, centerY + 7 * cellWidth, centerX - 2 * cellWidth + cellWidth/3, centerY + cellWidth);
        canvas.drawRect(rect, linePaint);
        // Each pair from here on draws its second square shifted right a third of a cell and up
        // half a cell, giving a doubled outline.
        rect.set(centerX - cellWidth, centerY + 11 * cellWidth, centerX + 3 * cellWidth, centerY + 15 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - cellWidth + cellWidth/3, centerY + 11 * cellWidth - cellWidth/2, centerX + 3 * cellWidth + cellWidth/3, centerY + 15 * cellWidth - cellWidth/2);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX + 3 * cellWidth, centerY - cellWidth, centerX + 8 * cellWidth, centerY + 4 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX + 3 * cellWidth + cellWidth/3, centerY - cellWidth - cellWidth/2, centerX + 8 * cellWidth + cellWidth/3, centerY + 4 * cellWidth - cellWidth/2);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 2 * cellWidth, centerY - 15 * cellWidth, centerX + 8 * cellWidth, centerY - 5 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 2 * cellWidth + cellWidth/3, centerY - 15 * cellWidth - cellWidth/2, centerX + 8 * cellWidth + cellWidth/3, centerY - 5 * cellWidth - cellWidth/2);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 15 * cellWidth, centerY - 11 * cellWidth, centerX - 9 * cellWidth, centerY - 5 * cellWidth);
        canvas.drawRect(rect, linePaint);
        rect.set(centerX - 15 * cellWidth + cellWidth/3, centerY - 11 * cellWidth - cellWidth/2, centerX - 9 * cellWidth + cellWidth/3, centerY - 5 * cellWidth - cellWidth/2);
        canvas.drawRect(rect, linePaint);
    }

}
