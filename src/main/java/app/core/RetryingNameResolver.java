/*
 * Wraps a name resolver so that each resolve request carries a Holder for the owning task under a
 * fixed attribute key, and so that each refresh also schedules a follow-up task on the owner's
 * executor. A request that already carries the key is refused, so one resolver can't be wrapped
 * twice.
 */
package app.core;

import io.grpc.Status;
import io.grpc.Attributes;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RetryingNameResolver extends BoundsChecker {
    public final StateTask owner;
    public final BoundsChecker delegate;

    public RetryingNameResolver(StateTask stateTask, BoundsChecker boundsChecker) {
        this.owner = stateTask;
        this.delegate = boundsChecker;
    }

    @Override
    public final void resolve(ResolveRequest resolveRequest) {
        Attributes attributes = resolveRequest.attributes;
        Attributes.Key holderKey = StateTask.HOLDER_KEY;
        // A holder that is already present means the request has been through a wrapper before,
        // and the request is rejected with an illegal-state failure.
        if (attributes.values.get(holderKey) == null) {
            List list = Collections.EMPTY_LIST;
            Attributes empty = Attributes.EMPTY;
            List addresses = resolveRequest.addresses;
            ResolutionOptions options = resolveRequest.options;
            Holder holder = new Holder(this.owner);
            // Uses identity comparison, so attribute keys match only when they are the same key
            // object, in line with how Attributes keys are compared.
            IdentityHashMap map = new IdentityHashMap<>(1);
            map.put(holderKey, holder);
            // Copy the remaining attributes without overwriting the holder entry.
            for (Map.Entry entry : (Set<Map.Entry>) attributes.values.entrySet()) {
                // Only the holder key is present when copying starts, so this check skips just
                // that key and copies every other entry.
                if (!map.containsKey(entry.getKey())) {
                    map.put((Attributes.Key) entry.getKey(), entry.getValue());
                }
            }
            Attributes wrapped = new Attributes(map);
            // Addresses and options are passed on unchanged; only the attributes are replaced.
            this.delegate.resolve(new ResolveRequest(addresses, wrapped, options));
            return;
        }
        ErrorThrower.failIllegalStateMessage("RetryingNameResolver can only be used once to wrap a NameResolver");
    }

    @Override
    public final void refresh(Status status) {
        // The delegate is refreshed first, and the follow-up DelayedTask is queued after it on the
        // owner's executor, not run inline.
        this.delegate.refresh(status);
        this.owner.executor.execute(new DelayedTask(1, this));
    }
}
