/*
 * Abstract parent that receives an inner source's values and errors and is told to drain. emitting
 * is a plain field that subclasses and callers share.
 */
package app.core;

/**
 * The concat-map parent that a SubscriptionArbiter (RxJava's ConcatMapInner copy) reports to: its
 * "active" flag and the inner signals, written from that caller.
 */
public abstract class Downstream {
    public boolean emitting;

    public abstract void drain();

    public abstract void onError(Throwable error);

    public abstract void onNext(Object value);
}
