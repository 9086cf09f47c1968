/*
 * Exposes v consecutive elements of list w from offset i, shifting every index and backing-array
 * bound by i.
 */
package com.google.android.gms.internal.identity_googleid;

/** A view of a range of another {@link zzj} list. */
final class zzi extends zzj {

  public final zzj w;
  public final transient int i;
  public final transient int v;

  public zzi(zzj originalList, int offset, int length) {
    this.w = originalList;
    this.i = offset;
    this.v = length;
  }

  @Override
  public final int size() {
    return v;
  }

  @Override
  public final Object get(int index) {
    zza.else_(index, v);
    // With i = 2, view index 0 reads w.get(2).
    return w.get(index + this.i);
  }

  @Override
  public final zzj subList(int fromIndex, int toIndex) {
    zza.abstract_(fromIndex, toIndex, v);
    return w.subList(fromIndex + this.i, toIndex + this.i);
  }

  @Override
  public final int continue_() {
    return w.continue_() + i;
  }

  @Override
  public final Object[] return_() {
    return w.return_();
  }

  @Override
  public final int protected_() {
    // Exclusive end: with w starting at 0, i = 2 and v = 3, backing slots 2 up to 5 are used.
    return w.continue_() + i + v;
  }
}
