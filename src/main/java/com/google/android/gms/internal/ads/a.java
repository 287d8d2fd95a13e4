package com.google.android.gms.internal.ads;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Small helpers that the optimiser moved out of the project's code into this package; they are
 * not advertising code. Each one stands for a short sequence written out at its call sites.
 */
public final class a {

    /** The vertical offset of a point at the given angle in degrees on a circle of radius r. */
    public static double a(double degrees, double r) {
        return Math.sin(Math.toRadians(degrees)) * r;
    }

    /** Sets the style of one paint and returns a new paint made with the given flags. */
    public static Paint b(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    /** Joins four texts in order. */
    public static String c(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    /** Appends a number and a text to the builder, e.g. "85" and "%". */
    public static String d(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Starts a new contour at (x, h - a / b). */
    public static void f(float a, float b, float h, Path path, float x) {
        path.moveTo(x, h - a / b);
    }
}
