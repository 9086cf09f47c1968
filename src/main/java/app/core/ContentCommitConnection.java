/*
 * Wraps an input connection so that committed rich content goes to a listener first, and reaches
 * the wrapped connection only when the listener declines it.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener delegateCallback;

    public ContentCommitConnection(InputConnection connection, InputConnectionCompat.OnCommitContentListener callback) {
        // Passing false means the target connection cannot be replaced later through setTarget.
        super(connection, false);
        this.delegateCallback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle options) {
        // The platform info is wrapped only on API 25 and up; on older versions, or for null
        // input, the listener receives null.
        InputContentInfoCompat wrapper = contentInfo != null && Build.VERSION.SDK_INT >= 25 ? InputContentInfoCompat.wrap(contentInfo) : null;
        // A true result means the listener consumed the content, so the wrapped connection never
        // sees it.
        if (this.delegateCallback.onCommitContent(wrapper, flags, options)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, options);
    }
}
