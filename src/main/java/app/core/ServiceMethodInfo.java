/*
 * Holds everything a request builder parsed for one service method in final fields. That covers
 * the target class and method, base URL, HTTP method and relative URL, headers, content type, body
 * and encoding flags, per-parameter handlers and whether the method is suspending.
 */
package app.core;

import java.lang.reflect.Method;

public final class ServiceMethodInfo {
    public final Class serviceClass;
    public final Method method;
    public final BaseUrl baseUrl;
    public final String httpMethod;
    public final String relativeUrl;
    public final Headers headers;
    public final MediaType2 contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final BaseAdapter2[] parameterHandlers;
    public final boolean isSuspend;

    public ServiceMethodInfo(RequestFactoryBuilder requestFactoryBuilder) {
        serviceClass = requestFactoryBuilder.serviceClass;
        method = requestFactoryBuilder.method;
        baseUrl = (BaseUrl) requestFactoryBuilder.retrofit.baseUrl;
        httpMethod = requestFactoryBuilder.httpMethod;
        relativeUrl = requestFactoryBuilder.relativeUrl;
        headers = requestFactoryBuilder.headers;
        contentType = requestFactoryBuilder.contentType;
        hasBody = requestFactoryBuilder.hasBody;
        isFormEncoded = requestFactoryBuilder.isFormEncoded;
        isMultipart = requestFactoryBuilder.isMultipart;
        // The array reference is shared with the builder rather than copied, so later writes to
        // the builder's array are visible here.
        parameterHandlers = requestFactoryBuilder.parameterHandlers;
        isSuspend = requestFactoryBuilder.isSuspend;
    }
}
