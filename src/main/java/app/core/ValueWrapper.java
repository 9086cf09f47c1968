/*
 * Wraps one ContentInfoWrapper and returns its toString() as its own text.
 */
package app.core;

public final class ValueWrapper {

  public ValueWrapper(ContentInfoWrapper value) {
    this.value = value;
  }

  public final ContentInfoWrapper value;

  @Override
  public final String toString() {
    return value.toString();
  }
}
