/*
 * Wraps an insertion-ordered feature set in one of two forms. The set constructor keeps the given
 * set as kind 0, and the no-argument constructor makes an empty set as kind 1.
 */
package app.core;

import java.util.LinkedHashSet;

public final class ResolvedFeatureGroup {
    public final LinkedHashSet features;
    public final int kind;

    public ResolvedFeatureGroup() {
        this.kind = 1;
        this.features = new LinkedHashSet();
    }

    public ResolvedFeatureGroup(LinkedHashSet linkedHashSet) {
        this.kind = 0;
        this.features = linkedHashSet;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Only kind 0 falls through to here and prints ResolvedFeatureGroup(features=[...]);
            // kind 1 returns Object's default text.
            case 0:
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ResolvedFeatureGroup(features=");
        stringBuilder.append(this.features);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
