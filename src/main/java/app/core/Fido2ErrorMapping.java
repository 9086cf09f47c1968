/*
 * Builds, once at class load, a lookup from FIDO2 ErrorCode values to Credential Manager DOM error
 * objects, so a FIDO2 failure can be turned into a DomError with a single map get. The map keeps
 * insertion order, and each value is a single shared instance handed to every caller.
 */
package app.core;

import androidx.credentials.exceptions.domerrors.AbortError;
import androidx.credentials.exceptions.domerrors.ConstraintError;
import androidx.credentials.exceptions.domerrors.DataError;
import androidx.credentials.exceptions.domerrors.EncodingError;
import androidx.credentials.exceptions.domerrors.InvalidStateError;
import androidx.credentials.exceptions.domerrors.NetworkError;
import androidx.credentials.exceptions.domerrors.NotAllowedError;
import androidx.credentials.exceptions.domerrors.NotReadableError;
import androidx.credentials.exceptions.domerrors.NotSupportedError;
import androidx.credentials.exceptions.domerrors.SecurityError;
import androidx.credentials.exceptions.domerrors.TimeoutError;
import androidx.credentials.exceptions.domerrors.UnknownError;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class Fido2ErrorMapping {
    /**
     * Raw LinkedHashMap keyed by ErrorCode; a code that is not a key gives null on get.
     */
    public static final LinkedHashMap ERROR_CODE_MAP;

    static {
        // Twelve error codes, each mapped to its own DomError; UNKNOWN_ERR is
        // included, so it is a key like the others.
        Pair[] pairs = new Pair[]{new Pair(ErrorCode.UNKNOWN_ERR, new UnknownError()), new Pair(ErrorCode.ABORT_ERR, new AbortError()), new Pair(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new NotReadableError()), new Pair(ErrorCode.CONSTRAINT_ERR, new ConstraintError()), new Pair(ErrorCode.DATA_ERR, new DataError()), new Pair(ErrorCode.INVALID_STATE_ERR, new InvalidStateError()), new Pair(ErrorCode.ENCODING_ERR, new EncodingError()), new Pair(ErrorCode.NETWORK_ERR, new NetworkError()), new Pair(ErrorCode.NOT_ALLOWED_ERR, new NotAllowedError()), new Pair(ErrorCode.NOT_SUPPORTED_ERR, new NotSupportedError()), new Pair(ErrorCode.SECURITY_ERR, new SecurityError()), new Pair(ErrorCode.TIMEOUT_ERR, new TimeoutError())};
        // mapCapacity sizes the table for twelve entries so that inserting them does not trigger a
        // resize. ATTESTATION_NOT_PRIVATE_ERR is the one code whose error class name differs from
        // the code's own name.
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(12));
        // Pairs are inserted in array order; a repeated key would replace the earlier value, but
        // all twelve keys here differ.
        MapsKt.putAll(map, pairs);
        ERROR_CODE_MAP = map;
    }
}
