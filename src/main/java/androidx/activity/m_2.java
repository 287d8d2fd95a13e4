package androidx.activity;

import android.graphics.Color;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Small helpers that the optimiser moved out of the project's code into this package. Each one
 * stands for a short sequence written out at its call sites.
 */
public final class m_2 {

    /** r * n + cx + ts: the far edge of a box around a circle of radius r. */
    public static float b(int r, int n, int cx, int ts) {
        // r * n + cx + ts is summed in int before widening to float, e.g. r=20, n=2, cx=50, ts=4
        // gives 94.0.
        return r * n + cx + ts;
    }

    /** Parses the builder's prefix plus the colour hex. */
    public static int c(StringBuilder sb, String hex) {
        // Appends to the caller's builder, so a second call with it repeats the hex. parseColor
        // throws IllegalArgumentException for a string it cannot read.
        return Color.parseColor(sb.append(hex).toString());
    }

    /** Draws a line to (x, h * pct / d). */
    public static void f(float h, float pct, float d, Path path, float x) {
        path.lineTo(x, h * pct / d);
    }

    /** Gives the view RelativeLayout parameters of the given width and height. */
    public static void h(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /** Tints the image with the builder's prefix plus the colour hex. */
    public static void j(StringBuilder sb, String hex, ImageView view) {
        // Same builder rule: each call needs a fresh builder holding only the prefix.
        view.setColorFilter(Color.parseColor(sb.append(hex).toString()));
    }

    /** Whether the view shows exactly the given text. */
    public static boolean k(TextView view, String text) {
        // Only the characters are compared; any styling on the shown text is ignored.
        return view.getText().toString().equals(text);
    }

    /** Starts a new contour at (x, h - a / b). */
    public static void l(float a, float b, float h, Path path, float x) {
        path.moveTo(x, h - a / b);
    }
}
