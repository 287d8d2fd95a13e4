package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.util.SettingsStore;

/**
 * Dialog panel whose height follows its content: the children are stacked by the LinearLayout,
 * and the box with cut corners (page colour of the current mode, outlined in the given colour) is
 * drawn at the size the panel is laid out to.
 */
public final class SettingPanel extends LinearLayout {
    public final Paint paint;
    public final Path path;
    public final String colorHex;

    public SettingPanel(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read at draw time, so the box follows the laid-out content, e.g. 600 wide
        // gives a 20 px cut and a 2 px line.
        int width = getWidth();
        int height = getHeight();
        float cut = width / 30.0f;
        float edge = Math.max(1.0f, width / 300.0f);
        // Dark mode is read on every draw, as in PanelView.
        ActionButton.drawCutBox(canvas, paint, path, width, height, cut, edge,
                SettingsStore.instance.isDarkMode() ? "#000000" : "#FFFFFF", "#" + colorHex);
    }
}
