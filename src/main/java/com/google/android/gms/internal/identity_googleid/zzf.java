package com.google.android.gms.internal.identity_googleid;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * An immutable {@code Collection}: every mutating operation throws
 * {@link UnsupportedOperationException}.
 */

public abstract class zzf extends AbstractCollection implements Serializable {

  /**
   * With size 0, toArray() returns this shared empty array itself rather than a new one.
   */
  public static final Object[] d = new Object[0];

  /** Returns the iterator handed out by {@link #iterator()}. */
  public abstract com.google.common.collect.UnmodifiableIterator public__2();

  @Override
  public Iterator iterator() {
    return public__2();
  }

  @Override
  public final Object[] toArray() {
    return toArray(d);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    int size = size();
    // A too-small argument is left untouched; a new array of its runtime type is returned instead.
    if (other.length < size) {
      // With a backing array, the range continue_() to protected_() is copied straight out of it,
      // typed like the argument, and package__2 is not called.
      Object[] internal = return_();
      if (internal != null) {
        return Arrays.copyOfRange(
                internal,
                continue_(),
                protected_(),
                other.getClass()
        );
      }
      // New array of the same component type as the argument, sized to fit.
      if (other.length != 0) {
        // Cutting to length 0 drops the argument's elements so only its component type carries
        // into the sized copy.
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(
              other,
              size
      );
    } else if (other.length > size) {
      // Only the slot right after the last element is set to null; later slots keep their values.
      other[size] = null;
    }
    // Fills indices 0 to size-1; an array longer than size keeps the trailing null set above.
    package__2(other);
    return other;
  }

  /** Index in {@link #return_()} at which this collection's elements start. */
  public int continue_() {
    throw null;
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final boolean add(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */

  @Override
  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */

  @Override
  public final boolean retainAll(Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /** Backing array shared with this collection, or {@code null} if there is none. */
  public Object[] return_() {
    throw null;
  }

  /** Index in {@link #return_()} just past this collection's last element. */
  public int protected_() {
    throw null;
  }

  /**
   * Returns a {@code Spliterator} over the elements in this collection.
   *
   * <p>The returned spliterator is {@link Spliterator#IMMUTABLE}, {@link Spliterator#NONNULL}, and
   * {@link Spliterator#ORDERED}.
   */

  @Override
  public final Spliterator spliterator() {
    // Building from a Collection takes size() as the exact count, so the spliterator also reports
    // SIZED and SUBSIZED.
    return Spliterators.spliterator(
            this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

  /** Copies this collection's elements into {@code dst}, starting at index 0. */
  public void package__2(Object[] dst) {
    throw null;
  }
}
