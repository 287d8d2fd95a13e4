package voice;

import android.view.View;

/** A tap on the dim area around the examples closes the overlay. */
public final class OverlayDismissListener implements View.OnClickListener {
    public final VoiceAssistantPage page;

    public OverlayDismissListener(VoiceAssistantPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Only the info icon's listener makes the overlay VISIBLE again.
        page.overlayLayout.setVisibility(View.GONE);
    }
}
