/*
 * Picker back button: each click pops the launcher's current screen.
 */
package app.wallpaper;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class BackClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Launcher.instance.popScreen();
   }
}
