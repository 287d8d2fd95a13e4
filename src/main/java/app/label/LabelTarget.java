package app.label;

import android.graphics.Typeface;

/**
 * A view that follows the launcher's theme: ViewRefresher holds the registered ones.
 */
public interface LabelTarget {
    /** Takes the theme colour, hex without '#', and redraws. */
    void setLabel(String colorHex);

    /**
     * Applies the given typeface to the view's text.
     */
    void setTypeface(Typeface typeface);

    /** Lets go of what the view holds for the theme. */
    void release();
}
