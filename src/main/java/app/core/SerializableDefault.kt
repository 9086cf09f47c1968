/*
 * A DefaultBase constructed with 0 that also implements java.io.Serializable.
 */
package app.core

import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

class SerializableDefault(marker: DefaultConstructorMarker?) : DefaultBase(0), Serializable
