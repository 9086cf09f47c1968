package com.valdanex.cashreader.code.remote

import app.core.CodeResponseSerializer
import kotlinx.serialization.Serializable

/**
 * The body of a redeem answer: both elements are optional. Their serial names are hidden
 * strings ([CodeResponseSerializer]).
 */
@Serializable(with = CodeResponseSerializer::class)
data class CodeResponse(val state: RedeemState? = null, val message: String? = null)
