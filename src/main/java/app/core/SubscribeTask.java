/*
 * Subscribes a downstream observer to the stored FlowEmitter in one of three ways, picked by mode.
 * Mode 0 tries a scalar shortcut and otherwise wraps the observer in a MappedObserver. Mode 1
 * iterates a Callable source directly, or otherwise wraps the observer in an IteratingObserver.
 * Any other mode uses a LimitedObserver. The wrapping modes pass bufferSize to their observers.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class SubscribeTask extends NonNullSource {

    public final int mode;
    public final int bufferSize;

    /**
     * The argument order differs from the field order: i becomes bufferSize and i2 becomes mode.
     */
    public SubscribeTask(FlowEmitter flowEmitter, int i, int i2) {
        super(flowEmitter);
        this.mode = i2;
        this.bufferSize = i;
    }

    @Override
    public final void subscribeActual(ItemObserver observer) {
        int mode = this.mode;
        int i = this.bufferSize;
        FlowEmitter flowEmitter = this.source;
        switch (mode) {
            case 0:
                // If the scalar shortcut returns true it has already handled the observer, so the
                // source is not subscribed a second time.
                if (!ValidationUtils.trySubscribeScalar(flowEmitter, observer, Helpers2.sqlDoubleCode)) {
                    flowEmitter.subscribe(new MappedObserver(observer, i));
                }
                return;
            case 1:
                // A Callable source is run on the spot, and the Iterable it returns is pushed to
                // the observer through FlowSource.emitAll. Nothing is subscribed in this case.
                if (flowEmitter instanceof Callable) {
                    emit: {
                        Iterator it;
                        try {
                            Object objCall = ((Callable) flowEmitter).call();
                            // A null result means an empty source
                            if (objCall == null) {
                                break emit;
                            }
                            it = ((Iterable) objCall).iterator();
                        } catch (Throwable th) {
                            // Fatal throwables are rethrown by throwIfFatal. All others reach the
                            // observer as an error.
                            Log2.throwIfFatal(th);
                            ErrorSignal.error(th, observer);
                            return;
                        }
                        FlowSource.emitAll(observer, it);
                        return;
                    }
                    // Reached only through break emit, so a null call result completes the
                    // observer without emitting anything.
                    ErrorSignal.complete(observer);
                } else {
                    flowEmitter.subscribe(new IteratingObserver(observer, i));
                }
                return;
            default:
                flowEmitter.subscribe(new LimitedObserver(observer, i));
                return;
        }
    }
}
