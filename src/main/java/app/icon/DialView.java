/*
 * Draws a fixed radial dial pattern on a black background, using one color taken from
 * colorPair[0]. The constructor picks that color and derives the size units from the given width,
 * and it creates one Path and one Paint that every later shape reuses. setBrightness replaces the
 * color string and calls invalidate, which schedules onDraw again. onDraw draws two rounds of
 * eight shapes at 45-degree steps around the center, then two small center circles. It writes
 * every angle, radius and point it computes into the public fields, so those fields hold only
 * scratch values left over from the last draw.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.TrigHelper;
import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class DialView
  extends BaseCanvasView
{
  /**
   * The angle fields are reset at the start of each round and advance by 45 per shape over eight
   * shapes, so each round sweeps a full turn; angleB is converted with Math.toRadians further
   * down, so these angles are degrees.
   */
  public double angleA;
  public double angleB;
  public double angleC;
  public double angleD;
  public double angleE;
  public int centerX;
  public int centerY;
  /**
   * onDraw reads only the first entry, passing it to Color.parseColor on every draw, so this
   * string must stay in #RRGGBB or #AARRGGBB form.
   */
  public String[] colorPair;
  public final int height;
  /**
   * For a width of 350 this is 350*24/100 = 84; it is added to every radius of the enlarged
   * second-round outline.
   */
  public final int innerOffset;
  public final Paint paint;
  /**
   * The point fields are overwritten before each use within a shape and carry no meaning between
   * draws.
   */
  public float pointAX;
  public float pointAY;
  public float pointBX;
  public float pointBY;
  public float pointCX;
  public float pointCY;
  public float pointDX;
  public float pointDY;
  public float pointEX;
  public float pointEY;
  public float pointFX;
  public float pointFY;
  public final Path path;
  public int radiusInner;
  public int radiusMid;
  public int radiusOuter;
  public int radiusEdge;
  public final String suffix;
  /**
   * Integer division: a width of 350 gives 10, and any width under 35 gives 0, which makes every
   * stroke width and center circle zero-sized.
   */
  public final int strokeUnit;
  public final int width;
  
  public DialView(Context context, int width, int height, int colorIndex, String suffix)
  {
    super(context);
    this.suffix = suffix;
    // A suffix is used only when colorIndex is exactly -1; with -1 and a null suffix the code
    // drops to the list branch below, and because -1 fails the range check it takes entry 0.
    if ((colorIndex == -1) && (suffix != null))
    {
      this.colorPair = new String[] { android.support.v4.media.a.d(20, new StringBuilder("#"), suffix), "#000000" };
    }
    else
    {
      List<String[]> colorList = getPossibleColorList();
      // getPossibleColorList here returns one entry, so any index other than 0 also ends up on
      // entry 0.
      if ((colorList != null) && (colorIndex >= 0) && (colorIndex < colorList.size())) {
        this.colorPair = colorList.get(colorIndex);
      } else {
        this.colorPair = colorList.get(0);
      }
    }
    this.width = width;
    this.height = height;
    this.innerOffset = (width * 24 / 100);
    this.strokeUnit = (width / 35);
    this.path = new Path();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }
  
  @Override
  public final void setBrightness(int alpha)
  {
    // The string is "#" + alphaToHex(alpha) + suffix; if it does not parse, Color.parseColor
    // throws IllegalArgumentException during the next onDraw rather than here.
    StringBuilder builder = new StringBuilder("#");
    builder.append(AppLauncherUtils.alphaToHex(alpha));
    builder.append(this.suffix);
    String str = builder.toString();
    this.colorPair = new String[] { str, "#000000" };
    invalidate();
  }
  
  @Override
  public List<String[]> getPossibleColorList()
  {
    // Only one color is offered, and its alpha byte is 0x33, which makes the default drawing
    // translucent.
    LinkedList list = new LinkedList<>();
    list.add(new String[] { "#3300ff00", "#000000" });
    return list;
  }
  
  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // The value -16777216 is 0xFF000000, opaque black, which covers the whole canvas before any
    // shape is drawn.
    canvas.drawColor(-16777216);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(Color.parseColor(this.colorPair[0]));
    // The center comes from the width and height given to the constructor, not from the view's
    // measured size.
    this.centerX = (this.width / 2);
    this.centerY = (this.height / 2);
    this.angleA = 0.0D;
    this.angleB = 15.0D;
    this.angleC = -15.0D;
    int j = 0;
    // First round: j runs 0 to 7, giving eight spokes at 0, 45, up to 315 degrees.
    while (j <= 7)
    {
      this.paint.setStrokeWidth(this.strokeUnit / 4);
      // Width 350 gives radii 105, 122 and 182; the kite runs from A at the inner radius out to B
      // at +15, then to D at the outer radius, then back through C at -15.
      this.radiusInner = (this.width * 30 / 100);
      this.radiusMid = (this.width * 35 / 100);
      this.radiusOuter = (this.width * 52 / 100);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      this.pointBX = ((float)(TrigHelper.cosScaled(this.angleB, this.radiusMid) + this.centerX));
      this.pointBY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleB, this.radiusMid) + this.centerY));
      this.pointCX = ((float)(TrigHelper.cosScaled(this.angleC, this.radiusMid) + this.centerX));
      this.pointCY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleC, this.radiusMid) + this.centerY));
      this.pointDX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusOuter) + this.centerX));
      this.pointDY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusOuter) + this.centerY));
      // Without this reset, each drawPath would also repaint every earlier shape still held in the
      // shared Path.
      this.path.reset();
      this.path.moveTo(this.pointAX, this.pointAY);
      this.path.lineTo(this.pointBX, this.pointBY);
      this.path.lineTo(this.pointDX, this.pointDY);
      this.path.lineTo(this.pointCX, this.pointCY);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
      this.paint.setStyle(Paint.Style.FILL);
      // The dot sits at 35% of the width along the spoke angle, the same radius as the kite's side
      // points.
      this.radiusInner = (this.width * 35 / 100);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      canvas.drawCircle(this.pointAX, this.pointAY, this.strokeUnit / 4, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(this.strokeUnit / 6);
      this.radiusInner = (this.width * 14 / 100);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      float hexCenterX = this.pointAX;
      float hexCenterY = this.pointAY;
      // Integer math runs before the conversion to float: 350*5/100 = 17, so the hexagon radius is
      // 17.0, not 17.5.
      float hexRadius = this.width * 5 / 100;
      this.paint.setStyle(Paint.Style.STROKE);
      // Float division keeps a fractional width, so 10/6.0F gives about 1.67, where the integer
      // division just above gives 1.
      this.paint.setStrokeWidth(this.strokeUnit / 6.0F);
      // hexagon around the inner point
      this.path.reset();
      this.path.moveTo((float)com.google.android.gms.internal.ads.b_2.a(0.0D, hexRadius, hexCenterX), (float)TrigHelper.offsetY(0.0D, hexRadius, hexCenterY));
      for (int k = 1; k < 6; k++)
      {
        // Hexagon vertex angles are in radians, k*60 degrees converted; for example, k=2 gives
        // about 2.094. Vertex 0 comes from the moveTo call, and close() adds the sixth edge.
        double angle = k * 60 * 3.141592653589793D / 180.0D;
        this.path.lineTo((float)com.google.android.gms.internal.ads.b_2.a(angle, hexRadius, hexCenterX), (float)TrigHelper.offsetY(angle, hexRadius, hexCenterY));
      }
      this.path.close();
      this.paint.setColor(Color.parseColor(this.colorPair[0]));
      canvas.drawPath(this.path, this.paint);
      this.angleA += 45.0D;
      this.angleB += 45.0D;
      this.angleC += 45.0D;
      j += 1;
    }
    // Second round: a start of 22.5 places each shape halfway between two first-round spokes. B
    // and D lead A by 8 and 7 degrees, while C and E trail it by 6.5.
    this.angleA = 22.5D;
    this.angleB = 30.5D;
    this.angleC = 16.0D;
    this.angleD = 29.5D;
    this.angleE = 16.0D;
    j = 0;
    while (j <= 7)
    {
      this.paint.setStrokeWidth(this.strokeUnit / 4);
      this.paint.setStyle(Paint.Style.FILL);
      // The filled six-point outline joins inner A, B, D, edge E, F and C; at width 350 its radii
      // are 133, 157, 185 and 210.
      this.radiusInner = (this.width * 38 / 100);
      this.radiusMid = (this.width * 45 / 100);
      this.radiusOuter = (this.width * 53 / 100);
      this.radiusEdge = (this.width * 60 / 100);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      this.pointBX = ((float)(TrigHelper.cosScaled(this.angleB, this.radiusMid) + this.centerX));
      this.pointBY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleB, this.radiusMid) + this.centerY));
      this.pointDX = ((float)(TrigHelper.cosScaled(this.angleD, this.radiusOuter) + this.centerX));
      this.pointDY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleD, this.radiusOuter) + this.centerY));
      this.pointEX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusEdge) + this.centerX));
      this.pointEY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusEdge) + this.centerY));
      this.pointFX = ((float)(TrigHelper.cosScaled(this.angleE, this.radiusOuter) + this.centerX));
      this.pointFY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleE, this.radiusOuter) + this.centerY));
      this.pointCX = ((float)(TrigHelper.cosScaled(this.angleC, this.radiusMid) + this.centerX));
      this.pointCY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleC, this.radiusMid) + this.centerY));
      this.path.reset();
      this.path.moveTo(this.pointAX, this.pointAY);
      this.path.lineTo(this.pointBX, this.pointBY);
      this.path.lineTo(this.pointDX, this.pointDY);
      this.path.lineTo(this.pointEX, this.pointEY);
      this.path.lineTo(this.pointFX, this.pointFY);
      this.path.lineTo(this.pointCX, this.pointCY);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
      this.paint.setStrokeWidth(this.strokeUnit);
      this.paint.setStyle(Paint.Style.STROKE);
      int currentWidth = this.width;
      // The same outline is stroked again with every radius pushed out by innerOffset; at width
      // 350 the inner radius becomes 133 + 84 = 217.
      this.radiusInner = (currentWidth * 38 / 100 + this.innerOffset);
      this.radiusMid = TrigHelper.scaledInt(currentWidth, 45, 100, this.innerOffset);
      this.radiusOuter = TrigHelper.scaledInt(currentWidth, 53, 100, this.innerOffset);
      this.radiusEdge = TrigHelper.scaledInt(currentWidth, 60, 100, this.innerOffset);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      this.pointBX = ((float)(TrigHelper.cosScaled(this.angleB, this.radiusMid) + this.centerX));
      this.pointBY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleB, this.radiusMid) + this.centerY));
      this.pointDX = ((float)(TrigHelper.cosScaled(this.angleD, this.radiusOuter) + this.centerX));
      this.pointDY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleD, this.radiusOuter) + this.centerY));
      this.pointEX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusEdge) + this.centerX));
      this.pointEY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusEdge) + this.centerY));
      this.pointFX = ((float)(TrigHelper.cosScaled(this.angleE, this.radiusOuter) + this.centerX));
      this.pointFY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleE, this.radiusOuter) + this.centerY));
      this.pointCX = ((float)(TrigHelper.cosScaled(this.angleC, this.radiusMid) + this.centerX));
      this.pointCY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleC, this.radiusMid) + this.centerY));
      this.path.reset();
      this.path.moveTo(this.pointAX, this.pointAY);
      this.path.lineTo(this.pointBX, this.pointBY);
      this.path.lineTo(this.pointDX, this.pointDY);
      this.path.lineTo(this.pointEX, this.pointEY);
      this.path.lineTo(this.pointFX, this.pointFY);
      this.path.lineTo(this.pointCX, this.pointCY);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
      this.paint.setStrokeWidth(this.strokeUnit / 4);
      // The outermost kite uses radii of 75%, 85% and 95% of the width, which is 262, 297 and 332
      // at width 350.
      this.radiusInner = (this.width * 75 / 100);
      this.radiusMid = (this.width * 85 / 100);
      this.radiusOuter = (this.width * 95 / 100);
      this.pointAX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusInner) + this.centerX));
      this.pointAY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusInner) + this.centerY));
      // B is computed directly with cos and sin at one degree less than angleB, so this kite is
      // slightly uneven.
      this.pointBX = ((float)(Math.cos(Math.toRadians(this.angleB - 1.0D)) * this.radiusMid + this.centerX));
      this.pointBY = ((float)(Math.sin(Math.toRadians(this.angleB - 1.0D)) * this.radiusMid + this.centerY));
      this.pointCX = ((float)(TrigHelper.cosScaled(this.angleC, this.radiusMid) + this.centerX));
      this.pointCY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleC, this.radiusMid) + this.centerY));
      this.pointDX = ((float)(TrigHelper.cosScaled(this.angleA, this.radiusOuter) + this.centerX));
      this.pointDY = ((float)(com.google.android.gms.internal.ads.a.a(this.angleA, this.radiusOuter) + this.centerY));
      this.path.reset();
      this.path.moveTo(this.pointAX, this.pointAY);
      this.path.lineTo(this.pointBX, this.pointBY);
      this.path.lineTo(this.pointDX, this.pointDY);
      this.path.lineTo(this.pointCX, this.pointCY);
      this.path.close();
      // The path is stroked in black first, so the translucent default color blends over black
      // instead of over earlier strokes. Restoring the color afterwards also means the next
      // shape's fill uses it.
      this.paint.setColor(-16777216);
      canvas.drawPath(this.path, this.paint);
      this.paint.setColor(Color.parseColor(this.colorPair[0]));
      canvas.drawPath(this.path, this.paint);
      this.angleA += 45.0D;
      this.angleB += 45.0D;
      this.angleC += 45.0D;
      this.angleD += 45.0D;
      this.angleE += 45.0D;
      j += 1;
    }
    this.paint.setStrokeWidth(this.strokeUnit / 4);
    this.paint.setStyle(Paint.Style.STROKE);
    // At width 350 these circles have radii of 5 and 2 pixels; the second uses integer division,
    // so 10/4 gives 2.
    canvas.drawCircle(this.centerX, this.centerY, this.strokeUnit / 2, this.paint);
    canvas.drawCircle(this.centerX, this.centerY, this.strokeUnit / 4, this.paint);
  }
  
  @Override
  public final void release() {}
  
  @Override
  public int getDefaultBrightness()
  {
    // This default is the same 20 that the constructor passes when it builds the color from a
    // suffix.
    return 20;
  }
}
