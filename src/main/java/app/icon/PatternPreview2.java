/*
 * Draws a repeating wallpaper motif over a solid fill. Each motif cell has two nested closed
 * outlines, a diamond below them and a vertical line along their shared axis, and every piece is
 * stroked twice: first with a thin fixed-colour paint, then with a blurred glow in colors[0]. All
 * geometry is in units of one hundredth of the width given to the constructor, so the pattern
 * scales with that width. The colour is picked by index from getPossibleColorList or built from
 * suffix, and setBrightness later rebuilds it from suffix and redraws. Two grids, offset by half a
 * row and a quarter of the width, fill the view.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.TrigHelper;
import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternPreview2 extends BaseCanvasView {
   /**
    * Current colour set; only element 0 is read, by onDraw for the glow paint.
    */
   public String[] colors;
   public final float height;
   public final float patternBottom;
   /**
    * One hundredth of the width; every offset below and the row spacing in onDraw are multiples of
    * it.
    */
   public final float patternUnit;
   public final Path path;
   public final Paint strokePaint;
   /**
    * Kept so setBrightness can rebuild the colour with a new prefix; may be null when the colour
    * comes from the list.
    */
   public final String suffix;
   public final float triangleBottom;
   public final float triangleEnd;
   public final float diamondCenterY;
   public final float triangleHorizontalOffset;
   public final float triangleMiddleY;
   public final float triangleTopY;
   public final float triangleWidthOffset;
   public final float width;
   public final BlurMaskFilter outerGlowFilter;
   public final Paint outerGlowPaint;
   public final BlurMaskFilter innerGlowFilter;

   public PatternPreview2(Context context, int width, int height, int colorIndex, String suffix, boolean selected) {
      super(context);
      this.suffix = suffix;
      // colorIndex -1 with a non-null suffix takes the colour from suffix instead of the list;
      // selected swaps in a value built from "#A6" and the suffix.
      if(colorIndex == -1 && suffix != null) {
         this.colors = new String[]{android.support.v4.media.a.d(40, new StringBuilder("#"), suffix)};
         if(selected) {
            this.colors = new String[]{android.support.v4.media.a.e("#A6", suffix)};
         }
      } else {
         List colorsList = this.getPossibleColorList();
         // An out-of-range index falls back to the first entry: colorIndex 25 against the 20
         // entries gives entry 0, and so does -1 when suffix is null.
         if(colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()) {
            this.colors = (String[])colorsList.get(colorIndex);
         } else {
            this.colors = (String[])colorsList.get(0);
         }
      }

      this.width = (float)width;
      this.height = (float)height;
      // Example: width 400 gives a unit of 4, so triangleHorizontalOffset is 76, triangleTopY 64,
      // diamondCenterY 144 and patternBottom 184 pixels.
      this.patternUnit = (float)width / 100.0F;
      this.outerGlowFilter = new BlurMaskFilter(15.0F, Blur.NORMAL);
      this.innerGlowFilter = new BlurMaskFilter(8.0F, Blur.NORMAL);
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.outerGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.path = new Path();
      // Outer outline: its top is at the cell origin and its side points are 19 units out and 19
      // units down.
      this.triangleHorizontalOffset = 19.0F * this.patternUnit;
      this.triangleTopY = 16.0F * this.patternUnit;
      // Inner outline: it starts 16 units down, and its side points are 13 units out at 29 units
      // down.
      this.triangleWidthOffset = 13.0F * this.patternUnit;
      this.triangleBottom = 29.0F * this.patternUnit;
      // Diamond: top at 26 units, side points 10 units out at 36 units, bottom at 46 units;
      // patternBottom is also where the axis line starts.
      this.triangleMiddleY = 26.0F * this.patternUnit;
      this.triangleEnd = 10.0F * this.patternUnit;
      this.diamondCenterY = 36.0F * this.patternUnit;
      this.patternBottom = this.patternUnit * 46.0F;
   }

   @Override
   public int getDefaultBrightness() {
      // The apply page starts its brightness bar at this value.
      return 40;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // Builds a new list on every call: 20 one-element arrays of ARGB hex strings for
      // Color.parseColor, indexed by the constructor's colorIndex.
      LinkedList colors = new LinkedList();
      colors.add(new String[]{"#666e52ec"});
      colors.add(new String[]{"#66FF0000"});
      colors.add(new String[]{"#66FFCD02"});
      colors.add(new String[]{"#660BD318"});
      colors.add(new String[]{"#6687CEFA"});
      colors.add(new String[]{"#1Ab3ffb3"});
      colors.add(new String[]{"#1AC86EDF"});
      colors.add(new String[]{"#66808000"});
      colors.add(new String[]{"#66F0A30A"});
      colors.add(new String[]{"#66A04000"});
      colors.add(new String[]{"#66CCCCCC"});
      colors.add(new String[]{"#6676608A"});
      colors.add(new String[]{"#6687794E"});
      colors.add(new String[]{"#66D80073"});
      colors.add(new String[]{"#666D8764"});
      colors.add(new String[]{"#66825A2C"});
      colors.add(new String[]{"#664d79ff"});
      colors.add(new String[]{"#66ff6600"});
      colors.add(new String[]{"#666A00FF"});
      colors.add(new String[]{"#661BA1E2"});
      return colors;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Fills the whole canvas after super.onDraw, so anything the base class drew is covered.
      canvas.drawColor(-16777216);
      this.strokePaint.setStyle(Style.STROKE);
      this.strokePaint.setColor(-16777216);
      this.strokePaint.setStrokeWidth(this.patternUnit / 2.0F);
      // The glow paint is set up again on every draw, so a colour changed by setBrightness shows
      // on the next pass.
      this.outerGlowPaint.setMaskFilter(this.outerGlowFilter);
      this.outerGlowPaint.setStyle(Style.STROKE);
      this.outerGlowPaint.setColor(Color.parseColor(this.colors[0]));
      this.outerGlowPaint.setStrokeWidth(this.patternUnit / 2.0F);

      float x;
      float shapeX;
      float y;
      // First grid: rows start 19 units above the top so a partly visible row still shows, and
      // repeat every 48 units while y stays within the height. The inner loop visits x = 0,
      // width/2 and width, so the edge columns are cut in half.
      for(y = -this.triangleHorizontalOffset; y <= this.height; y += this.patternUnit * 48.0F) {
         for(x = 0.0F; x <= this.width; x += this.width / 2.0F) {
            this.path.reset();
            this.path.moveTo(x, y);
            this.path.lineTo(x + this.triangleHorizontalOffset, this.triangleHorizontalOffset + y);
            // After the right point, the outline goes through TrigHelper.lineToScaled with factor
            // 38, then on to the left point, and closes back at its start.
            TrigHelper.lineToScaled(this.patternUnit, 38.0F, y, this.path, x);
            this.path.lineTo(x - this.triangleHorizontalOffset, this.triangleHorizontalOffset + y);
            this.path.lineTo(x, y);
            // The thin stroke is drawn first and the blurred glow on top of it; the same order is
            // used for every shape.
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.path.reset();
            this.path.moveTo(x, this.triangleTopY + y);
            this.path.lineTo(x + this.triangleWidthOffset, this.triangleBottom + y);
            // Inner outline, built the same way but with factor 42 for the TrigHelper segment.
            TrigHelper.lineToScaled(this.patternUnit, 42.0F, y, this.path, x);
            this.path.lineTo(x - this.triangleWidthOffset, this.triangleBottom + y);
            this.path.lineTo(x, this.triangleTopY + y);
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.path.reset();
            this.path.moveTo(x, this.triangleMiddleY + y);
            this.path.lineTo(x + this.triangleEnd, this.diamondCenterY + y);
            this.path.lineTo(x, this.patternBottom + y);
            this.path.lineTo(x - this.triangleEnd, this.diamondCenterY + y);
            this.path.lineTo(x, this.triangleMiddleY + y);
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.outerGlowPaint.setMaskFilter(this.innerGlowFilter);
            shapeX = x;
            // shapeX equals x, so this is a vertical line from the diamond's bottom up to the
            // outer outline's top.
            canvas.drawLine(x, y + this.patternBottom, shapeX, y, this.strokePaint);
            canvas.drawLine(x, y + this.patternBottom, shapeX, y, this.outerGlowPaint);
         }
      }

      // Second grid, shifted up by 24 units (half the 48-unit row step) and right by 25 units.
      // With x stepping by width/2, it gives columns at 25 and 75 units; e.g. width 400 puts them
      // at 100 and 300.
      for(y = -this.patternUnit * 43.0F; y <= this.height; y += this.patternUnit * 48.0F) {
         for(x = this.patternUnit * 25.0F; x <= this.width; x += this.width / 2.0F) {
            this.path.reset();
            this.path.moveTo(x, y);
            this.path.lineTo(x + this.triangleHorizontalOffset, this.triangleHorizontalOffset + y);
            TrigHelper.lineToScaled(this.patternUnit, 38.0F, y, this.path, x);
            this.path.lineTo(x - this.triangleHorizontalOffset, this.triangleHorizontalOffset + y);
            this.path.lineTo(x, y);
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.path.reset();
            this.path.moveTo(x, this.triangleTopY + y);
            this.path.lineTo(x + this.triangleWidthOffset, this.triangleBottom + y);
            TrigHelper.lineToScaled(this.patternUnit, 42.0F, y, this.path, x);
            this.path.lineTo(x - this.triangleWidthOffset, this.triangleBottom + y);
            this.path.lineTo(x, this.triangleTopY + y);
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.path.reset();
            this.path.moveTo(x, this.triangleMiddleY + y);
            this.path.lineTo(x + this.triangleEnd, this.diamondCenterY + y);
            this.path.lineTo(x, this.patternBottom + y);
            this.path.lineTo(x - this.triangleEnd, this.diamondCenterY + y);
            this.path.lineTo(x, this.triangleMiddleY + y);
            canvas.drawPath(this.path, this.strokePaint);
            canvas.drawPath(this.path, this.outerGlowPaint);
            this.outerGlowPaint.setMaskFilter(this.innerGlowFilter);
            shapeX = x;
            canvas.drawLine(x, y + this.patternBottom, shapeX, y, this.strokePaint);
            canvas.drawLine(x, y + this.patternBottom, shapeX, y, this.outerGlowPaint);
         }
      }

   }

   @Override
   public final void release() {
   }

   @Override
   public final void setBrightness(int value) {
      // Rebuilds the single colour from "#", the AppLauncherUtils.alphaToHex prefix for value, and
      // suffix, then invalidates so onDraw repaints with it.
      this.colors = new String[]{new StringBuilder("#").append(AppLauncherUtils.alphaToHex(value)).append(this.suffix).toString()};
      this.invalidate();
   }
}
