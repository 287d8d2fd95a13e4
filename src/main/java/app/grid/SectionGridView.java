/*
 * Draws one section of the app grid by hand: a label in a left strip, then the section's apps in
 * rows of `columns` cells, each with a framed icon, an optional count badge and a shortened name.
 * Cell geometry is computed once in the constructor from the width and the column setting. setApps
 * takes the list and label and sizes the view to the row count. onDraw and indexAt walk the cells
 * in the same row-major order, so a touched cell maps to the item drawn there. A short tap
 * launches that app and a long press opens its options dialog.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;

import app.drawer.AppOptionsDialog;
import app.drawer.GestureTouchListener;
import app.homescreen.CornerFrameView;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.AppState;
import app.util.IconInfo;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class SectionGridView extends CornerFrameView {
    /**
     * 5dp in pixels, taken off the cell width when shortening labels.
     */
    public static final int PADDING = AppLauncherUtils.dpToPixelSize(5.0F);
    public int width;
    public TextPaint titlePaint;
    public TextPaint labelPaint;
    public TextPaint countPaint;
    public Paint strokePaint;
    public int leftOffset;
    public RectF cellRect;
    public String sectionLabel;
    public int columns = 4;
    public int rows;
    public int cellWidth;
    public int iconInset;
    public int cellInner;
    public int iconPadding;
    public int cellHeight;
    public List<AppInfo> items;
    public Drawable icon;
    public float touchDownX;
    public float touchDownY;
    public boolean dragged;
    public OnSectionClickListener listener;

    public SectionGridView(Context context, int width) {
        super(context);
        // Without this, onDraw may be skipped for a view that has no background.
        setWillNotDraw(false);
        this.width = width;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        applyTextSize(titlePaint, 18);
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        titlePaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int badgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0F, Launcher.instance.getDisplayMetrics());
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(badgePx);
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        labelPaint.setTextAlign(Paint.Align.CENTER);

        countPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int countPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, Launcher.instance.getDisplayMetrics());
        countPaint.setColor(Color.WHITE);
        countPaint.setTextSize(countPx);
        countPaint.setTextAlign(Paint.Align.CENTER);

        cellRect = new RectF();

        leftOffset = width * 10 / 100;
        // The number of columns chosen on the grid settings page (4 to 8).
        columns = SetupHolder.getSettings().getInt2(com.lw.highstylelauncher.R.string.pref_key__grid_columns, 4);
        // Worked geometry for width 1000 and 4 columns: leftOffset 100, cellWidth 225, iconInset
        // 78, cellInner 147, iconPadding 26, cellHeight 26 + 147 + 95 = 268.
        cellWidth = (width - leftOffset) / columns;
        iconInset = cellWidth * 35 / 100;
        cellInner = cellWidth - iconInset;
        iconPadding = cellInner * 18 / 100;
        cellHeight = iconPadding + cellInner + cellInner * 65 / 100;
        // Scales the inherited ratio by the icon box size; onDraw shrinks each icon by this
        // amount, half on each side.
        ratio = cellInner * ratio;

        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public void preProcessTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float deltaX = event.getX();
                        float deltaY = event.getY();
                        // The down and up points and the dragged flag decide whether this counts
                        // as a tap; the item is looked up from the down point, not the up point.
                        if (AppLauncherUtils.isClickWithinSlop(touchDownX, deltaX, touchDownY, deltaY, dragged, false)) {
                            int touchDownIndex = indexAt(SectionGridView.this);
                            AppInfo appHolder = getItem(SectionGridView.this, touchDownIndex);
                            if (appHolder != null) {
                                // Throws NullPointerException when no listener is installed, so
                                // launching depends on the adapter having set one.
                                Objects.requireNonNull((SectionAdapter.SectionHolder.EmptyClickListener) SectionGridView.this.listener);
                                IconInfo info = new IconInfo();
                                info.packageName = appHolder.getLabel();
                                info.className = appHolder.packageName;
                                info.drawableName = appHolder.activityName;
                                info.enabled = false;
                                AppLauncherUtils.launchAppWithLockCheck(info, null);
                            }
                        }
                }
            }

            @Override
            public void onLongPressed() {
                // Marks the gesture as dragged so the up event that ends this press passes dragged
                // = true to the tap check.
                dragged = true;
                int touchDownIndex = indexAt(SectionGridView.this);
                AppInfo appHolder = getItem(SectionGridView.this, touchDownIndex);
                if (appHolder != null) {
                    Objects.requireNonNull((SectionAdapter.SectionHolder.EmptyClickListener) SectionGridView.this.listener);
                    AppLauncherUtils.hideKeyboard();
                    AppLauncherUtils.showPage(new AppOptionsDialog()
                            .buildView(appHolder.getLabel(), appHolder.packageName, appHolder.activityName), "APP_LIST_DIALOG");
                }
            }
        });
    }

    public void applyTextSize(TextPaint textPaint, int size) {
        // The launcher's font size is added to the base size in dp before conversion; for example
        // 18 + 2 = 20dp, which is 60px at density 3.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size + Launcher.instance.getFontSize(), Launcher.instance.getDisplayMetrics());
        textPaint.setTextSize(px);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Typeface and sizes are re-applied on every draw, so changed font settings show on the
        // next redraw.
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(titlePaint, 18);

        labelPaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(labelPaint, 11);

        cellRect.set(0, 0, leftOffset, getHeight());
        String section = sectionLabel;
        float textX = leftOffset / 2;
        float textY = iconPadding + cellInner / 2;
        // Moves the baseline so the text's visual centre sits at textY, which is the centre of the
        // first row's icon box.
        float baseline = textY + (titlePaint.descent() - titlePaint.ascent()) / 2 - titlePaint.descent();
        canvas.drawText(section, textX, baseline, titlePaint);

        int cellTop = 0;
        int appIndex = 0;
        // Rows are drawn until rows * cellHeight is filled or the items run out, with items placed
        // in row-major order.
        while (cellTop < cellHeight * rows) {
            int cellLeft = leftOffset;
            // Starting at leftOffset, this yields `columns` cells per row only while leftOffset <
            // cellWidth. That holds up to 8 columns: for width 1000 and 8 columns, cells start at
            // 100, 212 … 884, all below 896.
            while (cellLeft < cellWidth * columns && appIndex < items.size()) {
                cellRect.set(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight);
                AppInfo appHolder = items.get(appIndex);
                cellRect.set(iconInset / 2 + cellLeft, iconPadding + cellTop,
                        cellLeft + iconInset / 2 + cellInner, cellTop + iconPadding + cellInner);
                drawFrame(canvas, strokePaint, cellRect);
                icon = SetupHolder.getAppManager().getIcon(appHolder.packageName, appHolder.activityName);

                canvas.save();
                if (icon != null) {
                    // The icon is offset by half the ratio inset inside the framed box and drawn
                    // cellInner - ratio pixels square.
                    canvas.translate(iconInset / 2 + cellLeft + ratio / 2.0F, iconPadding + cellTop + ratio / 2.0F);
                    icon.setBounds(0, 0, (int) (cellInner - ratio), (int) (cellInner - ratio));
                    icon.draw(canvas);
                    canvas.restore();
                }

                // The badge count comes from the shared usage map and is written back onto the
                // AppInfo; it is 0 when the package or its entry is missing.
                if (appHolder.packageName != null && AppState.usageCounts != null && AppState.usageCounts.get(appHolder.packageName) != null) {
                    appHolder.notificationCount = AppState.usageCounts.get(appHolder.packageName);
                } else {
                    appHolder.notificationCount = 0;
                }

                if (appHolder.notificationCount > 0) {
                    strokePaint.setStyle(Paint.Style.FILL);
                    strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));

                    float cx = cellRect.right - iconPadding / 4;
                    float cy = cellRect.top + iconPadding / 4;
                    // A filled circle of radius iconPadding, centred a quarter padding in from the
                    // icon box's top-right corner.
                    canvas.drawCircle(cx, cy, iconPadding, strokePaint);

                    // The number is drawn only when notifications are enabled; otherwise only the
                    // plain circle shows.
                    if (Launcher.instance.notificationEnabled) {
                        String number = String.valueOf(appHolder.notificationCount);
                        float baseX = cellRect.right - iconPadding / 4;
                        float baseY = cellRect.top + iconPadding / 4 + labelPaint.descent();
                        canvas.drawText(number, baseX, baseY, countPaint);
                    }
                }

                // Labels are cut with an ellipsis to fit cellWidth - PADDING and centred under the
                // icon box.
                String label = TextUtils.ellipsize(appHolder.getLabel(), labelPaint, cellWidth - PADDING, TextUtils.TruncateAt.END).toString();
                float labelX = iconInset / 2 + cellLeft + cellInner / 2;
                // The label's y sits 1.9 times iconPadding below the icon box.
                float labelY = cellTop + iconPadding + cellInner + iconPadding * 1.9F + labelPaint.descent();
                canvas.drawText(label, labelX, labelY, labelPaint);
                ++appIndex;
                cellLeft += cellWidth;
            }
            // Stops before adding more rows once every item is drawn, so a partly filled last row
            // ends the loop.
            if (appIndex >= items.size()) break;
            cellTop += cellHeight;
        }
    }

    public void setApps(HashMap<String, Object> payload) {
        items = (List<AppInfo>) payload.get("SECTION_LIST");
        sectionLabel = (String) payload.get("SECTION_ALPHABET");

        // Rows are the ceiling of size / columns: 6 apps in 4 columns give 2 rows, 8 give 2, and 9
        // give 3.
        if (items.size() % columns == 0) {
            rows = items.size() / columns;
        } else {
            rows = items.size() / columns + 1;
        }
        // getLayoutParams() must already be set, as SectionAdapter does in onCreateViewHolder, and
        // the view takes the new height at its next layout.
        getLayoutParams().width = width;
        getLayoutParams().height = rows * cellHeight;
    }

    public void setOnClickListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    // Returns the index of the cell under the last touch-down point, or -1.
    public static int indexAt(SectionGridView gridView) {
        // The comparisons are strict, so a touch exactly on a cell edge or in the left label strip
        // returns -1. Indexes count all cells in a row, so with 4 columns, row 1 column 2 is index
        // 6.
        int cellTop = 0;
        int index = 0;
        while (cellTop < gridView.cellHeight * gridView.rows) {
            int cellLeft = gridView.leftOffset;
            while (cellLeft < gridView.cellWidth * gridView.columns) {
                if (gridView.touchDownX > cellLeft && gridView.touchDownX < cellLeft + gridView.cellWidth
                        && gridView.touchDownY > cellTop && gridView.touchDownY < cellTop + gridView.cellHeight) {
                    return index;
                }
                ++index;
                cellLeft += gridView.cellWidth;
            }
            cellTop += gridView.cellHeight;
        }
        return -1;
    }

    public static AppInfo getItem(SectionGridView gridView, int i) {
        // Returns null for -1 and for empty cells in the last row; for example, index 7 with 6
        // items gives null.
        return i >= 0 && i < gridView.items.size() ? gridView.items.get(i) : null;
    }

    public interface OnSectionClickListener {
    }
}
