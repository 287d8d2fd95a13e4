/*
 * A custom layout that draws an app icon inside a framed panel. Its geometry comes from the width
 * and height passed to the constructor, not from the measured size. onDraw fills and outlines a
 * translucent rounded rectangle, then scales the icon into an offscreen layer. It clips that layer
 * to a rounded shape with a notch in its top edge using SRC_IN and outlines the shape. Last, it
 * draws three nested circles inside the notch. Sizes derive from one unit of roughly a sixtieth of
 * the width.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class IconFrameView extends RelativeLayout {
    public Bitmap icon;
    public int viewWidth;
    public int viewHeight;

    public IconFrameView(Context context, int viewWidth, int viewHeight, Bitmap icon) {
        super(context);
        this.icon = icon;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.viewWidth;
        int height = this.viewHeight;
        // percent is always 100 for a nonzero width, so the outer area spans 97% and the inner
        // area 91% of each side.
        int percent = width * 100 / width;
        int outerPercent = percent - 3;
        int outerWidth = width * outerPercent / 100;
        int outerHeight = outerPercent * height / 100;
        int centerX = width / 2;
        int outerLeft = centerX - outerWidth / 2;
        int centerY = height / 2;
        int outerHalfHeight = outerHeight / 2;
        // Example: width and height 200 give outerWidth 194, outerLeft 3, unit 197/60 = 3,
        // halfUnit 1 and cornerRadius 14.
        int unit = (outerWidth + outerLeft) / 60;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int halfUnit = unit / 2;
        float cornerRadius = unit * 5 - halfUnit;
        paint.setPathEffect(new CornerPathEffect(cornerRadius));
        int innerPercent = percent - 9;
        int innerWidth = width * innerPercent / 100;
        int innerHeight = innerPercent * height / 100;
        // With width 200 the inner area is 182 wide and starts at x 9. innerTop reuses innerLeft
        // plus the margin (9 + 6 = 15), so the vertical offset follows the width, not the height.
        int innerLeft = centerX - innerWidth / 2;
        int margin = unit * 2;
        int innerTop = innerLeft + margin;
        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setPathEffect(new CornerPathEffect(unit * 7));

        // translucent frame around the icon area
        path.reset();
        // The path starts and ends mid-edge rather than at a corner, so CornerPathEffect rounds
        // all four corners.
        float frameLeft = innerLeft - margin;
        float midY = innerHeight / 2 + innerTop;
        path.moveTo(frameLeft, midY);
        int innerBottom = innerHeight + innerTop;
        float frameBottom = innerBottom + margin;
        path.lineTo(frameLeft, frameBottom);
        int innerRight = innerWidth + innerLeft;
        float frameRight = innerRight + margin;
        path.lineTo(frameRight, frameBottom);
        float frameTop = innerTop - margin;
        path.lineTo(frameRight, frameTop);
        path.lineTo(frameLeft, frameTop);
        path.lineTo(frameLeft, midY);
        // The fill is drawn first and the stroke second, so the white outline sits over the
        // translucent fill.
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawPath(path, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0f);
        framePaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, framePaint);

        // icon scaled into the inner area
        Bitmap bitmap = this.icon;
        int iconWidth = bitmap.getWidth();
        int iconHeight = bitmap.getHeight();
        Bitmap iconLayer = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_4444);
        Canvas iconCanvas = new Canvas(iconLayer);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float iconLeft = innerLeft;
        float iconTop = innerTop;
        float iconRight = innerRight;
        float iconBottom = innerBottom;
        iconCanvas.drawBitmap(bitmap, new Rect(0, 0, iconWidth, iconHeight), new RectF(iconLeft, iconTop, iconRight, iconBottom), iconPaint);
        // The shape is painted into maskedLayer before the icon. SRC_IN keeps source pixels only
        // where the destination already has alpha, so only icon pixels inside the notched shape
        // survive.
        Bitmap maskedLayer = Bitmap.createBitmap(iconLayer.getWidth(), iconLayer.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas maskCanvas = new Canvas(maskedLayer);

        // inner shape with a notch cut into the top edge
        float notchWidth = unit * 15;
        path.reset();
        path.moveTo(iconLeft, midY);
        path.lineTo(iconLeft, iconBottom);
        path.lineTo(iconRight, iconBottom);
        path.lineTo(iconRight, iconTop);
        float centerXf = centerX;
        float halfNotch = notchWidth / 2.0f;
        float notchRight = centerXf + halfNotch;
        path.lineTo(notchRight, iconTop);
        float notchSlope = notchWidth / 6.0f;
        // Example with unit 3: the notch is 45 wide with slopes of 7.5 and a mid step at iconTop
        // plus 14/11. It reaches cornerRadius 14 deep and has a bottom edge 10 wide.
        float notchMidY = cornerRadius / 11.0f + iconTop;
        path.lineTo(notchRight - notchSlope, notchMidY);
        float notchBottomHalf = notchWidth / 9.0f;
        float notchBottomY = iconTop + cornerRadius;
        path.lineTo(centerXf + notchBottomHalf, notchBottomY);
        path.lineTo(centerXf - notchBottomHalf, notchBottomY);
        float notchLeft = centerXf - halfNotch;
        path.lineTo(notchSlope + notchLeft, notchMidY);
        path.lineTo(notchLeft, iconTop);
        path.lineTo(iconLeft, iconTop);
        path.lineTo(iconLeft, midY);
        maskCanvas.drawPath(path, paint);
        // The mask paint keeps this SRC_IN mode and its CornerPathEffect for the circles drawn
        // later.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawBitmap(iconLayer, 0.0f, 0.0f, paint);
        canvas.drawBitmap(maskedLayer, 0.0f, 0.0f, new Paint(Paint.ANTI_ALIAS_FLAG));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0f);
        framePaint.setColor(Color.parseColor("#FFFFFF"));
        // The outline takes the mask's corner radius instead of unit*7, so it traces the edge of
        // the masked icon.
        framePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        canvas.drawPath(path, framePaint);

        // small ring below the notch
        int ringRadius = unit * 3 / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        float ringY = innerTop + ringRadius;
        canvas.drawCircle(centerXf, ringY, ringRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(centerXf, ringY, ringRadius - halfUnit, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(centerXf, ringY, ringRadius - unit, paint);
    }
}
