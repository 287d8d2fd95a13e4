/*
 * Draws a symmetric, glowing line figure on a black background, scaled to the width and height
 * given at construction. The constructor picks a colour set and precomputes most coordinates as
 * percentages of width or height, so drawing code only combines fields; right-half x positions are
 * written as width minus the matching left value. onDraw paints in a fixed order: glow stubs,
 * centre shapes and the left side, then drawFrameOverlay for the right side, and
 * drawSymmetricOutline last. Every step shares one Path and one Paint, and each relies on the
 * colour and style the step before it left in the Paint, so call order matters. setBrightness
 * swaps in a new colour set and requests a redraw.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.m_2;
import androidx.fragment.app.m0_2;

import com.google.android.gms.internal.ads.b_2;

import java.util.LinkedList;
import java.util.List;

import app.util.AppLauncherUtils;

public final class FigureView extends BaseCanvasView {
    /**
     * Recomputed at the start of every onDraw as width/40. The main Paint strokes at a third of it
     * and both glow passes at three quarters, so a width of 200 gives 5, about 1.67 and 3.75.
     */
    public float strokeWidth;
    /**
     * Holds four '#AARRGGBB' strings read by index. Index 0 is the main stroke and ring colour, 1
     * the outline and alternate ring colour, and 2 and 3 fill the corner triangles one over the
     * other. The array is replaced whole, never edited in place.
     */
    public String[] colors;
    /**
     * Follows a two-digit alpha in strings passed to Color.parseColor, so it must be six hex RGB
     * digits with no '#'. It may be null, in which case setBrightness takes the digits from
     * colors[0].
     */
    public final String colorSuffix;

    /**
     * Fixed at construction. Every coordinate below derives from these values, not from the view's
     * measured size, so resizing the view does not move the drawing.
     */
    public final float width, height;
    /**
     * Radius of the larger ring dots, one fiftieth of the width, while unitLower is half of it.
     * For a width of 200 they are 4 and 2.
     */
    public final float unitUpper;
    public final float unitLower;
    /**
     * Each widthAtN field is N percent of width. For a width of 200, widthAt35 is 70 and its
     * right-half mirror, width - widthAt35, is 130.
     */
    public final float widthAt2, widthAt4, widthAt10, widthAt15, widthAt18;
    public final float widthAt20, widthAt22, widthAt25, widthAt30, widthAt34;
    public final float widthAt35, widthAt38, widthAt40, widthAt45, widthAt50, widthAt55;
    public final float widthAt7, widthAt5, widthAt8, widthAt12, widthAt17;
    public final float widthAt19, widthAt23, widthAt24, widthAt27, widthAt29;
    public final float widthAt31, widthAt32, widthAt36, widthAt37, widthAt39;
    public final float widthAt41, widthAt42, widthAt43, widthAt44, widthAt47;
    public final float widthAt48, widthAt52, widthAt53, widthAt56, widthAt59;
    /**
     * Each heightAtN field is N percent of height. For a height of 400, heightAt25 is 100 and
     * heightAt97 is 388.
     */
    public final float heightAt2, heightAt3, heightAt5, heightAt6, heightAt8;
    public final float heightAt10, heightAt13, heightAt20, heightAt23, heightAt25;
    public final float heightAt28, heightAt30, heightAt38, heightAt40, heightAt42;
    public final float heightAt50, heightAt51, heightAt53, heightAt58, heightAt59;
    public final float heightAt63, heightAt65, heightAt67, heightAt68, heightAt70;
    public final float heightAt75, heightAt76, heightAt78, heightAt79;
    public final float heightAt85, heightAt88, heightAt90, heightAt92, heightAt93, heightAt95;
    public final float heightAt80, heightAt35, heightAt16, heightAt15, heightAt12, heightAt22;
    public final float heightAt31, heightAt32, heightAt33, heightAt44, heightAt57, heightAt62;
    public final float heightAt71, heightAt77, heightAt82, heightAt97;

    /**
     * A single path reused by every shape. Each section calls reset() before building, so no
     * method keeps path contents across calls.
     */
    public final Path p;
    /**
     * Shared by all line and ring drawing. drawRingDot and drawAltRingDot change its style and
     * colour and leave it as STROKE in colors[0] or colors[1], which later steps rely on.
     */
    public final Paint paint;
    /**
     * Used only for the glow stubs in onDraw. It is reset between the blurred pass and the sharp
     * pass.
     */
    public final Paint overlayPaint;
    /**
     * The blur radius is 1.5 times unitUpper, so a width of 200 gives 6 pixels. It is attached
     * only for the first glow pass.
     */
    public final BlurMaskFilter blurMaskFilter;

    public FigureView(Context mContext, float width, float height, int colorIndex, String colorSuffix) {
        super(mContext);
        this.colorSuffix = colorSuffix;
        // An index of -1 together with a suffix builds a custom set. For example, "00ff00" gives
        // "#2000ff00", "#1500ff00", "#20ffffff" and "#20000000", with hex alpha 20 or 15 in front.
        if(colorIndex == -1 && colorSuffix != null) {
            colors = new String[]{"#20" + colorSuffix, "#15" + colorSuffix, "#20ffffff",
                    "#20000000"};
        } else {
            // Any index outside the list, including -1 when no suffix is given, falls back to
            // entry 0.
            List<String[]> colorList = getPossibleColorList();
            if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size())
                colors = colorList.get(colorIndex);
            else
                colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;

        // Ring dot radii scale with width only, so a tall, narrow view keeps small dots.
        unitUpper = width/50f;
        unitLower = unitUpper/2f;

        //width ( _at_ % )
        widthAt2 = width * 2f/100f;widthAt4 = width * 4f/100f;widthAt10 = width * 10f/100f;
        widthAt15 = width * 15f/100f;widthAt18 = width * 18f/100f;widthAt20 = width * 20f/100f;
        widthAt22 = width * 22f/100f;widthAt25 = width * 25f/100f;widthAt30 = width * 30f/100f;
        widthAt34 = width * 34f/100f;widthAt35 = width * 35f/100f;widthAt38 = width * 38f/100f;
        widthAt40 = width * 40f/100f;widthAt45 = width * 45f/100f;widthAt50 = width * 50f/100f;
        widthAt55 = width * 55f/100f;widthAt7 = width * 7f/100f;widthAt5 = width * 5f/100f;
        widthAt8 = width * 8f/100f;widthAt12 = width * 12f/100f;widthAt17 = width * 17f/100f;
        widthAt19 = width * 19f/100f;widthAt23 = width * 23f/100f;widthAt24 = width * 24f/100f;
        widthAt27 = width * 27f/100f;widthAt29 = width * 29f/100f;widthAt31 = width * 31f/100f;
        widthAt32 = width * 32f/100f;widthAt36 = width * 36f/100f;widthAt37 = width * 37f/100f;
        widthAt39 = width * 39f/100f;widthAt41 = width * 41f/100f;widthAt42 = width * 42f/100f;
        widthAt43 = width * 43f/100f;widthAt44 = width * 44f/100f;widthAt47 = width * 47f/100f;
        widthAt48 = width * 48f/100f;widthAt52 = width * 52f/100f;widthAt53 = width * 53f/100f;
        widthAt56 = width * 56f/100f;widthAt59 = width * 59f/100f;

        //height ( _at_ % )
        heightAt2 = height*2f/100f;heightAt3 = height*3f/100f;heightAt5 = height*5f/100f;
        heightAt6 = height*6f/100f;heightAt8 = height*8f/100f;heightAt10 = height*10f/100f;
        heightAt13 = height*13f/100f;heightAt20 = height*20f/100f;heightAt23 = height*23f/100f;
        heightAt25 = height*25f/100f;heightAt28 = height*28f/100f;heightAt30 = height*30f/100f;
        heightAt38 = height*38f/100f;heightAt40 = height*40f/100f;heightAt42 = height*42f/100f;
        heightAt50 = height*50f/100f;heightAt51 = height*51f/100f;heightAt53 = height*53f/100f;
        heightAt58 = height*58f/100f;heightAt59 = height*59f/100f;heightAt63 = height*63f/100f;
        heightAt65 = height*65f/100f;heightAt67 = height*67f/100f;heightAt68 = height*68f/100f;
        heightAt70 = height*70f/100f;heightAt75 = height*75f/100f;heightAt76 = height*76f/100f;
        heightAt78 = height*78f/100f;heightAt79 = height*79f/100f;heightAt85 = height*85f/100f;
        heightAt88 = height*88f/100f;heightAt90 = height*90f/100f;heightAt92 = height*92f/100f;
        heightAt93 = height*93f/100f;heightAt95 = height*95f/100f;heightAt80 = height*80f/100f;
        heightAt35 = height*35f/100f;heightAt16 = height*16f/100f;heightAt15 = height*15f/100f;
        heightAt12 = height*12f/100f;heightAt22 = height*22f/100f;heightAt31 = height*31f/100f;
        heightAt32 = height*32f/100f;heightAt33 = height*33f/100f;heightAt44 = height*44f/100f;
        heightAt57 = height*57f/100f;heightAt62 = height*62f/100f;heightAt71 = height*71f/100f;
        heightAt77 = height*77f/100f;heightAt82 = height*82f/100f;heightAt97 = height*97f/100f;

        // Built after colors is chosen because the Paint's first colour is read from colors[0].
        p = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // NORMAL blurs both inside and outside the stroke edge, which gives the soft halo under
        // the stubs.
        blurMaskFilter = new BlurMaskFilter((3f*unitUpper)/2f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() { return 20; }

    @Override
    public final void setBrightness(int brightness) {
        // Builds four colours that share one RGB suffix and differ only in alpha prefix and base.
        // Indices 2 and 3 keep white and black, matching the constructor's custom set.
        String[] newColors = new String[4];
        // Without a stored suffix, the last six characters of colors[0] are used, so "#3300ff00"
        // yields "00ff00". This requires colors[0] to be in '#AARRGGBB' form.
        String suffix = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        // Index 0 takes the string alphaToHex returns for the brightness as its alpha digits.
        newColors[0] = "#" + AppLauncherUtils.alphaToHex(brightness) + suffix;
        StringBuilder builder = new StringBuilder("#");
        // Index 1 gets whatever b_2.g appends to the builder after '#', given the brightness and
        // -5, followed by the same suffix.
        b_2.g(brightness, -5, builder);
        newColors[1] = builder.append(suffix).toString();
        newColors[2] = "#" + AppLauncherUtils.alphaToHex(brightness) + "ffffff";
        newColors[3] = "#" + AppLauncherUtils.alphaToHex(brightness) + "000000";
        // The draw code reads only indices 0 to 3, so a four-entry array is enough. Paint is not
        // touched here; onDraw re-reads colors, and invalidate() schedules that redraw.
        colors = newColors;
        invalidate();
    }

    /**
     * Fills a black disk first so the ends of lines drawn earlier are hidden inside the ring, then
     * strokes the outline in colors[0]. It must therefore run after the path it decorates. It
     * leaves the Paint as STROKE in colors[0], which the following path draws in onDraw rely on.
     */
    public final void drawRingDot(Canvas mCanvas, float x, float y, float r) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        mCanvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(x, y, r, paint);
    }

    /**
     * Same as drawRingDot but outlines in colors[1]. It leaves the Paint as STROKE in colors[1],
     * so drawSymmetricOutline's later paths keep that colour.
     */
    public final void drawAltRingDot(Canvas mCanvas, float x, float y, float r) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        mCanvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(x, y, r, paint);
    }

    /**
     * Expects the Paint to be STROKE in colors[1] on entry, which onDraw sets just before calling
     * it. It draws the left outline, its mirror, a centre spine and two corner triangles. It
     * returns with the Paint in FILL style and colors[3].
     */
    public final void drawSymmetricOutline(Canvas mCanvas) {
        p.reset();
        // Several moveTo calls restart at shared junctions, such as (widthAt35, heightAt50) and
        // (widthAt40, heightAt30), so branches fork from one point within a single path.
        p.moveTo(widthAt35, heightAt50); p.lineTo(widthAt35, heightAt44); p.lineTo(widthAt32, heightAt42);
        p.lineTo(widthAt40, heightAt38); p.lineTo(widthAt40, heightAt30); p.lineTo(widthAt42, heightAt28);
        p.lineTo(widthAt42, heightAt20); p.lineTo(widthAt36, heightAt16); p.moveTo(widthAt40, heightAt30);
        p.lineTo(widthAt38, heightAt28); p.lineTo(widthAt38, heightAt23); p.moveTo(widthAt35, heightAt50);
        p.lineTo(widthAt35, heightAt53); p.lineTo(widthAt43, heightAt57); p.lineTo(widthAt43, heightAt65);
        p.lineTo(widthAt37, heightAt68); p.lineTo(widthAt37, heightAt75); p.moveTo(widthAt43, heightAt65);
        p.lineTo(widthAt43, heightAt70); p.moveTo(widthAt43, height); p.lineTo(widthAt43, heightAt93);
        p.moveTo(widthAt39, height); p.lineTo(widthAt39, heightAt88); p.moveTo(widthAt35, height);
        p.lineTo(widthAt35, heightAt85); p.lineTo(widthAt30, heightAt82); p.lineTo(widthAt30, heightAt78);
        p.moveTo(widthAt30, heightAt82); p.lineTo(widthAt27, heightAt82); p.lineTo(widthAt27, heightAt85);
        p.lineTo(widthAt30, heightAt88); p.moveTo(widthAt35, heightAt85); p.lineTo(widthAt35, heightAt78);
        p.moveTo(widthAt31, height); p.lineTo(widthAt31, heightAt90); mCanvas.drawPath(p, paint);
        // Larger unitUpper rings mark the main junctions, and unitLower rings mark branch ends.
        // They are drawn after drawPath so each black disk covers the line ends.
        drawAltRingDot(mCanvas, widthAt35, heightAt50, unitUpper); drawAltRingDot(mCanvas, widthAt32, heightAt42, unitLower);
        drawAltRingDot(mCanvas, widthAt40, heightAt38, unitUpper); drawAltRingDot(mCanvas, widthAt40, heightAt30, unitLower);
        drawAltRingDot(mCanvas, widthAt36, heightAt16, unitLower); drawAltRingDot(mCanvas, widthAt38, heightAt23, unitLower);
        drawAltRingDot(mCanvas, widthAt43, heightAt65, unitUpper); drawAltRingDot(mCanvas, widthAt43, heightAt70, unitLower);
        drawAltRingDot(mCanvas, widthAt43, heightAt93, unitLower); drawAltRingDot(mCanvas, widthAt39, heightAt88, unitLower);
        drawAltRingDot(mCanvas, widthAt35, heightAt85, unitUpper); drawAltRingDot(mCanvas, widthAt30, heightAt78, unitLower);
        drawAltRingDot(mCanvas, widthAt31, heightAt90, unitLower);

        // mirrored on the right side
        p.reset();
        // Every x is width minus the left-side value. For a width of 200, the start point's x of
        // 70 becomes 130, while y stays unchanged.
        p.moveTo(width-widthAt35, heightAt50); p.lineTo(width-widthAt35, heightAt44); p.lineTo(width-widthAt32, heightAt42);
        p.lineTo(width-widthAt40, heightAt38); p.lineTo(width-widthAt40, heightAt30); p.lineTo(width-widthAt42, heightAt28);
        p.lineTo(width-widthAt42, heightAt20); p.lineTo(width-widthAt36, heightAt16); p.moveTo(width-widthAt40, heightAt30);
        p.lineTo(width-widthAt38, heightAt28); p.lineTo(width-widthAt38, heightAt23); p.moveTo(width-widthAt35, heightAt50);
        p.lineTo(width-widthAt35, heightAt53); p.lineTo(width-widthAt43, heightAt57); p.lineTo(width-widthAt43, heightAt65);
        p.lineTo(width-widthAt37, heightAt68); p.lineTo(width-widthAt37, heightAt75); p.moveTo(width-widthAt43, heightAt65);
        p.lineTo(width-widthAt43, heightAt70); p.moveTo(width-widthAt43, height); p.lineTo(width-widthAt43, heightAt93);
        p.moveTo(width-widthAt39, height); p.lineTo(width-widthAt39, heightAt88); p.moveTo(width-widthAt35, height);
        p.lineTo(width-widthAt35, heightAt85); p.lineTo(width-widthAt30, heightAt82); p.lineTo(width-widthAt30, heightAt78);
        p.moveTo(width-widthAt30, heightAt82); p.lineTo(width-widthAt27, heightAt82); p.lineTo(width-widthAt27, heightAt85);
        p.lineTo(width-widthAt30, heightAt88); p.moveTo(width-widthAt35, heightAt85); p.lineTo(width-widthAt35, heightAt78);
        p.moveTo(width-widthAt31, height); p.lineTo(width-widthAt31, heightAt90); mCanvas.drawPath(p, paint);
        // The ring positions mirror the left-side calls one for one, with the same radii.
        drawAltRingDot(mCanvas, width-widthAt35, heightAt50, unitUpper); drawAltRingDot(mCanvas, width-widthAt32, heightAt42, unitLower);
        drawAltRingDot(mCanvas, width-widthAt40, heightAt38, unitUpper); drawAltRingDot(mCanvas, width-widthAt40, heightAt30, unitLower);
        drawAltRingDot(mCanvas, width-widthAt36, heightAt16, unitLower); drawAltRingDot(mCanvas, width-widthAt38, heightAt23, unitLower);
        drawAltRingDot(mCanvas, width-widthAt43, heightAt65, unitUpper); drawAltRingDot(mCanvas, width-widthAt43, heightAt70, unitLower);
        drawAltRingDot(mCanvas, width-widthAt43, heightAt93, unitLower); drawAltRingDot(mCanvas, width-widthAt39, heightAt88, unitLower);
        drawAltRingDot(mCanvas, width-widthAt35, heightAt85, unitUpper); drawAltRingDot(mCanvas, width-widthAt30, heightAt78, unitLower);
        drawAltRingDot(mCanvas, width-widthAt31, heightAt90, unitLower);

        p.reset();
        // The spine runs down widthAt50 and branches out to 45% and 55% at heightAt32 and near the
        // bottom, where it splits around heightAt78.
        p.moveTo(widthAt50, heightAt20); p.lineTo(widthAt50, heightAt30); p.lineTo(widthAt48, heightAt32);
        p.lineTo(widthAt45, heightAt32); p.moveTo(widthAt50, heightAt30); p.lineTo(widthAt52, heightAt32);
        p.lineTo(widthAt55, heightAt32); m0_2.i(height, 43f, 100f, p, widthAt50);
        p.lineTo(widthAt50, heightAt51); p.moveTo(widthAt50, heightAt59); p.lineTo(widthAt50, heightAt68);
        p.moveTo(widthAt50, heightAt85); m_2.f(height, 83f, 100f, p, widthAt45);
        p.lineTo(widthAt45, heightAt78); p.moveTo(widthAt50, heightAt85); m_2.f(height, 83f, 100f, p, widthAt55);
        p.lineTo(widthAt55, heightAt78); p.moveTo(widthAt50, heightAt76);
        // The last segment starts at the top edge, y = 0, so the spine visibly enters from outside
        // the figure.
        p.lineTo(widthAt50, heightAt90); p.moveTo(widthAt50, 0f); m_2.f(height, 9f, 100f, p, widthAt50);
        mCanvas.drawPath(p, paint);
        drawAltRingDot(mCanvas, widthAt50, heightAt30, unitLower); drawAltRingDot(mCanvas, widthAt50, heightAt25, unitLower);
        // The 43% and 9% positions are computed inline because no field holds those percentages.
        drawAltRingDot(mCanvas, widthAt50, height*43f/100f, unitLower); drawAltRingDot(mCanvas, widthAt50, heightAt51, unitLower);
        drawAltRingDot(mCanvas, widthAt50, heightAt59, unitLower); drawAltRingDot(mCanvas, widthAt50, heightAt68, unitLower);
        drawAltRingDot(mCanvas, widthAt50, heightAt85, unitUpper); drawAltRingDot(mCanvas, widthAt50, heightAt90, unitLower);
        drawAltRingDot(mCanvas, widthAt50,  heightAt76, unitLower); drawAltRingDot(mCanvas, widthAt50, height*9f/100f, unitLower);

        // The style switches to FILL for the triangles and is not restored before returning. The
        // next onDraw therefore has to set STROKE again.
        paint.setStyle(Paint.Style.FILL);
        p.reset();
        // The left triangle has corners (40%w, 0), (0, 25%h) and (0, 0); the right one has (60%w,
        // 0), (w, 25%h) and (w, 0). With a width of 200 and a height of 400, the left triangle is
        // (80,0), (0,100), (0,0).
        p.moveTo(widthAt40, 0f); p.lineTo(0f, heightAt25); p.lineTo(0, 0f); p.close();
        p.moveTo(width*60f/100f, 0f); p.lineTo(width, heightAt25); p.lineTo(width,0f); p.close();
        // The same path is filled twice, colors[2] and then colors[3] on top. Where the alpha is
        // below full, the two layers blend rather than the second replacing the first.
        paint.setColor(Color.parseColor(colors[2])); mCanvas.drawPath(p, paint);
        paint.setColor(Color.parseColor(colors[3])); mCanvas.drawPath(p, paint);
    }

    /**
     * Draws the right-side circuitry, using width minus each left-side x from the matching
     * sections in onDraw. It sets no colour, so it draws in whatever the Paint holds; from onDraw
     * that is STROKE in colors[0], left by the last drawRingDot.
     */
    public final void drawFrameOverlay(Canvas mCanvas) {
        p.reset();
        // These are bracket shapes anchored on the right edge at x = width, stacked between
        // heightAt3 and heightAt25.
        p.moveTo(width, heightAt8); p.lineTo(width-unitUpper, heightAt8);
        p.lineTo(width-unitUpper, heightAt20); p.lineTo(width, heightAt20);
        p.moveTo(width, heightAt5); m_2.f(height, 7f, 100f, p, width-widthAt4);
        m_2.f(height, 21f, 100f, p, width-widthAt4); p.lineTo(width, heightAt23); p.moveTo(width, heightAt3);
        p.lineTo(width-widthAt7, heightAt6); p.lineTo(width-widthAt7, heightAt22);
        p.lineTo(width, heightAt25); mCanvas.drawPath(p, paint);

        p.reset();
        // Trace lines hang from the top edge and zigzag downward, each ending where a ring dot is
        // placed below.
        p.moveTo(width-widthAt5, 0f); p.lineTo(width-widthAt5, heightAt3); p.lineTo(width-widthAt12, heightAt6);
        p.lineTo(width-widthAt12, heightAt23); p.lineTo(width-widthAt2, heightAt28); p.lineTo(width-widthAt2, heightAt33);
        p.moveTo(width-widthAt10, heightAt2); p.lineTo(width-widthAt17, heightAt5); p.lineTo(width-widthAt17, heightAt23);
        // The 16% offset is computed inline because there is no widthAt16 field.
        p.lineTo(width-widthAt8, heightAt28); p.lineTo(width-widthAt8, heightAt35); p.moveTo(width-16f*width/100f, 0f);
        p.lineTo(width-widthAt20, heightAt2); p.lineTo(width-widthAt20, heightAt15); p.moveTo(width-widthAt20, 0f);
        p.lineTo(width-widthAt24, heightAt2); p.lineTo(width-widthAt24, heightAt12); p.moveTo(width-widthAt30, 0f);
        p.lineTo(width-widthAt30, heightAt13); p.lineTo(width-widthAt22, heightAt20); p.lineTo(width-widthAt22, heightAt28);
        p.moveTo(width-widthAt19, heightAt31); p.lineTo(width-widthAt12, heightAt35); p.moveTo(width-widthAt30, heightAt20);
        p.lineTo(width-widthAt34, heightAt22); p.lineTo(width-widthAt34, heightAt35); p.lineTo(width-widthAt25, heightAt42);
        p.lineTo(width-widthAt25, heightAt53); p.lineTo(width-widthAt34, heightAt58); p.lineTo(width-widthAt34, heightAt68);
        p.lineTo(width-widthAt30, heightAt71); p.lineTo(width-widthAt23, heightAt75); p.moveTo(width-widthAt25, heightAt42);
        p.lineTo(width-widthAt29, heightAt44); p.lineTo(width-widthAt29, heightAt53); p.lineTo(width-widthAt38, heightAt58);
        p.lineTo(width-widthAt38, heightAt65); mCanvas.drawPath(p, paint);
        // Each ring sits on an end or bend of the traces just drawn, all at the small radius.
        drawRingDot(mCanvas, width-widthAt2, heightAt33, unitLower);
        drawRingDot(mCanvas, width-widthAt5, heightAt3, unitLower); drawRingDot(mCanvas, width-widthAt10, heightAt2, unitLower);
        drawRingDot(mCanvas, width-widthAt8, heightAt35, unitLower); drawRingDot(mCanvas, width-widthAt20, heightAt15, unitLower);
        // The 1% height is computed inline because there is no heightAt1 field.
        drawRingDot(mCanvas, width-widthAt24, heightAt12, unitLower); drawRingDot(mCanvas, width-widthAt30, height*1f/100f, unitLower);
        drawRingDot(mCanvas, width-widthAt22, heightAt20, unitLower); drawRingDot(mCanvas, width-widthAt22, heightAt28, unitLower);
        drawRingDot(mCanvas, width-widthAt19, heightAt31, unitLower); drawRingDot(mCanvas, width-widthAt12, heightAt35, unitLower);
        drawRingDot(mCanvas, width-widthAt30, heightAt20, unitLower); drawRingDot(mCanvas, width-widthAt25, heightAt53, unitLower);
        drawRingDot(mCanvas, width-widthAt30, heightAt71, unitLower); drawRingDot(mCanvas, width-widthAt23, heightAt75, unitLower);
        drawRingDot(mCanvas, width-widthAt38, heightAt65, unitLower);

        p.reset();
        // The lower-right traces start at heightAt38 and run to the bottom edge, y = height,
        // crossing back and forth between the 10% and 30% offsets.
        p.moveTo(width-widthAt18, heightAt38); p.lineTo(width-widthAt18, heightAt51); p.lineTo(width-widthAt30, heightAt58);
        p.lineTo(width-widthAt30, heightAt68); p.lineTo(width-widthAt15, heightAt77); p.lineTo(width-widthAt15, heightAt90);
        p.lineTo(width-widthAt25, heightAt95); p.lineTo(width-widthAt25, height); p.moveTo(width-widthAt20, heightAt80);
        p.lineTo(width-widthAt20, heightAt90); p.lineTo(b_2.b(width, 26f, 100f, width), heightAt93);
        p.moveTo(width-widthAt24, heightAt90); p.lineTo(width-widthAt24, heightAt79); p.lineTo(b_2.b(width,
                28f, 100f, width), heightAt76); p.moveTo(width-widthAt12, heightAt42); p.lineTo(width-widthAt12, heightAt51);
        p.lineTo(width-widthAt25, heightAt59); p.lineTo(width-widthAt25, heightAt67); p.lineTo(width-widthAt10, heightAt76);
        p.lineTo(width-widthAt10, heightAt85); p.moveTo(width-widthAt2, heightAt42); p.lineTo(width-widthAt2, heightAt51);
        p.lineTo(width-widthAt15, heightAt59); p.lineTo(width-widthAt15, heightAt67); p.lineTo(width-widthAt2, heightAt76);
        // A horizontal stub enters from the right edge at heightAt65 and bends up to heightAt63.
        p.lineTo(width-widthAt2, heightAt90); p.moveTo(width, heightAt65); p.lineTo(width-widthAt8, heightAt65);
        p.lineTo(width-widthAt10, heightAt63); p.moveTo(width, heightAt62); p.lineTo(width-widthAt4, heightAt62);
        m_2.f(height, 60f, 100f, p, b_2.b(width, 6f, 100f, width)); p.lineTo(width-widthAt2, heightAt58);
        p.lineTo(width-widthAt2, heightAt53); p.moveTo(width-widthAt18, height); p.lineTo(width-widthAt10, heightAt95);
        p.moveTo(width-widthAt12, height); p.lineTo(width-widthAt4, heightAt95); p.moveTo(width, heightAt92);
        p.lineTo(width-widthAt10, heightAt92); mCanvas.drawPath(p, paint);

        // The rings mark the ends of the lower traces, including one on the bottom edge at (width
        // - widthAt18, height).
        drawRingDot(mCanvas, width-widthAt18, heightAt38, unitLower); drawRingDot(mCanvas, width-widthAt15, heightAt77, unitLower);
        drawRingDot(mCanvas, width-widthAt25, heightAt95, unitLower); drawRingDot(mCanvas, width-widthAt20, heightAt90, unitLower);
        drawRingDot(mCanvas, width-widthAt24, heightAt79, unitLower); drawRingDot(mCanvas, width-widthAt12, heightAt42, unitLower);
        drawRingDot(mCanvas, width-widthAt10, heightAt85, unitLower); drawRingDot(mCanvas, width-widthAt2, heightAt42, unitLower);
        drawRingDot(mCanvas, width-widthAt15, heightAt59, unitLower); drawRingDot(mCanvas, width-widthAt2, heightAt90, unitLower);
        drawRingDot(mCanvas, width-widthAt10, heightAt63, unitLower); drawRingDot(mCanvas, width-widthAt18, height, unitLower);
        drawRingDot(mCanvas, width-widthAt10, heightAt95, unitLower); drawRingDot(mCanvas, width-widthAt4, heightAt95, unitLower);
        drawRingDot(mCanvas, width-widthAt10, heightAt92, unitLower); drawRingDot(mCanvas, width-widthAt7, heightAt58, unitLower);
        drawRingDot(mCanvas, b_2.b(width, 3f, 100f, width), heightAt68, unitLower);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call and holds one entry. Any in-range index and the
        // fallback in the constructor both select it. Its colours carry hex alpha 33 on green,
        // white and black.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300ff00", "#2600ff00", "#33ffffff", "#33000000", "#8000ff00"} );
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Black is painted over the whole canvas first, so every earlier frame is cleared and the
        // ring dot interiors match the background.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        strokeWidth = width/40f;
        // Only a negative width can make this negative; a width of 0 stays at 0.
        if(strokeWidth < 0) strokeWidth = 2f;

        // The previous frame ended inside drawSymmetricOutline with the Paint in FILL and
        // colors[3], so both colour and style must be restored here.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The thin stroke is a third of strokeWidth. For a width of 200 that is about 1.67.
        paint.setStrokeWidth(strokeWidth/3f);
        overlayPaint.setStyle(Paint.Style.STROKE);
        // The blurred glow pass is opaque white. The sharp pass over it uses colors[0].
        overlayPaint.setColor(Color.parseColor("#FFFFFFFF"));

        //starting overlay curves from within the figure
        p.reset();
        // Builds short stubs on the left and mirrors them on the right in one path. The path is
        // drawn twice, blurred and then sharp.
        p.moveTo(widthAt18, heightAt38); p.lineTo(widthAt18, heightAt51); p.moveTo(widthAt24, heightAt85);
        p.lineTo(widthAt24, heightAt79); m0_2.i(height, 45f, 100f, p, widthAt2);
        p.lineTo(widthAt2, heightAt51); p.moveTo(widthAt15, heightAt59); p.lineTo(widthAt15, heightAt63);
        p.moveTo(widthAt20, heightAt88); p.lineTo(widthAt20, heightAt90); p.moveTo(widthAt25, heightAt59);
        p.lineTo(widthAt25, heightAt67); p.moveTo(widthAt2, heightAt76); p.lineTo(widthAt2, heightAt80);
        p.moveTo(widthAt8, heightAt30); p.lineTo(widthAt8, heightAt35); p.moveTo(0f, heightAt65); p.lineTo(widthAt8, heightAt65);
        p.moveTo(widthAt22, heightAt20); p.lineTo(widthAt22, heightAt28); p.moveTo(width-widthAt18, heightAt38);
        p.lineTo(width-widthAt18, heightAt51); p.moveTo(width-widthAt24, heightAt85); p.lineTo(width-widthAt24, heightAt79);
        m0_2.i(height, 45f, 100f, p, width-widthAt2);
        p.lineTo(width-widthAt2, heightAt51); p.moveTo(width-widthAt15, heightAt59); p.lineTo(width-widthAt15, heightAt63);
        p.moveTo(width-widthAt20, heightAt88); p.lineTo(width-widthAt20, heightAt90); p.moveTo(width-widthAt25, heightAt59);
        p.lineTo(width-widthAt25, heightAt67); p.moveTo(width-widthAt2, heightAt76); p.lineTo(width-widthAt2, heightAt80);
        p.moveTo(width-widthAt8, heightAt30); p.lineTo(width-widthAt8, heightAt35); p.moveTo(width, heightAt65);
        p.lineTo(width-widthAt8, heightAt65); p.moveTo(width-widthAt22, heightAt20); p.lineTo(width-widthAt22, heightAt28);
        // blurred glow first, then the sharp line on top
        overlayPaint.setStrokeWidth(3*strokeWidth/4f); overlayPaint.setMaskFilter(blurMaskFilter);
        // This first pass draws the white halo through the blur filter.
        canvas.drawPath(p, overlayPaint);
        // reset() clears the mask filter and every other setting, so anti-aliasing, width, colour
        // and style are set again. Without STROKE, the default FILL would fill the stub path
        // instead of outlining it.
        overlayPaint.reset();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStrokeWidth(3*strokeWidth/4f);
        overlayPaint.setColor(Color.parseColor(colors[0]));
        overlayPaint.setStyle(Paint.Style.STROKE);
        // The sharp pass uses the same width as the glow, 3.75 for a width of 200, so the halo
        // shows only through the blur spreading past the line.
        canvas.drawPath(p, overlayPaint);

        p.reset();
        // Two short arms from the top edge at 45% and 55% meet at (50%, 13%), and two outer lines
        // start from 35% and 65%.
        p.moveTo(widthAt45, 0f); p.lineTo(widthAt45, heightAt10); p.lineTo(widthAt50, heightAt13);
        p.moveTo(widthAt55, 0f); p.lineTo(widthAt55, heightAt10); p.lineTo(widthAt50, heightAt13);
        p.moveTo(widthAt35, 0f); p.lineTo(widthAt35, heightAt10); m_2.f(height, 18f, 100f, p, widthAt50);
        p.moveTo(width*65f/100f, 0f);
        p.lineTo(width*65f/100f, heightAt10); m_2.f(height, 18f, 100f, p, widthAt50); canvas.drawPath(p, paint);

        p.reset();
        // Horizontal bars sit at heightAt35 and heightAt40. Curving sides run out to 45% and 55%,
        // and outer lines at 41% and 59% meet at (50%, 57%).
        p.moveTo(widthAt47, heightAt35); p.lineTo(widthAt53, heightAt35); p.moveTo(widthAt48, heightAt40);
        p.lineTo(widthAt52, heightAt40); p.moveTo(widthAt48, heightAt40); p.lineTo(widthAt45, heightAt42);
        m_2.f(height, 52f, 100f, p, widthAt45); m_2.f(height, 54f, 100f, p, widthAt50); p.moveTo(widthAt52, heightAt40);
        p.lineTo(widthAt55, heightAt42); m_2.f(height, 52f, 100f, p, widthAt55); m_2.f(height, 54f, 100f, p, widthAt50);
        p.moveTo(widthAt41, heightAt42); p.lineTo(widthAt41, heightAt53); p.lineTo(widthAt50, heightAt57);
        p.moveTo(widthAt59, heightAt42); p.lineTo(widthAt59, heightAt53); p.lineTo(widthAt50, heightAt57); canvas.drawPath(p, paint);
        // Rings cap the bar ends and the tops of the outer lines.
        drawRingDot(canvas, widthAt47, heightAt35, unitLower); drawRingDot(canvas, widthAt53, heightAt35, unitLower);
        drawRingDot(canvas, widthAt48, heightAt40, unitLower); drawRingDot(canvas, widthAt52, heightAt40, unitLower);
        drawRingDot(canvas, widthAt41, heightAt42, unitLower); drawRingDot(canvas, widthAt59, heightAt42, unitLower);

        p.reset();
        // Two legs split from (50%, 70%) to the 41% and 59% sides and turn in at heightAt88. A
        // short bar sits at heightAt97.
        p.moveTo(widthAt50, heightAt70); p.lineTo(widthAt41, heightAt75); p.lineTo(widthAt41, heightAt85);
        p.lineTo(widthAt44, heightAt88); p.moveTo(widthAt50, heightAt70); p.lineTo(widthAt59, heightAt75);
        p.lineTo(widthAt59, heightAt85); p.lineTo(widthAt56, heightAt88); m0_2.i(height, 72f, 100f, p, widthAt50);
        p.lineTo(widthAt44, heightAt75); m0_2.i(height, 72f, 100f, p, widthAt50); p.lineTo(widthAt56, heightAt75);
        p.moveTo(widthAt47, heightAt97); p.lineTo(widthAt53, heightAt97); canvas.drawPath(p ,paint);
        // Rings close the bar ends, the inner turns and the leg ends.
        drawRingDot(canvas, widthAt47, heightAt97, unitLower); drawRingDot(canvas, widthAt53, heightAt97, unitLower);
        drawRingDot(canvas, widthAt44, heightAt88, unitLower); drawRingDot(canvas, widthAt56, heightAt88, unitLower);
        drawRingDot(canvas, widthAt44, heightAt75, unitLower); drawRingDot(canvas, widthAt56, heightAt75, unitLower);

        // left-side counterparts of drawFrameOverlay
        p.reset();
        // These brackets start from the left edge, x = 0. They match drawFrameOverlay's first
        // path, with the plain x value where the right side uses width minus x.
        p.moveTo(0f, heightAt8); p.lineTo(unitUpper, heightAt8); p.lineTo(unitUpper, heightAt20);
        p.lineTo(0, heightAt20); p.moveTo(0f, heightAt5); m_2.f(height, 7f, 100f, p, widthAt4);
        m_2.f(height, 21f, 100f, p, widthAt4); p.lineTo(0f, heightAt23);
        p.moveTo(0f, heightAt3); p.lineTo(widthAt7, heightAt6); p.lineTo(widthAt7, heightAt22); p.lineTo(0f, heightAt25);
        canvas.drawPath(p, paint);

        p.reset();
        // The left-side traces are copies of drawFrameOverlay's second path, without the width
        // subtraction.
        p.moveTo(widthAt5, 0f); p.lineTo(widthAt5, heightAt3); p.lineTo(widthAt12, heightAt6);
        p.lineTo(widthAt12, heightAt23); p.lineTo(widthAt2, heightAt28); p.lineTo(widthAt2, heightAt33);
        p.moveTo(widthAt10, heightAt2); p.lineTo(widthAt17, heightAt5); p.lineTo(widthAt17, heightAt23);
        // The 16% is computed inline, as on the right side.
        p.lineTo(widthAt8, heightAt28); p.lineTo(widthAt8, heightAt35); p.moveTo(width*16f/100f, 0);
        p.lineTo(widthAt20, heightAt2); p.lineTo(widthAt20, heightAt15); p.moveTo(widthAt20, 0f);
        p.lineTo(widthAt24, heightAt2); p.lineTo(widthAt24, heightAt12); p.moveTo(widthAt30, 0f);
        p.lineTo(widthAt30, heightAt13); p.lineTo(widthAt22, heightAt20); p.lineTo(widthAt22, heightAt28);
        p.moveTo(widthAt19, heightAt31); p.lineTo(widthAt12, heightAt35); p.moveTo(widthAt30, heightAt20);
        p.lineTo(widthAt34, heightAt22); p.lineTo(widthAt34, heightAt35); p.lineTo(widthAt25, heightAt42);
        p.lineTo(widthAt25, heightAt53); p.lineTo(widthAt34, heightAt58); p.lineTo(widthAt34, heightAt68);
        p.lineTo(widthAt30, heightAt71); p.lineTo(widthAt23, heightAt75); p.moveTo(widthAt25, heightAt42);
        p.lineTo(widthAt29, heightAt44); p.lineTo(widthAt29, heightAt53); p.lineTo(widthAt38, heightAt58);
        p.lineTo(widthAt38, heightAt65); canvas.drawPath(p, paint);
        // Drawing these rings leaves the Paint as STROKE in colors[0] for the next section.
        drawRingDot(canvas, widthAt2, heightAt33, unitLower); drawRingDot(canvas, widthAt5, heightAt3, unitLower);
        drawRingDot(canvas, widthAt10, heightAt2, unitLower); drawRingDot(canvas, widthAt8, heightAt35, unitLower);
        drawRingDot(canvas, widthAt20, heightAt15, unitLower); drawRingDot(canvas, widthAt24, heightAt12, unitLower);
        drawRingDot(canvas, widthAt30, height*1f/100f, unitLower); drawRingDot(canvas, widthAt22, heightAt20, unitLower);
        drawRingDot(canvas, widthAt22, heightAt28, unitLower); drawRingDot(canvas, widthAt19, heightAt31, unitLower);
        drawRingDot(canvas, widthAt12, heightAt35, unitLower); drawRingDot(canvas, widthAt30, heightAt20, unitLower);
        drawRingDot(canvas, widthAt25, heightAt53, unitLower); drawRingDot(canvas, widthAt30, heightAt71, unitLower);
        drawRingDot(canvas, widthAt23, heightAt75, unitLower); drawRingDot(canvas, widthAt38, heightAt65, unitLower);

        p.reset();
        // The lower-left traces match the right side's third path. They run down to the bottom
        // edge.
        p.moveTo(widthAt18, heightAt38); p.lineTo(widthAt18, heightAt51); p.lineTo(widthAt30, heightAt58);
        p.lineTo(widthAt30, heightAt68); p.lineTo(widthAt15, heightAt77); p.lineTo(widthAt15, heightAt90);
        p.lineTo(widthAt25, heightAt95); p.lineTo(widthAt25, height); p.moveTo(widthAt20, heightAt80);
        p.lineTo(widthAt20, heightAt90); p.lineTo(width*26f/100f, heightAt93); p.moveTo(widthAt24, heightAt90);
        p.lineTo(widthAt24, heightAt79); p.lineTo(width*28f/100f, heightAt76); p.moveTo(widthAt12, heightAt42);
        p.lineTo(widthAt12, heightAt51); p.lineTo(widthAt25, heightAt59); p.lineTo(widthAt25, heightAt67);
        p.lineTo(widthAt10, heightAt76); p.lineTo(widthAt10, heightAt85); p.moveTo(widthAt2, heightAt42);
        p.lineTo(widthAt2, heightAt51); p.lineTo(widthAt15, heightAt59); p.lineTo(widthAt15, heightAt67);
        p.lineTo(widthAt2, heightAt76); p.lineTo(widthAt2, heightAt90); p.moveTo(0f, heightAt65);
        p.lineTo(widthAt8, heightAt65); p.lineTo(widthAt10, heightAt63); p.moveTo(0f, heightAt62);
        p.lineTo(widthAt4, heightAt62); m_2.f(height, 60f, 100f, p, width*6f/100f); p.lineTo(widthAt2, heightAt58);
        p.lineTo(widthAt2, heightAt53); p.moveTo(widthAt18, height); p.lineTo(widthAt10, heightAt95);
        p.moveTo(widthAt12, height); p.lineTo(widthAt4, heightAt95); p.moveTo(0f, heightAt92);
        p.lineTo(widthAt10, heightAt92); canvas.drawPath(p, paint);

        // After these rings the Paint holds colors[0], which drawFrameOverlay then uses unchanged.
        drawRingDot(canvas, widthAt18, heightAt38, unitLower); drawRingDot(canvas, widthAt15, heightAt77, unitLower);
        drawRingDot(canvas, widthAt25, heightAt95, unitLower); drawRingDot(canvas, widthAt20, heightAt90, unitLower);
        drawRingDot(canvas, widthAt24, heightAt79, unitLower); drawRingDot(canvas, widthAt12, heightAt42, unitLower);
        drawRingDot(canvas, widthAt10, heightAt85, unitLower); drawRingDot(canvas, widthAt2, heightAt42, unitLower);
        drawRingDot(canvas, widthAt15, heightAt59, unitLower); drawRingDot(canvas, widthAt2, heightAt90, unitLower);
        drawRingDot(canvas, widthAt10, heightAt63, unitLower); drawRingDot(canvas, widthAt18, height, unitLower);
        drawRingDot(canvas, widthAt10, heightAt95, unitLower); drawRingDot(canvas, widthAt4, heightAt95, unitLower);
        drawRingDot(canvas, widthAt10, heightAt92, unitLower); drawRingDot(canvas, widthAt7, heightAt58, unitLower);
        drawRingDot(canvas, width*3f/100f, heightAt68, unitLower);

        drawFrameOverlay(canvas);
        // drawSymmetricOutline draws its first path before any drawAltRingDot call sets colors[1],
        // so the colour has to be set here.
        paint.setColor(Color.parseColor(colors[1]));
        drawSymmetricOutline(canvas);
    }

    /**
     * Nothing to free here: the view holds only Path, Paint and filter objects.
     */
    @Override
    public final void release() { }
}
