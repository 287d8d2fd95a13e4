package com.lw.highstylelauncher.customkeyboard;

/**
 * Gives a keyboard style its colour: the view class of the style's family (outlined keys in
 * CustomKeyboardView1, filled keys in CustomKeyboardView2) takes it, and so do its previews.
 */
public final class KeyboardFactoryUpdateThemeColor {

    public static void updateKeyboard(int number, String hex) {
        // The family follows from the number, so colouring any style recolours every style of its
        // family.
        if (KeyboardFactory.isFilled(number)) {
            CustomKeyboardView2.setColor(hex);
        } else {
            CustomKeyboardView1.setColor(hex);
        }
    }
}
