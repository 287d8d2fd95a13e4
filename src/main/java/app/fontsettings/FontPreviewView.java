/*
 * Draws a tab frame in the theme colour on top of what RelativeLayout draws: a closed outline over
 * the lower part of the view, painted again with the "#80"-prefixed colour, and two lines running
 * from the outline out to the side edges and up to the top. All sizes scale from one unit of width
 * / 60. The single Paint and Path are restyled and reset between the three drawPath passes, so
 * their order matters.
 */
package app.fontsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.TrigHelper;

/**
 * Tab background that draws its own frame in the theme colour; it keeps one Paint and one Path,
 * which are reused on each draw.
 */
public final class FontPreviewView extends RelativeLayout {
   public String themeColor;
   public Paint paint;
   public Path path;

   public FontPreviewView(Context context, String themeColor) {
      super(context);
      this.themeColor = themeColor;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.path = new Path();
   }

   // Draws a framed tab outline with a translucent fill and side lines
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float width = getWidth();
      float height = getHeight();
      // With a 600 x 200 view, unit is 10, stroke width 3.33 and inset 1.67, which is half the
      // stroke; the outline then spans x 20 to 580 and y 140 to 198.33.
      float unit = width / 60.0F;
      TrigHelper.applyColor(new StringBuilder("#"), this.themeColor, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(unit / 3.0F);
      float inset = unit / 6.0F;
      // Without reset the reused path would keep the segments from the previous draw and stack
      // them.
      this.path.reset();
      float left = unit * 2.0F;
      float threeQuarters = 3.0F * height / 4.0F;
      float top = threeQuarters - unit;
      this.path.moveTo(left, top);
      float right = width - left;
      this.path.lineTo(right, top);
      float bottom = height - inset;
      this.path.lineTo(right, bottom);
      this.path.lineTo(left, bottom);
      // This goes up to height / 2 - unit, y 90 in the example, above the top edge at 140, and
      // close() returns down the same vertical line to (20, 140).
      this.path.lineTo(left, height / 2.0F - unit);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
      this.paint.setStyle(Paint.Style.FILL);
      TrigHelper.applyColor(new StringBuilder("#80"), this.themeColor, this.paint);
      canvas.drawPath(this.path, this.paint);
      // Colour and stroke style must be restored here, or the side lines would be drawn with the
      // fill pass's colour and style.
      TrigHelper.applyColor(new StringBuilder("#"), this.themeColor, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.path.reset();
      // Side lines start half a unit below the outline's top, y 145 in the example, and end at x =
      // inset so half the stroke width stays inside the view.
      float sideY = threeQuarters - unit / 2.0F;
      this.path.moveTo(left, sideY);
      this.path.lineTo(inset, sideY);
      this.path.lineTo(inset, 0.0F);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(right, sideY);
      float rightEdge = width - inset;
      this.path.lineTo(rightEdge, sideY);
      this.path.lineTo(rightEdge, 0.0F);
      canvas.drawPath(this.path, this.paint);
   }
}
