package app.core;

import bin.ghost.BaseApplication;

import com.valdanex.cashreader.CashReaderApplication;

/**
 * Holds a single component manager for the whole application. Its generated component is cast in
 * onCreate to both ApplicationComponent and SingletonComponentImpl, so it must be both.
 */
public abstract class InjectedApplicationBase extends BaseApplication implements GeneratedComponentManager {

    public final FragmentComponentManager component;

    public boolean initialized;

    public InjectedApplicationBase() {
        super(0);
        initialized = false;
        component = new FragmentComponentManager(() -> new SingletonComponentImpl(this));
    }

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Member injection, done only once
        if (!initialized) {
            // The flag is set before injection starts, so a second onCreate call never injects
            // again.
            initialized = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) component.generatedComponent();
            // This cast assumes every concrete subclass is CashReaderApplication; any other
            // subclass throws ClassCastException here.
            CashReaderApplication application = (CashReaderApplication) this;
            SingletonComponentImpl serviceModule = (SingletonComponentImpl) applicationComponent;
            application.analyticsConfig = (DeviceInfo) serviceModule.deviceInfoProvider.get();
            application.crashReporter = new BaseParamNameResolver(0);
            // Created here; the instance itself is not kept: building it starts the exchange-rate
            // refresh.
            serviceModule.exchangeRatesProvider.get();
        }

        // The superclass runs only after the fields above are filled in.
        super.onCreate();
    }

}
