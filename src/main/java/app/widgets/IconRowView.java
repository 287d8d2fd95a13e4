/*
 * Draws a rounded frame in the theme colour with a dark grey panel inside, then lays the given
 * icon drawables over it in rows. The first four icons sit in a top row and keep their slot even
 * when an entry is null. Every icon from index 4 on goes into a single second row, where null
 * entries leave no gap. Sizes come from the width passed to the constructor and from the measured
 * size at draw time, and setIcons swaps the list and redraws.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.util.List;

public final class IconRowView extends RelativeLayout {
    /**
     * Theme colour as hex digits without the leading #; onDraw adds the # before parsing.
     */
    public String colorHex;
    public List<Drawable> icons;
    /**
     * Icon edge length, fixed at 13% of the constructor width, e.g. 78 px for a width of 600.
     */
    public float iconSize;
    public Paint linePaint;
    public Path path;
    /**
     * Rounds the frame's corners with a radius of one tenth of the constructor width.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Backing rectangle reused for every icon, inset 2 px from the icon square.
     */
    public RectF iconBounds;
    public final Paint borderPaint;
    /**
     * When true, a dark grey rounded square is drawn behind each icon.
     */
    public boolean showBorders;

    public IconRowView(Context context, String colorHex, int width, List<Drawable> icons) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.showBorders = true;
        this.colorHex = colorHex;
        this.icons = icons;
        this.iconSize = 0.13F * (float) width;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerEffect = new CornerPathEffect(width / 10);
        this.iconBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // Stroke widths and insets are measured in units of 1/60 of the width; a width of 600
        // gives 10.
        int unit = width / 60;
        // Nothing is drawn until the view has a non-zero size.
        if (width != 0 && height != 0) {
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setColor(Color.parseColor("#" + this.colorHex));
            this.path.reset();
            this.linePaint.setPathEffect(this.cornerEffect);
            this.linePaint.setStrokeWidth(3 * unit);
            int startX = 2 * unit;
            // The outer frame is an open path running up the left side from the bottom, across the
            // top and down the right side, stroked 3 units wide and 2 units in from the edges.
            this.path.moveTo(startX, height);
            this.path.lineTo(startX, startX);
            int endX = width - startX;
            this.path.lineTo(endX, startX);
            this.path.lineTo(endX, height);
            canvas.drawPath(this.path, this.linePaint);
            this.path.reset();
            // The inner panel sits 3 units in and is filled dark grey; filling closes the open
            // path along the bottom.
            int innerX = (3 * startX) / 2;
            this.path.moveTo(innerX, height);
            this.path.lineTo(innerX, innerX);
            endX = width - innerX;
            this.path.lineTo(endX, innerX);
            this.path.lineTo(endX, height);
            this.linePaint.setStyle(Paint.Style.FILL);
            this.linePaint.setColor(-12303292);
            canvas.drawPath(this.path, this.linePaint);
            this.linePaint.setStrokeCap(Paint.Cap.ROUND);
            this.borderPaint.setColor(-12303292);
            this.iconBounds.set(2f, 2f, iconSize - 2f, iconSize - 2f);
            // Spacing divides what is left after the frame and four icons into five gaps: a width
            // of 600 gives (600 - 60 - 312) / 5 = 45.6, so the first icon starts at x 75.6 and the
            // row sits at y 113.4.
            float spacing = (width - 3.0F * startX - this.iconSize * 4.0F) / 5.0F;
            float currentX = startX * 1.5F + spacing;
            float y = 1.5F * currentX;

            // --- Drawing first 4 icons (top row) ---
            for (int i = 0; i < 4; i++) {
                if (this.icons != null && this.icons.size() > 0 && i < this.icons.size() && this.icons.get(i) != null) {
                    canvas.save();
                    // Icon i is placed by its index, so a null entry leaves its slot empty.
                    canvas.translate(currentX + this.iconSize * i + i * spacing, y);
                    if (this.showBorders) {
                        // The backing square's corner radius is 0.2237 of the icon size.
                        float radius = 0.2237f * this.iconSize;
                        canvas.drawRoundRect(this.iconBounds, radius, radius, this.borderPaint);
                    }
                    Drawable icon = this.icons.get(i);
                    icon.setBounds(0, 0, (int) this.iconSize, (int) this.iconSize);
                    icon.draw(canvas);
                    canvas.restore();
                }
            }

            // --- Drawing remaining icons (bottom row) ---
            float secondRowSpacing = (width - 3.0F * startX - 4.0F * this.iconSize) / 5.0F;
            float secondRowStartX = startX * 1.5F + secondRowSpacing;
            // The second row starts one icon plus one gap below the first, e.g. 113.4 + 78 + 45.6
            // = 237 in the 600-wide example.
            float secondRowStartY = y + this.iconSize + secondRowSpacing;
            int position = 0;

            if (this.icons != null) {
                for (int iconIndex = 4; iconIndex < this.icons.size(); iconIndex++) {
                    if (this.icons.get(iconIndex) != null) {
                        canvas.save();
                        // Here x advances by position, which counts only icons actually drawn, so
                        // nulls close up; there is no wrap to a third row.
                        canvas.translate(secondRowStartX + this.iconSize * position + position * secondRowSpacing, secondRowStartY);
                        if (this.showBorders) {
                            float radius = 0.2237f * this.iconSize;
                            canvas.drawRoundRect(this.iconBounds, radius, radius, this.borderPaint);
                        }
                        Drawable icon = this.icons.get(iconIndex);
                        icon.setBounds(0, 0, (int) this.iconSize, (int) this.iconSize);
                        icon.draw(canvas);
                        canvas.restore();
                        position++;
                    }
                }
            }
        }
    }

    public void setIcons(List<Drawable> icons) {
        // The new list is kept by reference, and invalidating redraws the view with it.
        this.icons = icons;
        invalidate();
    }

}
