/*
 * Holds a GifState's key and value, cast to String, as fields.
 */
package app.core;

public final class StringPair2 {

  public final String first;

  public final String second;

  public StringPair2(final GifState pair) {
    first = (String) pair.key;
    second = (String) pair.value;
  }
}
