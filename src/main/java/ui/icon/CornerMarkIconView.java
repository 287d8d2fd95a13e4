package ui.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.ButtonConfig;

import app.util.TrigHelper;

import iconview.BaseIconView;

public final class CornerMarkIconView extends BaseIconView {

    public CornerMarkIconView(Context context, ButtonConfig buttonConfig) {
        super(context);
        config = buttonConfig;
        initViews();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The inset is half the configured margin, and the shape uses width on both axes, so
        // it is square.
        int strokeWidth = config.margin / 2;

        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(config.width - strokeWidth, strokeWidth);
        path.lineTo(config.width - strokeWidth, config.width - strokeWidth);
        path.lineTo(strokeWidth, config.width - strokeWidth);
        path.close();


        paint.setStrokeWidth(1);
        TrigHelper.applyColor(new StringBuilder("#80"), config.color, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);

        //marks
        paint.setStrokeWidth(2);
        TrigHelper.applyColor(new StringBuilder("#"), config.color, paint);
        paint.setStyle(Paint.Style.STROKE);
        //top left
        path.reset();
        // Each corner mark is an L whose arms reach a quarter of the width; with a width of 100
        // that is 25.
        path.moveTo(strokeWidth, config.width / 4);
        path.lineTo(strokeWidth, strokeWidth);
        path.lineTo(config.width / 4, strokeWidth);
        canvas.drawPath(path, paint);
        //top right
        path.reset();
        path.moveTo(config.width - strokeWidth, config.width / 4);
        path.lineTo(config.width - strokeWidth, strokeWidth);
        path.lineTo(config.width - config.width / 4, strokeWidth);
        canvas.drawPath(path, paint);
        //bottom right
        path.reset();
        path.moveTo(config.width - strokeWidth, config.width - config.width / 4);
        path.lineTo(config.width - strokeWidth, config.width - strokeWidth);
        path.lineTo(config.width - config.width / 4, config.width - strokeWidth);
        canvas.drawPath(path, paint);
        //bottom left
        path.reset();
        path.moveTo(strokeWidth, config.width - config.width / 4);
        path.lineTo(strokeWidth, config.width - strokeWidth);
        path.lineTo(config.width / 4, config.width - strokeWidth);
        canvas.drawPath(path, paint);

        //mid circles
        path.reset();
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        //top left
        canvas.drawCircle(strokeWidth * 3, strokeWidth * 3, strokeWidth / 4, paint);
        //top right
        canvas.drawCircle(config.width - strokeWidth * 3, strokeWidth * 3, strokeWidth / 4, paint);
        //bottom right
        canvas.drawCircle(config.width - strokeWidth * 3, config.width - strokeWidth * 3, strokeWidth / 4, paint);
        //bottom left
        canvas.drawCircle(strokeWidth * 3, config.width - strokeWidth * 3, strokeWidth / 4, paint);

        drawBorder(canvas);
        drawShadow(canvas);
        drawBadge(canvas);
    }
}
