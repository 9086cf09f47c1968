/*
 * Adapts a service call for a suspending caller. invoke gets a ServiceCall from the CallProducer,
 * takes the continuation from the last argument, and awaits the call through SuspendCalls. It uses
 * awaitOptional when restored is true and await otherwise.
 */
package app.core;

public final class ReflectiveInvocationHandler extends ServiceMethodHandler {

    public final CallProducer target;
    public final boolean restored;

    public ReflectiveInvocationHandler(ServiceMethodInfo def, HttpCallFactory client, retrofit2.Converter adapter, CallProducer target, boolean restored) {
        super(def, client, adapter);
        this.target = target;
        this.restored = restored;
    }

    @Override
    public final Object invoke(ServiceRequest request, Object[] args) {
        ServiceCall call = (ServiceCall) target.produce(request);
        // The continuation of the suspending caller is always the last argument
        Continuation2 continuation = (Continuation2) args[args.length - 1];

        try {
            return restored
                    ? SuspendCalls.awaitOptional(call, continuation)
                    : SuspendCalls.await(call, continuation);
        } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
            throw e;
        } catch (Throwable e) {
            return SuspendCalls.resumeWithError(e, continuation);
        }
    }
}
