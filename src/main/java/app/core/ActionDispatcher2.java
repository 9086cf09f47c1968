/*
 * Routes one result callback to one of two handlers, chosen at construction. Kind 0 treats the
 * value as a PresenceEvent for a CameraPresenceProvider. Kind 1 treats it as a PresenceState and
 * fans it out to the listeners of a Callback4. The target field holds whichever object the
 * constructor received and is cast back in onResult according to kind, so kind and target must
 * stay paired.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ActionDispatcher2 implements ResultCallback7 {
    public final Object target;
    public final int kind;

    /**
     * The desc argument is not stored anywhere.
     */
    public ActionDispatcher2(CameraPresenceProvider target, String desc) {
        this.kind = 0;
        this.target = target;
    }

    public ActionDispatcher2(Callback4 callback) {
        this.kind = 1;
        this.target = callback;
    }

    @Override
    public final void onResult(Object value) {
        // Only kind 0 selects the provider branch; kind 1, or any other value, reaches the
        // listener fan-out.
        switch(kind) {
            case 0 : {
                final PresenceEvent event1 = (PresenceEvent) value;
                CameraPresenceProvider provider = (CameraPresenceProvider)this.target;
                // When the provider's present flag is false, the event is dropped after logging
                // and nothing is scheduled.
                if (!provider.present.get()) {
                    Log2.e("CameraPresencePrvdr");
                    return;}
                // Events with no camera are ignored; otherwise a PresenceRunnable with mode 0 is
                // queued on the provider's executor rather than run on the calling thread.
                if (event1.camera != null) {
                    Objects.toString(event1.state);
                    Log2.e("CameraPresencePrvdr");
                    provider.executor.execute(new PresenceRunnable(provider, 0));
                }
                return;
            }
            default :
            {
                Callback4 callback = (Callback4) target;
                PresenceState state = (PresenceState) value;
                HashMap map;
                // Copy the listeners under their lock, then notify outside of it.
                synchronized ((HashMap) callback.listeners) {
                    map = new HashMap<>((HashMap) callback.listeners);
                }
                // Each entry's value is the Executor that runs that entry's task. Iterating the
                // copy means listeners added or removed during dispatch do not affect this round.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((Executor) entry.getValue()).execute(new DispatchedTask(entry, 4, state));
                }
            }
        }
    }
}
