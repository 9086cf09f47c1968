/*
 * AtomicReference subclass with no added members, holding one value with atomic get, set and
 * compare-and-set.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceBox extends AtomicReference {
}
