/*
 * A click decodes its own fixed encoded string through TextCodec, turns it into a URI and asks the
 * host page's context to start an ACTION_VIEW activity for it. Exceptions are printed and
 * swallowed, so a failure leaves the screen unchanged.
 */
package app.notify.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import codec.TextCodec;
import notify.NotificationSettingsPage;

public final class ExternalLinkThreeListener implements View.OnClickListener {

    public final NotificationSettingsPage host;

    @Override
    public final void onClick(View view) {
        try {
            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="))));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the page whose context is used when the click starts the activity.
     */
    public ExternalLinkThreeListener(NotificationSettingsPage screen) {
        host = screen;
    }
}
