/*
 * Task run on the call's executor that closes the call with a status and metadata, inside a
 * Diagnostics scope. Afterwards it releases one of two resources on the call's callback, depending
 * on whether the final status is OK.
 */
package app.core;

import io.grpc.Status;

public final class ForwardingTask extends SwitchingTask {
  public final Callback4 holder;
  public final Status request;
  public final Metadata response;

  public ForwardingTask(Callback4 holder, Status request, Metadata response) {
    super(1, ((CallState) holder.state).executor);
    this.holder = holder;
    this.request = request;
    this.response = response;
  }

  @Override
  public void runTask() {
    Diagnostics.init();
    try (EmptyStateHolder p = Diagnostics.begin()) {
      execute();
    }
  }

  public final void execute() {
    Status request = this.request;
    Metadata response = this.response;
    // A status stored on holder overrides the one given and replaces the metadata with an empty
    // Metadata.
    Status errorFromInterceptor = (Status) holder.status;
    if (errorFromInterceptor != null) {
      request = errorFromInterceptor;
      response = new Metadata();
    }
    ((CallState) this.holder.state).started = true;
    try {
      ((CloseableHelper) this.holder.closeable).close(request, response);
    } finally {
      ((CallState) this.holder.state).onFinished();
      Callback4 holder = (Callback4) ((CallState) this.holder.state).callback;
      if (request.isOk()) {
        ((Releasable) holder.status).release();
      } else {
        ((Releasable) holder.state).release();
      }
    }
  }
}
