/*
 * Base for currency constants: each instance carries its name's string resource id and its
 * currency code, both fixed at construction.
 */
package app.core;

/**
 * A currency as its notes name it: the string resource of its local name and its code.
 */
public abstract class CodedInput {
    public final int nameResId;
    public final String currencyCode;

    public CodedInput(int nameResId, String currencyCode) {
        this.nameResId = nameResId;
        this.currencyCode = currencyCode;
    }
}
