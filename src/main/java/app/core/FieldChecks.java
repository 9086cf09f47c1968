/*
 * Shared constants plus a presence check that fails with InvalidArgumentException naming the
 * missing field.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Functions for checking the validity of the fields
 */
public abstract class FieldChecks {

    public static final YearMonthRaw EMPTY_ARG = new YearMonthRaw(null, null);

    /**
     * Built by LazyInitializers(24) on first access only.
     */
    public static final Lazy defaultConfig =
            LazyKt.lazy(new LazyInitializers(24));

    /**
     * For example, requireField(null, "date") throws "Can not create a date from the given input:
     * the field date is missing"; any non-null value passes.
     */
    public static final void requireField(Object field, String fieldName) {
        if (field == null) {
            throw new InvalidArgumentException(StringConcat.concat("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }
}
