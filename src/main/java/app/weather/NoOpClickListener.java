/*
 * Click listener whose onClick does nothing, so a click on it has no effect.
 */
package app.weather;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
