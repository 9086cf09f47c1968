/*
 * Applies one method argument to a request builder. Kind 0 copies every name and value pair from a
 * Headers argument into the headers builder. Any other kind sets the relative URL from the
 * argument's toString. A null argument throws an exception naming the method and the parameter
 * index.
 */
package app.core;

import java.lang.reflect.Method;

public final class RetrofitParameterHandler extends BaseAdapter2 {
    public final int kind;
    public final int index;
    public final Method method;

    public RetrofitParameterHandler(Method method, int i, int i2) {
        this.kind = i2;
        this.method = method;
        this.index = i;
    }

    @Override // app.core.BaseAdapter2
    public final void apply(RequestBuilder2 requestBuilder2, Object obj) {
        int i = this.kind;
        int i2 = this.index;
        Method method = this.method;
        switch (i) {
            case 0:
                Headers headers = (Headers) obj;
                if (headers == null) {
                    throw TypeUtils.methodArgumentExceptionNoCause(method, i2, "Headers parameter must not be null.");
                }
                NetworkConstraintSet networkConstraintSet = requestBuilder2.headersBuilder;
                // getClass makes a null headers builder throw before any header is added.
                networkConstraintSet.getClass();
                int size = headers.size();
                // Headers are added in index order; for example, a size of 2 gives two addHeader
                // calls, for index 0 and then index 1.
                for (int i3 = 0; i3 < size; i3++) {
                    RepeatingController.addHeader(networkConstraintSet, RepeatingController.getNameAt(headers, i3), RepeatingController.getValueAt(headers, i3));
                }
                return;
            default:
                if (obj != null) {
                    requestBuilder2.relativeUrl = obj.toString();
                    return;
                }
                throw TypeUtils.methodArgumentExceptionNoCause(method, i2, "@Url parameter is null.");
        }
    }
}
