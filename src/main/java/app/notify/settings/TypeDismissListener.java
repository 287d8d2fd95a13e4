package app.notify.settings;

import android.view.View;

import notify.NotificationSettingsPage;

/**
 * A tap on the dimmed area around the badge type dialog closes the dialog.
 */
public final class TypeDismissListener implements View.OnClickListener {

    public final NotificationSettingsPage host;

    public TypeDismissListener(NotificationSettingsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // This acts as back does: the host's onBackKey closes the type dialog.
        host.onBackKey();
    }
}
