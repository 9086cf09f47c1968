/*
 * Default executor factory. It builds a pool of fixed size with an unbounded queue, whose idle
 * threads end after 60 seconds. The pool is wrapped so callers cannot reconfigure it.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.util.concurrent.NumberedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zas implements zaq {
    private zas() {
    }

    @Override
    public final ExecutorService abstract_(int i, NumberedThreadFactory numberedThreadFactory) {
        // Core and maximum sizes are equal, so extra tasks wait in the unbounded queue rather than
        // adding threads; i below 1 makes the constructor throw IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), numberedThreadFactory);
        // Core threads also time out, so a pool left idle for 60 seconds holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService else_(NumberedThreadFactory numberedThreadFactory) {
        // One thread, so tasks run one at a time in submission order.
        return abstract_(1, numberedThreadFactory);
    }

    public zas(int i) {
    }
}
