package com.google.android.gms.internal.identity_googleid;

/** A {@link zzd} whose backing array starts with four slots. */
public final class zzg extends zzd {
  public zzg() {
    // Starts with four slots instead of the null array left by the superclass.
    else_ = new Object[4];
  }
}
