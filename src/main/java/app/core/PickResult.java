/*
 * Immutable outcome of a pick. It holds either a subchannel with a tracer factory, an error status
 * with no subchannel, or NO_RESULT, which has neither and an OK status. The static factories
 * enforce these combinations, while the public constructor allows any mix as long as the status is
 * non-null. Equality, hashing and the string form all cover the same four fields.
 */
package app.core;

import io.grpc.Status;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class PickResult {
    /**
     * Shared result with no subchannel, no tracer factory, an OK status and drop set to false.
     */
    public static final PickResult NO_RESULT =
            new PickResult(null, null, Status.OK, false);

    public final CoreHelpers subchannel;
    public final Throttle pickCallbackTracerFactory;
    public final Status status;
    public final boolean drop;

    public PickResult(
            CoreHelpers subchannel, Throttle tracerFactory, Status status, boolean drop) {
        this.subchannel = subchannel;
        this.pickCallbackTracerFactory = tracerFactory;
        // Status is the one field that can never be null; the subchannel and tracer factory may
        // be.
        this.status = Preconditions.checkNotNull(status, "status");
        this.drop = drop;
    }

    public static PickResult withSubchannel(CoreHelpers subchannel,
                                            TracerFactory tracerFactory) {
        // Only the subchannel is checked; a null tracer factory is stored as given.
        Preconditions.checkNotNull(subchannel, "subchannel");
        return new PickResult(subchannel, tracerFactory, Status.OK, false);
    }

    /**
     * Creates a result that carries the given non-OK status and no subchannel.
     */
    public static PickResult withError(Status error) {
        // The check calls error.isOk(), so an OK status is rejected and a null argument fails with
        // a NullPointerException.
        Preconditions.package__2("error status shouldn't be OK", !error.isOk());
        return new PickResult(null, null, error, false);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PickResult)) {
            return false;
        }
        PickResult that = (PickResult) o;
        // Objects.equal treats two nulls as equal, so two results that both lack a subchannel
        // compare field by field.
        return Objects.equal(this.subchannel, that.subchannel)
                && Objects.equal(this.status, that.status)
                && Objects.equal(this.pickCallbackTracerFactory, that.pickCallbackTracerFactory)
                && this.drop == that.drop;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal results hash alike; drop is boxed into the
        // array.
        return Arrays.hashCode(new Object[]{subchannel, status, pickCallbackTracerFactory, drop});
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.package__2(subchannel, "subchannel");
        // The tracer factory is labelled streamTracerFactory in the output, not by its field name.
        helper.package__2(pickCallbackTracerFactory, "streamTracerFactory");
        helper.package__2(status, "status");
        helper.add("drop", drop);
        return helper.toString();
    }
}
