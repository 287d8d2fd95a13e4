package app.notify.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.NLService;

import notify.NotificationSettingsPage;

/**
 * The "badge count" choice of the badge type dialog: stores the type (true = count), redraws the
 * icons and closes the dialog.
 */
public final class BadgeTypeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsPage host;
    public final AppCompatRadioButton badgeRadio;
    public final AppCompatRadioButton dotRadio;

    public BadgeTypeListener(NotificationSettingsPage host, AppCompatRadioButton badgeRadio, AppCompatRadioButton dotRadio) {
        this.host = host;
        this.badgeRadio = badgeRadio;
        this.dotRadio = dotRadio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Clearing this button (from the other listener) stores nothing.
        if (!isChecked) return;
        // The radios are not direct children of one RadioGroup, so the other one is cleared here.
        dotRadio.setChecked(false);
        // Stored type and notificationEnabled change together, so the badges drawn next match the
        // stored choice. Unticking dotRadio runs DotTypeListener with false, which returns at
        // once.
        host.settings.putBoolean2(R.string.pref_key__notification_type, true);
        Launcher.instance.notificationEnabled = true;
        // This runs after the flag is set, so the redrawn icons use the count type.
        NLService.refreshIcons();
        // The host's onBackKey closes the dialog.
        host.onBackKey();
    }
}
