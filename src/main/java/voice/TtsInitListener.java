package voice;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the page's greeting once the speech engine is ready; a speak call made before that is
 * dropped by the engine.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistantPage page;

    public TtsInitListener(VoiceAssistantPage page) {
        this.page = page;
    }

    @Override
    public final void onInit(int status) {
        TextToSpeech textToSpeech = page.textToSpeech;
        // A failed init, a missing engine or an unbuilt greeting means nothing is spoken.
        if (status != TextToSpeech.SUCCESS || textToSpeech == null || page.greetingText == null) return;
        textToSpeech.setLanguage(Locale.getDefault());
        // QUEUE_FLUSH drops anything queued earlier, so the greeting plays alone in the device's
        // default locale.
        textToSpeech.speak(page.greetingText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
    }
}
