/*
 * Declares a float value holder that accepts a float with a boolean outcome, can be reset and
 * reports its value.
 */
package app.core;

public interface FloatSource {
    boolean accept(float f);

    void reset();

    float value();
}
