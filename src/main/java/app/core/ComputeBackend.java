/*
 * Lists the compute backends as constants, each carrying a fixed integer code returned by value().
 */
package app.core;

public enum ComputeBackend {
  UNSET(0),
  OPENCL(1),
  OPENGL(2),
  ;

  private final int value;
  private ComputeBackend(int value) { this.value = value; }
  public int value() { return value; }
}
