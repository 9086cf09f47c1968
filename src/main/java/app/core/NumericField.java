/*
 * Field template that reads the characters s[n, n2) as a decimal integer. It checks the span
 * length against the minimum and maximum, optionally negates the number, and lets its ValueType
 * turn the number into a value. When the minimum equals the maximum, the constructor passes that
 * fixed length to RequestTemplate and checks it against a range from 1 to 9.
 */
package app.core;

import kotlin.ranges.IntRange;

public final class NumericField extends RequestTemplate {
    public final Integer minLength;
    public final Integer maxLength;
    public final ValueType valueType;
    public final boolean signed;

    public NumericField(final Integer minLength, final Integer maxLength, final ValueType valueType, final String name, final boolean signed) {
        // minLength is dereferenced here, so it must be non-null. A null maxLength never equals it
        // and leaves the field variable-length.
        final boolean equals = minLength.equals(maxLength);
        Integer fixedLength;
        if (equals) {
            fixedLength = minLength;
        }
        else {
            fixedLength = null;
        }
        super(fixedLength, name);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.valueType = valueType;
        this.signed = signed;
        if (fixedLength != null) {
            final IntRange intRange = new IntRange(1, 9, 1);
            final int intValue = fixedLength;
            // A fixed length below 1 or above intRange.e is rejected, and the message names the
            // field and the length.
            if (1 > intValue || intValue > intRange.e) {
                final String message = "Invalid length for field " + name + ": " + fixedLength;
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    @Override // app.core.RequestTemplate
    public final Named parse(final Object o, final String s, final int n, final int n2) {
        final Integer maxLength = this.maxLength;
        // n2 - n is the span length, with n2 exclusive. A span longer than maxLength returns a
        // ParseError carrying maxLength. With no maximum, the length is unbounded.
        if (maxLength != null && n2 - n > maxLength) {
            return new ParseError(maxLength, 3);
        }
        final Integer minLength = this.minLength;
        // A span shorter than minLength returns a ParseError carrying minLength.
        if (n2 - n < minLength) {
            return new ParseError(minLength, 2);
        }
        int value = 0;
        int n3 = n;
        Integer parsed;
        while (true) {
            if (n3 >= n2) {
                parsed = value;
                break;
            }
            // Each character adds charAt minus '0' as the next decimal digit. For example, "0427"
            // builds 0, 4, 42, 427.
            value = value * 10 + (s.charAt(n3) - '0');
            // Overflow past Integer.MAX_VALUE
            if (value < 0) {
                parsed = null;
                break;
            }
            ++n3;
        }
        if (parsed == null) {
            // A result marked invalid by the overflow check returns the shared
            // WorkerHelper.INVALID rather than a ParseError.
            return WorkerHelper.INVALID;
        }
        final int intValue = parsed;
        Integer n4;
        if (this.signed) {
            // A signed field stores the negated value, so the digits 427 become -427.
            n4 = -intValue;
        }
        else {
            n4 = intValue;
        }
        final Object read = this.valueType.read(o, n4);
        if (read == null) {
            // When ValueType.read yields null, parse returns null. Any other result is wrapped in
            // a CollectionItemHolder.
            return null;
        }
        return new CollectionItemHolder(read);
    }
}
