package voice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.util.TrigHelper;

/**
 * The glow behind the voice wave: rings in the theme colour, more transparent the further out,
 * filling the view. VoiceAssistantPage.setupOrb gives it the pulse that runs while it is shown.
 */
public final class VoiceOrbView extends View {
    public final Paint paint;
    public final String colorHex;
    /** Pulse set by setupOrb; started while the orb is on screen. */
    public ObjectAnimator pulse;

    public VoiceOrbView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pulse has to be set before the view is attached, or it only starts on the next
        // attach.
        if (pulse != null) pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so the pulse does not run while the orb is off screen.
        if (pulse != null) pulse.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Half the shorter side, so every ring fits in the view.
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        // Outer to inner: each ring is drawn over the previous one, so the centre is the densest.
        TrigHelper.applyColor(new StringBuilder("#14"), colorHex, paint);
        canvas.drawCircle(cx, cy, radius, paint);
        TrigHelper.applyColor(new StringBuilder("#1F"), colorHex, paint);
        // The filled rings have radii 1, 5/6 and 4/6 of the radius, e.g. 300, 250 and 200.
        canvas.drawCircle(cx, cy, radius * 5 / 6.0f, paint);
        TrigHelper.applyColor(new StringBuilder("#33"), colorHex, paint);
        canvas.drawCircle(cx, cy, radius * 4 / 6.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits on the middle ring. It is a hundred-and-fiftieth of the radius thick
        // but never under 1 px, e.g. 2 px at radius 300.
        paint.setStrokeWidth(Math.max(1.0f, radius / 150.0f));
        TrigHelper.applyColor(new StringBuilder("#80"), colorHex, paint);
        canvas.drawCircle(cx, cy, radius * 5 / 6.0f, paint);
    }
}
