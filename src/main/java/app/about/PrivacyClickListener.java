package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import codec.TextCodec;

/** Opens the Privacy Policy page in an external browser. */
public final class PrivacyClickListener implements View.OnClickListener {

    /** Reference to the parent settings page for accessing {@code launcher}. */
    public final AboutPage page;

    public PrivacyClickListener(AboutPage settingsPage) {
        this.page = settingsPage;
    }

    /**
     * The URL is decoded from the launcher field each time the row is tapped.
     */
    public void onClick(View view) {
        try {
            Context context = this.page.launcher;
            Uri parse = Uri.parse(TextCodec.decode(Launcher.instance.encryptedKeyThree));
            context.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
