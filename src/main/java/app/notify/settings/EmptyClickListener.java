/*
 * Click listener whose onClick ignores the clicked view and does nothing at all.
 */
package app.notify.settings;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) { }
}
