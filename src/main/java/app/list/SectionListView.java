/*
 * Draws one letter section of the app list and turns touches into app launches or option dialogs.
 * setApps takes a payload map with the section's apps and letter, sizes the view to one rowHeight
 * per app and invalidates it. onDraw then paints the letter, and for each app its framed icon,
 * usage badge and shortened label. All geometry comes from width once, in the constructor. The
 * touch listener records the down point, and itemAtTouch maps that point to a row for taps and
 * long presses alike.
 */
package app.list;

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

/**
 * One letter section of the drawer's list: the letter on the left, then one row per app with its
 * framed icon, its badge and its label. Tap starts the app, long-press opens its options; the same
 * as a cell of app.grid.SectionGridView.
 */
public final class SectionListView extends CornerFrameView {
    public int width;
    public TextPaint titlePaint;
    public TextPaint labelPaint;
    public TextPaint countPaint;
    public Paint strokePaint;
    public RectF cellRect;
    public String sectionLabel;
    public List<AppInfo> items;
    // Geometry for width 1000: letter column 100, rows 150 high, icon frame 110 at 20 from the top
    // of the row, label from 250.
    public int leftOffset;
    public int rowHeight;
    public int iconFrame;
    public int iconTop;
    public int labelLeft;
    /**
     * Written on ACTION_DOWN; itemAtTouch reads these, so a tap or long press resolves to the row
     * where the finger went down, not where it lifted.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set by onLongPressed and passed to the click check, so lifting the finger after a long press
     * does not also launch the app.
     */
    public boolean dragged;

