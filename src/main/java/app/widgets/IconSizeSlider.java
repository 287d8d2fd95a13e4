/*
 * Draws a preview of a two-row grid of clock icons above a five-step slider, letting the user pick
 * how much of each grid cell an icon fills. The constructor reads the theme colour, typeface and
 * screen metrics, and places the knob on the step matching the stored icon image size. Touches go
 * to a TouchTrackerView, which calls setStep. setStep clamps the step, updates iconScale and the
 * knob position, saves the size to SettingsStore and redraws. onDraw then uses iconScale for the
 * preview icons and sliderLength as the knob's x coordinate.
 */
package app.widgets;

import app.util.AppLauncherUtils;
import app.util.SettingsStore;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import resources.DrawableLoader;

@SuppressLint("AppCompatCustomView")
public final class IconSizeSlider extends RelativeLayout {
    /**
     * Number of grid columns, fixed at 4.
     */
    public int gridCols;
    public Drawable clockIcon;

    public Typeface typeface;
    public float gridLeft;
    public float cellWidth;
    public float gridTop;
    public float unit;
    public float totalWidth;
    public float height;
    /**
     * Holds the rows constructor argument, which also scales the grid width.
     */
    public final float aspectRatio;
    /**
     * Vertical position of the slider track, 75% of the view height.
     */
    public float sliderY;
    /**
     * Distance between slider steps, 20% of the width, so steps 0 to 4 fall at 10%, 30%, 50%, 70%
     * and 90% of the width.
     */
    public float iconSpacing;
    /**
     * Fraction of a cell an icon fills, from 0.4 to 0.8 in tenths.
     */
    public float iconScale;
    /**
     * Used as the knob's x coordinate, not as a length.
     */
    public float sliderLength;
    public String colorHex;
    public Paint paint;
    public Path path;
    public Context context;

