package grid;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/**
 * Back arrow of the grid settings page: closes the page.
 */
public final class GridClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
