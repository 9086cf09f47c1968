/*
 * Reactive Streams subscription that delivers one fixed item and then completion to its
 * subscriber, using the inherited AtomicBoolean as the delivered flag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import org.reactivestreams.Subscription;

public final class OnceSubscription extends AtomicBoolean implements Subscription {
  public final Object item;
  public final Observer subscriber;

  @Override
  public final void cancel() {
  }

  @Override
  public final void request(long amount) {
    // Requests of zero or less are ignored; among concurrent positive requests, only the one that
    // flips the flag emits.
    if (amount > 0L && this.compareAndSet(false, true)) {
      Object item = this.item;
      Observer subscriber = this.subscriber;
      subscriber.onNext(item);
      subscriber.onComplete();
    }
  }

  public OnceSubscription(Object item, Observer subscriber) {
    this.item = item;
    this.subscriber = subscriber;
  }
}
