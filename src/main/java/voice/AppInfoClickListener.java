package voice;

import android.view.View;

/** The info icon of the voice page: shows the overlay with the example commands. */
public final class AppInfoClickListener implements View.OnClickListener {
    public final VoiceAssistantPage page;

    public AppInfoClickListener(VoiceAssistantPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Needs the page built first, because openScreen fills overlayLayout.
        page.overlayLayout.setVisibility(View.VISIBLE);
    }
}
