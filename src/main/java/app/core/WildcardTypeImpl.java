/*
 * Implements the reflection WildcardType with at most one lower bound and a single upper bound,
 * and validates both in the constructor. Equality defers to TypeUtils.typesEqual, so an instance
 * can match other WildcardType implementations, and toString renders the usual wildcard syntax.
 */
package app.core;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
   public final Type lowerBound;
   public final Type upperBound;

   // A wildcard has at most one lower bound and exactly one upper bound.
   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      if (lowerBounds.length > 1) {
         Checks.throwIllegalArgument();
         // If throwIllegalArgument ever returns, throw null still ends construction, with a
         // NullPointerException.
         throw null;
      }
      if (upperBounds.length != 1) {
         Checks.throwIllegalArgument();
         throw null;
      }
      if (lowerBounds.length == 1) {
         lowerBounds[0].getClass();
         TypeUtils.checkNotPrimitive(lowerBounds[0]);
         // A lower-bounded wildcard such as ? super Integer must have Object as its upper bound.
         if (upperBounds[0] != Object.class) {
            Checks.throwIllegalArgument();
            throw null;
         }
         this.lowerBound = lowerBounds[0];
         this.upperBound = Object.class;
         return;
      }
      upperBounds[0].getClass();
      TypeUtils.checkNotPrimitive(upperBounds[0]);
      this.lowerBound = null;
      this.upperBound = upperBounds[0];
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof WildcardType && TypeUtils.typesEqual(this, (WildcardType)other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Type[] getLowerBounds() {
      Type[] bounds;
      if (this.lowerBound != null) {
         // A new array is built on each call, so each caller receives its own copy.
         bounds = new Type[]{this.lowerBound};
      } else {
         bounds = TypeUtils.emptyTypes;
      }

      return bounds;
   }

   @Override
   public Type[] getUpperBounds() {
      Type[] bounds = new Type[]{this.upperBound};
      return bounds;
   }

   @Override
   public int hashCode() {
      int lowerHash;
      if (this.lowerBound != null) {
         lowerHash = this.lowerBound.hashCode() + 31;
      } else {
         lowerHash = 1;
      }

      // Addition binds tighter than ^, so this is lowerHash ^ (upper hash + 31); with no lower
      // bound it reduces to 1 ^ (upper hash + 31).
      return lowerHash ^ this.upperBound.hashCode() + 31;
   }

   @Override
   public String toString() {
      Type lowerBound = this.lowerBound;
      if (lowerBound != null) {
         return "? super " + TypeUtils.typeToString(lowerBound);
      }
      Type upperBound = this.upperBound;
      if (upperBound == Object.class) {
         return "?";
      }
      return "? extends " + TypeUtils.typeToString(upperBound);
   }
}
