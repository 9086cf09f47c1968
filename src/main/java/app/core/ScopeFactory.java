package app.core;

public abstract class ScopeFactory {

    public static final HandlerWrapper handler = new HandlerWrapper(Authenticator.DEFAULT, 1);

    public static final ScopeHandle createScope(String coroutineName) {
        ScopeJob accumulator = ImageUtils.newEmptyState();
        SharedContext sharedContext = SharedContexts.primary;
        BackgroundContext backgroundContext = BackgroundContexts.primary;
        // Each scope gets a fresh empty job but shares the single static handler and the default
        // context.
        return ImageUtils.newScope(kotlin.coroutines.prN.default_(accumulator, DefaultContext.INSTANCE).break_(new ScopeName(coroutineName)).break_(handler));
    }
}
