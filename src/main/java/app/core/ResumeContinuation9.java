package app.core;

public final class ResumeContinuation9 extends AbstractCoroutine {
    public CurrencyEventHandler flow;
    public int labelBits;
    public final ImageLoader owner;
    public Object result;
    public Container scope;

    public ResumeContinuation9(ImageLoader imageLoader, AbstractCoroutine abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so fetchImage continues from its
        // saved state rather than starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchImage(null, null, this);
    }
}
