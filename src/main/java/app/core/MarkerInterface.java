package app.core;

/**
 * Declares no members and only marks a Job2 type.
 */
public interface MarkerInterface extends Job2 {

}
