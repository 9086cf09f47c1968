/*
 * Holds gRPC Metadata headers; a null argument throws NullPointerException with message
 * extraHeaders.
 */
package app.core;

import com.google.common.base.Preconditions;

/**
 * Carries extra headers.
 */
public final class ExtraHeaders {
  public final io.grpc.Metadata headers;

  public ExtraHeaders(io.grpc.Metadata headers) {
    this.headers = Preconditions.checkNotNull(headers, "extraHeaders");
  }
}
