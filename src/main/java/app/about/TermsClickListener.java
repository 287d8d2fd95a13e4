package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import codec.TextCodec;

/** Opens the Terms and Conditions page in an external browser. */
public final class TermsClickListener implements View.OnClickListener {

    /** Reference to the parent settings page for accessing {@code launcher}. */
    public final AboutPage page;

    public TermsClickListener(AboutPage settingsPage) {
        this.page = settingsPage;
    }

    /**
     * The URL is decoded from the launcher field each time the row is tapped.
     */
    public void onClick(View view) {
        try {
            Context context = this.page.launcher;
            Uri parse = Uri.parse(TextCodec.decode(Launcher.instance.encryptedKeyTwo));
            context.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
