package com.google.android.gms.internal.identity_googleid;

/**
 * An iterator that operates over a {@link zzj} list.
 */

final class zzh extends zzc {
  public final zzj i;

  public zzh(zzj list, int start) {
    // Size is read once here; hasNext compares against this fixed value.
    super(list.size(), start);
    this.i = list;
  }

  @Override
  public final Object else_(int index) {
    return this.i.get(index);
  }
}
