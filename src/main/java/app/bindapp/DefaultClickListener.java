/*
 * Leaves the current page and goes back to the home screen.
 */
package app.bindapp;

import android.view.View;

import app.util.AppLauncherUtils;

public class DefaultClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AppLauncherUtils.clearToHome();

    }
}
