package app.about;

import android.view.View;

/** Swallows taps on the last label of the info dialog. */
public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Consumes the tap so it does nothing.
     */
    @Override
    public void onClick(View view) {
        // Intentionally empty.
    }
}
