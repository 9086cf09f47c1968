/*
 * Holds the state of a suspended FileOwner operation. Fields keep the open stream, the lock and
 * the file state across suspensions, and resume stores the result and re-enters continueWith with
 * this object.
 */
package app.core;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class SuspendContinuation5 extends AbstractCoroutine {

    public boolean locked;
    public int stateBits;
    public final FileOwner owner;
    public FileInputStream inputStream;
    public FileLock fileLock;
    public MutableState fileState;
    public Object result;

    public SuspendContinuation5(FileOwner fileOwner, AbstractCoroutine abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = fileOwner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed before control returns to the
        // owner.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }
}
