/*
 * Lists the three serializable redeem outcomes, which kotlinx.serialization matches by their
 * constant names.
 */
package com.valdanex.cashreader.code.remote

import kotlinx.serialization.Serializable

/** The redemption API's answer to a redeem; an answer without a state means the code is not valid. */
@Serializable
enum class RedeemState {
    VALID,
    ALREADY_SET,
    EMAIL_ALREADY_USED
}
