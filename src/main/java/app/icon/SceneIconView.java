/*
 * Paints a symmetric, glowing scene on black. It draws translucent blurred bands at the top and
 * bottom, stacks of elliptical rings near the top (`centerY`) and the bottom (`bottomY`), and sets
 * of dashed, solid and thin glowing lines that converge on two points either side of the centre at
 * `lineY` and `topLineY`. All geometry is fixed in the constructor as fractions of the width and
 * height, with `unit` equal to width / 35. `onDraw` reuses one `Paint` and one `Path`, resetting
 * them between layers, so the order of each setter call decides which settings carry into the next
 * draw. `setBrightness` rebuilds `colors` and requests a redraw.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.activity.m_2;
import androidx.fragment.app.m0_2;
import app.util.AppLauncherUtils;
import com.google.android.gms.internal.ads.b_2;

import java.util.LinkedList;
import java.util.List;

public final class SceneIconView extends BaseCanvasView {
    public final float width;
    public final float height;
    public final RectF oval = new RectF();
    public final Path path = new Path();
    public final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String hexCode;
    public final float unit;
    public final float halfUnit;
    public final float centerX;
    public final float radiusX;
    public final float radiusY;
    public final float innerRadiusX;
    public final float leftEdgeX;
    public final float innerRadiusY;
    public final float leftInnerX;
    public final float rightEdgeX;
    public final float centerY;
    public final float lineY;
    public final float bottomY;
    public final float topLineY;
    public final BlurMaskFilter thickBlur;
    public final BlurMaskFilter thinBlur;
    public final DashPathEffect dashEffect;
    /**
     * The index roles, as read by onDraw: [0] is the crisp line and ring colour, [1] is the glow
     * colour, and [2] is the band fill.
     */
    public String[] colors;

    public SceneIconView(Context context, float width, float height, int colorIndex, String hexCode) {
        super(context);
        this.hexCode = hexCode;

        // The decimal digits are concatenated as text, so "00ff00" gives "#2000ff00", "#8000ff00"
        // and "#1000ff00". Any index outside the list falls back to entry 0.
        if (colorIndex == -1 && hexCode != null) {
            colors = new String[]{
                    "#" + 20 + hexCode,
                    "#" + 80 + hexCode,
                    "#" + 10 + hexCode
            };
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
        // Worked example for a width of 350: unit is 10 and halfUnit 5, the outer ring is 70 by
        // 35, the inner ring 63 by 28, centerX is 175, and the convergence x values are 154 and
        // 196.
        unit = width / 35f;
        halfUnit = unit / 2f;
        centerX = width / 2f;
        radiusX = width * 20f / 100f;
        radiusY = width * 10f / 100f;
        innerRadiusX = width * 18f / 100f;
        leftEdgeX = width * 44f / 100f;
        innerRadiusY = width * 8f / 100f;
        leftInnerX = width * 43f / 100f;
        rightEdgeX = width * 56f / 100f;
        centerY = height * 13f / 100f;
        lineY = height * 15f / 100f;
        bottomY = height * 90f / 100f;
        topLineY = height * 11f / 100f;
        thickBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        thinBlur = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        // This dashes strokes as halfUnit on and halfUnit off, starting a quarter unit into the
        // pattern. With unit 10, that is 5 on, 5 off, with a phase of 2.5.
        dashEffect = new DashPathEffect(new float[]{halfUnit, halfUnit}, unit / 4f);
    }

    @Override
    public int getDefaultBrightness() {
        return 80;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#33" + "00ff00", "#CC" + "00ff00", "#1A" + "00ff00"});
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

        p.setStyle(Paint.Style.FILL);
        // The band fill starts in the faintest colour. The blur set below softens its edges.
        p.setColor(Color.parseColor(colors[2]));

        path.reset();
        m0_2.i(height, 10f, 100f, path, width * 33f / 100f);
        path.lineTo(0, bottomY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        m_2.f(height, 10f, 100f, path, width * 67f / 100f);
        path.close();

        // A second closed subpath is added to the same path, so the bottom band and the top band
        // fill in a single drawPath call.
        path.moveTo(0, 0);
        m_2.f(height, 5f, 100f, path, 0);
        path.lineTo(width * 40f / 100f, lineY);
        path.lineTo(width * 60f / 100f, lineY);
        m_2.f(height, 5f, 100f, path, width);
        path.lineTo(width, 0);
        path.close();

        p.setMaskFilter(thickBlur);
        canvas.drawPath(path, p);
        // The mask filter is still set, so this second pass lays a blurred translucent black over
        // the same bands and darkens them.
        p.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, p);

        // draw rings:
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#4D000000"));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unit / 4f);
        p.setMaskFilter(thickBlur);

        p.setColor(Color.BLACK);
        // A blurred black stroke is drawn first and the glow colour on top, which gives each ring
        // a dark halo under its glow.
        drawRing(canvas, centerX, centerY, radiusX, radiusY, p);

        p.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, centerY, radiusX, radiusY, p);

        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(colors[1]));
        p.setStrokeWidth(unit / 6f);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[1]));
        p.setMaskFilter(thickBlur);

        drawRing(canvas, centerX, centerY, radiusX, radiusY, p);
        drawRing(canvas, centerX, centerY, innerRadiusX, innerRadiusY, p);
        drawRing(canvas, centerX, centerY, width * 14f / 100f, width * 6f / 100f, p);

        p.reset();
        p.setAntiAlias(true);

        p.setColor(Color.parseColor(colors[1]));
        p.setColor(Color.parseColor(colors[0]));
        // After reset the paint style is FILL, so these three calls lay translucent filled
        // ellipses in colors[0], each smaller one stacking inside the last.
        drawRing(canvas, centerX, centerY, radiusX, radiusY, p);
        drawRing(canvas, centerX, centerY, innerRadiusX, innerRadiusY, p);
        drawRing(canvas, centerX, centerY, width * 14f / 100f, width * 6f / 100f, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unit / 4f);
        p.setMaskFilter(thickBlur);

        // This repeats the halo-then-glow layering for the first ring at the bottom of the view.
        p.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY, radiusX, radiusY, p);

        p.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY, radiusX, radiusY, p);

        p.reset();
        p.setAntiAlias(true);
        p.setStrokeWidth(unit / 4f);
        p.setStyle(Paint.Style.FILL);

        // These are opaque black filled ellipses shifted up by one and two units. They cover the
        // upper part of the ring just drawn, so only its lower rim stays visible, which gives a
        // stacked look.
        p.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY - unit, radiusX, radiusY, p);
        drawRing(canvas, centerX, bottomY - 2f * unit, radiusX, radiusY, p);
        p.setStrokeWidth(halfUnit);
        p.setStyle(Paint.Style.STROKE);
        p.setMaskFilter(thickBlur);

        p.setColor(Color.BLACK);
        drawRing(canvas, centerX, b_2.b(unit, 7f, 2f, bottomY), radiusX, radiusY, p);

        p.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, b_2.b(unit, 7f, 2f, bottomY), radiusX, radiusY, p);

        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, b_2.b(unit, 7f, 2f, bottomY), radiusX, radiusY, p);

        // Three black discs climb in one-unit steps and hide the rings below. The top one at -6
        // units is then outlined with an outer and an inner ring.
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY - 4f * unit, radiusX, radiusY, p);
        drawRing(canvas, centerX, bottomY - 5f * unit, radiusX, radiusY, p);
        drawRing(canvas, centerX, bottomY - 6f * unit, radiusX, radiusY, p);
        p.setStrokeWidth(unit / 6f);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[1]));
        p.setMaskFilter(thickBlur);
        drawRing(canvas, centerX, bottomY - 6f * unit, radiusX, radiusY, p);
        drawRing(canvas, centerX, bottomY - 6f * unit, innerRadiusX, innerRadiusY, p);

        p.reset();
        p.setAntiAlias(true);
        // After reset the stroke width is zero, so until a width is set this path strokes as a
        // hairline.
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, bottomY - 6f * unit, radiusX, radiusY, p);
        drawRing(canvas, centerX, bottomY - 6f * unit, innerRadiusX, innerRadiusY, p);

        path.reset();
        path.moveTo(radiusX, height);
        path.lineTo(width * 45f / 100f, lineY);

        path.moveTo(radiusY, height);
        path.lineTo(leftEdgeX, lineY);
        m0_2.i(height, 95f, 100f, path, 0);
        path.lineTo(leftInnerX, lineY);
        m0_2.i(height, 45f, 100f, path, 0);
        path.lineTo(leftInnerX, lineY);
        m0_2.i(height, 40f, 100f, path, 0);
        path.lineTo(leftInnerX, lineY);
        m0_2.i(height, 35f, 100f, path, 0);
        path.lineTo(leftInnerX, lineY);

        path.moveTo(width * 80f / 100f, height);
        path.lineTo(width * 55f / 100f, lineY);

        path.moveTo(width * 90f / 100f, height);
        path.lineTo(rightEdgeX, lineY);
        m0_2.i(height, 95f, 100f, path, width);
        path.lineTo(width * 57f / 100f, lineY);
        m0_2.i(height, 50f, 100f, path, width);
        path.lineTo(width * 57f / 100f, lineY);

        p.setColor(Color.BLACK);
        p.setPathEffect(dashEffect);
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, p);

        path.reset();
        m0_2.i(height, 72f, 100f, path, 0);
        path.lineTo(leftEdgeX, lineY);
        m0_2.i(height, 72f, 100f, path, width + unit);
        path.lineTo(rightEdgeX, lineY);

        p.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, p);

        path.reset();
        m0_2.i(height, 68f, 100f, path, -unit);
        path.lineTo(leftEdgeX, lineY);
        path.moveTo(innerRadiusY, 0);
        path.lineTo(leftEdgeX, topLineY);
        m0_2.i(height, 68f, 100f, path, width + unit);
        path.lineTo(rightEdgeX, lineY);
        path.moveTo(92f * width / 100f, 0);
        path.lineTo(rightEdgeX, topLineY);

        // The stroke is widened to halfUnit and then drawn twice: first crisp in colors[0], then
        // as a blurred translucent white overlay. The same two-pass pattern is used for the next
        // path.
        p.setStrokeWidth(halfUnit);
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor("#4DFFFFFF"));
        p.setMaskFilter(thickBlur);
        canvas.drawPath(path, p);

        p.reset();
        p.setAntiAlias(true);
        p.setStrokeWidth(halfUnit);

        p.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        m0_2.i(height, 58f, 100f, path, -unit);
        path.lineTo(leftEdgeX, lineY);
        m0_2.i(height, 58f, 100f, path, width + unit);
        path.lineTo(rightEdgeX, lineY);

        // The FILL style left by the reset is replaced before drawing, because a fill of these
        // open polylines would paint the areas they enclose.
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[0]));
        p.setStrokeWidth(unit / 4f);
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor("#4DFFFFFF"));
        p.setMaskFilter(thickBlur);
        canvas.drawPath(path, p);

        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(halfUnit);

        p.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        m0_2.i(height, 80f, 100f, path, 0);
        path.lineTo(leftEdgeX, lineY);
        m0_2.i(height, 60f, 100f, path, -unit);
        path.lineTo(leftEdgeX, lineY);

        // These segments run from the top edge to the upper convergence points at topLineY,
        // mirrored on the right at 85% and 100% of the width.
        path.moveTo(width * 15f / 100f, 0);
        path.lineTo(leftEdgeX, topLineY);
        path.moveTo(0, 0);
        path.lineTo(leftEdgeX, topLineY);

        m0_2.i(height, 80f, 100f, path, width);
        path.lineTo(rightEdgeX, lineY);
        m0_2.i(height, 60f, 100f, path, width + unit);
        path.lineTo(rightEdgeX, lineY);

        path.moveTo(width * 85f / 100f, 0);
        path.lineTo(rightEdgeX, topLineY);
        path.moveTo(width, 0);
        path.lineTo(rightEdgeX, topLineY);

        // This final path is drawn once, thin and with the smaller blur, in the glow colour.
        p.setStrokeWidth(unit / 6f);
        p.setColor(Color.parseColor(colors[1]));
        p.setMaskFilter(thinBlur);
        canvas.drawPath(path, p);

        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unit / 6f);

        p.setColor(Color.parseColor(colors[1]));
    }

    @Override
    public final void setBrightness(int value) {
        // The alphas follow the brightness with fixed offsets of -60 and -70 for the line and fill
        // colours. The glow uses the value itself. At the default of 80, these are 20, 80 and 10,
        // matching the constructor's literals. `hexCode` is reused when set, so the colours are
        // built from it regardless of `colorIndex`; otherwise the current glow colour's RGB is used.
        String baseHex = hexCode != null ? hexCode : colors[1].substring(colors[1].length() - 6);
        colors = new String[] {
                "#" + AppLauncherUtils.alphaToHex(value - 60) + baseHex,
                "#" + AppLauncherUtils.alphaToHex(value) + baseHex,
                "#" + AppLauncherUtils.alphaToHex(value - 70) + baseHex
        };
        // This schedules a redraw, and onDraw parses the new `colors` strings at that point.
        invalidate();
    }

    /**
     * A full 360-degree sweep without the centre traces a whole ellipse of half-axes rx and ry.
     * With a FILL paint it paints a solid disc, which is how the black covering discs are made.
     * The shared `oval` is overwritten on each call.
     */
    public final void drawRing(Canvas canvas, float cx, float cy, float rx, float ry, Paint paint) {
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawArc(oval, 0, 360, false, paint);
    }

}
