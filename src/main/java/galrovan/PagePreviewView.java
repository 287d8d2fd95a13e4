package galrovan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

/**
 * One page of the swipe-effect preview: a small home screen, a framed page with a grid of app
 * icons in the theme colour, so the effect shows as the pages move.
 */
public class PagePreviewView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public PagePreviewView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The size is 0 before layout; nothing is drawn then.
        if (width == 0 || height == 0) return;
        int color = Color.parseColor("#" + Launcher.instance.getThemeColor());
        // Everything is measured in units of 1/20 of the width, e.g. 20 px for a width of 400.
        float unit = width / 20f;

        // the page frame
        paint.setStyle(Paint.Style.FILL);
        // "1A" is put before the theme colour as its alpha (about 10%) for a faint page fill.
        paint.setColor(Color.parseColor("#1A" + Launcher.instance.getThemeColor()));
        rect.set(unit, unit, width - unit, height - unit);
        canvas.drawRoundRect(rect, unit, unit, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(color);
        canvas.drawRoundRect(rect, unit, unit, paint);

        // four columns and five rows of icons
        float cellWidth = (width - 4 * unit) / 4f;
        float cellHeight = (height - 6 * unit) / 5f;
        float iconSize = Math.min(cellWidth, cellHeight) * 0.6f;
        // Only the style is reset here; the theme colour carries over from the frame's outline.
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 4; column++) {
                float cx = 2 * unit + cellWidth * column + cellWidth / 2;
                float cy = 3 * unit + cellHeight * row + cellHeight / 2;
                rect.set(cx - iconSize / 2, cy - iconSize / 2, cx + iconSize / 2, cy + iconSize / 2);
                // Icon corners are rounded by a quarter of the icon size.
                canvas.drawRoundRect(rect, iconSize / 4, iconSize / 4, paint);
            }
        }
    }
}
