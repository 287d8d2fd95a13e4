/*
 * Callback contract with four hooks: typeface, text, reset and refresh.
 */
package app.typeface;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceChanged(Typeface typeface);
    void onTextChanged(String text);
    void onReset();
    void onRefresh();
}
