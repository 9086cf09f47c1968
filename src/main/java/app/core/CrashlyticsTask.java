/*
 * Captures a Crashlytics core, a timestamp and a message so the work can run later as a Callable.
 */
package app.core;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.Callable;

public final class CrashlyticsTask implements Callable {
	public final CrashlyticsCore crashlyticsCore;
	public final long timestamp;
	public final String message;

	public CrashlyticsTask(CrashlyticsCore crashlyticsCore, long timestamp, String message) {
		this.crashlyticsCore = crashlyticsCore;
		this.timestamp = timestamp;
		this.message = message;
	}

	@Override
	public final Object call() {
		// The three values are read from final fields, so the call always uses exactly what was
		// given at construction.
		CrashlyticsCore crashlyticsCore = this.crashlyticsCore;
		long timestamp = this.timestamp;
		String message = this.message;
		// Bundles the three values into a new LPT7 and returns whatever the core's else_ method
		// gives back for it.
		return crashlyticsCore.implements_.abstract_.else_(new com.google.firebase.crashlytics.internal.common.LPT7(crashlyticsCore, timestamp, message));
	}
}
