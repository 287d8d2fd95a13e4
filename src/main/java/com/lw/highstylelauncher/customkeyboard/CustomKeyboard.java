package com.lw.highstylelauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lw.highstylelauncher.R;

import app.util.SettingsStore;

/**
 * The launcher's own keyboard for its search fields, in place of the system one. Its view sits at
 * the bottom of the activity's content, once per activity: every CustomKeyboard of the activity
 * works on the same view, so one made only to hide the keyboard finds the one shown. The keys are
 * drawn in the keyboard style stored in pref_key__keyboard_number; they type into the focused field.
 */
public final class CustomKeyboard {
    /** Tag that marks the keyboard view in the activity's content. */
    private static final String VIEW_TAG = "CUSTOM_KEYBOARD";

    public final Activity activity;
    public final KeyboardView keyboardView;

    public CustomKeyboard(Activity activity, Context context, int xmlLayout) {
        this.activity = activity;
        int number = SettingsStore.instance.getKeyboardNumber();
        ViewGroup content = activity.findViewById(android.R.id.content);
        KeyboardView view = content.findViewWithTag(VIEW_TAG);
        // A view of another style (applied since it was made) is replaced by one of this style.
        if (view != null && !Integer.valueOf(number).equals(view.getTag(R.string.TAG_KEYBOARD_NUMBER))) {
            content.removeView(view);
            view = null;
        }
        if (view == null) {
            // The view class follows the style: filled styles get CustomKeyboardView2.
            view = KeyboardFactory.isFilled(number) ? new CustomKeyboardView2(context, number)
                    : new CustomKeyboardView1(context, number);
            view.setTag(VIEW_TAG);
            view.setTag(R.string.TAG_KEYBOARD_NUMBER, number);
            view.setKeyboard(new Keyboard(context, xmlLayout));
            // A new view starts hidden and disabled until a registered field shows it.
            view.setVisibility(View.GONE);
            view.setEnabled(false);
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Set on every construction, so the shared view's keys act through the listener of the
        // newest CustomKeyboard.
        view.setOnKeyboardActionListener(new KeyListener());
        this.keyboardView = view;
    }

    /**
     * The field gets this keyboard instead of the system one: it shows while the field has the
     * focus or is tapped, and hides when the field loses the focus.
     */
    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        // A tap brings the keyboard back when done hid it while the field kept the focus.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
        // A field that already has the focus gets no focus change, so the keyboard is shown now.
        if (editText.hasFocus()) {
            showCustomKeyboard(editText);
        }
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /** Shows the keyboard over the page and makes sure the system keyboard is not up as well. */
    private void showCustomKeyboard(View field) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // Keeps it drawn above views added to the content after it.
        keyboardView.bringToFront();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && field != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    /** Types the keys into the activity's focused field: letters and space, delete, done. */
    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideCustomKeyboard();
                return;
            }
            // Keys go to whatever EditText has the focus, not only registered fields; with none
            // focused they are dropped.
            View focus = activity.getWindow().getDecorView().findFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText field = (EditText) focus;
            Editable text = field.getText();
            // Selection ends may come in either order, as when text is selected backwards; min and
            // max give a forward range.
            int start = Math.min(field.getSelectionStart(), field.getSelectionEnd());
            int end = Math.max(field.getSelectionStart(), field.getSelectionEnd());
            // -1 means no cursor; typing then goes to the end of the text.
            if (start < 0) {
                start = text.length();
                end = start;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Delete removes the selection, else the character before the cursor, and nothing
                // at position 0.
                if (start != end) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else {
                // The key code is the character itself, as 97 types "a" and 32 a space.
                text.replace(start, end, String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
