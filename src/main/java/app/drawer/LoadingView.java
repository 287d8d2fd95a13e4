/*
 * Overlay that dims its area with a translucent black fill and draws white centred text,
 * "Loading..", in the upper part. The text size is 18 dp, converted with the launcher's display
 * metrics. The stroke paint is configured but not used by onDraw.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LoadingView extends View {
    public int indicatorSize;
    public Paint strokePaint;
    public TextPaint textPaint;

    public LoadingView(Context context) {
        super(context);
        setWillNotDraw(false);

        // Flag 1 is ANTI_ALIAS_FLAG, and unit 1 below is TypedValue.COMPLEX_UNIT_DIP.
        this.textPaint = new TextPaint(1);
        int dp = (int) TypedValue.applyDimension(1, 18.0f, Launcher.instance.getDisplayMetrics());
        // -1 is 0xFFFFFFFF, opaque white.
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize((float) dp);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(5.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(-1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#26000000"));

        // These values are recomputed on every draw, so they follow size changes. For a 1000 by
        // 1800 view: indicatorSize 100, topY 300, centerY 350.
        this.indicatorSize = (getWidth() * 10) / 100;

        int centerX = getWidth() / 2;
        int topY = getHeight() / 6;
        int centerY = (this.indicatorSize / 2) + topY;

        // Moving the baseline down by half the text height minus the descent centres the text's
        // vertical extent on centerY.
        float textY = centerY + ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f)
                - this.textPaint.descent();

        canvas.drawText("Loading..", centerX, textY, this.textPaint);
    }
}
