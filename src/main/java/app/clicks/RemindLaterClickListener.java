/*
 * Every click passes 0 and 1 to updateRaterIndex, then calls clearToHome.
 */
package app.clicks;

import android.view.View;

import app.util.AppLauncherUtils;

public final class RemindLaterClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        AppLauncherUtils.updateRaterIndex(0, 1);
        AppLauncherUtils.clearToHome();
    }
}
