package ui.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.ButtonConfig;

import app.util.TrigHelper;

import iconview.BaseIconView;

public final class CircleIconView extends BaseIconView {

    public CircleIconView(Context context, ButtonConfig buttonConfig) {
        super(context);
        config = buttonConfig;
        initViews();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);

        TrigHelper.applyColor(new StringBuilder("#33"), config.color, paint);
        // Circle radius is 90% of center, so a center of 50 gives a radius of 45.
        canvas.drawCircle(center, centerY, center * 90 / 100, paint);

        drawBorder(canvas);
        drawShadow(canvas);
        drawBadge(canvas);
    }

}
