package app.core;

/**
 * Functions for checking the validity of the fields
 */
public abstract class FieldChecks {

    public static final YearMonthRaw EMPTY_ARG = new YearMonthRaw(null, null);

    public static final LazyValue2 defaultConfig =
            new LazyValue2(new FactorySwitch(24), null, 2, null);

    /**
     * Throws InvalidArgumentException naming the field when it is null. Any non-null value passes.
     */
    public static final void requireField(Object field, String fieldName) {
        if (field == null) {
            throw new InvalidArgumentException(StringConcat.concat("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }
}
