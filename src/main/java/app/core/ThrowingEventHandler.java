/*
 * Event handler that rejects every event.
 */
package app.core;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class ThrowingEventHandler implements EventHandler {
	@Override
	public final void handle(Event event) {
		// Throwing null raises a NullPointerException on every call.
		throw null;
	}
}
