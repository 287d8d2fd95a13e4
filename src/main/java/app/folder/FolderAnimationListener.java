/*
 * Runs when the folder's closing animation ends. It hides the keyboard, clears the shared
 * FolderOverlay.closing flag so Back can close a folder again, returns home and shows the pager.
 */
package app.folder;

import android.view.View;
import android.view.animation.Animation;

import com.lw.highstylelauncher.Launcher;

import app.util.AppLauncherUtils;

public final class FolderAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppLauncherUtils.hideKeyboard();
        FolderOverlay.closing = false;
        AppLauncherUtils.clearToHome();
        Launcher.instance.pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
