package app.core;

import io.reactivex.plugins.RxJavaPlugins;

import android.os.Handler;

/**
 * Runnable posted to a {@link Handler} that can be removed from it again by {@link #dispose()}.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class HandlerDisposable implements Runnable,Disposable {
  public final Handler handler;
  public final Runnable block;

  public HandlerDisposable(Handler handler, Runnable block) {
    this.handler = handler;
    this.block = block;
  }

  @Override
  public final void dispose() {
    // Removes only pending posts of this instance; a run already under way is not stopped.
    handler.removeCallbacks((Runnable)this);
  }

  @Override
  public final void run() {
    try {
      block.run();
    } catch (Throwable t) {
      // Failures are reported instead of reaching the Handler's thread.
      RxJavaPlugins.onError(t);
    }
  }
}
