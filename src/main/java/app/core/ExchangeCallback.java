package app.core;

import java.io.IOException;

/**
 * Listens for the response for a call.
 */
public interface ExchangeCallback {

    void onResponse(Duplicable call, okhttp3.Response response);

    /**
     * Receives the call together with the IOException that ended it.
     */
    void onFailure(Duplicable call, IOException inputException);
}
