package grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import app.util.SettingsStore;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import resources.DrawableLoader;

/**
 * Grid settings view: a small copy of the app grid (three rows of icons in the chosen number of
 * columns) above a slider with the steps 4 to 8. A tap on a step, or a swipe left or right, picks
 * the number of columns, which is stored as pref_key__grid_columns. Built like
 * app.widgets.IconSizeSlider.
 */
public final class GridPreviewView extends RelativeLayout {
    public int columns;
    public float totalWidth;
    public float unit;
    public float gridLeft;
    public float gridTop;
    public float gridWidth;
    public float sliderY;
    public float stepSpacing;
    public String colorHex;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public Drawable clockIcon;

    /**
     * previewHeight is the height the screen copy stands for; its width keeps the screen's
     * proportions.
     */
    public GridPreviewView(Context context, int width, int height, int previewHeight) {
        super(context);
        setWillNotDraw(false);
        this.totalWidth = width;
        this.unit = width / 40.0F;
        this.colorHex = Launcher.instance.getThemeColor();
        this.typeface = Launcher.instance.getTypeface();
        this.columns = Math.max(4, Math.min(8, SettingsStore.instance.getInt2(R.string.pref_key__grid_columns, 4)));
        this.gridTop = height * 15.0F / 100.0F;
        DisplayMetrics displayMetrics = Launcher.instance.getDisplayMetrics();
        float screenRatio = displayMetrics.widthPixels / (((float) displayMetrics.heightPixels) - AppLauncherUtils.getStatusBarHeight() * 2 - (12.0F * height / 100.0F));
        this.gridWidth = Math.min(previewHeight * screenRatio, width * 90.0F / 100.0F);
        this.gridLeft = (width - gridWidth) / 2.0F;
        this.sliderY = height * 75.0F / 100.0F;
        // five steps from 10% to 90% of the width
        this.stepSpacing = width * 20.0F / 100.0F;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.clockIcon = DrawableLoader.getDrawable(context, R.drawable.set_clock);

        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public void onSingleTap(MotionEvent e) {
                // only taps on the slider, not on the grid above it
                if (e.getY() > sliderY - unit * 6.0F) {
                    setColumns(4 + Math.round((e.getX() - totalWidth * 10.0F / 100.0F) / stepSpacing));
                }
            }

            @Override
            public void onSwipeLeft() {
                setColumns(columns - 1);
            }

            @Override
            public void onSwipeRight() {
                setColumns(columns + 1);
            }

            @Override
            public void onSwipeDown() {
            }
        });
    }

    /**
     * Picks the number of columns (kept within 4 to 8), stores it, redraws, and has the app drawer
     * set its grid up again (app.grid.SectionGridView reads the setting as it is made).
     */
    public final void setColumns(int count) {
        columns = Math.max(4, Math.min(8, count));
        SettingsStore.instance.putInt2(R.string.pref_key__grid_columns, columns);
        SetupHolder.getAppManager().refreshIcons();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = gridWidth / columns;
        int rows = 3;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 10.0F);
        paint.setColor(Color.parseColor("#" + colorHex));
        for (int i = 0; i <= columns; i++) {
            path.reset();
            path.moveTo(gridLeft + cellWidth * i, gridTop);
            path.lineTo(gridLeft + cellWidth * i, gridTop + cellWidth * rows);
            canvas.drawPath(path, paint);
        }
        for (int row = 0; row <= rows; row++) {
            path.reset();
            path.moveTo(gridLeft, gridTop + cellWidth * row);
            path.lineTo(gridLeft + gridWidth, gridTop + cellWidth * row);
            canvas.drawPath(path, paint);
        }
        // an icon in each cell, at 80% of the cell
        int half = (int) (cellWidth * 0.8F / 2.0F);
        for (int row = 0; row < rows; row++) {
            for (int i = 0; i < columns; i++) {
                int centerX = (int) (gridLeft + cellWidth * i + cellWidth / 2.0F);
                int centerY = (int) (gridTop + cellWidth * row + cellWidth / 2.0F);
                clockIcon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
                clockIcon.draw(canvas);
            }
        }

        // slider track, title and steps
        float trackLeft = totalWidth * 10.0F / 100.0F;
        path.reset();
        path.moveTo(trackLeft, sliderY);
        path.lineTo(totalWidth * 90.0F / 100.0F, sliderY);
        paint.setColor(Color.parseColor("#80" + colorHex));
        canvas.drawPath(path, paint);
        paint.setTypeface(typeface);
        paint.setTextSize(unit * 3.0F / 2.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawTextOnPath(getContext().getString(R.string.gridView), path, 0.0F, -(unit * 4.0F), paint);
        float knobX = trackLeft + (columns - 4) * stepSpacing;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8.0F);
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(trackLeft, sliderY);
        path.lineTo(knobX, sliderY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int step = 0; step <= 4; step++) {
            paint.setColor(Color.parseColor("#" + colorHex));
            canvas.drawCircle(trackLeft + step * stepSpacing, sliderY, unit / 3.0F, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText("" + (step + 4), trackLeft + step * stepSpacing, sliderY + unit * 4.0F, paint);
        }
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(knobX, sliderY, unit, paint);
    }
}
