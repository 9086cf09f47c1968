/*
 * Holds the suspended state of FileReadScope.readFile across suspension points: the saved value,
 * the open FileInputStream and the step label.
 */
package app.core;

import java.io.FileInputStream;

public final class FileReadContinuation extends AbstractCoroutine {
    public Object savedValue;
    public FileInputStream inputStream;
    public Object result;
    public int label;
    public final FileReadScope scope;

    public FileReadContinuation(FileReadScope scope, AbstractCoroutine completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that the resumed call can be told apart from a first call.
        // The other label bits keep the step to resume at.
        this.label |= Integer.MIN_VALUE;
        // Passes this object back in, so readFile continues with its saved stream and value and
        // does not start a new read.
        return FileReadScope.readFile(this.scope, this);
    }
}
