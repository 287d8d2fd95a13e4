package app.about;

import android.view.View;

/** Swallows taps on the overlay so they don't leak to the content below. */
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * Consuming the tap stops it from reaching the views below.
     */
    public void onClick(View view) {
        // Intentionally empty - consuming the tap keeps the dialog open.
    }
}
