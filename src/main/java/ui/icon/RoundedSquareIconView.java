package ui.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import app.util.ButtonConfig;

import app.util.TrigHelper;

import iconview.BaseIconView;

public final class RoundedSquareIconView extends BaseIconView {

    public CornerPathEffect cornerEffect;

    public RoundedSquareIconView(Context context, ButtonConfig buttonConfig) {
        super(context);
        this.config = buttonConfig;
        initViews();
        // Corner radius is a fifth of size, read after initViews so the size it sets is used; a
        // size of 100 gives 20.
        cornerEffect = new CornerPathEffect(size / 5);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int strokeWidth = config.margin;
        TrigHelper.applyColor(new StringBuilder("#"), config.color, paint);
        // Integer division: a strokeWidth of 10 gives a 2 px stroke, and anything below 4 gives 0,
        // which draws a hairline.
        paint.setStrokeWidth(strokeWidth / 4);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);

        // The rectangle is inset by strokeWidth on each side so the stroke stays inside the
        // bounds.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(config.width - strokeWidth, strokeWidth);
        path.lineTo(config.width - strokeWidth, boxHeight() - strokeWidth);
        path.lineTo(strokeWidth, boxHeight() - strokeWidth);
        path.close();

        canvas.drawPath(path, paint);

        drawBorder(canvas);
        drawShadow(canvas);
        drawBadge(canvas);
    }
}
