package iconpack;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/**
 * Back arrow of the icon pack page: does what the back key does there. The page (the launcher's
 * current page) may hold it back while icons reload; otherwise the page is closed.
 */
public final class IconPackBackListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher.instance.onBackPressed();
    }
}
