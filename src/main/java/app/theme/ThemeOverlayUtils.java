/*
 * Wraps a context in the materialThemeOverlay named by a view's attributes, then reapplies any
 * theme set on the view itself on top of the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lw.highstylelauncher.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    // Wraps the context in the materialThemeOverlay, unless none is set or it is already applied.
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeOverlayId;
        boolean result;
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        themeOverlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        int theme;
        // Skips wrapping when the context already carries this overlay, so it is not stacked
        // twice.
        result = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !result) {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, themeOverlayId);
            theme = 0;
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = themeArray.getResourceId(0, 0);
            int appTheme = themeArray.getResourceId(1, theme);
            themeArray.recycle();
            // android:theme wins over the app theme attribute when both are set.
            theme = androidTheme != 0 ? androidTheme : appTheme;
            if (theme != 0) {
                // Applied after the overlay with force true, so the view's own theme values
                // override it.
                contextWrapper.getTheme().applyStyle(theme, true);
            }
            return contextWrapper;
        }
        return context;
    }

}
