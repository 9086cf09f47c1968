/*
 * Holds one Firebase Performance FragmentStateMonitor, fixed at construction.
 */
package app.core;

import com.google.firebase.perf.application.FragmentStateMonitor;

public final class FragmentMonitorHolder {
  public final FragmentStateMonitor fragmentStateMonitor;

  public FragmentMonitorHolder(FragmentStateMonitor fragmentStateMonitor) {
    this.fragmentStateMonitor = fragmentStateMonitor;
  }
}
