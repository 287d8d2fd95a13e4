/*
 * Opens a link from a click: a fixed encoded string is decoded by TextCodec, parsed with Uri.parse
 * and sent in an ACTION_VIEW intent through the host page's context. Any exception is printed and
 * goes no further.
 */
package app.notify.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import codec.TextCodec;
import notify.NotificationSettingsPage;

public final class ExternalLinkTwoListener implements View.OnClickListener {

    public final NotificationSettingsPage host;

    @Override
    public final void onClick(View view) {
        try {
            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The page supplies only the context used to start the activity.
     */
    public ExternalLinkTwoListener(NotificationSettingsPage screen) {
        host = screen;
    }
}
