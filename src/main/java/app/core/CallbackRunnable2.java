/*
 * Runnable that carries one of two deferred callbacks, chosen by which constructor built it. The
 * first constructor stores a PushProps and a state, and run passes that state to the
 * CoroutineSwitch in the props' delegate when one is set. The second copies a list of
 * ActionHandler objects, and run calls onPrepare on each of them, or onExecute on each when the
 * state is 1.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int state;

    public CallbackRunnable2(PushProps pushProps, int i) {
        this.kind = 0;
        this.target = pushProps;
        this.state = i;
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        int size;
        int currentKind = this.kind;
        int currentState = this.state;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                CoroutineSwitch coroutineSwitch = (CoroutineSwitch) ((PushProps) obj).delegate;
                if (coroutineSwitch != null) {
                    coroutineSwitch.onStateChanged(currentState);
                    return;
                }
                return;
            default:
                arrayList = (ArrayList) obj;
                size = arrayList.size();
                // Any state other than 1, including 0 or a negative value, takes the onPrepare
                // path.
                if (currentState != 1) {
                    for (int j = 0; j < size; j++) {
                        ((ActionHandler) arrayList.get(j)).onPrepare();
                    }
                    return;
                } else {
                    for (int j = 0; j < size; j++) {
                        ((ActionHandler) arrayList.get(j)).onExecute();
                    }
                    return;
                }
        }
    }

    public CallbackRunnable2(List list, int i, Throwable th) {
        this.kind = 1;
        CoreHelpers.checkNotNull(list, "initCallbacks cannot be null");
        // The copy fixes the handler set at construction, so later changes to the caller's list do
        // not change which handlers run.
        this.target = new ArrayList(list);
        this.state = i;
    }
}
