/*
 * Holds array i as the backing array handed to toArray, while size and the start and end bounds
 * are all reported as 0, so copies take no elements.
 */
package com.google.android.gms.internal.identity_googleid;

import java.util.Objects;

/**
 * Implementation of {@link zzj} backed by an array.
 */

@SuppressWarnings("serial")
final class zzk extends zzj {
  /**
   * Shared instance over an empty array.
   */
  public static final zzj v = new zzk(new Object[0]);

  public final transient Object[] i;

  public zzk(Object[] array) {
    this.i = array;
  }

  @Override
  public final int size() {
    return 0;
  }

  @Override
  public final Object[] return_() {
    return i;
  }

  @Override
  public final int continue_() {
    return 0;
  }

  @Override
  public final int protected_() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    zza.else_(index, 0);
    Object element = this.i[index];
    // A null slot raises NullPointerException rather than being returned.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final void package__2(Object[] dst) {
    System.arraycopy(i, 0, dst, 0, 0);
  }
}
