package voice;

import android.view.View;

/** The mic button: asks the speech recognizer for a command. */
public final class MicButtonListener implements View.OnClickListener {
    public final VoiceAssistantPage page;

    public MicButtonListener(VoiceAssistantPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Does the same as MicClickListener; both end in startListening.
        page.startListening();
    }
}
