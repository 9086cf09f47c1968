/*
 * Takes the session-related dependencies and null-checks them, because getClass() throws
 * NullPointerException on null. Only screenProvisionSupplier is kept, exposed as sessionsSettings.
 * The int callback accept ignores its argument.
 */
package app.core;

public final class ComponentInitializer implements IntCallback
{
    public final ValueSupplier3 sessionsSettings;

    public ComponentInitializer(
        AppContext appContext,
        CoroutineOwner3 footprintStore,
        SettingsSource sessionSettings,
        ClockSource sessionsDispatcher,
        MainThreadDispatcher backgroundDispatcher,
        ProcessInfo lifecycleServiceBinder,
        Marker6 sessionFirelogPublisher,
        CameraInfo2 visibilityChecker,
        ValueSupplier3 screenProvisionSupplier,
        ResultBundle sessionGenerator
    ) {
        // Each getClass() call is there only for its null check; sessionFirelogPublisher is the
        // one parameter passed without such a check.
        appContext.getClass();
        footprintStore.getClass();
        sessionSettings.getClass();
        sessionsDispatcher.getClass();
        backgroundDispatcher.getClass();
        lifecycleServiceBinder.getClass();
        visibilityChecker.getClass();
        screenProvisionSupplier.getClass();
        sessionGenerator.getClass();

        this.sessionsSettings = screenProvisionSupplier;

        ConditionSupplier conditionSupplier = new ConditionSupplier(visibilityChecker, 0);
        new LazyValue2(conditionSupplier, null, 2, null);

        InitRequest initRequest = new InitRequest(6, this);
        new LazyValue2(initRequest, null, 2, null);

        new EmptyConfig();
    }

    @Override
    public final void accept(int byAppBackground) {}
}
