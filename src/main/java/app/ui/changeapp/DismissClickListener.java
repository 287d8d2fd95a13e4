/*
 * Click handler that dismisses the current page by clearing back to home.
 */
package app.ui.changeapp;

import android.view.View;

import app.util.AppLauncherUtils;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppLauncherUtils.clearToHome();
    }
}
