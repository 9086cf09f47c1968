package app.core;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class NonNullSource extends Flowable {

    public final Flowable source;

    public NonNullSource(Flowable flow) {
        // Rejects a null source when the object is built, so subclasses can use source without
        // checking it.
        ObjectHelper.requireNonNull(flow, "source is null");
        this.source = flow;
    }
}
