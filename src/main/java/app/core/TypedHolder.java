/*
 * Pairs a raw okhttp response with a converted body object and an error body; toString shows only
 * the raw response.
 */
package app.core;

public final class TypedHolder<T> {
    public final okhttp3.Response rawResponse;
    public final Object body;
    public final okhttp3.ResponseBody errorBody;

    public TypedHolder(okhttp3.Response okhttpResponse, Object okhttpRequest, okhttp3.ResponseBody responseMapper) {
        this.rawResponse = okhttpResponse;
        this.body = okhttpRequest;
        this.errorBody = responseMapper;
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
