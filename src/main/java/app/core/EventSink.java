package app.core;

/**
 * What the main fragment's injection builds as its eventSink, after checking the context and the
 * Remote Config handler it is made from. The tree holds neither its body nor a use of it.
 */
public final class EventSink {
}
