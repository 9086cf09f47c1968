/*
 * Immutable pair of a key and a Long value, with value-based equality, hashing and a readable
 * string form. Both fields are dereferenced in equals and hashCode, so a null key or value there
 * throws NullPointerException.
 */
package app.core;

public final class Preference2 {
   public final String key;
   public final Long value;

   public Preference2(String key, Long value) {
      super();
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Preference2) {
            Preference2 preference = (Preference2)other;
            if (this.key.equals(preference.key) && this.value.equals(preference.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The key hash times 31 plus the value hash, so instances that equals accepts, with equal key
    * and value, always hash alike.
    */
   @Override
   public final int hashCode() {
      return this.value.hashCode() + this.key.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Preference(key=" + this.key + ", value=" + this.value + ")";
   }
}
