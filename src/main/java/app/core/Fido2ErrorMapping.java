package app.core;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.Pair;

public abstract class Fido2ErrorMapping {
    public static final LinkedHashMap ERROR_CODE_MAP;

    static {
        // Twelve error codes, each mapped to its own FidoErrorType variant; UNKNOWN_ERR is
        // included, so it is a key like the others.
        Pair[] pairs = new Pair[]{new Pair(ErrorCode.UNKNOWN_ERR, new FidoErrorType(26)), new Pair(ErrorCode.ABORT_ERR, new FidoErrorType(0)), new Pair(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new FidoErrorType(16)), new Pair(ErrorCode.CONSTRAINT_ERR, new FidoErrorType(1)), new Pair(ErrorCode.DATA_ERR, new FidoErrorType(3)), new Pair(ErrorCode.INVALID_STATE_ERR, new FidoErrorType(10)), new Pair(ErrorCode.ENCODING_ERR, new FidoErrorType(4)), new Pair(ErrorCode.NETWORK_ERR, new FidoErrorType(12)), new Pair(ErrorCode.NOT_ALLOWED_ERR, new FidoErrorType(14)), new Pair(ErrorCode.NOT_SUPPORTED_ERR, new FidoErrorType(17)), new Pair(ErrorCode.SECURITY_ERR, new FidoErrorType(22)), new Pair(ErrorCode.TIMEOUT_ERR, new FidoErrorType(24))};
        // Sized for the 12 entries; LinkedHashMap keeps the pairs' insertion order.
        LinkedHashMap map = new LinkedHashMap(MapSizes.capacity(12));
        MapFactory.putAll(map, pairs);
        ERROR_CODE_MAP = map;
    }
}
