/*
 * Base for callbacks that react to an event carrying no data.
 */
package app.core;

public abstract class EventCallback {
	public abstract void onEvent();
}
