package app.core;

/**
 * Prebuilt request pseudo-headers and gRPC headers, created once at class load and shared.
 */
public abstract class Http2PseudoHeaders {
    public static final HeaderEntry2 CONTENT_TYPE_GRPC;
    public static final HeaderEntry2 METHOD_GET;
    public static final HeaderEntry2 METHOD_POST;
    public static final HeaderEntry2 SCHEME_HTTP;
    public static final HeaderEntry2 SCHEME_HTTPS;
    public static final HeaderEntry2 TE_TRAILERS;

    static {
        ByteString2 schemeKey = HeaderEntry2.TARGET_SCHEME;
        SCHEME_HTTPS = new HeaderEntry2(schemeKey, "https");
        SCHEME_HTTP = new HeaderEntry2(schemeKey, "http");
        ByteString2 methodKey = HeaderEntry2.TARGET_METHOD;
        METHOD_POST = new HeaderEntry2(methodKey, "POST");
        METHOD_GET = new HeaderEntry2(methodKey, "GET");
        CONTENT_TYPE_GRPC = new HeaderEntry2(HeaderKeys.CONTENT_TYPE.name, "application/grpc");
        // The name is plain lowercase, as HTTP/2 requires for header names.
        TE_TRAILERS = new HeaderEntry2("te", "trailers");
    }
}
