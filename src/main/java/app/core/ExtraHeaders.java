package app.core;

import com.google.common.base.Preconditions;

/**
 * Carries extra headers.
 */
public final class ExtraHeaders {
  public final HeaderMap headers;

  public ExtraHeaders(HeaderMap headers) {
    // A null map fails here with a NullPointerException naming extraHeaders.
    this.headers = Preconditions.checkNotNull(headers, "extraHeaders");
  }
}
