/*
 * Handles the Accept tap on TermsPanel: writes false to the terms-dialog-open preference, calls
 * clearToHome, then sets the status and navigation colours again after TermsPanel's dimmed ones.
 */
package app.clicks;

import android.view.View;

import com.lw.highstylelauncher.R;

import java.util.Objects;

import app.util.AppLauncherUtils;
import app.util.PrefsBase;
import app.util.SetupHolder;

public final class AcceptTermsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        PrefsBase settings = SetupHolder.getSettings();
        // A missing settings object throws here, before the preference is written.
        Objects.requireNonNull(settings);
        settings.putBoolean2(R.string.pref_key__is_term_condition_dialog_open, false);
        AppLauncherUtils.clearToHome();
        AppLauncherUtils.setStatusAndNavColor("00000000", "02000000");
    }
}
