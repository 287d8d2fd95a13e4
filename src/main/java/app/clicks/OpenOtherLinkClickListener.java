/*
 * Opens a view intent on the address that TextCodec.decode returns for the launcher's
 * encryptedKeyThree. TermsPanel attaches it to its privacy-policy link and passes the launcher as
 * the context.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import codec.TextCodec;

public final class OpenOtherLinkClickListener implements View.OnClickListener {
    public final Context context;

    public OpenOtherLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Any failure, such as a null Launcher.instance or no app to handle the intent, is caught
        // and printed, so the tap then does nothing.
        try {
            Context context = this.context;
            Launcher it = Launcher.instance;
            Intent redirect = new Intent("android.intent.action.VIEW",
                    Uri.parse(TextCodec.decode(it.encryptedKeyThree)));
            context.startActivity(redirect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
