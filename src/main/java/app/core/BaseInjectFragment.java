/*
 * Gives a preference screen Hilt-style injection. On attach it wraps the host context in an
 * InflaterContextWrapper and fills three fields of ChooseCurrencyFragment from singleton
 * providers. The component is built lazily through a FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so that inflated views see the component.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.internal.Preconditions;

import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment;

/**
 * Base of {@link ChooseCurrencyFragment} that builds its component and injects its dependencies on attach.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BaseInjectFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
  // Volatile, so that the double-checked lock in generatedComponent publishes a fully built
  // manager.
  public volatile FragmentComponentManager componentHolder;
  public final Object lock;
  public boolean injected;
  public InflaterContextWrapper componentManager;
  public boolean hasHiltContext;

  public BaseInjectFragment() {
    super();
    this.lock = new Object();
    this.injected = false;
    this.hasHiltContext = false;
  }

  @Override
  public final Object generatedComponent() {
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }

    return componentHolder.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when the fragment is attached again to a different activity than the one its wrapper
    // was built for.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  /** {@inheritDoc} */
  @Override
  public final Context getContext() {
    // Before attach this returns null unless the flag was set when the wrapper was made. In that
    // case the wrapper is returned even after the base context is gone.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    ensureComponentManager();

    return componentManager;
  }

  // Creates the wrapper only once, on the first call that reaches it, and records the flag from
  // the base context at that moment.
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager =
          new InflaterContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
    }
  }

  // Runs once; the flag stops the two onAttach overloads from injecting twice. The cast requires
  // this instance to be a ChooseCurrencyFragment, or a ClassCastException follows.
  public final void inject() {
    if (!injected) {
      injected = true;
      FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
      ChooseCurrencyFragment injectedFragment = (ChooseCurrencyFragment) this;
      SingletonComponentImpl serviceModule = injector.singletonComponent;
      injectedFragment.sponsorRegistry = (SponsorRegistry)serviceModule.sponsorRegistryProvider.get();
      injectedFragment.secureCashReader = (SecureCashReader)serviceModule.secureCashReaderProvider.get();
      injectedFragment.appPreferences = (AppPreferences)serviceModule.preferencesProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater handed out gets its own wrapper around the base inflater, so that views it
    // inflates resolve the component.
    return base.cloneInContext(new InflaterContextWrapper(base, this));
  }

  /**
   * Lazily inject the Fragment when the Fragment is first attached to the Context.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }
}
