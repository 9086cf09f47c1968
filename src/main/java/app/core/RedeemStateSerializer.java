package app.core;

import com.valdanex.cashreader.code.remote.RedeemState;

public final class RedeemStateSerializer {
    public final Serializer2 serializer() {
        // Returns the serializer held in RedeemState's cached delegate, so every call gets the
        // same instance.
        return (Serializer2) RedeemState.$cachedSerializer$delegate.getValue();
    }
}
