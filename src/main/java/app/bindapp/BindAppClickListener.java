/*
 * Opens the bind-app page for the tile it holds, passing a null title, and shows that page under
 * the "BIND_APP" tag.
 */
package app.bindapp;

import android.view.View;

import app.util.AppLauncherUtils;
import iconview.BaseIconView;

public class BindAppClickListener implements View.OnClickListener {

    public final BaseIconView tile;
    public BindAppClickListener(BaseIconView tile){
        this.tile = tile;
    }
    @Override
    public void onClick(View v) {
        BindAppFragment bindAppFragment = new BindAppFragment();
        AppLauncherUtils.showPage(bindAppFragment.createView(tile, null), "BIND_APP");
    }
}
