package galrovan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher.Launcher;

/**
 * Two dots under the preview pages, the one of the page shown in the theme colour, the other in
 * grey. It follows the preview pager that the page built just before it.
 */
public class IndicatorView extends View {
    public final int viewWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, int viewWidth) {
        super(context);
        this.viewWidth = viewWidth;
        // The pager is read here, so it must be built before this view. Without it the first dot
        // stays lit.
        if (PagerEffectPanel.pager != null) {
            PagerEffectPanel.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The current page is read only in onDraw, so a page change must trigger a
                    // redraw.
                    invalidate();
                }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int current = PagerEffectPanel.pager != null ? PagerEffectPanel.pager.getCurrentItem() : 0;
        float radius = viewWidth / 60f;
        float centerX = viewWidth / 2f;
        // The dots sit three radii above the bottom edge.
        float y = getHeight() - radius * 3;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 2; i++) {
            paint.setColor(i == current ? Color.parseColor("#" + Launcher.instance.getThemeColor()) : Color.parseColor("#787878"));
            // Centres at ±2 radii leave a gap of one diameter. For example, a viewWidth of 1080
            // gives radius 18 and centres at 504 and 576.
            canvas.drawCircle(centerX + (i == 0 ? -2 : 2) * radius, y, radius, paint);
        }
    }
}
