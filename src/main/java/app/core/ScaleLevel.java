/*
 * Three scale levels, each with a fixed multiplier: 0.5 for LOW, 1.0 for NORMAL and 1.5 for HIGH.
 */
package app.core;

public enum ScaleLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    private final float multiplier;

    ScaleLevel(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
