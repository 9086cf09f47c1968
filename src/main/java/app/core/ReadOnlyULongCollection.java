/*
 * A read-only Collection over a long array, where elements match only as UnsignedLongValue
 * objects. Queries read the array directly, every mutating method throws
 * UnsupportedOperationException, and iteration and array copies go through StorageIterator and
 * FlowBuffers.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyULongCollection implements Collection, KMappedMarker {
   public final long[] storage;

   public ReadOnlyULongCollection(long[] storage) {
      // Keeps the caller's array as it is, so later writes to that array show up in this
      // collection.
      this.storage = storage;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Any object that is not an UnsignedLongValue, including null, is reported as absent.
      // Otherwise its long data is searched for in the array.
      if (element instanceof UnsignedLongValue) {
         long value = ((UnsignedLongValue)element).data;
         return ArraySearch.contains(this.storage, value);
      } else {
         return false;
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // An empty argument returns true at once.
      if (!elements.isEmpty()) {
         Iterator iterator = elements.iterator();

         // Stops at the first element that is not an UnsignedLongValue or not in storage. With
         // storage {1, 2}, the input [UnsignedLongValue 1, Long 2] returns false at the Long.
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            Object element = iterator.next();
            if (!(element instanceof UnsignedLongValue)) {
               return false;
            }

            long value = ((UnsignedLongValue)element).data;
            if (!ArraySearch.contains(this.storage, value)) {
               return false;
            }
         } while(true);
      } else {
         return true;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean sameType = other instanceof ReadOnlyULongCollection;
      boolean result = false;
      if (sameType) {
         long[] otherStorage = ((ReadOnlyULongCollection)other).storage;
         if (this.storage.equals(otherStorage)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The hash is computed from the array contents, so two arrays with equal values give the
      // same hash.
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      // Size and emptiness both come straight from the array length, so an empty array gives size
      // 0 and isEmpty true.
      return this.storage.length == 0;
   }

   @Override
   public final Iterator iterator() {
      // Iteration is delegated to StorageIterator, created with mode 5 over the same array.
      return new StorageIterator(5, this.storage);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.storage.length;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // Both toArray forms delegate to FlowBuffers, which receives this collection itself.
      return FlowBuffers.copyToTypedArray(this, array);
   }

   @Override
   public final String toString() {
      String contents = Arrays.toString(this.storage);
      return "ULongArray(storage=" + contents + ")";
   }

   @Override
   public final Object[] toArray() {
      return FlowBuffers.copyToArray(this);
   }
}
