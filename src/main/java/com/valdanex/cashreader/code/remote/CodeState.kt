/*
 * Holds the single serializable claim state that CodeStatusResponse's state element can carry.
 */
package com.valdanex.cashreader.code.remote

import kotlinx.serialization.Serializable

/** The redemption API's answer to a claim; an answer without a state means the claim failed. */
@Serializable
enum class CodeState {
    CLAIMED
}
