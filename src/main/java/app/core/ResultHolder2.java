/*
 * Holds one ReceiverRegistrar in a final field set by the constructor.
 */
package app.core;

public final class ResultHolder2 {
  public final ReceiverRegistrar backend;

  public ResultHolder2(ReceiverRegistrar backend) {
    this.backend = backend;
  }
}
