/*
 * Draws one app cell and launches the app when the icon square is tapped. The cell holds a framed
 * square icon, a notification badge on its top-right corner and an ellipsized label below. The
 * constructor derives all geometry once from the cell width, and onDraw and the touch handler
 * share those fields. setConfiguredApp must supply an AppInfo before the first draw, since onDraw
 * reads it unconditionally. The icon and badge count are looked up afresh on every draw.
 */
package app.launcher;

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

import app.drawer.GestureTouchListener;
import app.homescreen.CornerFrameView;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.AppState;
import app.util.IconInfo;
import app.util.SetupHolder;

import com.lw.highstylelauncher.Launcher;

import java.util.Objects;

public final class AppIconView extends CornerFrameView {
  public Drawable icon;
  public Paint badgePaint;
  public TextPaint labelPaint;
  public TextPaint badgeTextPaint;
  public RectF iconBounds;
  public AppInfo appInfo;
  public OnAppClickListener clickListener;
  public float touchX;
  public float touchY;
  public int iconSize;
  public int innerSize;
  public int totalHeight;
  public int iconOffset;
  public int badgeRadius;
  /**
   * Five dp in pixels, taken off the label's width budget.
   */
  public static final int textPaddingPx = AppLauncherUtils.dpToPixelSize(5);

