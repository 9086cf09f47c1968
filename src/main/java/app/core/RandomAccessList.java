/*
 * Marker that combines List with RandomAccess, so one type promises indexed access.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
}
