package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.TrigHelper;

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
        float edge = Math.max(1.0f, height / 40.0f);
        path.reset();
        path.moveTo(cut, edge);
        path.lineTo(width - cut, edge);
        path.lineTo(width - edge, cut);
        path.lineTo(width - edge, height - cut);
        path.lineTo(width - cut, height - edge);
        path.lineTo(cut, height - edge);
        path.lineTo(edge, height - cut);
        path.lineTo(edge, cut);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        TrigHelper.applyColor(android.support.v4.media.a.f("#4D"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edge);
        TrigHelper.applyColor(android.support.v4.media.a.f("#"), colorHex, paint);
        canvas.drawPath(path, paint);
    }
}
