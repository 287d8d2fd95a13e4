package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.Path;
import android.widget.TextView;

import app.util.AppLauncherUtils;

/**
 * Small helpers that the optimiser moved out of the project's code into this package; they are
 * not advertising code. Each one stands for a short sequence written out at its call sites.
 */
public final class b_2 {

    /**
     * c + r * sin(angle): with TrigHelper.offsetY (c + r * cos) it places a point on a circle,
     * the angle counted from straight down towards the right (the widgets' arcs end at these points).
     */
    public static double a(double angle, double r, double c) {
        return c + r * Math.sin(angle);
    }

    /** base - a * n / d: the mirrored right or bottom edge of a shape. */
    public static float b(float a, float n, float d, float base) {
        return base - a * n / d;
    }

    /** Draws a line to (x, h - a / b). */
    public static void e(float a, float b, float h, Path path, float x) {
        path.lineTo(x, h - a / b);
    }

    /** Appends the two-digit alpha for the percent value plus delta. */
    public static void g(int value, int delta, StringBuilder sb) {
        sb.append(AppLauncherUtils.alphaToHex(value + delta));
    }

    /** Sets the text colour to the builder's prefix plus the colour hex. */
    public static void h(StringBuilder sb, String hex, TextView view) {
        view.setTextColor(Color.parseColor(sb.append(hex).toString()));
    }

    /** Starts a new contour at (x, a / b + c). */
    public static void i(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a / b + c);
    }
}
