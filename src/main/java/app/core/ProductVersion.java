/*
 * Comparable version value whose numeric code is a fixed constant, exposed through the shared
 * CURRENT instance. Ordering, equality and hashing are all based on that code, and the string form
 * is fixed.
 */
package app.core;

import kotlin.KotlinVersion;

public final class ProductVersion implements Comparable<ProductVersion> {
   public static final KotlinVersion.Companion Companion = KotlinVersion.Companion;
   public static final ProductVersion CURRENT;
   public final int code = 132106;

   static {
      CURRENT = new ProductVersion();
   }

   public int compareTo(ProductVersion other) {
      other.getClass();
      // Since every instance holds the same code, this difference is always 0; a null argument
      // fails first with NullPointerException.
      return this.code - other.code;
   }

   public boolean equals(Object other) {
      boolean result = true;
      ProductVersion version;
      if (this == other) {
         version = this;
      } else {
         if (other instanceof ProductVersion) {
            version = (ProductVersion)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         }
      }

      if (this.code != version.code) {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return this.code;
   }

   public String toString() {
      return "2.4.10";
   }
}
