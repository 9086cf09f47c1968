/*
 * Shared HTTP/2 header constants for the scheme, the method, the gRPC content type and te:
 * trailers. They are built once when the class loads, so callers can reuse the same Header
 * objects.
 */
package app.core;

import okhttp3.internal.http2.Header;
import io.grpc.internal.GrpcUtil;
import okio.ByteString;

public abstract class Http2PseudoHeaders {
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header METHOD_GET;
    public static final Header METHOD_POST;
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header TE_TRAILERS;

    static {
        ByteString schemeKey = Header.TARGET_SCHEME;
        // The https and http headers share one scheme key, and POST and GET share one method key.
        SCHEME_HTTPS = new Header(schemeKey, "https");
        SCHEME_HTTP = new Header(schemeKey, "http");
        ByteString methodKey = Header.TARGET_METHOD;
        METHOD_POST = new Header(methodKey, "POST");
        METHOD_GET = new Header(methodKey, "GET");
        // The header name is taken from gRPC's own content-type key rather than written out as a
        // literal.
        CONTENT_TYPE_GRPC = new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
        TE_TRAILERS = new Header("te", "trailers");
    }
}
