/*
 * Names the two sort directions, ascending and descending, as enum constants.
 */
package app.core;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
