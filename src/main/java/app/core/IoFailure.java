/*
 * An IOException subtype that adds no fields or behavior beyond its type.
 */
package app.core;

import java.io.IOException;

public final class IoFailure extends IOException {
}
