/*
 * Immutable result of a stream-spec query. It holds two ordered maps of stream specs, one for use
 * cases and one for attached surfaces, plus a maximum supported frame rate.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
	public final LinkedHashMap useCaseStreamSpecs;
	public final LinkedHashMap attachedSurfaceStreamSpecs;
	public final int maxSupportedFrameRate;

	public SurfaceStreamSpecQueryResult(
		final LinkedHashMap useCaseStreamSpecs,
		final LinkedHashMap attachedSurfaceStreamSpecs,
		final int maxSupportedFrameRate
	) {
		this.useCaseStreamSpecs = useCaseStreamSpecs;
		this.attachedSurfaceStreamSpecs = attachedSurfaceStreamSpecs;
		this.maxSupportedFrameRate = maxSupportedFrameRate;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SurfaceStreamSpecQueryResult)) return false;
		SurfaceStreamSpecQueryResult that = (SurfaceStreamSpecQueryResult) other;
		// Map equality ignores insertion order, so two results whose maps hold the same entries in
		// a different order are equal.
		return this.useCaseStreamSpecs.equals(that.useCaseStreamSpecs) &&
			this.attachedSurfaceStreamSpecs.equals(that.attachedSurfaceStreamSpecs) &&
			this.maxSupportedFrameRate == that.maxSupportedFrameRate;
	}

	@Override
	public final int hashCode() {
		// Combines the hashes with multiplier 31; for example map hashes 1 and 2 with rate 30 give
		// (1*31+2)*31+30 = 1053.
		return ((this.useCaseStreamSpecs.hashCode() * 31 +
			this.attachedSurfaceStreamSpecs.hashCode()) * 31) +
			Integer.hashCode(this.maxSupportedFrameRate);
	}

	@Override
	public final String toString() {
		return "SurfaceStreamSpecQueryResult(" +
			"useCaseStreamSpecs=" + this.useCaseStreamSpecs +
			", attachedSurfaceStreamSpecs=" + this.attachedSurfaceStreamSpecs +
			", maxSupportedFrameRate=" + this.maxSupportedFrameRate +
		")";
	}
}
