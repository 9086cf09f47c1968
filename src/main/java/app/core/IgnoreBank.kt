/*
 * Declares an empty class whose constructor accepts only a nullable marker argument.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class IgnoreBank(marker: DefaultConstructorMarker?)
