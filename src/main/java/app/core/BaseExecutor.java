/*
 * Abstract base for Executor implementations that adds no members of its own.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class BaseExecutor implements Executor {
}
