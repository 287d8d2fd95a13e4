/*
 * Draws a rounded rectangle inset from the view's edges. It is drawn first as a 1-pixel outline
 * and then as a fill over the same path, both using the color string given at construction.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.TrigHelper;

public final class RoundedBorderView extends RelativeLayout {
   public String color;
   public CornerPathEffect cornerEffect;
   public Paint fillPaint;
   public Path path;
   public Paint strokePaint;

   public RoundedBorderView(Context context, String color) {
      super(context);
      this.color = color;
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.path = new Path();
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // The radius of 20 rounds each corner of the straight-edged path built in onDraw.
      this.cornerEffect = new CornerPathEffect(20.0F);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int width = this.getWidth();
      int height = this.getHeight();
      // The inset is a sixtieth of the width, so a 600-pixel-wide view is drawn from 10 to 590
      // across and from 10 to height minus 10 down.
      int inset = width / 60;
      this.strokePaint.setStrokeWidth(1.0F);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setPathEffect(this.cornerEffect);
      // The path is reset, so every redraw builds a single rectangle.
      this.path.reset();
      this.path.moveTo((float)inset, (float)inset);
      this.path.lineTo((float)inset, (float)(height - inset));
      this.path.lineTo((float)(width - inset), (float)(height - inset));
      this.path.lineTo((float)(width - inset), (float)inset);
      this.path.close();
      TrigHelper.applyColor(new StringBuilder("#"), this.color, this.strokePaint);
      canvas.drawPath(this.path, this.strokePaint);
      this.fillPaint.setStrokeWidth(1.0F);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setPathEffect(this.cornerEffect);
      // The fill's color is built from the prefix #E6 plus the same color string, while the
      // outline used # alone.
      TrigHelper.applyColor(new StringBuilder("#E6"), this.color, this.fillPaint);
      canvas.drawPath(this.path, this.fillPaint);
   }
}
