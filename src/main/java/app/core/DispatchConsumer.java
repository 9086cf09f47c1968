/*
 * Routes each accepted value to a target chosen by kind, casting both to the types that case
 * expects. Kind 0 forwards the value, 1 defaults a missing typeface result, 2 fans a result out to
 * the callbacks queued under a key, and 3 builds a response with two empty lists; any other kind
 * publishes the value through an EventPublisher.
 */
package app.core;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class DispatchConsumer implements Consumer {
    public Object target;
    public final int kind;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 0 forwards the value unchanged; target must be a non-null Consumer.
            case 0:
                Consumer delegate = (Consumer) this.target;
                delegate.getClass();
                ((Consumer) this.target).accept(value);
                return;
            case 1:
                TypefaceResult result = (TypefaceResult) value;
                // A null result becomes TypefaceResult(-3), so onTypefaceResult never receives
                // null.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                ((FlexHolder) this.target).onTypefaceResult(result);
                return;
            case 2:
                TypefaceResult result2 = (TypefaceResult) value;
                Object lock = PendingTypefaces.lock;
                ArrayList queue;
                synchronized (lock) {
                    MenuItemMap map = PendingTypefaces.callbacks;
                    queue = (ArrayList) map.get((String) this.target);
                    if (queue == null) {
                        return;
                    }
                    // The queue is removed under the lock and run after the lock is released, so
                    // each queued callback runs once and can register again for the same key
                    // without blocking.
                    map.remove((String) this.target);
                }
                for (int i = 0; i < queue.size(); i++) {
                    ((Consumer) queue.get(i)).accept(result2);
                }
                return;
            case 3:
                ListPair2 pair = new ListPair2(new ArrayList(), new ArrayList());
                ((ResultCallback8) this.target).onResponseBody((StatusResult) value, pair);
                return;
            default:
                ((EventPublisher) this.target).dispatch((StatusResult) value);
                return;
        }
    }

    /**
     * Leaves target null, so accept with kind 0 throws NullPointerException until target is
     * assigned.
     */
    public DispatchConsumer() {
        this.kind = 0;
    }
}
