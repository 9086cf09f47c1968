/*
 * Continuation for ImageLoader.fetchImage. On resume it stores the result, sets the sign bit of
 * labelBits, and re-enters fetchImage with null arguments and itself.
 */
package app.core;

public final class ResumeContinuation9 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ModelLoadListener flow;
    public int labelBits;
    public final ImageLoader owner;
    public Object result;
    public Container scope;

    public ResumeContinuation9(ImageLoader imageLoader, kotlin.coroutines.Continuation abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchImage(null, null, this);
    }
}
