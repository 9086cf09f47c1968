/*
 * Immutable value pairing a purchase state with the millisecond time it was verified, limited at
 * construction to the kinds that may be persisted; equality and hashing use both fields.
 */
package app.core;

public final class CachedEntitlement {
   public final SubscriptionState type;
   public final long verifiedAtMs;

   public CachedEntitlement(SubscriptionState type, long verifiedAtMs) {
      this.type = type;
      this.verifiedAtMs = verifiedAtMs;
      // Only FlashModes.LIFETIME, a SubscriptionMonth or a ByteKind passes; any other state
      // throws, and a null type fails with a NullPointerException at the equals call.
      if (!type.equals(FlashModes.LIFETIME) && !(type instanceof SubscriptionMonth) && !(type instanceof ByteKind)) {
         throw new IllegalArgumentException("Not a persistable purchase type: " + type);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CachedEntitlement) {
            CachedEntitlement entitlement = (CachedEntitlement)other;
            if (!this.type.equals(entitlement.type) || this.verifiedAtMs != entitlement.verifiedAtMs) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines as 31 × type hash plus the time's hash, which keeps it consistent with equals on
      // both fields.
      return Long.hashCode(this.verifiedAtMs) + this.type.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CachedEntitlement(type=");
      builder.append(this.type);
      builder.append(", verifiedAtMs=");
      builder.append(this.verifiedAtMs);
      builder.append(")");
      return builder.toString();
   }
}
