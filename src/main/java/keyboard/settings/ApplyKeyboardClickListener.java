package keyboard.settings;

import android.content.Context;
import android.view.View;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

/**
 * The apply button: stores the page's style as the keyboard in use (pref_key__keyboard_number), in
 * the theme colour, and turns the button into "applied".
 */
public final class ApplyKeyboardClickListener implements View.OnClickListener {
    public final ApplyKeyboardState page;
    public final Context context;

    public ApplyKeyboardClickListener(ApplyKeyboardState page, Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (page.appliedKeyboard == page.selectedKeyboard) {
            return;
        }
        page.themeSettings.putInt2(R.string.pref_key__keyboard_number, page.selectedKeyboard);
        page.appliedKeyboard = page.selectedKeyboard;
        KeyboardFactoryUpdateThemeColor.updateKeyboard(page.selectedKeyboard, Launcher.instance.getThemeColor());
        page.updateApplyButton(context, page.typeface, page.iconMargin, context.getString(R.string.applied));
    }
}
