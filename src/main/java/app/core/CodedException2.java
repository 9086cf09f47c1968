/*
 * Throwable carrying an integer code whose fillInStackTrace override returns the instance itself
 * for every code, without recording a stack trace.
 */
package app.core;

public final class CodedException2 extends Throwable {

  public final int code;

  public CodedException2(String message, int code) {
    super(message);
    this.code = code;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    switch (this.code) {
      case 0:
        return this;
      default:
        return this;
    }
  }
}
