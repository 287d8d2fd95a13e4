package app.notify.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.NLService;

import notify.NotificationSettingsPage;

/**
 * The "dot" choice of the badge type dialog: stores the type (false = dot), redraws the icons and
 * closes the dialog.
 */
public final class DotTypeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsPage host;
    public final AppCompatRadioButton dotRadio;
    public final AppCompatRadioButton badgeRadio;

    public DotTypeListener(NotificationSettingsPage host, AppCompatRadioButton dotRadio, AppCompatRadioButton badgeRadio) {
        this.host = host;
        this.dotRadio = dotRadio;
        this.badgeRadio = badgeRadio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Clearing this button (from the other listener) stores nothing.
        if (!isChecked) return;
        // The radios are not direct children of one RadioGroup, so the other one is cleared here.
        badgeRadio.setChecked(false);
        // The stored type and notificationEnabled change together, so the badges drawn next match
        // the stored choice. Unticking badgeRadio runs BadgeTypeListener with false, which returns
        // at once.
        host.settings.putBoolean2(R.string.pref_key__notification_type, false);
        Launcher.instance.notificationEnabled = false;
        // This runs after the flag is set, so the redrawn icons draw dots.
        NLService.refreshIcons();
        // The host's onBackKey closes the dialog.
        host.onBackKey();
    }
}
