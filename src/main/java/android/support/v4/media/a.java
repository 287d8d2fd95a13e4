package android.support.v4.media;

import android.graphics.Path;

import app.util.AppLauncherUtils;

/**
 * Small string and drawing helpers that the optimiser moved out of the project's views into this
 * package. Each one stands for a short sequence written out at its call sites.
 */
public final class a {

    /** base - a * n / d in integer arithmetic: the mirrored right or bottom edge of a shape. */
    public static int b(int a, int n, int d, int base) {
        // Integer division truncates toward zero after the multiply, e.g. a=10, n=3, d=4 gives
        // 30/4 = 7, so base 100 yields 93. A large a*n can overflow int.
        return base - a * n / d;
    }

    /** Appends the two-digit alpha for a 0-100 percent value, then the colour hex. */
    public static String d(int alpha, StringBuilder sb, String hex) {
        sb.append(AppLauncherUtils.alphaToHex(alpha));
        sb.append(hex);
        // The builder is changed in place, so a reused builder keeps the alpha and hex it was
        // given.
        return sb.toString();
    }

    /** Joins two texts, e.g. an alpha prefix and a colour hex. */
    public static String e(String first, String second) {
        return first + second;
    }

    /** Draws a line to (x, a / b + c). */
    public static void i(float a, float b, float c, Path path, float x) {
        // Float division: a zero b gives an infinite y, or NaN when a is also zero.
        path.lineTo(x, a / b + c);
    }

    /** Appends four texts in order. */
    public static void k(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
}
