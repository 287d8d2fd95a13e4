/*
 * On a tap, opens the store details page for the launcher's own package name, passes 0 and 3 to
 * updateRaterIndex only if that start did not throw, and then calls clearToHome in every case.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import java.util.Objects;

import app.util.AppLauncherUtils;

public final class RateNowClickListener implements View.OnClickListener {
    public final AppRaterDialog dialogCallback;

    public RateNowClickListener(AppRaterDialog dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onClick(View v) {
        AppRaterDialog dialogCallback = this.dialogCallback;

        Context context = Launcher.instance;

        // A null callback throws here, before the store page opens and before clearToHome runs.
        Objects.requireNonNull(dialogCallback);

        try {
            Intent redirect = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + Launcher.instance.packageName));


            context.startActivity(redirect);
            // Skipped when startActivity throws, so a failed launch leaves the rater index as it
            // was.
            AppLauncherUtils.updateRaterIndex(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so it runs after both a successful and a caught failed launch.
        AppLauncherUtils.clearToHome();
    }
}
