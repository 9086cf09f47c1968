/*
 * Holds two values set once by the constructor; subclasses supply them, and the second must be
 * Serializable.
 */
package app.core;

import java.io.Serializable;

/**
 * Where a currency's model is stored: the S3 region first and the bucket name second.
 */
public abstract class ValuePair {
    public final Object first;
    public final Serializable second;

    public ValuePair(Object first, Serializable second) {
        this.first = first;
        this.second = second;
    }
}
