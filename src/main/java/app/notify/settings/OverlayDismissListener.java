package app.notify.settings;

import android.view.View;

import notify.NotificationSettingsPage;

/**
 * A tap on the dimmed area around the notification access dialog closes the dialog.
 */
public final class OverlayDismissListener implements View.OnClickListener {

    public final NotificationSettingsPage host;

    public OverlayDismissListener(NotificationSettingsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // This acts the same as back: the host's onBackKey closes the access dialog.
        host.onBackKey();
    }
}
