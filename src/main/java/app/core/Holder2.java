/*
 * Shared single instance holding an ArrayDeque buffer and an int count that callers change
 * directly.
 */
package app.core;

import kotlin.collections.ArrayDeque;

public final class Holder2 {
    public static final Holder2 INSTANCE = new Holder2();
    public final ArrayDeque buffer = new ArrayDeque();
    public int count;
}
