package app.pattern;

import android.content.Context;

import app.icon.BaseCanvasView;
import app.icon.ColorPaletteView;
import app.icon.DialView;
import app.icon.DiamondGridView;
import app.icon.FaceIconView;
import app.icon.FigureView;
import app.icon.HatchPatternView;
import app.icon.MosaicView;
import app.icon.PatternIconView;
import app.icon.PatternPreview;
import app.icon.PatternPreview2;
import app.icon.PatternView;
import app.icon.RingLoadingView;
import app.icon.SceneIconView;
import app.icon.ScribbleView;
import app.icon.SparkleWallpaperView;
import app.icon.SpiralView;
import app.icon.SplashIconView;

/**
 * Builds the pattern wallpaper with the given number. The 17 patterns repeat along the numbers
 * (1 and 18 are the same pattern, and so on), so every number of the wallpaper grid has one;
 * numbers below 1 give pattern 1. Number 24, the default wallpaper, is ColorPaletteView, whose
 * default brightness of 30 is the stored default; SparkleWallpaperView draws "wallpaper 165".
 */
public final class PatternFactory {

    /** How many different patterns there are. */
    public static final int PATTERN_COUNT = 17;

    /**
     * colorIndex -1 with a six-digit colorHex (no '#') draws in that colour; any other index picks
     * a preset. preview asks the patterns that have one for their fixed-alpha look (grid thumbnails).
     */
    public static BaseCanvasView createPattern(int patternNo, Context context, int width, int height, String colorHex, int colorIndex, boolean preview) {
        // 1 to 17 within each run of 17 numbers: 18 draws as 1, 24 as 7, 165 as 12.
        int pattern = patternNo < 1 ? 1 : (patternNo - 1) % PATTERN_COUNT + 1;
        // The line above keeps pattern in 1 to 17, so every case is reachable and the default
        // branch is pattern 1.
        switch (pattern) {
            // Only cases 4, 7, 9, 11, 16 and the default are passed preview; the other patterns
            // are built the same for grid and full size.
            case 2: return new DialView(context, width, height, colorIndex, colorHex);
            case 3: return new DiamondGridView(context, width, height, colorIndex, colorHex);
            case 4: return new FaceIconView(context, width, height, colorIndex, colorHex, preview);
            case 5: return new FigureView(context, width, height, colorIndex, colorHex);
            case 6: return new HatchPatternView(context, width, height, colorIndex, colorHex);
            case 7: return new ColorPaletteView(context, width, height, colorIndex, colorHex, preview);
            case 8: return new MosaicView(context, width, height, colorIndex, colorHex);
            case 9: return new PatternIconView(context, width, height, colorIndex, colorHex, preview);
            case 10: return new PatternPreview(context, width, height, colorIndex, colorHex);
            case 11: return new PatternPreview2(context, width, height, colorIndex, colorHex, preview);
            case 12: return new SparkleWallpaperView(context, width, height, colorIndex, colorHex);
            case 13: return new SceneIconView(context, width, height, colorIndex, colorHex);
            case 14: return new ScribbleView(context, width, height, colorIndex, colorHex);
            case 15: return new RingLoadingView(context, width, height, colorIndex, colorHex);
            case 16: return new SpiralView(context, width, height, colorIndex, colorHex, preview);
            case 17: return new SplashIconView(context, width, height, colorIndex, colorHex);
            // Pattern 1, which is also what 0 and negative numbers give, along with 18, 35 and so
            // on.
            default: return new PatternView(context, width, height, colorIndex, colorHex, preview);
        }
    }
}
