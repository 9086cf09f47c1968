package app.core;

import com.valdanex.cashreader.sdk.license.BundleIdStatus;

public final class SerializerHolder9 {
    /**
     * Returns the serializer held by BundleIdStatus's delegate. The cast requires that it is a
     * Serializer2.
     */
    public final Serializer2 serializer() {
        return (Serializer2) BundleIdStatus.$cachedSerializer$delegate.getValue();
    }
}
