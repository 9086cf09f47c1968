package app.core;

/**
 * body holds the second constructor argument and errorBody the third. toString shows only the raw
 * response.
 */
public final class TypedHolder<T> {
    public final HttpResponse rawResponse;
    public final Object body;
    public final ResponseBody errorBody;

    public TypedHolder(HttpResponse okhttpResponse, Object okhttpRequest, EmptyResponseBody responseMapper) {
        this.rawResponse = okhttpResponse;
        this.body = okhttpRequest;
        this.errorBody = responseMapper;
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
