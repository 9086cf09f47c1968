/*
 * Bridges a retrofit Callback to a CompletableFuture, and kind selects what a response completes
 * the future with.
 */
package app.core;

import java.util.concurrent.CompletableFuture;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class FutureObserver implements Callback {

    public final CompletableFuture future;
    public final int kind;

    public FutureObserver(CompletableFuture completableFuture, int i) {
        this.kind = i;
        this.future = completableFuture;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        CompletableFuture future = this.future;
        // Kind 0 completes with the body only when the response is successful and otherwise fails
        // with HttpException. Any other kind completes with the whole Response, whatever its
        // status.
        switch(i) {
            case 0:
                if(response.isSuccessful()) {
                    future.complete(response.body());
                }
                else {
                    future.completeExceptionally(new HttpException(response));
                }
                break;
            default:
                future.complete(response);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = this.kind;
        CompletableFuture future = this.future;
        // Both kinds fail the future with the transport error unchanged.
        switch(i) {
            case 0:
                future.completeExceptionally(t);
                break;
            default:
                future.completeExceptionally(t);
        }
    }
}
