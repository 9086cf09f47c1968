/*
 * Exception for a lone surrogate char, its message built from the index and text length.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(StringUtils.concat(length, StringUtils.concat("Unpaired surrogate at index ", index, " of ")));
   }
}
