package app.util;

import com.lw.highstylelauncher.Launcher;

/**
 * Default theme configuration values.
 */
public abstract class ThemeDefaults {

    /**
     * Read from Launcher.instance when a subclass is constructed, so the launcher must exist
     * first.
     */
    public String launcherTag = Launcher.instance.appPackageName;

    /** Default font path. */
    public String fontPath = "fonts/Alata-Regular.ttf";

    /** Default text color (hex). */
    public String textColor = "FFFFFF";

    /**
     * Grid rows. Together with columns, this gives 4 x 3 = 12 cells by default.
     */
    public int rows = 4;

    /**
     * -1 is the default value before any mode is chosen.
     */
    public int mode = -1;

    public int textSize = 16;

    public int titleSize = 20;

    /** Default base width percentage. */
    public int baseWidthPer = 100;

    /** Default base height percentage. */
    public int baseHeightPer = 100;

    /** Default image width percentage. */
    public int imageWidthPer = 70;

    /** Default image height percentage. */
    public int imageHeightPer = 70;

    public int iconSize = 100;

    public int columns = 3;

    /** Accent color (hex). */
    public String accentColor = "01FDD7";
}
