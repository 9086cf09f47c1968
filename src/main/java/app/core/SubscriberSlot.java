/*
 * Keeps one downstream subscriber's state: the inherited atomic value can be changed across
 * threads, while downstream and emitted are plain, non-volatile fields.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;

/**
 * RxJava 2 FlowablePublish.InnerSubscriber copy, written from MulticastConnection, its only user: the
 * long is the requested amount (Long.MIN_VALUE once cancelled), emitted counts what was sent.
 */
public final class SubscriberSlot extends AtomicLong {
    public Subscriber downstream;
    public long emitted;
}
