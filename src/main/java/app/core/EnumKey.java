/*
 * A NumericField on TimeConstants.hours keyed by a PaddingMode, equal to and hashed by that mode
 * alone.
 */
package app.core;

public final class EnumKey extends NumericField {
   public final PaddingMode kind;

   public EnumKey(PaddingMode kind) {
      // ZERO passes 2 as the second argument and other modes pass 1; only SPACE passes Integer 2
      // as the third, others null.
      super(TimeConstants.hours, kind == PaddingMode.ZERO ? 2 : 1, kind == PaddingMode.SPACE ? Integer.valueOf(2) : null);
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      boolean sameType = other instanceof EnumKey;
      boolean result = false;
      if (sameType) {
         PaddingMode own = this.kind;
         PaddingMode otherKind = ((EnumKey) other).kind;
         if (own == otherKind) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.kind.hashCode();
   }
}
