/*
 * Holds ordinal-to-case tables for switches over NegotiationType and ChannelSecurity. A constant
 * with no entry stays 0. Each table numbers its cases separately, so TLS is 2 in the first table
 * and 1 in the second.
 */
package app.core;

public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$app$core$NegotiationType = new int[NegotiationType.values().length];
    public static final int[] $SwitchMap$app$core$ChannelSecurity;

    static {
        // If a named constant is missing from the enum at runtime, NoSuchFieldError is caught and
        // class initialization continues.
        try {
            $SwitchMap$app$core$NegotiationType[NegotiationType.PLAINTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$NegotiationType[NegotiationType.TLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ChannelSecurity = new int[ChannelSecurity.values().length];
        try {
            $SwitchMap$app$core$ChannelSecurity[ChannelSecurity.TLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$ChannelSecurity[ChannelSecurity.PLAINTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