    public SectionListView(Context context, int width) {
        super(context);
        // Without this, a view container skips onDraw, and none of the section would be painted.
        setWillNotDraw(false);
        this.width = width;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        countPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        countPaint.setColor(Color.WHITE);
        // Unlike the title and label paints, the badge count stays at a fixed 10dp and ignores the
        // user's font size.
        countPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, Launcher.instance.getDisplayMetrics()));
        countPaint.setTextAlign(Paint.Align.CENTER);
        cellRect = new RectF();
        leftOffset = width * 10 / 100;
        rowHeight = width * 15 / 100;
        iconFrame = rowHeight * 74 / 100;
        iconTop = (rowHeight - iconFrame) / 2;
        // Traced for width 1000: leftOffset 100, rowHeight 150, iconFrame 150*74/100 = 111,
        // iconTop (150-111)/2 = 19, labelLeft 100+111+55+19 = 285.
        labelLeft = leftOffset + iconFrame + iconFrame / 2 + iconTop;
        // The inherited ratio becomes the pixel inset of the icon inside its frame.
        ratio = iconFrame * ratio;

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
                        // A tap starts the app of the pressed row unless a long press came first.
                        if (AppLauncherUtils.isClickWithinSlop(touchDownX, event.getX(), touchDownY, event.getY(), dragged, false)) {
                            AppInfo app = itemAtTouch();
                            if (app != null) {
                                IconInfo info = new IconInfo();
                                // Filled crosswise, as launchAppWithLockCheck reads them.
                                info.packageName = app.getLabel();
                                info.className = app.packageName;
                                info.drawableName = app.activityName;
                                info.enabled = false;
                                AppLauncherUtils.launchAppWithLockCheck(info, null);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLongPressed() {
                dragged = true;
                AppInfo app = itemAtTouch();
                if (app != null) {
                    AppLauncherUtils.hideKeyboard();
                    AppLauncherUtils.showPage(new AppOptionsDialog()
                            .buildView(app.getLabel(), app.packageName, app.activityName), "APP_LIST_DIALOG");
                }
            }
        });
    }

    /** Text sizes in dp plus the user's font size, as in the grid. */
    public void applyTextSize(TextPaint textPaint, int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size + Launcher.instance.getFontSize(), Launcher.instance.getDisplayMetrics()));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first setApps there is nothing to lay out.
        if (items == null) {
            return;
        }
        // Font and sizes are read again on every draw, so a changed font or font size shows on the
        // next redraw.
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(titlePaint, 18);
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(labelPaint, 14);
        // The baseline rowHeight/2 + (descent-ascent)/2 - descent centres the text box in the
        // first row. With ascent -30 and descent 10: 75 + 20 - 10 = 85.
        canvas.drawText(sectionLabel, leftOffset / 2f,
                rowHeight / 2f + (titlePaint.descent() - titlePaint.ascent()) / 2 - titlePaint.descent(), titlePaint);
        for (int i = 0; i < items.size(); i++) {
            AppInfo app = items.get(i);
            // Rows stack from the top, so row 2 starts at 300 when rowHeight is 150; this matches
            // the division in itemAtTouch.
            int rowTop = i * rowHeight;
            cellRect.set(leftOffset + iconTop, rowTop + iconTop, leftOffset + iconTop + iconFrame, rowTop + iconTop + iconFrame);
            drawFrame(canvas, strokePaint, cellRect);
            Drawable icon = SetupHolder.getAppManager().getIcon(app.packageName, app.activityName);
            // With no icon, only the frame is drawn.
            if (icon != null) {
                // Translating lets the bounds start at 0,0, inset by ratio/2 on each side. restore
                // undoes the shift before the next row is drawn.
                canvas.save();
                canvas.translate(cellRect.left + ratio / 2.0F, cellRect.top + ratio / 2.0F);
                icon.setBounds(0, 0, (int) (iconFrame - ratio), (int) (iconFrame - ratio));
                icon.draw(canvas);
                canvas.restore();
            }
            // The badge count comes from the shared usage map, as in the grid.
            if (app.packageName != null && AppState.usageCounts != null && AppState.usageCounts.get(app.packageName) != null) {
                app.notificationCount = AppState.usageCounts.get(app.packageName);
            } else {
                app.notificationCount = 0;
            }
            if (app.notificationCount > 0) {
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
                // For iconFrame 111 the radius is 19.98, and the centre sits about 5 px inside the
                // frame's top-right corner.
                float badge = iconFrame * 18 / 100f;
                canvas.drawCircle(cellRect.right - badge / 4, cellRect.top + badge / 4, badge, strokePaint);
                // When notificationEnabled is false, the dot type, the badge is a plain filled
                // circle.
                if (Launcher.instance.notificationEnabled) {
                    canvas.drawText(String.valueOf(app.notificationCount), cellRect.right - badge / 4,
                            cellRect.top + badge / 4 + countPaint.descent(), countPaint);
                }
                // strokePaint is shared by every frame, so its style and colour go back to white
                // stroke before the next row.
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.WHITE);
            }
            // Width left for the label: with width 1000, 1000 - 285 - 50 = 665 px before the end
            // is cut to an ellipsis.
            String label = app.getLabel() == null ? "" : TextUtils.ellipsize(app.getLabel(), labelPaint,
                    width - labelLeft - leftOffset / 2f, TextUtils.TruncateAt.END).toString();
            canvas.drawText(label, labelLeft,
                    rowTop + rowHeight / 2f + (labelPaint.descent() - labelPaint.ascent()) / 2 - labelPaint.descent(), labelPaint);
        }
    }

    public void setApps(HashMap<String, Object> payload) {
        items = (List<AppInfo>) payload.get("SECTION_LIST");
        sectionLabel = (String) payload.get("SECTION_ALPHABET");
        // The adapter sets layout params before binding, so these can be changed in place. Four
        // apps give a height of 4 * 150 = 600; an empty list gives 0.
        getLayoutParams().width = width;
        getLayoutParams().height = items.size() * rowHeight;
        invalidate();
    }

    /** The app of the row under the last touch-down point, or null left of the rows. */
    public AppInfo itemAtTouch() {
        // Touches in the letter column, left of leftOffset, select no app.
        if (items == null || touchDownX < leftOffset || touchDownY < 0) {
            return null;
        }
        // Truncating division picks the row: y 320 with rowHeight 150 gives row 2. A point below
        // the last row returns null.
        int row = (int) (touchDownY / rowHeight);
        return row < items.size() ? items.get(row) : null;
    }
}
