package app.core;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * Adds nothing to AbstractStub and only passes both constructor arguments through.
 */
public abstract class ConfigBase extends AbstractStub {
    public ConfigBase(Channel providerFactory2, CallOptions callSettings) {
        super(providerFactory2, callSettings);
    }
}
