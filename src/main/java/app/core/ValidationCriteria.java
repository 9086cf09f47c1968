/*
 * Immutable pair of flags with value equality: two instances are equal exactly when both checkBack
 * and checkFront match.
 */
package app.core;

public final class ValidationCriteria
{
    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront)
    {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ValidationCriteria)) return false;
        final ValidationCriteria thisObject = this;
        final ValidationCriteria otherObject = (ValidationCriteria) other;
        final boolean sameCheckBack = thisObject.checkBack == otherObject.checkBack;
        if (!sameCheckBack) return false;
        return thisObject.checkFront == otherObject.checkFront;
    }

    @Override
    public final int hashCode()
    {
        int result = Boolean.hashCode(checkBack);
        // Combines the two flag hashes with the multiplier 31. For example, true and false give 31
        // * 1231 + 1237 = 39398.
        result = 31 * result + Boolean.hashCode(checkFront);
        return result;
    }

    @Override
    public final String toString()
    {
        return "ValidationCriteria(checkBack=" + checkBack + ", checkFront=" + checkFront + ')';
    }
}
