package app.core;

public final class LabeledDigits extends FieldInfo {
    public final ValueType valueType;
    public final String label;
    public final Integer defaultValue;
    public final FieldConverter converter;

    public final int digits;

    /**
     * Mask bit 0x10 clears the default value to null, and bit 0x20 drops the converter.
     */
    public LabeledDigits(
            ValueType valueType,
            int maxNumber,
            FieldConverter descriptor,
            int mask) {
        super();
        Integer value = 0;
        String name = valueType.name;
        // Throws at once if the value type has no name.
        name.getClass();
        if (((mask & 0x10) != 0)) {
            value = null;
        }
        FieldConverter c = descriptor;
        if ((mask & 0x20) != 0) {
            c = null;
        }
        this.valueType = valueType;
        this.label = name;
        this.defaultValue = value;
        this.converter = c;

        // Digit count of maxNumber: 9 gives 1, 99 gives 2, 999 gives 3. 1000 or more is rejected,
        // and any negative value gives 1.
        int anInt;
        if (maxNumber < 10) {
            anInt = 1;
        } else if (maxNumber < 100) {
            anInt = 2;
        } else if (maxNumber < 1000) {
            anInt = 3;
        } else {
            Preconditions2.requireArgument(StringUtils.concat("Max value ", maxNumber, " is too large"));
            throw null;
        }

        this.digits = anInt;
    }

    @Override
    public FieldConverter getDescriptor() {
        return converter;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public ValueType getType() {
        return valueType;
    }

    @Override
    public Object getValue() {
        return defaultValue;
    }
}
