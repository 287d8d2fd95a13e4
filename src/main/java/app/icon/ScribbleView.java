/*
 * Paints a decorative black tile of blurred slanted strokes, two long curves and scattered dots,
 * with every size scaled from the width given to the constructor. The constructor fixes a
 * five-slot colour array and derives all lengths from unit, one thirty-fifth of the width. onDraw
 * reads slots 1 to 4 of that array on each frame. setBrightness rebuilds the array from one
 * six-digit base and calls invalidate, so the next onDraw uses the new alphas. Each stroke group
 * is drawn twice: first with the blurred glowPaint, then with linePaint on top.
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

public final class ScribbleView extends BaseCanvasView {
    public final float width;
    public final float height;
    public final Path path;
    public final Paint linePaint;
    public final Paint glowPaint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final float unit;
    public final String colorHex;
    public final float centerX;
    public final float centerY;
    /**
     * A third of the width; the fractions below divide this value, not the full width, so at width
     * 350 ninthWidth is about 38.9 and fiveQuarterWidth about 145.8.
     */
    public final float thirdWidth;
    public final float doubleUnit;
    public final float tripleUnit;
    public final float quadUnit;
    public final float quintUnit;
    public final float septUnit;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float twoThirdWidth;
    public final float halfThirdWidth;
    public final float ninthWidth;
    public final float quarterThirdWidth;
    public final float sixthWidth;
    public final float eighthWidth;
    public final float threeQuarterWidth;
    public final float fiveQuarterWidth;
    /**
     * Colour strings read by index in onDraw: slots 1 and 2 for lines, curves and dots, slots 3
     * and 4 for the halos. Each one must be a form Color.parseColor accepts, or drawing throws
     * IllegalArgumentException.
     */
    public String[] colors;

    public ScribbleView(Context context, float w, float h, int mode, String colorHex) {
        super(context);
        
        this.width = w;
        this.height = h;
        // Base length for strokes, blur and offsets; at width 350 it is 10, so septUnit is 70,
        // halfUnit 5 and quarterUnit 2.5.
        this.unit = w / 35.0F;
        this.centerX = w / 2.0F;
        this.centerY = h / 2.0F;
        this.thirdWidth = w / 3.0F;
        this.doubleUnit = unit * 2.0F;
        this.tripleUnit = unit * 3.0F;
        this.quadUnit = unit * 4.0F;
        this.quintUnit = unit * 5.0F;
        this.septUnit = unit * 7.0F;
        this.halfUnit = unit / 2.0F;
        this.thirdUnit = unit / 3.0F;
        this.quarterUnit = unit / 4.0F;
        this.twoThirdWidth = thirdWidth * 2.0F;
        this.halfThirdWidth = thirdWidth / 2.0F;
        this.ninthWidth = thirdWidth / 3.0F;
        this.quarterThirdWidth = thirdWidth / 4.0F;
        this.sixthWidth = thirdWidth / 6.0F;
        this.eighthWidth = thirdWidth / 8.0F;
        this.threeQuarterWidth = thirdWidth * 3.0F / 4.0F;
        this.fiveQuarterWidth = thirdWidth * 5.0F / 4.0F;

        this.colorHex = colorHex;
        // The custom branch needs colorHex to be six hex digits, because an alpha is put in front
        // of it; mode -1 with a null colorHex falls to the preset branch.
        if (mode == -1 && colorHex != null) {
            // base color followed by alpha-prefixed variants; the last one is white
            this.colors = new String[]{
                colorHex,
                "#" + 30 + colorHex,
                "#" + 20 + colorHex,
                "#" + 50 + colorHex,
                "#" + 50 + "FFFFFF",
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any mode outside the preset list, including -1 with no colour, selects the first
            // preset.
            if (colorList != null && mode >= 0 && mode < colorList.size()) {
                this.colors = colorList.get(mode);
            } else {
                this.colors = colorList.get(0);
            }
            // A preset holds one colour, which fills slots 0 to 3; slot 4 is the white of the
            // custom colours.
            this.colors = new String[]{colors[0], colors[0], colors[0], colors[0], "#" + 50 + "FFFFFF"};
        }

        this.path = new Path();
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint.setColor(Color.BLACK);
        this.glowPaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(2.2F);
        this.linePaint.setColor(Color.parseColor(colors[1]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Both effects take unit as their radius, so the rounding of halo corners and the blur
        // spread grow with the view.
        this.cornerEffect = new CornerPathEffect(unit);
        this.blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        // Unseeded, so the dots land in new places on every frame.
        this.random = new Random();
    }

    /**
     * Nothing to free: the view owns only paints, a path and effects.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // The alphas follow the brightness with offsets of -20, -30, 0 and 0 (white).
        String baseHex = colorHex != null ? colorHex : colors[0].substring(colors[0].length() - 6);
        this.colors = new String[]{
            /* 0 */baseHex,
            /* 1 */"#" + AppLauncherUtils.alphaToHex(brightness - 20) + baseHex,
            /* 2 */"#" + AppLauncherUtils.alphaToHex(brightness - 30) + baseHex,
            /* 3 */"#" + AppLauncherUtils.alphaToHex(brightness) + baseHex,
            /* 4 */"#" + AppLauncherUtils.alphaToHex(brightness) + "FFFFFF",
        };
        // Requests a redraw so onDraw repaints with the rebuilt array.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty presets, indexed by mode; each holds one #AARRGGBB string with the same alpha,
        // which the constructor copies into slots 0 to 3.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
            /* 0 */"#26FF0000"
        }); // red
        colors.add(new String[]{
            /* 0 */"#26FFCD02"
        }); // yellow
        colors.add(new String[]{
            /* 0 */"#260BD318"
        }); // green
        colors.add(new String[]{
            /* 0 */"#2687CEFA"
        }); // blue
        colors.add(new String[]{
            /* 0 */"#2601FDD7"
        }); // teal
        colors.add(new String[]{
            /* 0 */"#26FF2D55"
        }); // pink
        colors.add(new String[]{
            /* 0 */"#26C86EDF"
        }); // violet
        colors.add(new String[]{
            /* 0 */"#26808000"
        }); // dark yellow
        colors.add(new String[]{
            /* 0 */"#26F0A30A"
        }); // yellow-orange
        colors.add(new String[]{
            /* 0 */"#26A04000"
        }); // dark orange
        colors.add(new String[]{
            /* 0 */"#26CCCCCC"
        }); // silver
        colors.add(new String[]{
            /* 0 */"#2676608A"
        }); // lavender
        colors.add(new String[]{
            /* 0 */"#2687794E"
        }); // bronze
        colors.add(new String[]{
            /* 0 */"#26D80073"
        }); // magenta
        colors.add(new String[]{
            /* 0 */"#266D8764"
        }); // olive
        colors.add(new String[]{
            /* 0 */"#26825A2C"
        }); // brown
        colors.add(new String[]{
            /* 0 */"#264d79ff"
        }); // light blue
        colors.add(new String[]{
            /* 0 */"#26ff6600"
        }); // orange
        colors.add(new String[]{
            /* 0 */"#266A00FF"
        }); // indigo
        colors.add(new String[]{
            /* 0 */"#261BA1E2"
        }); // sky blue
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints the background first, so each layer after it blends onto black.
        canvas.drawColor(Color.BLACK);

        /* lines draw */
        this.linePaint.reset();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(2.2F);
        this.linePaint.setColor(Color.parseColor(this.colors[1]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        // glowPaint is the blurred halo: the mask filter spreads it by unit and the corner effect
        // rounds its joins, and it is drawn before linePaint so the thinner core sits on top.
        this.glowPaint.setMaskFilter(this.blurFilter);
        this.glowPaint.setPathEffect(this.cornerEffect);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        // The thin lines end up in slot 2 at width unit/6, over a slot-4 halo of width unit/5.
        this.linePaint.setColor(Color.parseColor(this.colors[2]));
        this.linePaint.setStrokeWidth(this.unit / 6.0F);
        this.glowPaint.setColor(Color.parseColor(this.colors[4]));
        this.glowPaint.setStrokeWidth(this.unit / 5.0F);

        // Five moveTo/lineTo pairs give five separate segments in one path, all in the top third,
        // with y running from height/30 to 33% of height; at width 350 the first runs in x from
        // about 58.3 to 221.7.
        this.path.reset();
        this.path.moveTo(this.centerX - this.thirdWidth, this.height / 18.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.septUnit, this.height  / 30.0F);
        this.path.moveTo(this.centerX - this.thirdWidth - this.doubleUnit, this.height / 8.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.quadUnit - this.unit, this.height  / 10.0F);
        this.path.moveTo(this.centerX - this.fiveQuarterWidth + this.unit, this.height / 5.0F);
        this.path.lineTo(this.centerX + this.fiveQuarterWidth - this.septUnit - this.quarterUnit, this.height  / 6.0F);
        this.path.moveTo(this.centerX - this.thirdWidth + this.halfUnit, this.height * 27.0F / 100.0F);
        this. path.lineTo(this.centerX + this.thirdWidth - this.quintUnit - this.unit / 5.0F, this.height * 23.0F / 100.0F);
        this.path.moveTo(this.centerX - this.halfThirdWidth - this.unit, this.height * 33.0F / 100.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.septUnit - this.thirdUnit, this.height * 30.0F / 100.0F);
        canvas.drawPath(this.path, glowPaint);
        canvas.drawPath(this.path, linePaint);

        // Middle group: five segments between 87% and 46% of height, each rising to the right
        // because its end y is smaller than its start y; for a square 350 view the third goes from
        // y 262.5 up to 215.
        this.path.reset();
        this.path.moveTo(this.centerX - this.halfThirdWidth - this.unit, this.height * 52.0F / 100.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.quintUnit, this.height * 46.0F / 100.0F);
        this.path.moveTo(this.centerX - this.thirdWidth, this.height * 65.0F / 100.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.tripleUnit, this.height * 50.0F / 100.0F);
        this.path.moveTo(this.centerX - this.thirdWidth + this.doubleUnit, this.height * 3.0F / 4.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.tripleUnit / 2.0F, this.centerY + this.quadUnit);
        this.path.moveTo(this.centerX - this.thirdWidth + this.quintUnit, this.height * 82.0F / 100.0F);
        this.path.lineTo(this.centerX + this.thirdWidth - this.quintUnit / 4.0F, this.height * 62.0F / 100.0F);
        this.path.moveTo(this.centerX - this.quarterThirdWidth, this.height * 87.0F / 100.0F);
        this.path.lineTo(this.centerX + this.halfThirdWidth + this.tripleUnit, this.height * 69.0F / 100.0F);
        canvas.drawPath(this.path, glowPaint);
        canvas.drawPath(this.path, linePaint);

        // Bottom group: two short segments near the lower edge; the second starts exactly on the
        // bottom border at y = height.
        this.path.reset();
        this.path.moveTo(this.centerX - this.ninthWidth - this.halfUnit, this.height * 95.0F / 100.0F);
        this.path.lineTo(this.centerX + this.eighthWidth + this.quarterUnit, this.height * 92.0F / 100.0F);
        this.path.moveTo(this.centerX - this.quarterThirdWidth - this.unit, this.height);
        this.path.lineTo(this.centerX + this.sixthWidth + this.quintUnit / 4.0F, this.height * 94.0F / 100.0F);
        canvas.drawPath(this.path, glowPaint);
        canvas.drawPath(this.path, linePaint);

        /* thick lines draw */
        this.linePaint.setStrokeWidth(this.quarterUnit);
        this.linePaint.setColor(Color.parseColor(this.colors[1]));
        this.glowPaint.setColor(Color.parseColor(this.colors[3]));
        this.glowPaint.setStrokeWidth(this.thirdUnit);

        // One path holds two chains of quadratic curves. The first starts on the top edge left of
        // centre and ends at 110% of height, so it runs off the bottom. The second starts right of
        // centre on the top edge and ends on the bottom edge.
        this.path.reset();
        this.path.moveTo(this.centerX - this.threeQuarterWidth, 0.0F);
        this.path.quadTo(this.centerX - this.fiveQuarterWidth - this.septUnit, this.height / 5.0F, this.centerX - this.ninthWidth, this.height / 3.0F + this.doubleUnit);
        this.path.quadTo(this.twoThirdWidth + this.centerX, this.centerY + this.doubleUnit, this.centerX, this.height * 85.0F / 100.0F);
        this.path.quadTo(this.centerX - this.threeQuarterWidth, this.height * 95.0F / 100.0F, this.centerX, this.height * 110.0F / 100.0F);

        this.path.moveTo(this.centerX + this.quarterThirdWidth, 0.0F);
        this.path.quadTo(this.centerX + this.fiveQuarterWidth + this.unit, this.height / 6.0F, this.centerX - this.halfThirdWidth, this.centerY);
        this.path.quadTo(this.centerX - this.twoThirdWidth, this.height * 3.00F / 4.00F, this.centerX + this.thirdWidth, this.height);
        canvas.drawPath(this.path, glowPaint);
        canvas.drawPath(this.path, linePaint);

        /* dots draw */
        this.linePaint.reset();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(Color.parseColor(this.colors[2]));

        // Draws 300 dots per frame at random whole-pixel positions; the float sizes are truncated
        // to int bounds, and nextInt needs a positive bound, so width and height must each be at
        // least 1 or it throws IllegalArgumentException.
        for (int i = 0; i < 300; i++) {
            float randomWidth = width - 0.0f;
            float randomHeight = height - 0.0f;
            float x = (int) ((0.0f) + random.nextInt((int) randomWidth));
            float y = (int) ((0.0f) + random.nextInt((int) randomHeight));

            canvas.drawCircle(x, y, this.quarterUnit, linePaint);
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

}
