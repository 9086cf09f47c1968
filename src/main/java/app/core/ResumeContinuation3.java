/*
 * Continuation that, when resumed, stores the result, sets the top bit of flags and returns
 * whatever the machine's dispatch returns for it.
 */
package app.core;

public final class ResumeContinuation3 extends Continuation3 {
    public SourceHolder state;
    public Scope scope;
    public Object result;
    public int flags;
    public final SourceHolder machine;

    public ResumeContinuation3(SourceHolder machine, Continuation3 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.machine.dispatch(this);
    }
}
