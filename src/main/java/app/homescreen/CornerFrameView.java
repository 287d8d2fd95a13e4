/*
 * Draws a decorated frame into a given rectangle on a caller's canvas: first a translucent filled
 * rectangle inset from the bounds, then an opaque stroked bracket at each of the four corners,
 * then a small ring near each corner, all in the launcher's theme colour. drawFrame rewrites the
 * passed paint's stroke width, colour and style, so the caller's paint keeps the last settings
 * (stroke width 3, STROKE). The one path field is reused for every shape and reset between them.
 */
package app.homescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.activity.m_2;

import com.google.android.gms.internal.ads.b_2;
import com.lw.highstylelauncher.Launcher;

public class CornerFrameView extends View {

    /**
     * Recomputed from the rectangle on every drawFrame call, so values from an earlier call never
     * carry over.
     */
    public float frameWidth;
    public float inset;
    public float ratio = 0.3f;
    /**
     * Shared by every shape drawn; it is empty when drawFrame starts because the method's last
     * step resets it.
     */
    public final Path path = new Path();

    public CornerFrameView(Context c) {
        super(c);
    }

    //****************************************************************************************
    // Draw Frame
    //****************************************************************************************
    public final void drawFrame(Canvas canvas, Paint paint, RectF rect) {
        // draw frame
        frameWidth = rect.width();
        // The inset scales with the frame width, for example a 400 px wide rect gives an inset of
        // 10 px on every side.
        inset = frameWidth / 40;

        path.moveTo(rect.left + inset, rect.top + inset);
        path.lineTo(rect.right - inset, rect.top + inset);
        path.lineTo(rect.right - inset, rect.bottom - inset);
        path.lineTo(rect.left + inset, rect.bottom - inset);
        path.close();

        paint.setStrokeWidth(1);
        // The "#80" prefix gives an alpha of 0x80, about half opacity. getThemeColor must return
        // six hex digits without '#', or parseColor throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(2);
        // Same theme colour with no alpha prefix, so the corner strokes are fully opaque.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.STROKE);

        // top left
        path.reset();
        b_2.i(frameWidth, 4f, rect.top, path, rect.left + inset);
        path.lineTo(rect.left + inset, rect.top + inset);
        // Each bracket arm runs from the inset corner to a quarter of the frame width along the
        // edge, so a 400 px rect ends the arm 100 px from rect.left.
        path.lineTo(rect.left + frameWidth / 4f, rect.top + inset);
        canvas.drawPath(path, paint);

        // top right
        path.reset();
        b_2.i(frameWidth, 4f, rect.top, path, rect.right - inset);
        path.lineTo(rect.right - inset, rect.top + inset);
        path.lineTo(rect.right - frameWidth / 4f, rect.top + inset);
        canvas.drawPath(path, paint);

        // bottom right
        path.reset();
        m_2.l(frameWidth, 4f, rect.bottom, path, rect.right - inset);
        path.lineTo(rect.right - inset, rect.bottom - inset);
        path.lineTo(rect.right - frameWidth / 4f, rect.bottom - inset);
        canvas.drawPath(path, paint);

        // bottom left
        path.reset();
        m_2.l(frameWidth, 4f, rect.bottom, path, rect.left + inset);
        path.lineTo(rect.left + inset, rect.bottom - inset);
        path.lineTo(rect.left + frameWidth / 4f, rect.bottom - inset);
        canvas.drawPath(path, paint);

        // circles
        path.reset();
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        // Each ring is centred three insets in from its corner, with a radius of a quarter inset:
        // for inset 10 that is 30 px in and a 2.5 px radius.
        canvas.drawCircle(rect.left + inset * 3, rect.top + inset * 3, inset / 4, paint);
        canvas.drawCircle(rect.right - inset * 3, rect.top + inset * 3, inset / 4, paint);
        canvas.drawCircle(rect.right - inset * 3, rect.bottom - inset * 3, inset / 4, paint);
        canvas.drawCircle(rect.left + inset * 3, rect.bottom - inset * 3, inset / 4, paint);
    }
}
