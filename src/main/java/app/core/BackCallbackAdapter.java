/*
 * Bridges the platform predictive-back callback to four Kotlin function objects supplied at
 * construction. Start and progress events are wrapped in an androidx BackEventCompat before
 * reaching their one-argument functions, while invoke and cancel call their no-argument functions
 * directly. Values returned by the functions are discarded.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final Function1 onStarted;
    public final Function1 onProgressed;
    public final Function0 onInvoked;
    public final Function0 onCancelled;

    public BackCallbackAdapter(Function1 onStarted, Function1 onProgressed, Function0 onInvoked, Function0 onCancelled) {
        this.onStarted = onStarted;
        this.onProgressed = onProgressed;
        this.onInvoked = onInvoked;
        this.onCancelled = onCancelled;
    }

    public final void onBackCancelled() {
        onCancelled.invoke();
    }

    public final void onBackInvoked() {
        onInvoked.invoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        BackEvent event = backEvent;
        // A fresh BackEventCompat is built for each event, so the receiving function sees the
        // androidx type rather than the platform BackEvent.
        androidx.activity.BackEventCompat wrapper = new androidx.activity.BackEventCompat(event);
        onProgressed.invoke(wrapper);
    }

    public final void onBackStarted(BackEvent backEvent) {
        BackEvent event = backEvent;
        androidx.activity.BackEventCompat wrapper = new androidx.activity.BackEventCompat(event);
        onStarted.invoke(wrapper);
    }
}
