/*
 * Carries no state; its constructor accepts a DefaultConstructorMarker and ignores it.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker)
