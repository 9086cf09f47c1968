/*
 * Describes a numeric field for kotlinx-datetime formatting. It keeps the field's accessor, uses
 * the accessor's name as its label, holds an optional default value and sign descriptor, and
 * derives how many digits the largest allowed value needs. Mask bit 0x10 drops the default of 0,
 * and bit 0x20 drops the descriptor.
 */
package app.core;

import kotlinx.datetime.internal.format.Accessor;
import kotlinx.datetime.internal.format.FieldSign;

public final class LabeledDigits extends FieldInfo {
    public final Accessor valueType;
    public final String label;
    public final Integer defaultValue;
    public final FieldSign converter;

    public final int digits;

    public LabeledDigits(
            Accessor valueType,
            int maxNumber,
            FieldSign descriptor,
            int mask) {
        super();
        Integer value = 0;
        String name = valueType.getName();
        // Calling getClass() throws if the accessor's name is null.
        name.getClass();
        if (((mask & 0x10) != 0)) {
            value = null;
        }
        FieldSign c = descriptor;
        if ((mask & 0x20) != 0) {
            c = null;
        }
        this.valueType = valueType;
        this.label = name;
        this.defaultValue = value;
        this.converter = c;

        int anInt;
        // The digit count comes from maxNumber: 9 gives 1, 59 gives 2, and 999 gives 3. A negative
        // value also gives 1. A value of 1000 or more is rejected with an argument error that
        // names the value.
        if (maxNumber < 10) {
            anInt = 1;
        } else if (maxNumber < 100) {
            anInt = 2;
        } else if (maxNumber < 1000) {
            anInt = 3;
        } else {
            ErrorThrower.requireArgument(StringUtils.concat("Max value ", maxNumber, " is too large"));
            throw null;
        }

        this.digits = anInt;
    }

    @Override
    public FieldSign getDescriptor() {
        return converter;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public Accessor getType() {
        return valueType;
    }

    @Override
    public Object getValue() {
        return defaultValue;
    }
}
