/*
 * Unchecked exception carrying a gRPC Status and the response Metadata; its message and cause both
 * come from the status.
 */
package app.core;

import io.grpc.Status;

public final class ApiException extends RuntimeException {

    public final Status error;
    public final io.grpc.Metadata response;
    public final boolean stackTraceEnabled;

    public ApiException(Status error, io.grpc.Metadata response) {
        super(new io.grpc.StatusRuntimeException(error).getMessage(), error.getCause());
        this.stackTraceEnabled = true;
        this.error = error;
        this.response = response;
        // The super constructor already called fillInStackTrace while stackTraceEnabled was still
        // false, so capture was skipped then; the trace is captured here once the flag is set.
        this.fillInStackTrace();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this.stackTraceEnabled ? super.fillInStackTrace() : this;
    }
}
