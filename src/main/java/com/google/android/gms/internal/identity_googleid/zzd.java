package com.google.android.gms.internal.identity_googleid;

/** Holds a backing array of object references. */
class zzd extends zze {

  /**
   * Left null by the no-argument constructor; subclasses assign it.
   */
  public Object[] else_;

  public zzd() {}
}