    public IconSizeSlider(Context context, int width, int height, int rows) {
        super(context);
        this.cellWidth = 1;
        this.iconScale = 0.8F;
        this.context = context;
        this.aspectRatio = rows;
        this.gridCols = 4;
        this.sliderLength = ((float) (width * 70)) / 100.0F;
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        // Setup runs when either dimension is non-zero.
        if (((float) width) != 0.0F || ((float) height) != 0.0F) {
            this.totalWidth = width;
            this.height = height;
            this.unit = this.totalWidth / 40.0F;
            this.colorHex = Launcher.instance.getThemeColor();
            this.typeface = Launcher.instance.getTypeface();
            // The grid starts 15% of the height down the view.
            this.gridTop = (((float) height) * 15.0F) / 100.0F;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // Screen width relative to the height left after the status bars and the top area
            float screenRatio = displayMetrics.widthPixels / (((float) displayMetrics.heightPixels) - AppLauncherUtils.getStatusBarHeight() * 2 - ((12.0F * ((float) height)) / 100.0F));

            // The grid width is rows times that ratio and is centred horizontally; each of the
            // four columns gets a quarter of it.
            float gridWidth = rows * screenRatio;
            this.gridLeft = (((float) width) - gridWidth) / 2.0F;
            this.cellWidth = gridWidth / ((float) this.gridCols);
            this.sliderY = (((float) height) * 75.0F) / 100.0F;
            this.sliderLength = (((float) width) * 50.0F) / 100.0F;
            this.paint = new TextPaint(1);
            this.paint.setTextSize(((float) height) / 6.0F);
            this.paint.setColor(-16777216);
            this.paint.setStrokeWidth(this.unit / 5.0F);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.clockIcon = DrawableLoader.getDrawable(this.context, R.drawable.set_clock);
            this.iconScale = 0.8F;
            this.iconSpacing = (((float) width) * 20.0F) / 100.0F;
            // The knob starts on the stored icon image size.
            int step = Math.max(0, Math.min(4, Math.round(SettingsStore.instance.getIconImageWidthPer() / 10.0F) - 4));
            // Stored values outside 40 to 80 percent snap to the nearest end. For 60: 60 / 10 = 6,
            // minus 4 gives step 2, so iconScale is 0.6 and, at a width of 1000, the knob sits at
            // x 100 + 2 * 200 = 500.
            this.iconScale = (step + 4) / 10.0F;
            this.sliderLength = (this.totalWidth * 10.0F) / 100.0F + step * this.iconSpacing;
        }

        // Touch handling lives in TouchTrackerView, which calls setStep on this view.
        setOnTouchListener(new TouchTrackerView(this, context));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path.reset();
        this.path.moveTo(this.gridLeft, this.gridTop);
        this.path.lineTo(this.gridLeft + (this.cellWidth * (float) this.gridCols), this.gridTop);
        this.path.lineTo(this.gridLeft + (this.cellWidth * (float) this.gridCols), this.gridTop + this.aspectRatio);
        this.path.lineTo(this.gridLeft, this.gridTop + this.aspectRatio);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-7829368);
        this.paint.setTypeface(this.typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.gridLeft, (this.height * 8.0F) / 100.0F);
        this.path.lineTo(this.gridLeft + (this.cellWidth * (float) this.gridCols), (this.height * 8.0F) / 100.0F);
        this.paint.setColor(-1);
        this.paint.setTextSize((this.unit * 3.0F) / 2.0F);
        this.paint.setStrokeWidth(this.unit / 20.0F);
        // Grid lines are stroked in the theme colour, one tenth of a unit wide.
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        this.paint.setStrokeWidth(this.unit / 10.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        // Vertical grid lines, with a clock icon in each cell of both rows
        for (int i = 0; i <= this.gridCols; i++) {
            this.path.reset();
            this.path.moveTo(this.gridLeft + (this.cellWidth * (float) i), this.gridTop);
            // Each vertical line spans two cell widths, since the cells are square and there are
            // two rows.
            this.path.lineTo(this.gridLeft + (this.cellWidth * (float) i), this.gridTop + (this.cellWidth * 2.0F));
            canvas.drawPath(this.path, this.paint);
            float scaledWidth;
            int centerX;
            int centerY;
            float halfWidth;
            if (i < this.gridCols) {
                scaledWidth = this.iconScale * this.cellWidth;
                halfWidth = scaledWidth / 2.0F;
                // The icon centre averages a point one cell right of this column's left edge with
                // cellWidth * i, both shifted by gridLeft.
                centerX = (int) (2.0F * this.gridLeft + (this.cellWidth * (float) (i + 1)));
                int nextLeft = (int) (this.cellWidth * (float) i);
                // With gridLeft 100, cellWidth 50 and i 1: (300 + 50) / 2 = 175, the cell centre
                // 100 + 1.5 * 50; the int casts can drop fractions.
                centerX = (centerX + nextLeft) / 2;
                nextLeft = (int) this.gridTop;
                // First-row icons are centred half a cell below gridTop.
                nextLeft += (int) (this.cellWidth / 2.0F);
                // The icon square is iconScale of a cell wide, e.g. 30 px at 0.6 with cellWidth
                // 50, centred on the computed point.
                this.clockIcon.setBounds((int) ((float) centerX - halfWidth), (int) ((float) nextLeft - halfWidth), (int) (halfWidth + (float) centerX), (int) (halfWidth + (float) nextLeft));
                this.clockIcon.draw(canvas);
            }

            if (i < this.gridCols) {
                scaledWidth = this.iconScale * this.cellWidth;
                halfWidth = scaledWidth / 2.0F;
                centerX = (int) (2.0F * this.gridLeft + (this.cellWidth * (float) (i + 1)));
                centerY = (int) (this.cellWidth * (float) i);
                centerX = (centerX + centerY) / 2;
                // Second-row icons use the same x and sit one cell lower, centred 1.5 cells below
                // gridTop.
                centerY = (int) (this.gridTop + this.cellWidth);
                centerY += (int) (this.cellWidth / 2.0F);
                this.clockIcon.setBounds((int) ((float) centerX - halfWidth), (int) ((float) centerY - halfWidth), (int) (halfWidth + (float) centerX), (int) (halfWidth + (float) centerY));
                this.clockIcon.draw(canvas);
            }
        }

        // Horizontal grid lines
        for (int row = 0; row <= 2; row++) {
            this.path.reset();
            // Three lines mark the top, middle and bottom of the two rows.
            this.path.moveTo(this.gridLeft, this.gridTop + (this.cellWidth * (float) row));
            this.path.lineTo(this.gridLeft + (this.cellWidth * (float) this.gridCols), this.gridTop + (this.cellWidth * (float) row));
            canvas.drawPath(this.path, this.paint);
        }

        this.path.reset();
        this.path.moveTo((((float) this.totalWidth) * 10.0F) / 100.0F, this.sliderY);
        // The faint full track runs from 10% to 90% of the width, matching steps 0 to 4.
        this.path.lineTo((((float) this.totalWidth) * 90.0F) / 100.0F, this.sliderY);
        this.paint.setStrokeWidth(this.unit / 10.0F);
        // Prefixing 80 forms an #AARRGGBB string at half alpha, so colorHex must be six hex digits
        // here.
        this.paint.setColor(Color.parseColor("#80" + this.colorHex));
        canvas.drawPath(this.path, this.paint);
        this.paint.setTextSize((this.unit * 3.0F) / 2.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(-1);
        // The label is drawn along the track path, centred and 4 units above it.
        canvas.drawTextOnPath("Icon Size", this.path, 0.0F, -(this.unit * 4.0F), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        this.path.moveTo((((float) this.totalWidth) * 10.0F) / 100.0F, this.sliderY);
        // The solid part of the track runs from its start to the knob.
        this.path.lineTo(this.sliderLength, this.sliderY);
        this.paint.setStrokeWidth(this.unit / 8.0F);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((this.unit * 3.0F) / 2.0F);
        String strValue;
        // Slider steps labelled 4 to 8
        for (int step = 0; step <= 4; step++) {
            this.paint.setColor(Color.parseColor("#" + this.colorHex));
            // Step dots sit at 10% of the width plus whole step spacings, the same positions
            // setStep gives the knob.
            canvas.drawCircle((((float) this.totalWidth) * 10.0F) / 100.0F + ((float) step) * this.iconSpacing, this.sliderY, this.unit / 3.0F, this.paint);
            this.paint.setColor(-1);
            // Each label reads step + 4, the tenths of a cell an icon fills at that step.
            strValue = "" + (step + 4);
            canvas.drawText(strValue, (((float) this.totalWidth) * 10.0F) / 100.0F + ((float) step) * this.iconSpacing, this.sliderY + (this.unit * 4.0F), this.paint);
        }

        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        // The knob is drawn last, one unit in radius, on top of the track and dots.
        canvas.drawCircle(this.sliderLength, this.sliderY, this.unit, this.paint);
    }

    /**
     * Moves the knob to a step (0 to 4, labelled 4 to 8): the icons then take that many tenths of
     * their cell, stored in percent as the icon image size (pref_key__icon_image_width_per and
     * height_per).
     */
    public final void setStep(int step) {
        // Out-of-range steps are clamped, e.g. 7 becomes 4 and -2 becomes 0, so a swipe past
        // either end leaves the knob where it is.
        step = Math.max(0, Math.min(4, step));
        this.iconScale = (step + 4) / 10.0F;
        this.sliderLength = (this.totalWidth * 10.0F) / 100.0F + step * this.iconSpacing;
        // Step 2 stores 60 for both width and height, and the constructor reads the width value
        // back to place the knob.
        SettingsStore.instance.putInt2(R.string.pref_key__icon_image_width_per, (step + 4) * 10);
        SettingsStore.instance.putInt2(R.string.pref_key__icon_image_height_per, (step + 4) * 10);
        // Redraw so the preview icons and the knob show the new step.
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
