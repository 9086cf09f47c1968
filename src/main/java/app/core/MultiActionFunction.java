/*
 * A one-argument function whose behaviour is chosen by caseIndex, with payload cast to a different
 * type in each case. Cases 0 and 1 react to a possibly null Throwable and return Unit. Case 2 and
 * the default case build holder objects from the input.
 */
package app.core;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction extends AbstractLambda implements Function1 {
    public final int caseIndex;
    public final Object payload;

    public MultiActionFunction(int caseIndex, Object payload) {
        super(1);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0:
                Throwable throwable = (Throwable) input;
                CardReaderSource cardReaderSource = (CardReaderSource) this.payload;
                LazyValue2 lazyValue2 = cardReaderSource.initTask;
                // A null throwable records no failure, but the ready check below still runs.
                if (throwable != null) {
                    cardReaderSource.resultSink.setResult(new FailedResult(throwable));
                }
                // close is called only if the lazy value has already been created, so this path
                // never forces it to be created.
                if (lazyValue2.isReady()) {
                    ((ErrorHandler) lazyValue2.getValue()).close();
                }
                return Unit.INSTANCE;

            case 1:
                // The throwable is ignored. cancel(false) cancels the future without interrupting
                // a running task.
                Throwable throwable1 = (Throwable) input;
                ((ListenableFuture) this.payload).cancel(false);
                return Unit.INSTANCE;

            case 2:
                Context context = (Context) input;
                // The input context is only null-checked, and the new holder wraps the payload
                // context.
                context.getClass();
                return new ContextHolder2((Context) this.payload, 0);

            default: {
                File file = (File) input;
                // Throws NullPointerException for a null file before the holder is built.
                file.getClass();
                return new FileHolder(((DirectoryHolder) this.payload).owner, file);
            }
        }
    }
}
