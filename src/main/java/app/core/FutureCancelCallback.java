/*
 * A Function1 callback whose behaviour depends on kind. With kind 0 it clears
 * jobHolder.repeatingJob only while that field still refers to the target Buffer2, so a job stored
 * there later is left in place. With any other kind it takes a Throwable. For a CancelledWithCode
 * it stores the code in the target StateHolder's state, but only while that state still holds
 * -256. It then cancels the helper ListenableFuture without interrupting it.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FutureCancelCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object helper;

    public FutureCancelCallback(Object object, int n, Object object2) {
        this.kind = n;
        this.target = object;
        this.helper = object2;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        Object object2 = this.helper;
        Object object3 = this.target;
        switch (n) {
            case 0: {
                Buffer2 object4 = (Buffer2) object3;
                JobHolder jobHolder = (JobHolder) object2;
                if (object4 == jobHolder.repeatingJob) {
                    jobHolder.repeatingJob = null;
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable3 = (Throwable) object;
                if (throwable3 instanceof CancelledWithCode) {
                    StateHolder stateHolder = (StateHolder) object3;
                    int n2 = ((CancelledWithCode) throwable3).code;
                    // Once a code other than -256 has been stored, later codes are dropped, so the
                    // first code is kept.
                    stateHolder.state.compareAndSet(-256, n2);
                }
                ((ListenableFuture) object2).cancel(false);
                return Unit.INSTANCE;
            }
        }
    }
}
