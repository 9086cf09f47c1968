package app.core;

/**
 * Helpers merged from several libraries, written from their callers: here only the base of
 * RxJava's CompositeException printer, which prints one line to a stream or a writer
 * (PrintStreamLogger). Its other members (OkHttp Headers reads, RxJava's ObjectHelper) are mapped
 * at their uses or wait for their callers.
 */
public abstract class Helpers2 {
    public abstract void logFailure(String line);
}
