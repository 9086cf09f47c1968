package app.core;

/**
 * Every lifecycle event is ignored, for places that require a Lifecycle3.
 */
public final class NoOpCallback2 implements Lifecycle3 {

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onFinish() {
	}
}
