/*
 * Routes page-selection and count-change callbacks to static SampleSink handlers, always passing
 * the owner captured at construction.
 */
package app.core;

public class OwnedCallbackAdapter extends MultiTypeWrapper {
    public final SampleSink owner;

    public OwnedCallbackAdapter(SampleSink sampleSink) {
        // The same owner is also handed to the superclass along with the value 6.
        super(6, sampleSink);
        this.owner = sampleSink;
    }

    @Override // app.core.MultiTypeWrapper
    public final void onPageSelected(int i) {
        SampleSink.dispatchPageSelected$lambda$1(this.owner, i);
    }

    @Override // app.core.MultiTypeWrapper
    public final void onCountChanged(int i) {
        SampleSink.dispatchCountChanged$lambda$0(this.owner, i);
    }
}
