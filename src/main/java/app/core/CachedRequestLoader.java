/*
 * Sets up and starts one outgoing client call whose per-method settings come from the current
 * config selector. The constructor settles the executor and copies the call options with it.
 * load() then either reports the selector's error status on that executor, or resolves a method
 * entry, attaches it to the options, and creates and starts the real call. log() cancels whichever
 * call load() stored, so calling it before load() does nothing.
 */
package app.core;

import io.grpc.Status;
import io.grpc.internal.GrpcUtil;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class CachedRequestLoader extends AbstractLoader {

  public final ProviderFactory2 loader;
  public final Request request;
  public final ConfigSelectorAttribute cache;
  public final Executor executor;
  public final CallScope cacheDb;
  public CallOptions config;
  public io.grpc.ClientCall callback;

  public CachedRequestLoader(
      ConfigSelectorAttribute cache,
      CallFactory loaderFactory,
      Executor channelExecutor,
      Request method,
      CallOptions callOptions) {
    this.cache = cache;
    this.loader = loaderFactory;
    this.request = method;
    // The executor in the call options wins; the channel executor is used only when the options
    // carry none.
    Executor callExecutor = callOptions.executor != null ? callOptions.executor : channelExecutor;
    this.executor = callExecutor;
    EglRequest request = CallOptions.fromOptions(callOptions);
    request.executor = callExecutor;
    this.config = new CallOptions(request);
    this.cacheDb = CallScope.create();
  }

  @Override
  public final io.grpc.ClientCall getCallback() {
    return callback;
  }

  @Override
  public void log(String message, Throwable cause) {
    io.grpc.ClientCall callback = this.callback;
    if (callback != null) {
      callback.cancel(message, cause);
    }
  }

  @Override
  public void load(io.grpc.ClientCall.Listener privileges, Metadata headers) {
    Request method = this.request;
    Preconditions.checkNotNull(method, "method");

    GifState selector = cache.getConfigSelector();
    Status status = (Status) selector.status;

    // A failed selector never creates a call. GrpcUtil rewrites codes a control plane should not
    // surface into INTERNAL, and the listener hears about it on the executor rather than on this
    // thread.
    if (!status.isOk()) {
      Status error = GrpcUtil.replaceInappropriateControlPlaneStatus(status);
      CallbackAction runnable = new CallbackAction(this, privileges, error);
      executor.execute(runnable);
      callback = Dispatcher2.DONE;
      return;
    }
    CacheRegistry config = (CacheRegistry) selector.registry;
    // Lookup order is the exact method key, then the method name, then the registry fallback; a
    // key miss with a name hit uses the name entry, and if all three miss the options stay
    // unchanged.
    ProviderEntry methodInfo = (ProviderEntry) config.byKey.get(method.key);

    String methodName = method.name;
    if (methodInfo == null) {
      methodInfo = (ProviderEntry) config.byName.get(methodName);
    }
    if (methodInfo == null) {
      methodInfo = config.fallback;
    }
    if (methodInfo != null) {
      this.config = this.config.withOption(ProviderEntry.ENTRY_KEY, methodInfo);
    }
    CallOptions callKey = this.config;
    ProviderFactory2 loader = this.loader;
    io.grpc.ClientCall callback = loader.createProvider(method, callKey);
    this.callback = callback;
    callback.start(privileges, headers);
  }
}
