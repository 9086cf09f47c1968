/*
 * Receives a single boolean value each time a watched value changes.
 */
package app.core;

public interface BooleanListener {

	void onChanged(boolean newValue);
}
