/*
 * Kotlin mutable property reference named "year" over IndexRange, whose get and set go through
 * getFirst and setFirst. YEAR_PROPERTY holds the shared instance.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class YearProperty extends MutablePropertyReference1Impl {
    public static final YearProperty YEAR_PROPERTY = new YearProperty(IndexRange.class, "year", "getYear()Ljava/lang/Integer;");

    @Override
    public final Object get(Object obj) {
        return ((IndexRange) obj).getFirst();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((IndexRange) obj).setFirst((Integer) obj2);
    }

    public YearProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
