/*
 * Forwards a DataProvider's data flow unchanged and runs execute through the same provider.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class FlowDelegate implements DataProvider {
    public final DataProvider delegate;

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }

    @Override
    public final Object execute(Function2 function2, Continuation3 continuation3) {
        // The caller's function is wrapped in a SuspendAction2 before it reaches the delegate.
        return this.delegate.execute(new SuspendAction2(function2, null, 0), continuation3);
    }

    public FlowDelegate(DataProvider dataProvider) {
        this.delegate = dataProvider;
    }
}
