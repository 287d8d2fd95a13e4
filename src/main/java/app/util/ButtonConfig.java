package app.util;

import android.graphics.Typeface;

/**
 * Sizes, colours and flags for one icon view (see IconViewFactory). Colours are hex without '#'.
 */
public final class ButtonConfig {
    /** Size in pixels of the box the icon's shape is drawn in. */
    public int width;
    /**
     * Height in pixels of the same box as width.
     */
    public int height;
    /** Inset in pixels of the shape's outline within its box. */
    public int margin;
    public int iconWidthPercent;
    public int iconHeightPercent;
    /** Size of the app's icon image within the shape, in percent (the icon image size setting). */
    public int innerWidthPercent;
    /**
     * Paired with innerWidthPercent, in percent.
     */
    public int innerHeightPercent;
    /** Label size offset in sp, as Launcher.getFontSize(). */
    public int textSize;
    public String textColor;
    public Typeface typeface;
    /** Colour of the icon's shape. */
    public String color;
    public boolean showLabel;
    /** Position of the view in its parent (setX / setY). */
    public int offsetX;
    /**
     * Paired with offsetX, in pixels, set through setY.
     */
    public int offsetY;
    public int labelOffset;
    /** RelativeLayout rules added to the view's layout params. */
    public int[] rules;
    public boolean showIcon;
    /** Tap and long press open the app or its options. */
    public boolean clickable;
}
