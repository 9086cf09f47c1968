/*
 * Wraps a long, compares and hashes it by that long alone, and prints it as
 * TimestampNs(value=...).
 */
package app.core;

public final class TimestampNs {
  public final long value;

  public TimestampNs(long value) {
    this.value = value;
  }

  /**
   * Builds the text from a raw long without an instance: 42 gives TimestampNs(value=42).
   */
  public static String format(long value) {
    return "TimestampNs(value=" + value + ")";
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof TimestampNs
        && this.value == ((TimestampNs) other).value;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.value);
  }

  @Override
  public final String toString() {
    return format(this.value);
  }
}
