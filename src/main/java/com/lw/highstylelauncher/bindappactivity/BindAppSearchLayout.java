package com.lw.highstylelauncher.bindappactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;

/**
 * Root of the bind-app picker's layouts (activity_bindapp, activity_bindapp_below_api). It takes
 * the back key before the soft keyboard does and hands it to the activity set by
 * setSearchActivity, so one press while typing a search leaves the search
 * (BindAppFragment.onBackKey, which also puts the keyboard away) instead of only closing the
 * keyboard.
 */
public class BindAppSearchLayout extends RelativeLayout {
    /**
     * Static, so one setSearchActivity call serves every instance; while it is null, back keys go
     * the usual way.
     */
    public static Launcher searchActivity;

    public BindAppSearchLayout(Context context) {
        super(context);
    }

    public BindAppSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindAppSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setSearchActivity(Launcher activity) {
        searchActivity = activity;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only back is taken here; other keys, and back with a null dispatcher state, pass to the
        // superclass.
        if (searchActivity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                // The press is tracked on down and acted on at its (not cancelled) up, as the
                // framework does for back.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    // Returning true keeps the down from reaching the keyboard, which would
                    // otherwise close only itself.
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event)) {
                    searchActivity.onBackPressed();
                    return true;
                }
            }
        }
        // Repeats, cancelled ups and untracked ups also fall through here.
        return super.dispatchKeyEventPreIme(event);
    }
}
