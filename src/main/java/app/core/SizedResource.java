/*
 * A Closeable that also reports its size as a long.
 */
package app.core;

import java.io.Closeable;

public interface SizedResource extends Closeable {
   long size();
}
