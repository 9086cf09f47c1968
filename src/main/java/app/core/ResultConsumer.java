/*
 * Consumer whose kind picks the expected input type and the pending setter it clears on chain: 0
 * takes a Configuration, 1 an Integer, 2 a BooleanHolder2 and any other kind a BooleanFlag. Each
 * branch does nothing while chain is inactive.
 */
package app.core;

import androidx.core.util.Consumer;

import android.content.res.Configuration;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Chain chain;

    public ResultConsumer(Chain chain, int i) {
        this.kind = i;
        this.chain = chain;
    }

    @Override // app.core.Consumer
    public final void accept(Object obj) {
        // A value of the wrong type for kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Configuration it = (Configuration) obj;
                if (this.chain.isActive()) {
                    this.chain.setPendingConfig(false);
                    break;
                }
                break;
            case 1:
                Integer it2 = (Integer) obj;
                // Only the value 80 clears the pending IME action: 80 with an active chain calls
                // setPendingImeAction(false), while 40 leaves it set.
                if (this.chain.isActive() && it2.intValue() == 80) {
                    this.chain.setPendingImeAction(false);
                    break;
                }
                break;
            case 2:
                BooleanHolder2 booleanHolder2 = (BooleanHolder2) obj;
                if (this.chain.isActive()) {
                    // The flag value is read, but every active case passes false regardless of it.
                    boolean z = booleanHolder2.value;
                    this.chain.setPendingFlag(false);
                    break;
                }
                break;
            default:
                BooleanFlag booleanFlag = (BooleanFlag) obj;
                if (this.chain.isActive()) {
                    boolean z2 = booleanFlag.enabled;
                    this.chain.setPendingState(false);
                    break;
                }
                break;
        }
    }
}
