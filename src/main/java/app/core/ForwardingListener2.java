/*
 * Forwards each onProgress call, with progress and y unchanged, to SampleSink.reportProgress for
 * the owner given at construction.
 */
package app.core;

public final class ForwardingListener2 extends OwnedCallbackAdapter {

  public final SampleSink owner3;

  public ForwardingListener2(SampleSink owner3) {
    super(owner3);

    this.owner3 = owner3;
  }

  @Override
  public final void onProgress(int progress, float y) {
    SampleSink.reportProgress(owner3, progress, y);
  }
}
