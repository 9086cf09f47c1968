package app.core;

public final class ResumeContinuation4 extends SuspendContinuation {
    public Object result;
    public int label;
    public final ProductDetailsSource parent4;

    public ResumeContinuation4(ProductDetailsSource parent, SuspendContinuation cont) {
        super(cont);
        this.parent4 = parent;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // Setting the top bit marks the continuation as resumed when refreshProductDetails is
        // re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return parent4.refreshProductDetails(this);
    }
}
