/*
 * Routes lifecycle events to one of three behaviours chosen by callbackMode. Mode 0 schedules work
 * on resume for an emoji initializer holder and forwards events to a second listener. Mode 1 waits
 * for ON_START, then adds itself to a LifecycleRegistry and syncs an event store. Any other mode
 * dispatches to handler lists cached per observer class in ClassInfoCache. The two object fields
 * hold different types in each mode, so callers must pair the mode with matching objects, or the
 * casts fail.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements ResultListener {
    public final Object fallbackAdapter;
    public final int callbackMode;
    public final Object lifecycleStore;

    /**
     * Always uses mode 2; the per-class callback info comes from the shared cache, or is built by
     * createInfo when the class is not yet cached.
     */
    public LifecycleAdapter(LifecycleObserver observer) {
        this.callbackMode = 2;
        this.lifecycleStore = observer;
        ClassInfoCache cache = ClassInfoCache.INSTANCE;
        Class observerClass = observer.getClass();
        LifecycleCallbackRegistry info = (LifecycleCallbackRegistry) cache.callbackMap.get(observerClass);
        this.fallbackAdapter = info == null ? cache.createInfo(observerClass, null) : info;
    }

    public LifecycleAdapter(Object lifecycleStore, int callbackMode, Object fallbackAdapter) {
        this.callbackMode = callbackMode;
        this.lifecycleStore = lifecycleStore;
        this.fallbackAdapter = fallbackAdapter;
    }

    @Override public void onResult(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        switch (this.callbackMode) {
            case 0:
                EmojiInitializerHolder tuple = (EmojiInitializerHolder) this.lifecycleStore;
                switch (event) {
                    case ON_RESUME:
                        (Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsyncHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new DelayedResumeRunnable(0), 500);
                        tuple.listener.register(tuple);
                        // falls through to forward the event
                    case ON_CREATE: case ON_START: case ON_PAUSE: case ON_STOP: case ON_DESTROY:
                        // ON_RESUME falls through to here after its own work, so every event other
                        // than ON_ANY reaches the delegate when one is set.
                        ResultListener eventDelegate = (ResultListener) this.fallbackAdapter;
                        if (eventDelegate != null) { eventDelegate.onResult(lifecycleOwner, event); }
                        break;
                    // ON_ANY is only a wildcard key for handler lookup, so delivering it as a real
                    // event is treated as invalid input.
                    case ON_ANY: ErrorThrower.requireArgument("ON_ANY must not been send by anybody");
                    break;
                    default: MultiModeCallback.throwDefault(); break;
                } break;
            case 1:
                // Only ON_START triggers anything in this mode; all other events are ignored.
                if (event == LifecycleEvent.ON_START) {
                    LifecycleRegistry source = (LifecycleRegistry) this.lifecycleStore;
                    source.addObserver(this);
                    ((EventStoreHolder) this.fallbackAdapter).synchronizeEvents();
                } break;
            default:
                LifecycleCallbackRegistry info = (LifecycleCallbackRegistry) this.fallbackAdapter;
                LifecycleObserver weakReference = (LifecycleObserver) this.lifecycleStore;
                HashMap handlers = info.methodsByEvent;
                // Handlers for the specific event run first, then those registered under ON_ANY;
                // both lists receive the actual event.
                List methods = (List) handlers.get(event);
                LifecycleCallbackRegistry.invokeHandlers(methods, lifecycleOwner, event, weakReference);
                List ref = (List) handlers.get(LifecycleEvent.ON_ANY);
                LifecycleCallbackRegistry.invokeHandlers(ref, lifecycleOwner, event, weakReference);
        }
    }
}
