/*
 * Picker that returns NO_RESULT on every pick and, on its first pick only, hands a task to its
 * owner's executor. A PickFirstBalancer owner gets a CloseTask; a SubchannelBase owner gets a task
 * built on the subchannel.
 */
package app.core;

import io.grpc.LoadBalancer;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotPicker extends PickerBase {
    // 0: owned by a SubchannelBase, 1: owned by a PickFirstBalancer.
    public final int variant;
    /**
     * Holds the owner; create casts it back to the type that variant names.
     */
    public final LoadBalancer channel;
    public final AtomicBoolean fired;
    public final Object subchannel;

    public OneShotPicker(PickFirstBalancer pickFirstBalancer, CoreHelpers subchannel) {
        this.variant = 1;
        this.channel = pickFirstBalancer;
        this.fired = new AtomicBoolean(false);
        Preconditions.checkNotNull(subchannel, "subchannel");
        this.subchannel = subchannel;
    }

    public OneShotPicker(SubchannelBase owner, SubchannelBase subchannelState) {
        this.variant = 0;
        this.channel = owner;
        this.fired = new AtomicBoolean(false);
        this.subchannel = subchannelState;
    }

    @Override
    public final PickOutcome create(PickArgs pickArgs) {
        if (this.variant != 0) {
            // compareAndSet lets exactly one of several concurrent picks schedule the task; every
            // later pick just returns NO_RESULT.
            if (this.fired.compareAndSet(false, true)) {
                ((PickFirstBalancer) this.channel).helper.getExecutor().execute(new CloseTask(27, this));
            }
            return PickOutcome.NO_RESULT;
        }
        if (this.fired.compareAndSet(false, true)) {
            ((SubchannelBase) this.channel).helper.getExecutor().execute(new com.appsflyer.cOm1(28, (SubchannelBase) this.subchannel));
        }
        return PickOutcome.NO_RESULT;
    }
}
