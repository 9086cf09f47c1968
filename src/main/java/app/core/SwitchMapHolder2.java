/*
 * Maps ProtoSyntax ordinals to switch case numbers: only PROTO3 gets case 1, and every other entry
 * stays 0.
 */
package app.core;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$app$core$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        try {
            $SwitchMap$app$core$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
