/*
 * A DefaultLifecycleObserver that keeps the LifecycleListener passed at construction and overrides
 * none of the observer callbacks.
 */
package app.core;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitializerHolder implements androidx.lifecycle.DefaultLifecycleObserver {
    public final LifecycleListener listener;

    public EmojiInitializerHolder(EmojiCompatInitializer initializer, LifecycleListener listener) {
        this.listener = listener;
    }
}
