/*
 * Turns gestures on the date widget into launcher actions. A tap is handled on its DOWN event
 * inside one of two edge zones of the top band, and it opens a calendar. That calendar is the app
 * saved in settings if the user changed the default, otherwise the first installed package from a
 * fixed list. A long press opens the app-change overlay for the calendar slot, and swipes and
 * double taps run numbered gesture shortcuts on the Launcher instance. The listener writes the tap
 * position into the widget's touchX and touchY fields and reads the widget's strokeUnit for the
 * edge margin.
 */
package app.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.changeapp.ChangeAppOverlay;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import app.util.IconInfo;
import app.util.SetupHolder;

public final class CalendarTouchListener extends GestureTouchListener {
    /**
     * Height of the band that accepts taps, counted from the top; DateWidgetView passes its full
     * constructor height here.
     */
    public final int bandHeight;
    public final DateWidgetView widget;
    /**
     * Width the tap zones are measured against, taken from the constructor argument rather than
     * from the laid-out view width.
     */
    public final int viewWidth;

    public CalendarTouchListener(DateWidgetView view, Context context, int viewWidth, int bandHeight) {
        super(context);
        this.widget = view;
        this.viewWidth = viewWidth;
        this.bandHeight = bandHeight;
    }

    @Override
    public final void onSingleTap(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.widget.touchX = motionEvent.getX();
            this.widget.touchY = motionEvent.getY();
            float x = this.widget.touchX;
            // Two stroke units of margin, e.g. 20 px on an 800 px widget where strokeUnit is 10,
            // giving a left zone of x 20 to 160 and a right zone of x 600 to 780.
            int margin = (this.widget.strokeUnit) * 2;
            // Only taps near the left or the right edge open the calendar
            if (!(x > margin) || !(x < this.viewWidth / 5) || !(this.widget.touchY > 0.0f) || !(this.widget.touchY < this.bandHeight)) {
                // Reached only when the left test failed: the tap must then lie past three
                // quarters of the width, inside the margin and within the band, or the tap is
                // ignored.
                if (!(x > this.viewWidth * 3 / 4) || !(x < this.viewWidth - margin)) return;
                if (!(this.widget.touchY > 0.0f) || !(this.widget.touchY < this.bandHeight)) return;
            }
            // A calendar the user picked, stored as a launch record string, takes priority over
            // the built-in list.
            if (SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_calender_changed, false)) {
                AppLauncherUtils.launchFromRecord(SetupHolder.getSettings().getString2(R.string.pref_key__default_calender_activity_pkg, ""));
                return;
            }
            // Insertion order sets priority: the first listed package that is installed is
            // launched and the method returns; if none is installed the tap does nothing.
            Map<String, String> calendarPackages = new LinkedHashMap<>();
            calendarPackages.put("com.google.android.calendar", "Calendar");
            calendarPackages.put("com.android.calendar", "Calendar");
            calendarPackages.put("com.samsung.android.calendar", "Calendar");
            calendarPackages.put("com.bbk.calendar", "Calendar");
            calendarPackages.put("com.xiaomi.calendar", "Calendar");
            // Failures during the lookup or the launch are swallowed, so the listener does not
            // throw from this part.
            try {
                PackageManager packageManager = Launcher.instance.getPackageManager();
                for (Map.Entry<String, String> entry : calendarPackages.entrySet()) {
                    String str = entry.getKey();
                    boolean flag = false;
                    IconInfo rsFromRecord = null;
                    try {
                        // Throws NameNotFoundException when the package is absent, which leaves
                        // flag false and moves on to the next entry.
                        packageManager.getPackageInfo(str, 0);
                        flag = true;
                    } catch (PackageManager.NameNotFoundException ignored) { }
                    if (flag) {
                        IconInfo iconInfo = new IconInfo();
                        // Only the package name is filled in; no activity class is looked up here.
                        iconInfo.className = str;
                        iconInfo.enabled = false;
                        rsFromRecord = iconInfo;
                    }
                    if (rsFromRecord != null) {
                        AppLauncherUtils.launchAppWithLockCheck(rsFromRecord, null);
                        return;
                    }
                }
            } catch (Exception ignored) { }
        }
    }

    @Override
    public final void onLongPress2() {
        // Long press opens the overlay for choosing the calendar app, keyed by "CALENDER", passed
        // to showPage with "BIND_VIEW".
        AppLauncherUtils.showPage(new ChangeAppOverlay().createOverlay("CALENDER"), "BIND_VIEW");
    }

    /**
     * Each swipe or double tap runs the shortcut with a fixed index: down 1, up 2, two-finger up
     * 3, two-finger down 4, double tap 5.
     */
    @Override
    public final void onSwipeUp() {
        Launcher.instance.runGestureShortcut(2);
    }

    @Override
    public final void onTwoFingerSwipeUp() {
        Launcher.instance.runGestureShortcut(3);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.runGestureShortcut(1);
    }

    @Override
    public final void onTwoFingerSwipeDown() {
        Launcher.instance.runGestureShortcut(4);
    }

    @Override
    public final void onDoubleTap2() {
        Launcher.instance.runGestureShortcut(5);
    }
}
