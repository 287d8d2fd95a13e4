/*
 * Draws a glowing ring-shaped loading icon on a black canvas. The constructor derives every size
 * from the view width and builds a four-slot colour array that onDraw reads. That array comes from
 * either a caller hex colour with fixed alpha prefixes (code -1) or one of the presets from
 * getPossibleColorList. setBrightness rebuilds the array and requests a redraw. onDraw stacks
 * blurred ovals, 36 curved strokes and a layered core, reusing one Path, one RectF and two Paints
 * that it reconfigures on every pass.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.TrigHelper;
import app.util.AppLauncherUtils;
import com.google.android.gms.internal.ads.a;
import com.google.android.gms.internal.ads.b_2;

import java.util.LinkedList;
import java.util.List;

public final class RingLoadingView extends BaseCanvasView
{
    /**
     * All sizes scale with width: unit is width/40, and radius and step both come to width/10. For
     * width 400, unit is 10 and radius and step are 40.
     */
    public final float unit, radius, step, centerX, centerY, size;
    public final RectF bounds;
    public final Paint strokePaint,fillPaint;
    public final BlurMaskFilter blurFilter;
    public final Path path;
    /**
     * Scratch values for the curve loop in onDraw, overwritten on every iteration.
     */
    public float angle;
    public float startX, startY, controlX, controlY, endX, endY;

    /**
     * Colour strings that onDraw reads as slots 0 to 3; setBrightness replaces the whole array.
     */
    public String[] colors;
    public final String hexCode;

    public RingLoadingView(Context context, float width, float height, int code,String hexCode)
    {
        super(context);
        this.size = width;
        unit = width/40;
        centerX=width/2;
        centerY=height/2;
        radius=width/10;

        step = unit*4;
        this.hexCode = hexCode;
        if(code==-1&&hexCode!=null){
            // The ints are concatenated as text, so hexCode "FF0000" makes slot 0 "#20FF0000",
            // giving each slot its own alpha prefix.
            colors = new String[]{"#"+20+hexCode, "#"+30+hexCode, "#"+50+hexCode, "#"+10+hexCode};
        }
        else {
            List<String[]> colorsList = getPossibleColorList();
            // A code outside 0 to size-1, including -1 without a hexCode, falls back to the first
            // preset.
            if(colorsList!=null&&code>=0&&code<colorsList.size())
                colors = colorsList.get(code);
            else colors = colorsList.get(0);
            // A preset holds one colour, which fills the four slots onDraw reads.
            colors = new String[]{colors[0], colors[0], colors[0], colors[0]};
        }
        path = new Path();
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        strokePaint = a.b(fillPaint, Paint.Style.FILL, 1);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        blurFilter = new BlurMaskFilter(unit*2,BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public final void release(){}

    @Override
    public final void setBrightness(int brightness){
        // Without a hexCode, the RGB digits are the last six characters of slot 0, which relies on
        // it being an #AARRGGBB string like the presets.
        String rgb = hexCode != null ? hexCode : colors[0].substring(colors[0].length() - 6);
        StringBuilder first = new StringBuilder("#");
        b_2.g(brightness, -30, first);
        String c1 = first.append(rgb).toString();
        StringBuilder second = new StringBuilder("#");
        b_2.g(brightness, -20, second);
        String c2 = second.append(rgb).toString();
        String c3 = "#"+AppLauncherUtils.alphaToHex(brightness)+rgb;
        StringBuilder fourth = new StringBuilder("#");
        b_2.g(brightness, -40, fourth);
        String c4 = fourth.append(rgb).toString();
        colors = new String[]{c1, c2, c3, c4};
        // Schedules onDraw so the rebuilt colours are shown.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<>();
        // All 20 presets share the alpha prefix 26 and differ only in their RGB digits.
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public int getDefaultBrightness()
    {
        // This brightness is the starting value for setBrightness.
        return 50;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The outer blur, with a radius of two units, makes each filled oval glow beyond its edge.
        fillPaint.setMaskFilter(blurFilter);
        // Style and colours are set again on each pass because the end of the previous pass leaves
        // strokePaint in FILL style and both paints holding other colours.
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit/4);
        for (int i = 1;i<7;i++){
            // Rings grow by step on the top, right and bottom but by only 0.85 step on the left,
            // so they sit right of centre. For width 400, i = 1 spans x from 126 to 320.
            bounds.set(centerX - radius-(float)85*step*i/100, centerY - radius-step*i*2,
                    centerX + radius+step*i*2, centerY + radius+step*i*2);
            canvas.drawOval(bounds, strokePaint);
            canvas.drawOval(bounds, fillPaint);
        }
        for (int i = 1;i<3;i++){
            // Two stroked inner ovals, each 0.8 step taller per index, widening only to the right
            // and shifted one unit left.
            bounds.set(centerX - radius/2 - unit, centerY - radius/2-(float)step*i*80/100,
                    centerX + radius/2+step*i - unit, centerY + radius/2+(float)step*i*80/100);
            canvas.drawOval(bounds, strokePaint);
        }
        // 36 curved strokes, one every 10 degrees
        angle = 0;
        // Each curve starts at angle, bends through angle-20 and ends at angle-40. Second
        // arguments of 0, centerX and size give the start, control and end points. path.reset
        // keeps each drawPath to a single curve.
        for (int i = 1;i<=36;i++){
            startX = (float) (centerX +  TrigHelper.cosScaled(angle, 0.0) - unit/2);
            startY = (float) (centerY + a.a(angle,0.0));
            controlX = (float) (centerX +  TrigHelper.cosScaled(angle-20, centerX) - unit/2);
            controlY = (float) (centerY + a.a(angle-20,centerX));
            endX = (float) (centerX +  TrigHelper.cosScaled(angle-40, size) - unit/2);
            endY = (float) (centerY + a.a(angle-40,size));
            path.reset();
            path.moveTo(startX, startY);
            path.quadTo(controlX, controlY, endX, endY);
            canvas.drawPath(path, strokePaint);
            angle+=10;
        }
        // The core oval is layered in order: coloured outline, opaque black fill, blurred glow in
        // slot 2, then a solid fill in slot 3. Reordering these steps would hide some layers.
        bounds.set(centerX - radius/10 - (float)3*unit/2, centerY - radius/10-step*(float)80/100,
                centerX + radius/10+step - (float)3*unit/2, centerY + radius/10+step*(float)80/100);
        canvas.drawOval(bounds, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawOval(bounds, strokePaint);
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawOval(bounds, strokePaint);
    }
}
