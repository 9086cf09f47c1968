/*
 * Bridges RxJava callbacks to a TaskCompletionSource. accept completes the task with a value;
 * apply fails it with the given throwable and returns EmptyDeferred.INSTANCE.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final TaskCompletionSource taskSource;

    @Override
    public void accept(final Object value) {
        // A TaskCompletionSource completes only once, so a second setResult or setException
        // throws.
        this.taskSource.setResult(value);
    }

    @Override
    public Object apply(final Object value) {
        final Throwable throwable;
        // Throwables that are not Exceptions, such as Errors, are wrapped in RuntimeException
        // because setException accepts only Exception.
        if ((throwable = (Throwable) value) instanceof Exception) {
            this.taskSource.setException((Exception) throwable);
        } else {
            this.taskSource.setException(new RuntimeException(throwable));
        }
        return EmptyDeferred.INSTANCE;
    }

    public TaskResultHandler(final TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
