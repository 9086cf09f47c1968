package app.core;

import java.util.concurrent.CompletableFuture;

/**
 * Kind 0 unwraps the body and fails on an unsuccessful status. Any other kind completes with the
 * whole response holder.
 */
public final class FutureObserver implements ResponseListener {

    public final ResultFuture future;
    public final int kind;

    public FutureObserver(ResultFuture completableFuture, int i) {
        this.kind = i;
        this.future = completableFuture;
    }

    @Override
    public final void onSuccess(RequestCall call, TypedHolder response) {
        int i = this.kind;
        CompletableFuture future = this.future;
        switch(i) {
            case 0:
                // Unsuccessful HTTP responses still arrive in onSuccess, so the status is checked
                // and turned into HttpStatusException.
                if(response.response.isSuccessful) {
                    future.complete(response.body);
                }
                else {
                    future.completeExceptionally(new HttpStatusException(response));
                }
                break;
            default:
                future.complete(response);
        }
    }

    @Override
    public final void onFailure(RequestCall call, Throwable t) {
        int i = this.kind;
        CompletableFuture future = this.future;
        // Every kind fails the future with the same throwable.
        switch(i) {
            case 0:
                future.completeExceptionally(t);
                break;
            default:
                future.completeExceptionally(t);
        }
    }
}
