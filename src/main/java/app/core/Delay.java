package app.core;

/**
 * A base class merged from several libraries' classes, written from its callers: the file built
 * (AvailableUpdate, an update state) extends it and calls only its constructor. The members other
 * callers use (serial descriptor builders, a Retrofit parameter handler's apply) are not written.
 */
public abstract class Delay {
}
