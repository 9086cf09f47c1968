/*
 * Result that marks a feature group as supported and wraps the resolved group.
 */
package app.core;

public final class SupportedFeature implements androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult {
    public final ResolvedFeatureGroup resolvedFeatureGroup;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportedFeature)) {
            return false;
        }
        SupportedFeature that = (SupportedFeature) other;
        // Compares by reference; this agrees with hashCode, since the same object always gives the
        // same hash.
        return this.resolvedFeatureGroup == that.resolvedFeatureGroup;
    }

    @Override
    public final int hashCode() {
        return this.resolvedFeatureGroup.hashCode();
    }

    @Override
    public final String toString() {
        // The string names the case Supported, not the class name.
        return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ')';
    }

    public SupportedFeature(ResolvedFeatureGroup resolvedFeatureGroup) {
        this.resolvedFeatureGroup = resolvedFeatureGroup;
    }
}
