/*
 * Observer interface with onUpdate taking a Fetcher and a parameterless reset.
 */
package app.core;

public interface StateObserver {
	void onUpdate(Fetcher m);
	void reset();
}
