/*
 * Marks the owning component as ready for text-to-speech once the engine reports that setup has
 * finished, and logs a debug line.
 */
package app.core;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AppComponent owner;

    public TtsInitListener(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final void onInit(int status) {
        ChannelRegistry.EMPTY_SLOT.debug("TextToSpeech initialized");
        // The flag is set for any status code passed in, success or not.
        this.owner.ttsReady = true;
    }
}
