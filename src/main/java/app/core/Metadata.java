/*
 * Ordered multimap from byte-array keys to byte-array values, kept as alternating name and value
 * slots in one array, with size counting pairs. put encodes the value through its MetadataKey and
 * appends it, so a repeated key keeps every value. get scans from the newest pair back and decodes
 * the first match, so the latest put wins. remove compacts matching pairs out in place, and putAll
 * appends another instance's pairs. No method locks, so concurrent use needs outside locking.
 */
package app.core;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.logging.Logger;

public final class Metadata {
   public static final Logger logger = Logger.getLogger(Metadata.class.getName());
   public static final SentinelValue sentinel;
   public static final BaseEncoding base64Encoding;

   static {
      sentinel = new SentinelValue(17);
      BaseEncoding encoding = BaseEncoding.else_;
      encoding = encoding.continue_();
      base64Encoding = encoding;
   }

   public int size;

   // keys and values interleaved: key at 2*i, value at 2*i+1
   public Object[] keyValues;

   public Metadata() {
   }

   /**
    * Allocates a fresh array with the given slot count and copies the 2*size live slots into it.
    * The capacity must be at least 2*size or arraycopy throws; with size 0 the copy is skipped, so
    * a null array is fine.
    */
   public final void resize(int capacity) {
      Object[] newValues = new Object[capacity];
      int count = this.size;
      if (count != 0) {
         System.arraycopy(this.keyValues, 0, newValues, 0, count * 2);
      }

      this.keyValues = newValues;
   }

   public final Object get(MetadataKey key) {
      // Walking backwards returns the most recently added pair for a key. With size 0 or no match
      // the result is null.
      for (int index = this.size - 1; index >= 0; --index) {
         byte[] keyBytes = key.bytes;
         Object[] values = this.keyValues;
         if (Arrays.equals(keyBytes, (byte[])values[index * 2])) {
            Object value = this.keyValues[index * 2 + 1];
            if (value instanceof byte[]) {
               return key.fromBytes((byte[])value);
            }

            // A matching slot whose value is not a byte[] goes to CastErrors.throwClassCast; the
            // null return after it runs only if that call returns.
            CastErrors.throwClassCast();
            return null;
         }
      }

      return null;
   }

   public final void remove(MetadataKey key) {
      if (this.size == 0) {
         return;
      }

      // index reads every pair and kept marks where the next surviving pair goes, so survivors
      // keep their order. Removing key A from A, B, A, C leaves B, C with size 2.
      int index = 0;
      int kept = 0;

      int count;
      while(true) {
         count = this.size;
         if (index >= count) {
            break;
         }

         byte[] keyBytes = key.bytes;
         Object[] values = this.keyValues;
         if (!Arrays.equals(keyBytes, (byte[])values[index * 2])) {
            Object[] current = this.keyValues;
            byte[] name = (byte[])current[index * 2];
            current[kept * 2] = name;
            Object value = current[index * 2 + 1];
            if (current instanceof byte[][]) {
               this.resize(current.length);
            }

            Object[] target = this.keyValues;
            target[kept * 2 + 1] = value;
            ++kept;
         }

         ++index;
      }

      // Clearing the slots past the survivors drops stale references; with count 4 and kept 2 this
      // clears slots 4 to 7.
      Arrays.fill(this.keyValues, kept * 2, count * 2, null);
      this.size = kept;
   }

   public final void putAll(Metadata other) {
      int otherSize = other.size;
      if (otherSize == 0) {
         return;
      }

      Object[] values = this.keyValues;
      int capacity;
      if (values != null) {
         capacity = values.length;
      } else {
         capacity = 0;
      }

      int currentSize = this.size;
      // The array grows when this instance is empty or its free slots cannot hold the other pairs,
      // and then to exactly the combined slot count. With size 3 in an 8-slot array plus 2
      // incoming pairs, 8-6=2 is less than 4, so it resizes to 10.
      if (currentSize == 0 || capacity - currentSize * 2 < otherSize * 2) {
         this.resize(currentSize * 2 + otherSize * 2);
      }

      int count = other.size;
      // Pairs are appended without checking for duplicates, so for a key present in both, get
      // returns the value from other, since it sits later.
      System.arraycopy(other.keyValues, 0, this.keyValues, this.size * 2, count * 2);
      otherSize = this.size;
      this.size = count + otherSize;
   }

   public final void put(MetadataKey key, Object value) {
      Preconditions.checkNotNull(key, "key");
      Preconditions.checkNotNull(value, "value");
      int currentSize = this.size;
      int capacity;
      // An empty instance gets a fresh 8-slot array, room for four pairs.
      if (currentSize * 2 == 0) {
         capacity = Math.max(currentSize * 4, 8);
         this.resize(capacity);
      } else {
         Object[] values = this.keyValues;
         if (values != null) {
            capacity = values.length;
         } else {
            capacity = 0;
         }

         int count = this.size;
         // When every slot is in use the array grows to four slots per current pair, which doubles
         // pair capacity: 4 pairs in 8 slots become 16 slots.
         if (count * 2 == capacity) {
            this.resize(Math.max(count * 4, 8));
         }
      }

      currentSize = this.size;
      byte[] keyBytes = key.bytes;
      // Existing entries are not checked, so a second put with the same key adds another pair
      // rather than replacing one.
      this.keyValues[currentSize * 2] = keyBytes;
      byte[] valueBytes = key.toBytes(value);
      this.keyValues[currentSize * 2 + 1] = valueBytes;
      ++this.size;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Metadata(");
      int index = 0;

      String name;
      for(int count = this.size; index < count; ++index) {
         if (index != 0) {
            builder.append(',');
         }

         Object[] values = this.keyValues;
         byte[] nameBytes = (byte[])values[index * 2];
         Charset charset = Charsets.else_;
         name = new String(nameBytes, charset);
         builder.append(name);
         builder.append('=');
         // Values under names ending in -bin are rendered through base64Encoding; all others are
         // decoded as text with the same charset as the names.
         if (name.endsWith("-bin")) {
            values = this.keyValues;
            Object value = values[index * 2 + 1];
            if (!(value instanceof byte[])) {
               StringUtils.throwNotBytes(value);
            }

            byte[] bytes = (byte[])value;
            BaseEncoding encoding = base64Encoding;
            builder.append(encoding.default_(bytes, bytes.length));
         } else {
            values = this.keyValues;
            Object value = values[index * 2 + 1];
            if (!(value instanceof byte[])) {
               StringUtils.throwNotBytes(value);
            }

            builder.append(new String((byte[])value, charset));
         }
      }

      return builder.append(')').toString();
   }
}
