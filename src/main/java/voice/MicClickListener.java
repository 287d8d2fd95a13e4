package voice;

import android.view.View;

/** The mic area: asks the speech recognizer for a command. */
public final class MicClickListener implements View.OnClickListener {
    public final VoiceAssistantPage page;

    public MicClickListener(VoiceAssistantPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Does the same as MicButtonListener; both end in startListening.
        page.startListening();
    }
}
