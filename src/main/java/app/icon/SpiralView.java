/*
 * Paints a black tile with a burst of rays around a black central disk, glowing dots at some ray
 * tips, and a scatter of small dots, all scaled from the width. The constructor picks a three-slot
 * colour array from a custom hex or a preset, and derives step (one fiftieth of the width) and a
 * disk radius of seven steps. onDraw draws 721 rays, covers their inner part with the disk, then
 * adds the dots. It reuses the shared path and paints, and the angle, spread and point fields, as
 * scratch on every frame. setBrightness rebuilds the colours from one six-digit suffix and calls
 * invalidate.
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

public final class SpiralView extends BaseCanvasView {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint dotPaint;
    public final Path path;
    public final float width;
    public final float height;
    public final float step;
    public final float centerX;
    public final float centerY;
    /**
     * Scratch radius for the current ray; the constructor value h + w is overwritten before any
     * use in onDraw.
     */
    public float spread;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    /**
     * Radius of the central disk and start radius of every ray: seven steps, e.g. 14 at width 100.
     */
    public final float circleRadius;
    /**
     * The custom six-digit colour, or null when a preset is used; setBrightness takes it in
     * preference to the stored colours.
     */
    public final String hexSuffix;
    public String[] colors;
    /**
     * angle, pointX and pointY are rewritten for each ray, so their values between frames carry no
     * meaning.
     */
    public float angle;
    public float pointX;
    public float pointY;

    public SpiralView(Context context, float w, float h, int mode, String colorHex, boolean useAlpha) {
        super(context);

        this.hexSuffix = colorHex;
        // With mode -1, colorHex must be six hex digits; without useAlpha, the decimal 10, 05 and
        // 50 are parsed as hex alpha.
        if (mode == -1 && colorHex != null) {
            // With useAlpha the alphas are hex 33, 12 and 80, in the same order as the presets:
            // slot 1 faintest, slot 2 strongest.
            if (useAlpha) {
                this.colors = new String[]{
                    /* 0 */"#33" + colorHex,
                    /* 1 */"#12" + colorHex,
                    /* 2 */"#80" + colorHex,
                };
            } else {
                this.colors = new String[]{
                    /* 0 */"#" + 10 + colorHex,
                    /* 1 */"#05" + colorHex,
                    /* 2 */"#" + 50 + colorHex,
                };
            }
        } else {
            // A mode out of range, or mode -1 with a null colorHex, takes the first preset.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && mode >= 0 && mode < colorList.size()) {
                this.colors = colorList.get(mode);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.width = w;
        this.height = h;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(3.0F);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new CornerPathEffect(30.0F));
        this.path = new Path();
        // A fiftieth of the width, e.g. 2 at width 100; stroke widths, dot sizes and ray lengths
        // all scale from it.
        this.step = width / 50.0F;
        this.centerX = w / 2.0f;
        this.centerY = h / 2.0f;
        this.spread = h + w;

        this.angle = 0.0f;
        this.pointX = 0.0f;
        this.pointY = 0.0f;

        this.random = new Random();
        // A fixed blur radius of 4, which does not scale with the width the way step does.
        this.blurFilter = new BlurMaskFilter(4.0F, BlurMaskFilter.Blur.NORMAL);
        this.circleRadius = step * 7.0F;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // The alphas follow the brightness with offsets of -40, -45 and 0.
        String suffix = hexSuffix != null ? hexSuffix : colors[2].substring(colors[2].length() - 6);
        this.colors = new String[]{
            /* 0 */"#" + AppLauncherUtils.alphaToHex(brightness - 40) + suffix,
            /* 1 */"#" + AppLauncherUtils.alphaToHex(brightness - 45) + suffix,
            /* 2 */"#" + AppLauncherUtils.alphaToHex(brightness) + suffix,
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty presets, indexed by mode, each holding alpha 33, alpha 1A and an opaque #RRGGBB
        // in slots 0 to 2.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
            /* 0 */"#3387CEFA",
            /* 1 */"#1A87CEFA",
            /* 2 */"#87CEFA",
        }); // blue
        colors.add(new String[]{
            /* 0 */"#33FFCD02",
            /* 1 */"#1AFFCD02",
            /* 2 */"#FFCD02",
        }); // yellow
        colors.add(new String[]{
            /* 0 */"#330BD318",
            /* 1 */"#1A0BD318",
            /* 2 */"#0BD318",
        }); // green
        colors.add(new String[]{
            /* 0 */"#33FF0000",
            /* 1 */"#1AFF0000",
            /* 2 */"#FF0000",
        }); // red
        colors.add(new String[]{
            /* 0 */"#3301FDD7",
            /* 1 */"#1A01FDD7",
            /* 2 */"#01FDD7",
        }); // teal
        colors.add(new String[]{
            /* 0 */"#33FF2D55",
            /* 1 */"#1AFF2D55",
            /* 2 */"#FF2D55",
        }); // pink
        colors.add(new String[]{
            /* 0 */"#33C86EDF",
            /* 1 */"#1AC86EDF",
            /* 2 */"#C86EDF",
        }); // violet
        colors.add(new String[]{
            /* 0 */"#33808000",
            /* 1 */"#1A808000",
            /* 2 */"#808000",
        }); // dark yellow
        colors.add(new String[]{
            /* 0 */"#33F0A30A",
            /* 1 */"#1AF0A30A",
            /* 2 */"#F0A30A",
        }); // yellow-orange
        colors.add(new String[]{
            /* 0 */"#33A04000",
            /* 1 */"#1AA04000",
            /* 2 */"#A04000",
        }); // dark orange
        colors.add(new String[]{
            /* 0 */"#33CCCCCC",
            /* 1 */"#1ACCCCCC",
            /* 2 */"#CCCCCC",
        }); // silver
        colors.add(new String[]{
            /* 0 */"#3376608A",
            /* 1 */"#1A76608A",
            /* 2 */"#76608A",
        }); // lavender
        colors.add(new String[]{
            /* 0 */"#3387794E",
            /* 1 */"#1A87794E",
            /* 2 */"#87794E",
        }); // bronze
        colors.add(new String[]{
            /* 0 */"#33D80073",
            /* 1 */"#1AD80073",
            /* 2 */"#D80073",
        }); // magenta
        colors.add(new String[]{
            /* 0 */"#336D8764",
            /* 1 */"#1A6D8764",
            /* 2 */"#6D8764",
        }); // olive
        colors.add(new String[]{
            /* 0 */"#33825A2C",
            /* 1 */"#1A825A2C",
            /* 2 */"#825A2C",
        }); // brown
        colors.add(new String[]{
            /* 0 */"#334d79ff",
            /* 1 */"#1A4d79ff",
            /* 2 */"#4d79ff",
        }); // light blue
        colors.add(new String[]{
            /* 0 */"#33ff6600",
            /* 1 */"#1Aff6600",
            /* 2 */"#ff6600",
        }); // orange
        colors.add(new String[]{
            /* 0 */"#336A00FF",
            /* 1 */"#1A6A00FF",
            /* 2 */"#6A00FF",
        }); // indigo
        colors.add(new String[]{
            /* 0 */"#331BA1E2",
            /* 1 */"#1A1BA1E2",
            /* 2 */"#1BA1E2",
        }); // sky blue
        return colors;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The ray paint is rebuilt from reset on each frame: slot 1, stroke width step/3.
        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(colors[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.step / 3.0F);
        // Only the first halo in a frame, at i = 0, is drawn as a ring; the reset inside the loop
        // leaves fillPaint in FILL, so the later halos are solid.
        this.fillPaint.setStyle(Paint.Style.STROKE);

        this.fillPaint.setStrokeWidth(this.step / 4.0F);

        // 721 rays, with i from 0 to 720; angle is i taken as radians by Math.cos and Math.sin, so
        // each ray turns about 57 degrees from the last and the rays scatter around the centre
        // instead of sweeping in order.
        for (int i = 0; i <= 720; i++) {
            this.path.reset();
            this.angle = i;
            // Each ray starts on the circle of radius circleRadius and ends at step times a random
            // 0 to 22. A draw above 7 points outward, below 7 inward, and exactly 7 gives a
            // zero-length ray.
            this.spread = this.circleRadius;
            this.pointX = (float) ((this.spread * Math.cos(this.angle)) + this.centerX);
            this.pointY = (float) ((this.spread * Math.sin(this.angle)) + this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.spread = this.step * random.nextInt(23);
            this.pointX = (float) ((this.spread * Math.cos(this.angle)) + this.centerX);
            this.pointY = (float) ((this.spread * Math.sin(this.angle)) + this.centerY);
            this.path.lineTo(this.pointX, this.pointY);
            canvas.drawPath(this.path, this.strokePaint);
            // Every tenth ray, 73 in all, gets a tip dot of radius step/3: first a blurred slot-2
            // halo, then a solid slot-0 dot on top.
            if (i % 10 == 0) {
                this.fillPaint.setColor(Color.parseColor(this.colors[2]));
                this.fillPaint.setMaskFilter(blurFilter);
                canvas.drawCircle(this.pointX, this.pointY, this.step / 3.0F, this.fillPaint);
                this.fillPaint.reset();
                this.fillPaint.setAntiAlias(true);
                this.fillPaint.setColor(Color.parseColor(this.colors[0]));
                this.fillPaint.setStrokeWidth(this.step / 4.0F);
                this.fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, this.step / 3.0F, this.fillPaint);
            }
        }

        // The black disk covers the inward rays and any tip dots inside it; the second draw keeps
        // the black colour as a blurred ring that softens the disk edge.
        this.fillPaint.reset();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(this.step / 4.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.circleRadius, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setMaskFilter(blurFilter);
        canvas.drawCircle(this.centerX, this.centerY, this.circleRadius, this.fillPaint);

        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setDither(true);
        this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dotPaint.setStrokeWidth(3.0F);
        this.dotPaint.setColor(Color.parseColor(this.colors[0]));

        // Background dots in slot 0: width/3 of them, e.g. 34 at width 100 since i runs from 0 to
        // 33, each of radius width/200 at random whole-pixel positions; width and height must each
        // be at least 1 for nextInt.
        for (int i = 0; i < this.width / 3.0F; i++) {
            canvas.drawCircle(random.nextInt((int) this.width), random.nextInt((int) this.height), this.width / 200.0F, dotPaint);
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

}
