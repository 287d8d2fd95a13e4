package iconfactory;

import android.content.Context;

import app.util.ButtonConfig;
import iconview.BaseIconView;
import ui.icon.CircleIconView;
import ui.icon.CornerMarkIconView;
import ui.icon.RoundedSquareIconView;

/**
 * Makes the icon view for an icon style, the icon shape number setting (Launcher.iconStyle).
 */
public final class IconViewFactory {

    /**
     * 1 (the default) a circle, 2 a rounded square, 3 a square with corner marks.
     */
    public static BaseIconView createIconView(Context context, ButtonConfig config, int iconStyle) {
        switch (iconStyle) {
            case 2:
                return new RoundedSquareIconView(context, config);
            case 3:
                return new CornerMarkIconView(context, config);
            default:
                return new CircleIconView(context, config);
        }
    }
}
