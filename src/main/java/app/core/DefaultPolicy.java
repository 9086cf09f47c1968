/*
 * A stateless singleton implementing FeatureGroupResolutionResult with no members, shared through
 * INSTANCE.
 */
package app.core;

public final class DefaultPolicy implements androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
