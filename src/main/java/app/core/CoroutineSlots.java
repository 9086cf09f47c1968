/*
 * Holds one result slot and one job slot per index, both sized by count, together with a shared
 * coroutine context and a pending counter that starts at zero.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineSlots {
  public final CoroutineContext context;
  public final Object[] results;
  public final ScopeElement[] jobs;
  public int pending;

  public CoroutineSlots(int count, CoroutineContext context) {
    this.context = context;
    this.results = new Object[count];
    this.jobs = new ScopeElement[count];
  }
}
