/*
 * A continuation frame that stores the resumed result, sets the sign bit of flags and hands itself
 * back to its owner's onResume.
 */
package app.core;

public final class ResumeContinuation7 extends ContinuationFrame {
    public final ResumeOwner owner;
    public int flags;
    public Object result;

    public ResumeContinuation7(ResumeOwner owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object suspendWith(Object result) {
        this.result = result;
        this.flags |= 0x80000000;

        return this.owner.onResume(this);
    }
}
