/*
 * Holds a class-named logger and one static ThreadLocal, so each thread sees its own stored value.
 */
package app.core;

import java.util.logging.Logger;

public final class LogContext extends ContextStorage {
	public static final Logger LOGGER = Logger.getLogger(LogContext.class.getName());
	public static final ThreadLocal threadLocal = new ThreadLocal();
}
