/*
 * Records that a groupable camera feature needs use cases that are absent, with equality and
 * hashing by value.
 */
package app.core

import androidx.camera.core.featuregroup.GroupableFeature

class UseCaseMissing(val requiredUseCases: String, val featureRequiring: GroupableFeature)
    : UseCaseIssue {

    override fun equals(other: Any?) = this === other ||
            other is UseCaseMissing
            && this.requiredUseCases == other.requiredUseCases
            && this.featureRequiring == other.featureRequiring
    /**
     * Combines both fields like a generated data class, so objects that are equal under equals
     * share a hash code.
     */
    override fun hashCode() = 31 * requiredUseCases.hashCode() + featureRequiring.hashCode()
    override fun toString() = "UseCaseMissing(requiredUseCases=$requiredUseCases, featureRequiring=$featureRequiring)"
}
