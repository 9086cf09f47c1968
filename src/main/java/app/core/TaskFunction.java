/*
 * Wraps a no-argument function and adapts its result by kind. Kind 0 returns the delegate's list,
 * or an empty list if it throws SSLPeerUnverifiedException. Kind 1 runs it for effect and returns
 * Unit. Any other kind casts the result to Handler.
 */
package app.core;

import kotlin.collections.EmptyList;
import android.os.Handler;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskFunction implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public TaskFunction(int i, Function0 function0) {
        this.kind = i;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    // lets the checked exception be caught; the delegate may throw it undeclared
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) this.delegate.invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    // A peer verification failure becomes an empty list instead of reaching the
                    // caller.
                    return EmptyList.INSTANCE;
                }
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here.
                return (Handler) this.delegate.invoke();
        }
    }
}
