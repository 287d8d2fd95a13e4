/*
 * Click handler that builds the bind-app page for its stored type and shows it through
 * AppLauncherUtils under the name BIND_APP.
 */
package app.ui.changeapp;

import android.view.View;

import app.bindapp.BindAppFragment;
import app.util.AppLauncherUtils;

public final class BindAppClickListener implements View.OnClickListener {
    private final String type;

    public BindAppClickListener(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        AppLauncherUtils.showPage(new BindAppFragment().createView(null, type), "BIND_APP");
    }
}
