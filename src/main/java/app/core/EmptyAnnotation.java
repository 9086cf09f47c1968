/*
 * Singleton runtime instance of the MarkerAnnotation annotation type, which has no elements.
 */
package app.core;

public final class EmptyAnnotation implements MarkerAnnotation {
   public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

   @Override
   public final Class annotationType() {
      return MarkerAnnotation.class;
   }

   @Override
   public final boolean equals(Object other) {
      // Any MarkerAnnotation is equal because there are no elements to compare, and with no
      // members the annotation hash rule gives 0.
      return other instanceof MarkerAnnotation;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "@" + MarkerAnnotation.class.getName() + "()";
   }
}
