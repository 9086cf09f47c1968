/*
 * Passes one downstream's demand across a series of upstream subscriptions. The inherited
 * AtomicInteger acts as a work-in-progress counter. The thread that moves it from 0 to 1 updates
 * the state directly. Threads that lose that race store their subscription, request or produced
 * count in the missed atomics and increment the counter. drain then loops until every increment
 * has been handled. Items produced by the current upstream are subtracted from requested on
 * completion or error, so the next subscription is asked only for the demand still unmet.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public final class SubscriptionArbiter extends AtomicInteger implements FlowableSubscriber, Subscription {
   /**
    * Counts items delivered by the current upstream. It is only touched in the onNext, onComplete
    * and onError callbacks.
    */
   public long produced;
   public Subscription actual;
   /**
    * Holds the outstanding demand. Long.MAX_VALUE means unbounded and is never reduced.
    */
   public long requested;
   public volatile boolean cancelled;
   public boolean unbounded;
   /**
    * These missed fields are left by threads that could not enter the serialized section, and
    * drain collects them.
    */
   public final AtomicReference missedSubscription;
   public final AtomicLong missedRequested = new AtomicLong();
   public final AtomicLong missedProduced = new AtomicLong();
   public final Downstream parent;

   public SubscriptionArbiter(Downstream parent) {
      this.missedSubscription = new AtomicReference();
      this.parent = parent;
   }

   public final void drain() {
      int missed = 1;
      long requestAmount = 0L;
      Subscription requestTarget = null;

      do {
         // The getAndSet runs only after a non-null or non-zero get, so empty slots are not
         // written.
         Subscription missedSub = (Subscription) this.missedSubscription.get();
         if (missedSub != null) {
            missedSub = (Subscription) this.missedSubscription.getAndSet(null);
         }

         long missedRequest = this.missedRequested.get();
         if (missedRequest != 0L) {
            missedRequest = this.missedRequested.getAndSet(0L);
         }

         long missedProduce = this.missedProduced.get();
         if (missedProduce != 0L) {
            missedProduce = this.missedProduced.getAndSet(0L);
         }

         Subscription current = this.actual;
         // After cancellation, both the current subscription and any subscription that arrived
         // late are cancelled.
         if (this.cancelled) {
            if (current != null) {
               current.cancel();
               this.actual = null;
            }

            if (missedSub != null) {
               missedSub.cancel();
            }
         } else {
            long requested = this.requested;
            if (requested != Long.MAX_VALUE) {
               // Adds missed requests, then subtracts missed production. For example, 5 + 3 − 10 =
               // −2 is reported as overproduction and clamped to 0.
               requested = ArrayFormatter.addCap(requested, missedRequest);
               if (requested != Long.MAX_VALUE) {
                  requested -= missedProduce;
                  if (requested < 0L) {
                     SubscriptionHelper.reportMoreProduced(requested);
                     requested = 0L;
                  }
               }

               this.requested = requested;
            }

            // A new upstream has seen none of the earlier requests, so it is asked for the whole
            // outstanding amount. The current upstream is asked only for the newly missed
            // requests.
            if (missedSub != null) {
               this.actual = missedSub;
               if (requested != 0L) {
                  requestAmount = ArrayFormatter.addCap(requestAmount, requested);
                  requestTarget = missedSub;
               }
            } else if (current != null && missedRequest != 0L) {
               requestAmount = ArrayFormatter.addCap(requestAmount, missedRequest);
               requestTarget = current;
            }
         }

         // Subtracts the passes already handled. A non-zero result means more work arrived during
         // this pass, so the loop runs again.
         missed = this.addAndGet(-missed);
      } while (missed != 0);

      // The request is made once, after the loop ends and the counter is back to 0.
      if (requestAmount != 0L) {
         requestTarget.request(requestAmount);
      }
   }

   @Override
   public final void cancel() {
      // Repeated calls have no further effect.
      if (!this.cancelled) {
         this.cancelled = true;
         this.tryDrain();
      }
   }

   public final void tryDrain() {
      // Only the caller that moves the counter from 0 enters drain. Other callers leave their
      // increment for the thread already draining.
      if (this.getAndIncrement() == 0) {
         this.drain();
      }
   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      this.setSubscription(subscription);
   }

   @Override
   public final void onComplete() {
      // Applies this upstream's production before control passes back, so that requested shows the
      // remaining demand.
      long count = this.produced;
      if (count != 0L) {
         this.produced = 0L;
         this.produced(count);
      }

      Downstream parent = this.parent;
      // Clears the parent's emitting flag before calling its drain, so the parent can go on from
      // this point.
      parent.emitting = false;
      parent.drain();
   }

   @Override
   public final void onError(Throwable error) {
      long count = this.produced;
      if (count != 0L) {
         this.produced = 0L;
         this.produced(count);
      }

      this.parent.onError(error);
   }

   @Override
   public final void onNext(Object value) {
      this.produced += 1L;
      this.parent.onNext(value);
   }

   public final void produced(long count) {
      if (!this.unbounded) {
         // Fast path when there is no contention. If decrementAndGet is not zero, other threads
         // left work, and drain handles it.
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long requested = this.requested;
            if (requested != Long.MAX_VALUE) {
               long remaining = requested - count;
               if (remaining < 0L) {
                  SubscriptionHelper.reportMoreProduced(remaining);
                  remaining = 0L;
               }

               this.requested = remaining;
            }

            if (this.decrementAndGet() != 0) {
               this.drain();
            }
         } else {
            ArrayFormatter.addCapTo(this.missedProduced, count);
            this.tryDrain();
         }
      }
   }

   public final void setSubscription(Subscription subscription) {
      // A subscription that arrives after cancellation is cancelled at once.
      if (this.cancelled) {
         subscription.cancel();
      } else {
         ObjectHelper.requireNonNull(subscription, "s is null");
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            this.actual = subscription;
            long requested = this.requested;
            if (this.decrementAndGet() != 0) {
               this.drain();
            }

            // The amount read while holding the counter is requested after releasing it. For
            // example, downstream demand of 10 made before any upstream existed becomes
            // request(10).
            if (requested != 0L) {
               subscription.request(requested);
            }
         } else {
            this.missedSubscription.getAndSet(subscription);
            this.tryDrain();
         }
      }
   }

   @Override
   public final void request(long count) {
      // Non-positive counts are rejected by validate and ignored. Once the demand is unbounded,
      // further requests change nothing.
      if (SubscriptionHelper.validate(count)) {
         if (!this.unbounded) {
            if (this.get() == 0 && this.compareAndSet(0, 1)) {
               long requested = this.requested;
               if (requested != Long.MAX_VALUE) {
                  requested = ArrayFormatter.addCap(requested, count);
                  this.requested = requested;
                  // Once the sum reaches Long.MAX_VALUE, it stays unbounded, and later calls skip
                  // all bookkeeping.
                  if (requested == Long.MAX_VALUE) {
                     this.unbounded = true;
                  }
               }

               Subscription current = this.actual;
               if (this.decrementAndGet() != 0) {
                  this.drain();
               }

               if (current != null) {
                  // Only the new count is forwarded, because the current upstream already received
                  // the earlier amounts.
                  current.request(count);
               }
            } else {
               ArrayFormatter.addCapTo(this.missedRequested, count);
               this.tryDrain();
            }
         }
      }
   }
}
