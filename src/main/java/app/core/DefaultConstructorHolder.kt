/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker and ignores
 * it.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHolder(marker: DefaultConstructorMarker?) {
}
