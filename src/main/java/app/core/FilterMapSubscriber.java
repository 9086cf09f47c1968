/*
 * A conditional subscriber that either filters items with a predicate (kind 0) or maps them with a
 * function (any other kind) before handing them on. onNext and test2 share the same done and
 * fusion checks. In fused mode poll applies the predicate or mapper to items pulled from the
 * upstream queue. Errors thrown by the function go through fail, and a mapper that returns null
 * counts as an error.
 */
package app.core;

import io.reactivex.internal.functions.ObjectHelper;

public final class FilterMapSubscriber extends OperatorBase {
    /**
     * 0 selects filtering and any other value selects mapping; it also decides whether function is
     * cast to Predicate or TaggedDelegate.
     */
    public final int kind;
    public final Object function;

    public FilterMapSubscriber(org.reactivestreams.Subscriber downstreamSubscriber, Object obj, int i) {
        super(downstreamSubscriber);
        this.kind = i;
        this.function = obj;
    }

    @Override
    public final boolean test2(Object obj) {
        int i = this.kind;
        org.reactivestreams.Subscriber downstreamSubscriber = this.downstream;
        Object obj2 = this.function;
        switch (i) {
            case 0:
                if (!this.done) {
                    if (this.fusionMode != 0) {
                        // In fused mode values are pulled through poll, so only a null signal is
                        // passed on here.
                        return downstreamSubscriber.tryOnNext(null);
                    }
                    boolean passed;
                    try {
                        passed = ((Predicate) obj2).test(obj);
                    } catch (Throwable th) {
                        // A throwing predicate ends the stream; returning true keeps onNext from
                        // requesting another item.
                        fail(th);
                        return true;
                    }
                    if (passed && downstreamSubscriber.tryOnNext(obj)) {
                        return true;
                    }
                }
                // False covers a finished stream, a filtered-out item or a downstream rejection,
                // and in each case onNext then requests one more item.
                return false;
            default:
                if (this.done) {
                    return false;
                }
                Object objApply;
                try {
                    objApply = ((TaggedDelegate) obj2).apply(obj);
                    // A null result from the mapper is turned into an exception and reported
                    // through fail.
                    ObjectHelper.requireNonNull(objApply, "The mapper function returned a null value.");
                } catch (Throwable th2) {
                    fail(th2);
                    return true;
                }
                return downstreamSubscriber.tryOnNext(objApply);
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.kind;
        Object obj2 = this.function;
        switch (i) {
            case 0:
                if (test2(obj)) {
                    return;
                }
                this.upstream.request(1L);
                return;
            default:
                if (this.done) {
                    return;
                }
                // In fused mode the mapper runs in poll, so onNext only forwards a null signal.
                if (this.fusionMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                Object objApply;
                try {
                    objApply = ((TaggedDelegate) obj2).apply(obj);
                    ObjectHelper.requireNonNull(objApply, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(objApply);
                return;
        }
    }

    @Override
    public final Object poll() {
        int i = this.kind;
        Object obj = this.function;
        switch (i) {
            case 0:
                QueueSubscription queueSubscription = this.queue;
                Predicate predicate = (Predicate) obj;
                while (true) {
                    Object objPoll = queueSubscription.poll();
                    // Returns null when the queue is empty, otherwise the first item that passes
                    // the predicate, skipping rejected ones.
                    if (objPoll == null || predicate.test(objPoll)) {
                        return objPoll;
                    }
                    // In mode 2 each rejected item is made up for by requesting one more from the
                    // queue subscription.
                    if (this.fusionMode == 2) {
                        queueSubscription.request(1L);
                    }
                }
            default:
                Object objPoll2 = this.queue.poll();
                if (objPoll2 != null) {
                    // Unlike onNext, exceptions from the mapper here go to the caller of poll.
                    Object objApply = ((TaggedDelegate) obj).apply(objPoll2);
                    ObjectHelper.requireNonNull(objApply, "The mapper function returned a null value.");
                    return objApply;
                }
                return null;
        }
    }
}
