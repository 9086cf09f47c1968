package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCallback delegateCallback;

    public ContentCommitConnection(InputConnection connection, ContentCallback callback) {
        super(connection, false);
        this.delegateCallback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle options) {
        TaggedDelegate wrapper = contentInfo != null && Build.VERSION.SDK_INT >= 25 ? new TaggedDelegate(21, new ContentInfoWrapper(contentInfo)) : null;
        if (this.delegateCallback.onCommitContent(wrapper, flags, options)) {
            return true;
        }
        return super.commitContent(contentInfo, flags, options);
    }
}
