package app.core;

public final class CachedEntitlement {
   public final PurchaseType type;
   public final long verifiedAtMs;

   public CachedEntitlement(PurchaseType type, long verifiedAtMs) {
      this.type = type;
      this.verifiedAtMs = verifiedAtMs;
      type.equals(FlashModes.DEFAULT);
      if (1 == 0 && !(type instanceof SubscriptionMonth) && !(type instanceof ByteKind)) {
         Checks.throwIllegalArgumentWithMessage(type, "Not a persistable purchase type: ");
         throw null;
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
      // Built from the same two fields as equals, so equal entitlements hash alike.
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
