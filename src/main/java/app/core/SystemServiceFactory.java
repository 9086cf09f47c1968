/*
 * Lazy provider whose kind picks the object built on each invoke. Kind 0 returns the
 * AccessibilityManager, kind 1 a new TextToSpeech on the application context with a
 * TtsInitListener for owner, and any other kind the AudioManager.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.functions.Function0;

public final class SystemServiceFactory implements Function0 {
    public final int kind;
    public final AppComponent owner;

    public SystemServiceFactory(AppComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object svc = null;
        AppComponent owner = this.owner;
        switch (this.kind) {
            case 0:
                Context ctx = owner.getContext();
                // A missing context yields null rather than an exception, here and in the audio
                // lookup.
                Object rawService = ctx != null ? ctx.getSystemService("accessibility") : null;
                Object am = rawService != null ? (AccessibilityManager) rawService : svc;
                return am;
            case 1:
                Context appCtx = owner.getAppContext();
                TtsInitListener listener = new TtsInitListener(owner);
                // Each invoke with kind 1 builds a fresh engine instead of reusing one.
                TextToSpeech tts = new TextToSpeech(appCtx, listener);
                return tts;
            default:
                Context ctx2 = owner.getContext();
                Object svc2 = ctx2 != null ? ctx2.getSystemService("audio") : null;
                AudioManager mgr = (AudioManager) svc2;
                return mgr;
        }
    }
}
