package app.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Colour and geometry helpers shared by the drawn views: paint colours from a "#"-prefixed
 * builder plus a hex text, points on circles, and scaled sizes.
 */
public final class TrigHelper {

    /** Sets the paint's colour to the builder's prefix (e.g. "#" or "#80") plus the colour hex. */
    public static void applyColor(StringBuilder sb, String hex, Paint paint) {
        // The builder is left with the hex appended, so each call needs a fresh prefix builder.
        // The result must parse as a colour, e.g. "#80" + "FF0000".
        paint.setColor(Color.parseColor(sb.append(hex).toString()));
    }

    /**
     * center + radius * cos(angle), angle in radians: the cosine partner of
     * com.google.android.gms.internal.ads.b_2.a (center + radius * sin(angle)).
     */
    public static double offsetY(double angle, double radius, double center) {
        return center + radius * Math.cos(angle);
    }

    /** radius * cos(degrees): the horizontal offset of a point on a circle, angle in degrees. */
    public static double cosScaled(double degrees, double radius) {
        return Math.cos(Math.toRadians(degrees)) * radius;
    }

    /** a * b / c + d in integer arithmetic, e.g. a percentage of a width plus an offset. */
    public static int scaledInt(int a, int b, int c, int d) {
        // Integer division truncates before d is added: 50 * 301 / 100 + 10 gives 160. The product
        // a * b must fit in an int.
        return a * b / c + d;
    }

    /** Draws a line to (x, unit * factor + y). */
    public static void lineToScaled(float unit, float factor, float y, Path path, float x) {
        path.lineTo(x, unit * factor + y);
    }
}
