/*
 * Picker whose kind chooses its behaviour: kind 0 returns an error result built from a Frame, kind
 * 1 returns a fixed PickResult, and any other kind delegates to a wrapped RequestFactory and
 * decorates its result.
 */
package app.core;

import io.grpc.Attributes;

import com.google.common.base.Preconditions;

public final class ResultPicker extends RequestFactory {
    public final int kind;
    public final Object value;

    @Override
    public PickResult create(PickArgs args) {
        switch (kind) {
            default:
                PickResult result = ((RequestFactory) value).create(args);
                CoreHelpers subchannel = result.subchannel;
                // When the delegate picked a subchannel, the result is rebuilt with a
                // ChainedInterceptor that pairs the StreamStats stored under the outlier-detection
                // address tracker key with the original stream tracer factory; results without a
                // subchannel pass through unchanged.
                if (subchannel != null) {
                    KeyedValues attributes = subchannel.getCameraControl();
                    Attributes.Key key = OutlierDetectionLoadBalancer.ADDRESS_TRACKER_KEY;
                    StreamStats stats = (StreamStats) attributes.entries.get(key);
                    ValueSource streamTracerFactory = result.streamTracerFactory;
                    result = PickResult.withSubchannel(subchannel, new ChainedInterceptor(stats, streamTracerFactory));
                }
                return result;
            case 0:
                return PickResult.withError((Frame) value);
            case 1:
                return (PickResult) value;

        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "FixedResultPicker(" + (PickResult) value + ")";
            default:
                return super.toString();

        }
    }

    public ResultPicker(PickResult value) {
        super();
        this.kind = 1;
        // Only this constructor rejects a null value.
        Preconditions.checkNotNull(value, "result");
        this.value = value;
    }

    public ResultPicker(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }
}
