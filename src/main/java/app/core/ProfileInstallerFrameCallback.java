/*
 * Choreographer frame callback that, when a frame arrives, posts a mode-1 ContextRunnable to the
 * main looper after a delay. It uses an asynchronous Handler on API 28 and later and a plain
 * Handler on earlier versions.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallerFrameCallback implements Choreographer.FrameCallback {
    public final Context context;

    /**
     * The initializer argument is not stored; only the context is kept.
     */
    public ProfileInstallerFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Handler handlerAsyncLooperHandler;
        if (Build.VERSION.SDK_INT >= 28) {
            Looper mainLooper = Looper.getMainLooper();
            handlerAsyncLooperHandler = AndroidApiHelper.createAsyncLooperHandler(mainLooper);
        } else {
            handlerAsyncLooperHandler = new Handler(Looper.getMainLooper());
        }
        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls between 5000
        // and 5999 ms.
        handlerAsyncLooperHandler.postDelayed(new ContextRunnable(this.context, 1), 5000 + new Random().nextInt(Math.max(1000, 1)));
    }
}
