package com.google.android.gms.internal.identity_googleid;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/**
 * List iterator over a fixed number of positions. Subclasses supply the element at each index
 * through {@link #else_(int)}.
 */
abstract class zzc extends UnmodifiableListIterator {
  public final int d;
  public int e;

  /**
   * Returns the element with the specified index. This method is called by
   * {@link #next()} and {@link #previous()}.
   */
  public abstract Object else_(int index);

  /** Constructs an iterator with size {@code size} positioned at {@code startIndex}. */
  public zzc(int size, int startIndex) {
    // startIndex may equal size, placing the cursor after the last element; anything outside
    // 0..size is rejected before fields are set.
    if (startIndex < 0 || startIndex > size) {
      Preconditions.checkPositionIndex(startIndex, size, "index");
      throw null;
    }
    this.d = size;
    this.e = startIndex;
  }

  @Override
  public final boolean hasNext() {
    return e < d;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Post-increment returns the element at the cursor, then advances it.
    return else_(e++);
  }

  @Override
  public final int nextIndex() {
    return e;
  }

  @Override
  public final boolean hasPrevious() {
    return e > 0;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Pre-decrement moves back first, so previous() right after next() returns the same element.
    return else_(--e);
  }

  @Override
  public final int previousIndex() {
    return e - 1;
  }
}
