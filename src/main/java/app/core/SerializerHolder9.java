package app.core;

import kotlinx.serialization.KSerializer;

import com.valdanex.cashreader.sdk.license.BundleIdStatus;

public final class SerializerHolder9 {
    /**
     * Returns the serializer held by BundleIdStatus's delegate. The cast requires that it is a
     * KSerializer.
     */
    public final KSerializer serializer() {
        return BundleIdStatus.Companion.serializer();
    }
}
