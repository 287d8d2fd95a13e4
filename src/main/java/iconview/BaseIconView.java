package iconview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import java.util.List;

import app.model.AppInfo;
import app.util.AppListManager;
import app.util.AppState;
import app.util.ButtonConfig;

/**
 * One app or folder slot. A subclass draws the shape in the config.width x config.height box at
 * the view's top left, then calls drawBorder (the app's icon inside the shape), drawShadow (the
 * label) and drawBadge (the notification count), so each is drawn over the one before.
 * In "LIST_TYPE" the label stands right of the box, otherwise under it.
 */
public abstract class BaseIconView extends View {
    public ButtonConfig config;
    public Paint paint;
    public Path path;
    /** Centre of the shape's box. */
    public int center;
    public int centerY;
    /** The shorter side of the shape's box. */
    public int size;
    public AppInfo configuredApp;
    /** Position of the slot in the list it was built from. */
    public int iconIndex;
    public String listType = "GRID_TYPE";
    public TextPaint labelPaint;
    public TextPaint badgeTextPaint;
    public final Rect iconBounds = new Rect();

    public BaseIconView(Context context) {
        super(context);
    }

    /**
     * Sets up the paints and the shape's geometry from config, which the subclass sets first.
     */
    public void initViews() {
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        layoutBox();
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // textSize is an offset added to the 11dp base, as the font size setting is elsewhere.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                11 + config.textSize, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.parseColor("#" + config.textColor));
        labelPaint.setTypeface(config.typeface);
        // The shadow keeps the label readable on any wallpaper.
        labelPaint.setShadowLayer(2f, 1f, 1f, Color.parseColor("#80000000"));
        badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics()));
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The height of the shape's box: a label under the icon gets the room below a square box at
     * the top of a taller cell.
     */
    public int boxHeight() {
        return config.showLabel && !"LIST_TYPE".equals(listType) ? Math.min(config.width, config.height) : config.height;
    }

    /** The shape's centre and size, and the icon image's bounds in it. */
    public void layoutBox() {
        center = config.width / 2;
        centerY = boxHeight() / 2;
        size = Math.min(config.width, boxHeight());
        // The icon image takes iconWidthPercent of the box, then innerWidthPercent of that,
        // centred in the shape.
        int iconWidth = config.width * config.iconWidthPercent / 100 * config.innerWidthPercent / 100;
        int iconHeight = boxHeight() * config.iconHeightPercent / 100 * config.innerHeightPercent / 100;
        iconBounds.set(center - iconWidth / 2, centerY - iconHeight / 2,
                center + iconWidth / 2, centerY + iconHeight / 2);
    }

    /**
     * A cell too short for the label under the shape's box draws smaller, from its top centre, so
     * that the label stays inside the cell.
     */
    @Override
    public void draw(Canvas canvas) {
        float needed = boxHeight() + labelPaint.descent() - labelPaint.ascent();
        if (!config.showLabel || "LIST_TYPE".equals(listType) || needed <= config.height) {
            super.draw(canvas);
            return;
        }
        int saved = canvas.save();
        float scale = config.height / needed;
        canvas.scale(scale, scale, config.width / 2f, 0);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The subclasses append their shape to path on every draw.
        path.reset();
    }

    /**
     * Draws the app's icon inside the shape. A folder shows up to four of its apps, two by two.
     */
    public void drawBorder(Canvas canvas) {
        if (configuredApp == null || !config.showIcon) return;
        if ("FOLDER".equals(configuredApp.tileType)) {
            List<AppInfo> apps = configuredApp.children;
            if (apps == null) return;
            int cellWidth = iconBounds.width() / 2;
            int cellHeight = iconBounds.height() / 2;
            // Each app gets a cell of the 2x2 grid, inset by a tenth of the cell.
            for (int i = 0; i < apps.size() && i < 4; i++) {
                int left = iconBounds.left + (i % 2) * cellWidth + cellWidth / 10;
                int top = iconBounds.top + (i / 2) * cellHeight + cellHeight / 10;
                drawAppIcon(canvas, apps.get(i), left, top,
                        left + cellWidth * 8 / 10, top + cellHeight * 8 / 10);
            }
        } else {
            drawAppIcon(canvas, configuredApp, iconBounds.left, iconBounds.top,
                    iconBounds.right, iconBounds.bottom);
        }
    }

    /**
     * Draws the label, shadowed: the app's label, or the folder's name.
     */
    public void drawShadow(Canvas canvas) {
        if (configuredApp == null || !config.showLabel) return;
        String label = configuredApp.getLabel();
        if (label == null) return;
        if ("LIST_TYPE".equals(listType)) {
            float x = config.width + config.margin;
            String text = TextUtils.ellipsize(label, labelPaint, getWidth() - x,
                    TextUtils.TruncateAt.END).toString();
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, x, centerY - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
        } else {
            String text = TextUtils.ellipsize(label, labelPaint, getWidth(),
                    TextUtils.TruncateAt.END).toString();
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, center, boxHeight() - labelPaint.ascent(), labelPaint);
        }
    }

    /**
     * Draws the notification badge at the icon's top right when AppState.usageCounts has a
     * count for the app; the number shows only while notifications are enabled.
     */
    public void drawBadge(Canvas canvas) {
        if (configuredApp == null) return;
        Integer count = configuredApp.packageName != null && AppState.usageCounts != null
                ? AppState.usageCounts.get(configuredApp.packageName) : null;
        configuredApp.notificationCount = count != null ? count : 0;
        if (configuredApp.notificationCount <= 0) return;
        float radius = iconBounds.width() * 18 / 100f;
        float cx = iconBounds.right - radius / 4;
        float cy = iconBounds.top + radius / 4;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
        canvas.drawCircle(cx, cy, radius, paint);
        if (Launcher.instance.notificationEnabled) {
            canvas.drawText(String.valueOf(configuredApp.notificationCount), cx,
                    cy - (badgeTextPaint.ascent() + badgeTextPaint.descent()) / 2, badgeTextPaint);
        }
    }

    /**
     * Draws one app's icon into the given bounds: the icon AppListManager caches for the app
     * (its icon pack's, else its own), loaded into the cache on first use.
     */
    public void drawAppIcon(Canvas canvas, AppInfo app, int left, int top, int right, int bottom) {
        if (app.packageName == null || app.activityName == null) return;
        AppListManager manager = AppListManager.getInstance(getContext());
        // getIcon reads the "activity##package" key that loadAppInfo caches under.
        Drawable icon = manager.getIcon(app.packageName, app.activityName);
        if (icon == null) {
            manager.loadAppInfo(getContext().getPackageManager(), app);
            icon = manager.getIcon(app.packageName, app.activityName);
        }
        if (icon == null) return;
        icon.setBounds(left, top, right, bottom);
        icon.draw(canvas);
    }

    public void setConfiguredApp(AppInfo app) {
        configuredApp = app;
        invalidate();
    }

    public AppInfo getConfiguredApp() {
        return configuredApp;
    }

    /** "ICON" or "FOLDER". */
    public String getIconType() {
        return configuredApp != null ? configuredApp.tileType : null;
    }

    public String getPkgName() {
        return configuredApp != null ? configuredApp.packageName : null;
    }

    public String getActivityName() {
        return configuredApp != null ? configuredApp.activityName : null;
    }

    public List<AppInfo> getFolderList() {
        return configuredApp != null ? configuredApp.children : null;
    }

    public String getFolderId() {
        return configuredApp != null ? configuredApp.folderId : null;
    }

    public String getFolderName() {
        return configuredApp != null ? configuredApp.appName : null;
    }

    /** Renames the slot (a folder's name) and redraws its label. */
    public void setAppName(String name) {
        configuredApp.appName = name;
        invalidate();
    }

    /** The slot's ICON_NO in TAB_APP_INFO. */
    public int getIconNum() {
        return configuredApp.iconNo;
    }

    public void setIconIndex(int index) {
        iconIndex = index;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    /** "LIST_TYPE" puts the label beside the icon; anything else under it. */
    public void setListType(String type) {
        listType = type;
        layoutBox();
        invalidate();
    }

    /** Redraws the icon, label and badge from the app's current state. */
    public void refreshIcon() {
        invalidate();
    }
}
