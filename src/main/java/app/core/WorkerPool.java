/*
 * Holds a fixed array of ThreadFactoryExecutor2 workers, all built from the same thread factory.
 * poolSize equals the array length, and counter starts at zero.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {
    public long counter;
    public final int poolSize;
    public final ThreadFactoryExecutor2[] workers;

    /**
     * A size of zero yields an empty pool; a negative size throws NegativeArraySizeException.
     */
    public WorkerPool(int size, ThreadFactory threadFactory) {
        this.poolSize = size;
        ThreadFactoryExecutor2[] executors = new ThreadFactoryExecutor2[size];
        for (int i = 0; i < size; i++) {
            executors[i] = new ThreadFactoryExecutor2(threadFactory);
        }
        this.workers = executors;
    }
}
