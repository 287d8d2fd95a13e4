package androidx.fragment.app;

import android.graphics.Path;

/** A drawing helper that the optimiser moved out of the project's views into this package. */
public final class m0_2 {

    /** Starts a new contour at (x, h * pct / d). */
    public static void i(float h, float pct, float d, Path path, float x) {
        // Multiplies before dividing, e.g. h=1000, pct=25, d=100 gives y=250.
        path.moveTo(x, h * pct / d);
    }
}
