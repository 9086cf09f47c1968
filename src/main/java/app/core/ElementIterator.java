/*
 * Iterates by position over an ArrayMap's keys or values, or over an ArraySet's backing array, and
 * kind picks the source: 0 for keys, 1 for values, anything else for the set. The size is copied
 * at construction, so hasNext() ignores changes made other than through remove().
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

/**
 * Walks by position over an ArrayMap's keys (kind 0) or values (kind 1), or over an
 * ArraySet (kind 2).
 */
public final class ElementIterator implements Iterator, KMappedMarker {

  public ElementIterator(ArrayMap map, int kind) {
    this(map.size());

    this.kind = kind;
    this.source = map;
  }

  public int kind;
  public Object source;
  public int index;
  public int size;
  public boolean canRemove;

  public ElementIterator(int size) {
    this.size = size;
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override
  public final Object next() {
    Object element;
    if (hasNext()) {
      int position = this.index;

      switch (this.kind) {
        case 0:
          element = ((ArrayMap) this.source).keyAt(position);
          break;

        case 1:
          element = ((ArrayMap) this.source).valueAt(position);
          break;

        default:
          element = ((ArraySet) this.source).getArray$collection()[position];
          break;
      }

      ++this.index;
      this.canRemove = true;
      return element;
    } else {
      throw new NoSuchElementException();
    }
  }

  @Override
  public final void remove() {
    int position;
    int currentKind;

    // remove() needs a prior next(). It steps index back so the element shifted into the freed
    // slot comes next. For example, with size 3, two next() calls leave index 2, and remove
    // deletes position 1, leaving index 1 and size 2.
    if (this.canRemove) {
      position = this.index - 1;
      this.index = position;
      currentKind = this.kind;
      switch (currentKind) {
        default:
          ((ArraySet) this.source).removeAt(position);
          break;

        case 1:
          ((ArrayMap) this.source).removeAt(position);
          break;

        case 0:
          ((ArrayMap) this.source).removeAt(position);
          break;
      }

      --this.size;
      // Clearing canRemove makes a second remove() without a next() in between throw.
      this.canRemove = false;
    } else {
      throw new IllegalStateException("Call next() before removing an element.");
    }
  }

  public ElementIterator(ArraySet holder) {
    this(holder.getSize());
    this.kind = 2;
    this.source = holder;
  }
}
