/*
 * Draws a decorative frame as a LinearLayout that paints entirely on its canvas, scaled by a unit
 * equal to one sixtieth of the width given at construction. Every shape is built in one reused
 * Path and painted with one reused Paint. Nothing beyond the superclass drawing appears unless the
 * SettingsStore reports dark mode. The label text is never drawn as glyphs: it only goes to
 * TrigHelper.applyColor, so setLabel changes the frame colour and forces a redraw. Paint style and
 * colour carry over from shape to shape, so the order of steps in onDraw decides how each shape
 * looks.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import app.label.LabelTarget;
import app.util.TrigHelper;
import app.util.SettingsStore;

public final class StripeFrameView extends LinearLayout
implements LabelTarget {
  /**
   * Checked on every draw through isDarkMode, so the frame appears or vanishes on the next
   * invalidate without rebuilding the view.
   */
  public final SettingsStore condition;
  public final Paint paint;
  /**
   * Shared by every shape; each shape starts with reset so earlier geometry is not painted again.
   */
  public final Path path;
  /**
   * Integer width / 60, so a width of 600 gives 10, but any width below 60 gives 0 and collapses
   * every unit-based offset.
   */
  public final int unit;
  public final int width;
  public final int height;
  /**
   * The stripe fields are rewritten at each dark-mode draw from unit and width; before the first
   * such draw they hold 0.
   */
  public float stripeInset;
  public float stripeEnd;
  public float stripeOffset;
  public String text;
  
  public StripeFrameView(Context context, int width, int height, String text,
  SettingsStore condition) {
    super(context);
    this.width = width;
    this.height = height;
    this.text = text;
    this.condition = condition;
    // Taken from the width argument rather than the measured size, so later layout changes do not
    // rescale the drawing.
    this.unit = width / 60;
    this.path = new Path();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }
  @Override
  public final void release() {}
  @Override
  public final void setTypeface(Typeface tf) {}
  @Override
  public final void setLabel(String text) {
    this.text = text;
    // Requests a new onDraw so the new text reaches applyColor.
    this.invalidate();
  }
  // Draws a beveled outline, corner wedges and a row of slanted stripes,
  // but only while the condition holds.
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.condition.isDarkMode()) {
      this.paint.setStyle(Style.STROKE);
      // Set once here and kept through later setStyle switches, so every stroked shape shares this
      // width, about 1.67 when unit is 10.
      this.paint.setStrokeWidth(this.unit / 6.0f);
      this.path.reset();
      this.path.moveTo(this.unit / 6.0f, this.unit * 1);
      // The top edge with width 600 and unit 10 runs (1.67,10) to (360,10), rises to (370,1.67),
      // continues to (587.5,1.67) and drops back to (598.33,10).
      this.path.lineTo(this.width * 60 / 100.0f, this.unit * 1);
      this.path.lineTo(this.width * 60 / 100.0f + this.unit, this.unit / 6.0f);
      this.path.lineTo(this.width - this.unit - this.unit / 4.0f,
      this.unit / 6.0f);
      this.path.lineTo(this.width - this.unit / 6.0f, this.unit * 1);
      com.google.android.gms.internal.ads.b_2.e(this.unit * 5, 2.0f, this.height,
      this.path, this.width - this.unit / 6.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.width - this.unit * 5 / 2.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.width * 95 / 100.0f);
      // The bottom edge sits one unit above height and runs leftward from 95% to 50% of the width.
      this.path.lineTo(this.width * 95 / 100.0f - this.unit,
      this.height - this.unit);
      this.path.lineTo(this.width * 50 / 100.0f, this.height - this.unit * 1);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.width * 50 / 100.0f - this.unit);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.unit * 5 / 2.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit * 5, 2.0f, this.height,
      this.path, this.unit / 6.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      this.paint.setColor(Color.BLACK);
      // Black is filled first, then a second fill with the "#4D"-prefixed colour, then a stroke
      // with the "#"-prefixed colour, so the outline ends on top of both fills.
      canvas.drawPath(path, this.paint);
      TrigHelper.applyColor(new StringBuilder("#4D"), this.text, this.paint);
      canvas.drawPath(path, this.paint);
      this.paint.setStyle(Style.STROKE);
      TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
      canvas.drawPath(path, this.paint);
      // Style is still STROKE from the outline, so this path is only outlined, in the colour set
      // for that stroke.
      this.path.reset();
      com.google.android.gms.internal.ads.a.f(this.unit, 2.0f, this.height,
      this.path, this.unit / 6.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.unit * 2.0f);
      com.google.android.gms.internal.ads.a.f(this.unit, 2.0f, this.height,
      this.path, this.width - this.unit / 6.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.width - this.unit * 2.0f);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      androidx.activity.m_2.l(this.unit, 6.0f, this.height, this.path,
      this.width - this.unit / 4.0f);
      this.path.lineTo(this.width - this.unit / 4.0f,
      this.height - this.unit * 2);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.width - this.unit * 2);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      TrigHelper.applyColor(new StringBuilder("#4D"), this.text, this.paint);
      this.paint.setStyle(Style.STROKE);
      TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
      this.path.reset();
      androidx.activity.m_2.l(this.unit, 6.0f, this.height, this.path,
      this.unit / 4.0f);
      this.path.lineTo(this.unit / 4.0f, this.height - this.unit * 2);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 6.0f, this.height,
      this.path, this.unit * 2);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      TrigHelper.applyColor(new StringBuilder("#4D"), this.text, this.paint);
      this.paint.setStyle(Style.STROKE);
      TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
      // The stripes inherit whatever colour the last applyColor call left on the paint.
      this.stripeInset = this.unit / 2.0f;
      this.stripeOffset = this.width * 8 / 100.0f;
      // The inset is added and then taken away, so stripeEnd is 5 * unit, for example 50 when unit
      // is 10, giving the bottom-right x of the first stripe.
      this.stripeEnd = this.unit + this.stripeInset + this.unit * 4
      - this.stripeInset;
      this.path.reset();
      // The first stripe, with unit 10, has corners (10,6.67), (15,0.67), (55,0.67) and (50,6.67),
      // a parallelogram leaning right.
      this.path.moveTo(this.unit, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset, this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 4,
      this.unit / 15.0f);
      this.path.lineTo(this.stripeEnd, this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      // Each later stripe repeats the same shape shifted right by k * stripeOffset, where
      // stripeOffset is 48 for width 600. Fill and stroke alternate, so stripes 0, 2 and 4 are
      // filled and 1 and 3 are outlined.
      this.path.moveTo(this.unit + this.stripeOffset, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.stripeOffset,
      this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 4
      + this.stripeOffset, this.unit / 15.0f);
      this.path.lineTo(this.stripeEnd + this.stripeOffset, this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.STROKE);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(this.unit + this.stripeOffset * 2.0f, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.stripeOffset * 2,
      this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 4 + this.stripeOffset
      * 2.0f, this.unit / 15.0f);
      this.path.lineTo(this.stripeEnd + this.stripeOffset * 2.0f,
      this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(this.unit + this.stripeOffset * 3.0f, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.stripeOffset * 3,
      this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 4 + this.stripeOffset
      * 3.0f, this.unit / 15.0f);
      this.path.lineTo(this.stripeEnd + this.stripeOffset * 3.0f,
      this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.STROKE);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(this.unit + this.stripeOffset * 4.0f, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.stripeOffset * 4,
      this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 4 + this.stripeOffset
      * 4.0f, this.unit / 15.0f);
      this.path.lineTo(this.stripeEnd + this.stripeOffset * 4.0f,
      this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      // The sixth stripe is longer: its top edge spans 11 units instead of 4, and its bottom-right
      // corner lands at 12 * unit plus the shift. It is filled.
      this.path.moveTo(this.unit + this.stripeOffset * 5.0f, this.unit * 2 / 3.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.stripeOffset * 5,
      this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 11 + this.stripeOffset
      * 5.0f, this.unit / 15.0f);
      this.path.lineTo(this.unit + this.stripeInset + this.unit * 11 - this.stripeInset
      + this.stripeOffset * 5.0f, this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      canvas.drawPath(this.path, this.paint);
      this.path.reset();
      // This shape is built from x positions at 52% and 91% of the width, plus points two thirds
      // of a unit outside them. With width 600 and unit 10 these are 312, 546, 552.67 and 305.33.
      androidx.activity.m_2.l(this.unit * 2, 3.0f, this.height, this.path,
      this.width * 52 / 100.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit * 2, 3.0f, this.height,
      this.path, this.width * 91 / 100.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 15.0f, this.height,
      this.path, this.unit * 2 / 3.0f + this.width * 91 / 100.0f);
      com.google.android.gms.internal.ads.b_2.e(this.unit, 15.0f, this.height,
      this.path, this.width * 52 / 100.0f - this.unit * 2 / 3.0f);
      this.path.close();
      this.paint.setStyle(Style.FILL);
      canvas.drawPath(this.path, this.paint);
    }
  }
}
