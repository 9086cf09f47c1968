package app.core;

/** Marker for a feature-group resolution result (camera-core's sealed FeatureGroupResolutionResult copy); no member is called on it. */
public interface UseCaseIssue {
}
