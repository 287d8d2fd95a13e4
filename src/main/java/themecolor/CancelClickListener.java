/*
 * Dismisses the result panel: clears the owning page's applying flag, empties and hides its
 * overlay when one exists, then calls AppLauncherUtils.clearToHome.
 */
package themecolor;

import android.view.View;

import app.util.AppLauncherUtils;

public final class CancelClickListener implements View.OnClickListener {

    public final ThemeColorPage owner;

    public CancelClickListener(ThemeColorPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        owner.applying = false;
        if (owner.overlay != null) {

            owner.overlay.removeAllViews();
            owner.overlay.setVisibility(View.GONE);
        }
        AppLauncherUtils.clearToHome();
    }
}
