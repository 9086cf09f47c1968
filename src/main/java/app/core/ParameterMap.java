/*
 * A raw HashMap subtype that adds no members of its own.
 */
package app.core;

import java.util.HashMap;

public final class ParameterMap extends HashMap {
}
