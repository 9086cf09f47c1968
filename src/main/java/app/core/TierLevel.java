package app.core;

/**
 * The rank of a note within its currency, from the lowest value (FIRST) upwards.
 */
public enum TierLevel {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH
}
