/*
 * A 128-bit identifier stored as two longs. It orders by its halves as unsigned numbers, with the
 * most significant half first, and uses value equality. It prints in the 36-character hyphenated
 * hex layout.
 */
package app.core;

import java.io.Serializable;

import kotlin.text.Charsets;

public final class Uuid implements Comparable, Serializable {
   public static final UuidCompanion Companion = new UuidCompanion(null);
   public static final Uuid NIL = new Uuid(0L, 0L);
   public final long leastSignificantBits;
   public final long mostSignificantBits;

   public Uuid(long mostSignificantBits, long leastSignificantBits) {
      this.mostSignificantBits = mostSignificantBits;
      this.leastSignificantBits = leastSignificantBits;
   }

   @Override
   public int compareTo(Object other) {
      // XOR with the sign bit turns the unsigned order into a signed one. For example, 0x7FFF...F
      // becomes -1 and 0x8000...0 becomes 0, so 0x7FFF...F ranks first, as it does unsigned.
      Uuid uuid = (Uuid) other;
      // both halves are compared as unsigned values
      return this.mostSignificantBits != uuid.mostSignificantBits
            ? Long.compare(this.mostSignificantBits ^ 0x8000000000000000L, uuid.mostSignificantBits ^ 0x8000000000000000L)
            : Long.compare(this.leastSignificantBits ^ 0x8000000000000000L, uuid.leastSignificantBits ^ 0x8000000000000000L);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Uuid)) {
         return false;
      }
      Uuid uuid = (Uuid) other;
      return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
   }

   @Override
   public int hashCode() {
      // XOR of the two halves keeps equal values hashing equally, though swapping the halves gives
      // the same hash.
      return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
   }

   @Override
   public String toString() {
      // The 36 bytes hold 32 hex characters and 4 hyphens (byte 45) at offsets 8, 13, 18 and 23.
      // Each call writes a byte range of one half as two characters per byte, giving groups of 8,
      // 4, 4, 4 and 12.
      byte[] bytes = new byte[36];
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 0, 0, 4);
      bytes[8] = (byte)45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 9, 4, 6);
      bytes[13] = (byte)45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSignificantBits, bytes, 14, 6, 8);
      bytes[18] = (byte)45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.leastSignificantBits, bytes, 19, 0, 2);
      bytes[23] = (byte)45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.leastSignificantBits, bytes, 24, 2, 8);
      return new String(bytes, Charsets.UTF_8);
   }
}
