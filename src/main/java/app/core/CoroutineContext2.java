package app.core;

/** Marker for the element type the state machines and the ring buffer hold; no member is called on it. */
public interface CoroutineContext2 {
}
