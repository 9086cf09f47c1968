/*
 * Identifies a work spec by its id and generation. Two instances are equal only when both parts
 * match, so ("a", 1) and ("a", 2) are different ids.
 */
package app.core

/**
 * Identifier of a `WorkSpec` together with its generation.
 */

class WorkGenerationalId(val workSpecId: String, val generation: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WorkGenerationalId) {
            if (workSpecId != other.workSpecId) return false
            if (generation != other.generation) return false

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // The id hash is multiplied by 31 and the generation is added, so the same id with a
        // different generation usually hashes differently.
        var result = workSpecId.hashCode()
        result = 31 * result + generation.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
    }
}
