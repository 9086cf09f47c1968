package app.core;

import kotlinx.coroutines.Job;

/**
 * Declares no members and only marks a Job type.
 */
public interface MarkerInterface extends Job {

}
