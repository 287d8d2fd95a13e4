/*
 * Draws a framed panel: a black fill, then one stroked Path of four corner brackets, two side
 * brackets and a bottom bracket, then ten small filled dots, with TrigHelper.applyColor given
 * colorHex before each pass. The constructor builds the Path once from the width and height it is
 * given, and onDraw only reads that Path and the same fields, so the geometry follows those
 * arguments rather than the view's measured size. Children are drawn after onDraw, so they appear
 * on top of the frame.
 */
package app.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.TrigHelper;

public final class OptionsPopupView extends RelativeLayout {

    public Paint paint;
    public String colorHex;
    public Path path;
    /**
     * Width and height from the constructor set every coordinate; changing them later does not
     * rebuild the Path.
     */
    public int width;
    public int height;
    /**
     * Inset of the strokes from the edges, width / 30; also sets the joint rounding (a third of
     * it) and the dot radius (a fifth of it).
     */
    public int cornerSize;

    public OptionsPopupView(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        // With both sizes 0 nothing below runs, so paint and path stay null and cornerSize stays
        // 0.
        if(width != 0 || height != 0) {
            this.cornerSize = width / 30;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Integer division happens before the cast: cornerSize 20 gives a corner radius of 6.
            CornerPathEffect pathEffect = new CornerPathEffect((float) (this.cornerSize / 3));
            this.paint.setPathEffect(pathEffect);
            this.path = new Path();
            // Top-left bracket, traced for width 600 (cornerSize 20, width / 7 = 85, width / 15 =
            // 40): down the left edge from (20, 85) to (20, 40), a 45° chamfer to (40, 20), then
            // along the top to (85, 20).
            this.path.moveTo((float) this.cornerSize, (float) (this.width / 7));
            this.path.lineTo((float) this.cornerSize, (float) (this.width / 15));
            this.path.lineTo((float) (this.width / 15), (float) this.cornerSize);
            this.path.lineTo((float) (this.width / 7), (float) this.cornerSize);
            // Top-right bracket, the top-left one mirrored about x = width / 2.
            this.path.moveTo((float) (this.width - this.cornerSize), (float) (this.width / 7));
            this.path.lineTo((float) (this.width - this.cornerSize), (float) (this.width / 15));
            this.path.lineTo((float) (this.width - this.width / 15), (float) this.cornerSize);
            this.path.lineTo((float) (this.width - this.width / 7), (float) this.cornerSize);
            // Bottom-right bracket, the top-right one mirrored about y = height / 2.
            this.path.moveTo((float) (this.width - this.cornerSize), (float) (this.height - this.width / 7));
            this.path.lineTo((float) (this.width - this.cornerSize), (float) (this.height - this.width / 15));
            this.path.lineTo((float) (this.width - this.width / 15), (float) (this.height - this.cornerSize));
            this.path.lineTo((float) (this.width - this.width / 7), (float) (this.height - this.cornerSize));
            // Bottom-left bracket, the top-left one mirrored about y = height / 2.
            this.path.moveTo((float) this.cornerSize, (float) (this.height - this.width / 7));
            this.path.lineTo((float) this.cornerSize, (float) (this.height - this.width / 15));
            this.path.lineTo((float) (this.width / 15), (float) (this.height - this.cornerSize));
            this.path.lineTo((float) (this.width / 7), (float) (this.height - this.cornerSize));
            // Left-side bracket, traced for width 600 and height 900: (20, 240) down to (20, 300),
            // a step inward to (40, 320), down to (40, 580), back out to (20, 600), and on to (20,
            // 670).
            this.path.moveTo((float) this.cornerSize, (float) (this.height / 3 - this.height / 15));
            this.path.lineTo((float) this.cornerSize, (float) (this.height / 3));
            this.path.lineTo((float) (this.cornerSize * 2), (float) (this.height / 3 + this.cornerSize));
            this.path.lineTo((float) (this.cornerSize * 2), (float) (this.height - (this.height / 3 + this.cornerSize)));
            this.path.lineTo((float) this.cornerSize, (float) (this.height - this.height / 3));
            this.path.lineTo((float) this.cornerSize, (float) (this.height - this.height / 3 + this.height / 15 + this.cornerSize / 2));
            // Right-side bracket, the left one mirrored about x = width / 2.
            this.path.moveTo((float) (this.width - this.cornerSize), (float) (this.height / 3 - this.height / 15));
            this.path.lineTo((float) (this.width - this.cornerSize), (float) (this.height / 3));
            this.path.lineTo((float) (this.width - this.cornerSize * 2), (float) (this.height / 3 + this.cornerSize));
            this.path.lineTo((float) (this.width - this.cornerSize * 2), (float) (this.height - (this.height / 3 + this.cornerSize)));
            this.path.lineTo((float) (this.width - this.cornerSize), (float) (this.height - this.height / 3));
            this.path.lineTo((float) (this.width - this.cornerSize), (float) (this.height - this.height / 3 + this.height / 15 + this.cornerSize / 2));
            // Bottom bracket, traced for width 600 and height 900: from (170, 880) to (200, 880),
            // up to (230, 860), across to (370, 860), down to (400, 880), then to (440, 880).
            this.path.moveTo((float) (this.width / 3 - this.width / 20), (float) (this.height - this.cornerSize));
            this.path.lineTo((float) (this.width / 3), (float) (this.height - this.cornerSize));
            this.path.lineTo((float) (this.width / 3 + this.width / 20), (float) (this.height - this.cornerSize * 2));
            this.path.lineTo((float) (this.width - (this.width / 3 + this.width / 20)), (float) (this.height - this.cornerSize * 2));
            this.path.lineTo((float) (this.width - this.width / 3), (float) (this.height - this.cornerSize));
            this.path.lineTo((float) (this.width - (this.width / 3 - this.width / 20 - this.cornerSize / 2)), (float) (this.height - this.cornerSize));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;

        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, paint);

        // The stroke width is a fixed 2 px and does not scale with cornerSize.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0F);
        // This covers the whole canvas, including any background the view drew before onDraw.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(this.path, this.paint);
        paint = this.paint;

        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, paint);

        // The same Paint object is switched to FILL, so the circles below are solid.
        this.paint.setStyle(Paint.Style.FILL);
        // Each dot has radius cornerSize / 5 (4 for width 600): four sit on the chamfered corner
        // points such as (20, 20), and the other six sit on the end points of the side and bottom
        // brackets.
        canvas.drawCircle((float)this.cornerSize, (float)this.cornerSize, (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width - this.cornerSize), (float)this.cornerSize, (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width - this.cornerSize), (float)(this.height - this.cornerSize), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)this.cornerSize, (float)(this.height - this.cornerSize), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)this.cornerSize, (float)(this.height / 3 - this.height / 15), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)this.cornerSize, (float)(this.height - this.height / 3 + this.height / 15 + this.cornerSize / 2), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width - this.cornerSize), (float)(this.height / 3 - this.height / 15), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width - this.cornerSize), (float)(this.height - this.height / 3 + this.height / 15 + this.cornerSize / 2), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width / 3 - this.width / 20), (float)(this.height - this.cornerSize), (float)(this.cornerSize / 5), this.paint);
        canvas.drawCircle((float)(this.width - (this.width / 3 - this.width / 20 - this.cornerSize / 2)), (float)(this.height - this.cornerSize), (float)(this.cornerSize / 5), this.paint);
    }
}
