/*
 * Callback pair for a fetch: onSuccess gets the loaded object with its request and data source,
 * and onError gets the exception.
 */
package app.core;

import com.bumptech.glide.load.DataSource;

public interface FetchCallback {
    void onSuccess(DigestSource cls, Object obj, Request3 request, DataSource dataSource2, DigestSource cls2);
    void onError(DigestSource cls, Exception exception, Request3 request, DataSource dataSource);
}
