/*
 * Every click calls AppLauncherUtils.clearToHome; the clicked view is ignored.
 */
package app.clicks;

import android.view.View;

import app.util.AppLauncherUtils;

public final class OutsideClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppLauncherUtils.clearToHome();
    }
}
