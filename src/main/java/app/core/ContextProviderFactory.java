/*
 * Builds a new PhotoInspectionManager on every get call from four injected providers, read in a
 * fixed order: contextProvider yields the Context, configProvider the DeviceInfo,
 * dispatcherProvider the AppPreferences and loggerProvider the BillingClientImpl. The getClass
 * calls serve only as null checks, so a null module or a null provided value throws
 * NullPointerException before the manager is constructed. A provider that returns some other type
 * fails at its cast with ClassCastException.
 */
package app.core;

import android.content.Context;

public final class ContextProviderFactory implements ScopedMarker {
   public final ScopedMarker configProvider;
   public final ScopedMarker contextProvider;
   public final ScopedMarker dispatcherProvider;
   public final ScopedMarker loggerProvider;
   public final BaseParamNameResolver module;


   public ContextProviderFactory(BaseParamNameResolver module, ScopedMarker contextProvider, ScopedMarker configProvider, ScopedMarker dispatcherProvider, ScopedMarker loggerProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public final Object get() {
      Context context = (Context)this.contextProvider.get();
      DeviceInfo deviceInfo = (DeviceInfo)this.configProvider.get();
      AppPreferences preferences = (AppPreferences)this.dispatcherProvider.get();
      BillingClientImpl billingClient = (BillingClientImpl)this.loggerProvider.get();
      this.module.getClass();
      context.getClass();
      deviceInfo.getClass();
      preferences.getClass();
      billingClient.getClass();
      return new PhotoInspectionManager(context, deviceInfo, preferences, billingClient);
   }
}
