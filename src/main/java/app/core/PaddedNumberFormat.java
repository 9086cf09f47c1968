/*
 * Describes a padded number format chosen by a PaddingMode over the PRIMARY numeric field. The
 * constructor derives the minimum digit count and the space padding from the mode. getHeaders
 * builds the alternative layouts from those values, getMetadata validates the digit count, and
 * equality rests on the mode alone.
 */
package app.core;

import java.util.ArrayList;

import app.core.as0;

public final class PaddedNumberFormat implements HttpPayload {
    public final Integer minDigits;
    public final Integer spacePadding;
    public final PaddingMode sign;
    public final FieldInfo symbols;

    public PaddedNumberFormat(PaddingMode paddingMode) {
        Integer num;
        Integer num2;
        NumericFieldInfo numericField = FieldInfos.PRIMARY;
        // ZERO gives at least 4 digits and no padding. SPACE gives 1 minimum digit padded to width
        // 4. Any other mode gives 1 digit and no padding.
        if (paddingMode == PaddingMode.ZERO) {
            num = 4;
        } else {
            num = 1;
        }
        if (paddingMode == PaddingMode.SPACE) {
            num2 = 4;
        } else {
            num2 = null;
        }
        this.symbols = numericField;
        this.minDigits = num;
        this.spacePadding = num2;
        this.sign = paddingMode;
    }

    @Override
    public final ListPair getHeaders() {
        FieldInfo fieldInfo = this.symbols;
        ValueType type = fieldInfo.getType();
        String name = fieldInfo.getName();
        // getClass() acts as a null check on the field's type and name before they are used to
        // build layouts.
        type.getClass();
        name.getClass();
        Integer num = this.minDigits;
        Integer num2 = this.spacePadding;
        ListPair rangeOfRepeats = TypeUtils.rangeOfRepeats(num, null, num2, type, name, true);
        ArrayList newArrayList = CollectionUtils2.newArrayList(new ListPair[]{rangeOfRepeats});
        newArrayList.add(TypeUtils.rangeOfRepeats(num, 4, num2, type, name, false));
        newArrayList.add(new ListPair(CollectionUtils2.listOf(new ValueProvider[]{new ParseState("+"), new Schema(ListUtils.singletonList(new NumericField(5, null, type, name, false)))}), as0.d));
        return new ListPair(as0.d, newArrayList);
    }

    @Override
    public final FieldInfo getBody() {
        return this.symbols;
    }

    @Override
    public final ChangeListener getMetadata() {
        int i = this.minDigits;
        NoOpCallback parser = new NoOpCallback();
        // Valid minimum digits run from 0 to 9, the most an Int can hold, so both derived values,
        // 4 and 1, pass. A fresh NoOpCallback comes back whether or not spacePadding is set.
        if (i >= 0) {
            if (i <= 9) {
                if (this.spacePadding != null) {
                    return new NoOpCallback();
                }
                return parser;
            }
            ErrorThrower.failIllegalArgument(StringUtils.concat("The minimum number of digits (", i, ") exceeds the length of an Int"));
            return null;
        }
        ErrorThrower.failIllegalArgument(StringUtils.concat("The minimum number of digits (", i, ") is negative"));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PaddedNumberFormat) {
            return this.sign == ((PaddedNumberFormat) obj).sign;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only sign is hashed, which matches equals. The other fields are all derived from sign,
        // so equal objects hash alike.
        return Boolean.hashCode(false) + (this.sign.hashCode() * 31);
    }
}
