/*
 * Single-method contract that turns an ApiRequest into an HttpResponse.
 */
package app.core;

public interface RequestConverter {
    HttpResponse convert(ApiRequest apiRequest);
}
