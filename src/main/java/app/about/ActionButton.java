package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;


/**
 * Button frame for dialogs and pages: a box with cut corners, filled with a translucent tint of
 * the colour and outlined in it. The label or icon is added as a child by the caller. The shape
 * follows the width and height passed in, like the other frames of this package.
 */
public final class ActionButton extends RelativeLayout {
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public final String colorHex;

    public ActionButton(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // A layout draws nothing of its own unless asked to.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner cut is a sixth of the height; the stroke stays inside the bounds.
        float cut = height / 6.0f;
        // The line is never thinner than 1 px, e.g. height 120 gives a 20 px cut and a 3 px line.
        float edge = Math.max(1.0f, height / 40.0f);
        // 4D is alpha 77 of 255, about 30%, for the fill. colorHex must be six hex digits without
        // '#', or parseColor throws.
        drawCutBox(canvas, paint, path, width, height, cut, edge, "#4D" + colorHex, "#" + colorHex);
    }

    /**
     * Draws a box with cut corners over the given size: filled in one colour, then outlined in
     * another with a line edge px wide, the line kept inside the bounds.
     */
    public static void drawCutBox(Canvas canvas, Paint paint, Path path, int width, int height, float cut, float edge, String fill, String line) {
        // The same Path is reused on every draw, so without the reset the contours would pile up.
        path.reset();
        // Eight points with the corners cut at 45 degrees, inset by edge so that the stroke drawn
        // along them stays inside the view. cut above half the width or height makes the edges
        // cross.
        path.moveTo(cut, edge);
        path.lineTo(width - cut, edge);
        path.lineTo(width - edge, cut);
        path.lineTo(width - edge, height - cut);
        path.lineTo(width - cut, height - edge);
        path.lineTo(cut, height - edge);
        path.lineTo(edge, height - cut);
        path.lineTo(edge, cut);
        path.close();
        // Fill first, so the outline is drawn over it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(fill));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edge);
        paint.setColor(Color.parseColor(line));
        canvas.drawPath(path, paint);
    }
}
