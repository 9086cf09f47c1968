package app.core;

public final class SerializerProvider6 {
    /**
     * Every call returns the same shared serializer that SerializerHolder6 hands out.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.valdanex.cashreader.sdk.license.LicenseError.Companion.serializer();
    }
}
