/*
 * Hands out the serializer from RedeemState's companion object, for kotlinx serialization.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import com.valdanex.cashreader.code.remote.RedeemState;

public final class RedeemStateSerializer {
    public final KSerializer serializer() {
        return RedeemState.Companion.serializer();
    }
}
