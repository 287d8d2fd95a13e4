/*
 * Pops the current launcher screen when the header's back arrow is tapped.
 */
package app.about;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/** Go back to previous screen */
public final class HomeClickListener implements View.OnClickListener {
    public void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
