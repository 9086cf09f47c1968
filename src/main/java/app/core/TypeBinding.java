/*
 * Immutable record pairing two Class objects with an ImageDecoder2, all fixed at construction.
 */
package app.core;

public final class TypeBinding {

   public final Class firstType;

   public final Class secondType;

   public final ImageDecoder2 binding;

   public TypeBinding(Class firstType, Class secondType, ImageDecoder2 binding) {
      this.firstType = firstType;
      this.secondType = secondType;
      this.binding = binding;
   }
}
