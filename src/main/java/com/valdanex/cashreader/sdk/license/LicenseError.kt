/*
 * Holds a license error body read from the JSON fields message and code.
 */
package com.valdanex.cashreader.sdk.license

import app.core.ErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If a field is missing, the message defaults to empty and the code to SERVER_ERROR.
 */
@Serializable
data class LicenseError(
    @SerialName("message")
    val message: String = "",
    @SerialName("code")
    val errorCode: ErrorCode = ErrorCode.SERVER_ERROR,
)