  public AppIconView(Context context, int dimension) {
    super(context);
    // Clears the skip-drawing flag so onDraw runs for this view.
    setWillNotDraw(false);
    iconSize = dimension;
    badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    badgePaint.setStrokeWidth(2);
    badgePaint.setStyle(Paint.Style.STROKE);
    badgePaint.setColor(Color.WHITE);
    iconBounds = new RectF();
    labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    labelPaint.setColor(Color.WHITE);
    setLabelTextSize(labelPaint, 11);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    int badgeTextSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10, Launcher.instance.getDisplayMetrics()
    );
    badgeTextPaint.setColor(Color.WHITE);
    badgeTextPaint.setTextSize(badgeTextSize);
    badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    // With iconSize 100: iconOffset 45, innerSize 55, badgeRadius 9, and totalHeight 9 + 55 + 35 =
    // 99.
    iconOffset = iconSize * 45 / 100;
    innerSize = iconSize - iconOffset;
    badgeRadius = innerSize * 18 / 100;
    totalHeight = badgeRadius + innerSize + innerSize * 65 / 100;
    // Scales the inherited ratio by innerSize; onDraw shrinks the icon by this amount, half on
    // each side.
    ratio = innerSize * ratio;
    setOnTouchListener(
        new GestureTouchListener(context) {
          @Override
          public final void preProcessTouch(MotionEvent event) {
            AppInfo maybeLaunch = null;

            switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                // The down position is kept because the launch hit test below uses it, not the
                // lift point.
                touchX = event.getX();
                touchY = event.getY();
                break;
              case MotionEvent.ACTION_UP:
                // Only an up that the helper accepts as a click relative to the down point goes on
                // to the hit test.
                if (AppLauncherUtils.isClickWithinSlop(touchX, event.getX(), touchY, event.getY(), false, false)) {
                  // short click occurred
                  if (touchX > iconOffset / 2 &&
                    touchX < iconOffset / 2 + innerSize) {
                    if (touchY > badgeRadius &&
                      touchY < badgeRadius + innerSize) {
                      maybeLaunch = appInfo;
                    }
                  }
                  if (maybeLaunch != null) {
                    // Throws NullPointerException when no click listener was set, so
                    // setOnClickListener must come before a tap can launch.
                    Objects.requireNonNull((AppGridAdapter.AppViewHolder.AppClickListener) clickListener);
                    IconInfo info = new IconInfo();
                    info.packageName = maybeLaunch.getLabel();
                    info.className = maybeLaunch.packageName;
                    info.drawableName = maybeLaunch.activityName;
                    info.enabled = false;

                    AppLauncherUtils.launchAppWithLockCheck(info, null);
                  }
                }
                break;
            }
          }
        }
    );
  }

  /**
   * Size comes from the launcher's font setting plus 11, in dp, truncated to pixels; onDraw calls
   * this each time so setting changes apply on the next redraw.
   */
  public void setLabelTextSize(TextPaint paint, int textSize) {
    int actualTextSize;
    actualTextSize =
        (int) TypedValue.
                            applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                           Launcher.instance.getFontSize() + 11,
                                           Launcher.instance.getDisplayMetrics()
                            );

    paint.setTextSize(actualTextSize);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    labelPaint.setTypeface(Launcher.instance.getTypeface());
    setLabelTextSize(labelPaint, 11);
    // Same square that the touch handler tests against.
    iconBounds.set(iconOffset / 2, badgeRadius,
                   iconOffset / 2 + innerSize, badgeRadius + innerSize
    );
    drawFrame(canvas, badgePaint, iconBounds);
    // Fetched per draw by package and activity; when null, only the frame is drawn.
    icon = SetupHolder.
                     getAppManager().
                     getIcon(appInfo.packageName, appInfo.activityName);
    canvas.save();
    if (icon != null) {
      // Translating first lets the bounds start at 0, giving a square of innerSize - ratio inset
      // by ratio / 2.
      canvas.translate(
        iconOffset / 2 + ratio / 2,
        badgeRadius + ratio / 2
      );
      icon.setBounds(0, 0,
                        (int) (innerSize - ratio),
                        (int) (innerSize - ratio)
      );
      icon.draw(canvas);
      canvas.restore();
    }
    // The count is read from AppState.usageCounts by package name; a missing map or entry writes
    // 0, overwriting any earlier count.
    if (appInfo.packageName != null &&
      AppState.usageCounts != null &&
      AppState.usageCounts.get(appInfo.packageName) != null) {
      appInfo.notificationCount = AppState.usageCounts.
                                          get(appInfo.packageName);
    } else {
      appInfo.notificationCount = 0;
    }

    if (appInfo.notificationCount > 0) {
      // Draw notification
      badgePaint.setStyle(Paint.Style.FILL);
      badgePaint.setColor(
        Color.parseColor(
          "#" + Launcher.instance.getNotificationColor()
        )
      );
      // The badge is centred a quarter radius inside the icon square's top-right corner.
      canvas.drawCircle(
        iconBounds.right - badgeRadius / 4,
        iconBounds.top + badgeRadius / 4, badgeRadius, badgePaint
      );
      // The circle is drawn whenever the count is positive; the number only when notifications are
      // enabled.
      if (Launcher.instance.notificationEnabled) {
        canvas.drawText(
          String.valueOf(appInfo.notificationCount),
          (iconBounds.right - badgeRadius / 4),
          (iconBounds.top + badgeRadius / 4) +
            labelPaint.descent(), badgeTextPaint
        );
      }
    }

    CharSequence label = TextUtils.ellipsize(appInfo.getLabel(), labelPaint,
                                             iconSize - textPaddingPx, TextUtils.TruncateAt.END);
    // Baseline example: with badgeRadius 9 and innerSize 55, it sits at 17.1 + 64 = 81.1 plus the
    // descent.
    canvas.drawText(label.toString(), iconOffset / 2 + innerSize / 2,
                    labelPaint.descent() + (badgeRadius * 1.9f + (innerSize + badgeRadius)), labelPaint
    );
  }

  /**
   * getLayoutParams must already be set; this sizes the cell to iconSize by totalHeight.
   */
  public void setConfiguredApp(AppInfo app) {
    appInfo = app;
    getLayoutParams().width = iconSize;
    getLayoutParams().height = totalHeight;
    invalidate();
  }

  public void setOnClickListener(OnAppClickListener listener) {
    clickListener = listener;
  }

  /**
   * Empty type; the touch handler casts it to AppGridAdapter.AppViewHolder.AppClickListener, so
   * other implementations fail there.
   */
  public interface OnAppClickListener {

  }
}
