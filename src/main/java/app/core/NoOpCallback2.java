package app.core;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Every lifecycle event is ignored, for places that require a ConnectivityMonitor.
 */
public final class NoOpCallback2 implements ConnectivityMonitor {

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onDestroy() {
	}
}
