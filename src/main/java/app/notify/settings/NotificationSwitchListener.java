package app.notify.settings;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import notify.NotificationSettingsPage;

/**
 * The switch of the notification access dialog. Access can only be granted or taken back in the
 * system's listener settings, so the switch opens them; the dialog closes, and shows the new state
 * when it is opened again.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsPage host;

    public NotificationSwitchListener(NotificationSettingsPage host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The dialog closes first, so it is built again with the real access state when it is
        // reopened.
        host.onBackKey();
        try {
            // If no screen handles this action, the failure is only printed.
            host.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
