/*
 * A serializable enum with one constant, written and read by its name.
 */
package app.core

import kotlinx.serialization.Serializable

/** The licence server's error codes. */
@Serializable
enum class ErrorCode {
    SERVER_ERROR
}
