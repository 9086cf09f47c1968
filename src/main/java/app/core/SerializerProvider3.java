package app.core;

import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    /**
     * Returns the serializer that the serialization plugin generates for VerifyBundleIdResult; this class holds no state.
     */
    public final KSerializer serializer() {
        return VerifyBundleIdResult.Companion.serializer();
    }
}
