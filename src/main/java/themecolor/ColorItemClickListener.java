/*
 * Starts an ApplyThemeTask on the owning page with the hex string at this listener's index in the
 * page's colors list; each grid swatch gets its own listener.
 */
package themecolor;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {

    public final ThemeColorPage owner;
    public final int index;

    public ColorItemClickListener(ThemeColorPage owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        owner.new ApplyThemeTask(((String) owner.colors.get(index))).execute();
    }
}
