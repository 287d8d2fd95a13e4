package com.lw.highstylelauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;

/**
 * The launcher's keyboard view for the keyboard styles whose keys are filled (styles 26..51): it draws
 * its keyboard's keys in the chosen style and in the colour set here.
 */
public final class CustomKeyboardView2 extends KeyboardView {
    /** The colour (hex without '#') of these styles; null until set, then the theme colour is used. */
    static String color;
    private final int number;

    public CustomKeyboardView2(Context context, int number) {
        super(context, null);
        this.number = number;
        // The pressed key lights up in place; no popup is shown above it.
        setPreviewEnabled(false);
    }

    public static void setColor(String hex) {
        color = hex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw can run before a keyboard is set; then nothing is drawn.
        if (getKeyboard() == null) {
            return;
        }
        // Scale 1 because the keys are already in this view's pixels. The colour is looked up per
        // draw, so a new family colour shows on the next redraw.
        KeyboardFactory.drawKeys(canvas, getKeyboard().getKeys(), getPaddingLeft(), getPaddingTop(), 1f, 1f,
                getWidth(), getHeight(), number, KeyboardFactory.colorOf(number));
    }
}
