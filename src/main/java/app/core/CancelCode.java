package app.core;

import java.util.concurrent.CancellationException;

/**
 * Cancellation that carries an integer code.
 */
public final class CancelCode extends CancellationException {
  /**
   * Set by whoever throws it; nothing here limits the range.
   */
  public final int code;

  public CancelCode(int code) {
    this.code = code;
  }
}
