/*
 * Draws a stroked frame of two mirrored bands running down the sides and turning inward along a
 * shared baseline, a small upward triangle between them at the center, and an icon above it.
 * Geometry is fixed at construction from the given size. label is handed to TrigHelper.applyColor
 * as the color on every draw, and setLabel swaps it and redraws while attached. release and
 * setTypeface do nothing.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.label.LabelTarget;
import app.util.TrigHelper;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import resources.DrawableLoader;

public final class OpenAppsView extends RelativeLayout implements LabelTarget {

    public String label;

    public Paint paint;
    public Path path;
    public Drawable icon;

    public int unit = 0;
    public int unitY = 0;
    public int iconSize;
    public int width;
    public int height;
    public int arcHeight;

    public boolean attached = false;

    public OpenAppsView(Context context, int width, int height, String label) {
        super(context);

        this.label = label;
        // A sizeless instance skips setup, leaving paint, path and icon null.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            unit = width / 80;
            unitY = height / 80;
            // Half the icon's side, because the bounds extend iconSize each way. Width 800 gives
            // unit 10 and an 80 px square icon.
            iconSize = unit * 4;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setDither(true);
            // Every path's corners are rounded with radius 2 * unit, while the stroke stays a
            // fixed 3 px at any size.
            paint.setPathEffect(new CornerPathEffect(unit * 2));
            int eighth = this.width / 8;
            arcHeight = TrigHelper.scaledInt(unit, 3, 2, eighth);
            path = new Path();
            icon = DrawableLoader.getDrawable(Launcher.instance, R.drawable.openapps);
        }
    }

    @Override
    public void release() {
        // DO NOTHING
    }

    @Override
    public void setLabel(String textWithIcon) {
        label = textWithIcon;
        // Before attachment the new label is only stored, and it takes effect at the first draw.
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // DO NOTHING
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TrigHelper.applyColor(new StringBuilder("#"), label, paint);

        // Left band: down the left edge at width/20.5, along the baseline height - height/7 -
        // unitY/2 toward the middle, up by arcHeight, then back up the inside. The band is
        // therefore arcHeight thick; height 400 puts the baseline at 341.
        path.reset();
        path.moveTo(width / 20.5f, unitY);
        path.lineTo(width / 20.5f, height - (height / 7) - unitY / 2);
        path.lineTo(width / 2 - width / 8, height - (height / 7) - unitY / 2);
        path.lineTo(android.support.v4.media.a.b(unit, 5, 2, width / 2), height - (height / 7) - unitY / 2 - arcHeight);
        path.lineTo(width / 20.5f + arcHeight, height - (height / 7) - unitY / 2 - arcHeight);
        path.lineTo(width / 20.5f + arcHeight, unitY);
        path.close();
        canvas.drawPath(path, paint);

        // The right band mirrors the left about width/2, with its inner edge measured from
        // width/19.5.
        path.reset();
        path.moveTo(width - width / 20.5f, unitY);
        path.lineTo(width - width / 20.5f, height - (height / 7) - unitY / 2);
        path.lineTo(width / 2 + (width / 8), height - (height / 7) - unitY / 2);
        path.lineTo(TrigHelper.scaledInt(unit, 5, 2, width / 2), height - (height / 7) - unitY / 2 - arcHeight);
        path.lineTo(width - (width / 19.5f + arcHeight), height - (height / 7) - unitY / 2 - arcHeight);
        path.lineTo(width - (width / 19.5f + arcHeight), unitY);
        path.close();
        canvas.drawPath(path, paint);

        // Triangle sitting on the baseline, its base symmetric about width/2 and its apex raised
        // by arcHeight at the center.
        path.reset();
        path.moveTo(width / 2 - width / 7 + unit * 4, height - (height / 7) - unitY / 2);
        path.lineTo(width / 2, height - (height / 7) - unitY / 2 - arcHeight);
        path.lineTo(width - (width / 2 - width / 7 + unit * 4), height - (height / 7) - unitY / 2);
        path.close();
        canvas.drawPath(path, paint);

        // The icon is centered at width/2 and y = height - height/4 - height/28. Height 400 puts
        // that center at 286, above the 341 baseline; nothing is drawn when no icon was loaded.
        if (icon != null) {
            icon.setBounds(width / 2 - iconSize, height - (height / 4) - (height / 28) - iconSize, width / 2 + iconSize, height - (height / 4) - (height / 28) + iconSize);
            icon.draw(canvas);
        }
    }
}
