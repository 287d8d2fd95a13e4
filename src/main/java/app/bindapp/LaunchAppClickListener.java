/*
 * Opens the system details screen for the tile's package and then goes back to the home screen.
 */
package app.bindapp;

import android.view.View;

import app.util.AppLauncherUtils;
import iconview.BaseIconView;

public class LaunchAppClickListener implements View.OnClickListener {

    public final BaseIconView tile;

    public LaunchAppClickListener(BaseIconView tile) {
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        AppLauncherUtils.openAppDetails(tile.getPkgName());
        AppLauncherUtils.clearToHome();
    }
}
