package launcher.language;

import android.view.View;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

/**
 * Chooses the language of a row: the code is stored and applied, and the page is built again so
 * that it shows in the new language with the new row ticked.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguagePage page;
    public final String code;

    public LanguageClickListener(LanguagePage page, String code) {
        this.page = page;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        page.themeSettings.putString2(R.string.pref_key__language_code, code);
        page.themeSettings.setLanguageChanged(true);
        AppLauncherUtils.applyLocale();
        // The page replaces itself: its key is taken off the stack before it is shown again.
        if (!Launcher.screenStack.isEmpty() && Launcher.screenStack.peek().equals("LANGUAGE")) {
            Launcher.screenStack.pop();
        }
        AppLauncherUtils.showPage(new LanguagePage().createView(), "LANGUAGE");
    }
}
