/*
 * Delivers at most one item to a Subscriber, using an integer state: 1 means an item waits with no
 * request, 2 a request with no item, 3 is set as the item goes out, 8 is fused mode, 16 an item
 * ready for poll and 32 consumed. offerInternal and request race through compareAndSet, so
 * whichever arrives second emits the item and then calls onComplete. In fused mode the item is
 * fetched through poll instead.
 */
package app.core;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public abstract class QueueSubscription2 extends BasicIntQueueSubscription {
    public Object item;
    public final Subscriber downstream;

    public QueueSubscription2(Subscriber downstream){
        this.downstream = downstream;
    }

    @Override
    public final void clear(){
        this.lazySet(32);
        this.item = null;
    }

    public void offer2(Object value){
        this.offerInternal(value);
    }

    @Override
    public final boolean isEmpty(){
        // Only state 16, an item set in fused mode and not yet polled, counts as non-empty.
        return this.get() != 16;
    }

    public final void offerInternal(Object value){
        int state = this.get();
        while(true){
            Subscriber observer = this.downstream;
            int current;
            if(state == 8){
                this.item = value;
                this.lazySet(16);
                observer.onNext(value);
                current = this.get();
                // onComplete follows onNext unless the state has become 4 in the meantime.
                if(current != 4){
                    observer.onComplete();
                    return;
                }
                break;
            }else{
                // Masking out bit value 2 leaves zero only for states 0 and 2. Any other state,
                // such as 1 or 16, means an item was already taken, so the offer is ignored.
                current = state & -3;
                if(current == 0){
                    if(state == 2){
                        this.lazySet(3);
                        observer.onNext(value);
                        current = this.get();
                        if(current != 4){
                            observer.onComplete();
                            return;
                        }
                        break;
                    }else{
                        this.item = value;
                        // If the exchange fails, the state is read again and the loop retries,
                        // taking the state-2 branch if a request arrived. At state 4 the stored
                        // item is dropped instead.
                        if(!this.compareAndSet(0, 1)){
                            state = this.get();
                            if(state != 4){
                                continue;
                            }

                            this.item = null;
                        }

                        return;
                    }
                }

                return;
            }
        }
    }

    @Override
    public final Object poll(){
        if(this.get() == 16){
            // Moves to 32 so a second poll returns null.
            this.lazySet(32);
            Object value = this.item;
            this.item = null;
            return value;
        }else{
            return null;
        }
    }

    @Override
    public final void request(long n){
        if(SubscriptionHelper.validate(n)){
            int state;
            do{
                state = this.get();
                // Clearing bit value 1 leaves zero only for states 0 and 1; any other state means
                // a request is already recorded or emission is done.
                int rest = state & -2;
                if(rest != 0){
                    return;
                }

                if(state == 1){
                    // Only the call that wins the change from 1 to 3 emits the stored item, so the
                    // item goes out once.
                    if(this.compareAndSet(1, 3)){
                        Object value = this.item;
                        if(value != null){
                            this.item = null;
                            Subscriber observer = this.downstream;
                            observer.onNext(value);
                            int current = this.get();
                            if(current != 4){
                                observer.onComplete();
                            }
                        }

                        return;
                    }

                    return;
                }
            }while(!this.compareAndSet(0, 2));
        }

    }

    @Override
    public final int requestFusion(int mode){
        // Only asynchronous fusion is accepted; it sets state 8 so offered items are fetched
        // through poll.
        if((mode & QueueFuseable.ASYNC) == 0){
            return QueueFuseable.NONE;
        }
        this.lazySet(8);
        return QueueFuseable.ASYNC;
    }
}
