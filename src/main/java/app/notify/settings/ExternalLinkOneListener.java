/*
 * On click, decodes one fixed encoded string with TextCodec, parses the result as a URI and starts
 * an ACTION_VIEW activity from the host page's context. Any exception along the way, including a
 * failed activity start, is printed and then ignored.
 */
package app.notify.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import codec.TextCodec;
import notify.NotificationSettingsPage;

public final class ExternalLinkOneListener implements View.OnClickListener {

    public final NotificationSettingsPage host;

    @Override
    public final void onClick(View view) {
        try {
            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("l4joH/EZVgL2+e9RvwPluYYmy76S8eWA3i8RUgSm92t52qEMdBghKF7GfS0cyga6XTqmvDoMVa51Qt2pQzhM4RBmEiQM4P66ZzRGGUaEfPutpyDYbPEEvjOPjSm18fMG3mem/BrZRz2dNrAdY5MDU7yE8/38S+600rhJJ7c1OV0="))));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The page is kept only so that its context can start the activity.
     */
    public ExternalLinkOneListener(NotificationSettingsPage screen) {
        host = screen;
    }
}
