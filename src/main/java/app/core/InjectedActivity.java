/*
 * Base activity that lazily creates one ActivityComponentHolder and tells it when the activity is
 * created and destroyed. generatedComponent delegates to that holder.
 */
package app.core;

import android.os.Bundle;

import com.valdanex.cashreader.code.CodeActivity;

public abstract class InjectedActivity extends TransitionActivity implements GeneratedComponentManager {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        super(0);
        // Because of this cast, only CodeActivity subclasses can be constructed without a
        // ClassCastException.
        addOnContextAvailableListener(new ActivityComponentFactory((CodeActivity) this, 3));
    }

    @Override // app.core.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroyed();
    }

    public final ActivityComponentHolder getComponentManager() {
        // This is double-checked locking. The volatile field lets the unlocked check see a fully
        // built holder, and the second check under componentLock stops two threads from creating
        // separate holders.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }
}
