/*
 * Appends one element's text to a StringBuilder; both constructors do nothing.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class TextAppender {
    public TextAppender() {}

    public static void appendValue(StringBuilder builder, Object element, Function1 getTextValue) throws IOException {
        // With a transform, only the transform's result is appended. A result that is not a
        // CharSequence fails the cast, and a null result is appended by StringBuilder as "null".
        if (getTextValue != null) {
            Appendable bufSelf = (Appendable) builder;
            CharSequence value = (CharSequence) getTextValue.invoke(element);
            bufSelf.append(value);
        } else {
            if (element != null) {
                if (element instanceof CharSequence) {
                    Appendable bufObj = (Appendable) builder;
                    CharSequence obj = (CharSequence) element;
                    bufObj.append(obj);
                    return;
                } else if (element instanceof Character) {
                    Appendable bufChar = (Appendable) builder;
                    char c = ((Character) element).charValue();
                    bufChar.append(c);
                    return;
                } else {
                    Appendable bufString = (Appendable) builder;
                    CharSequence str = (CharSequence) element.toString();
                    bufString.append(str);
                    return;
                }
            }
            // A null element with no transform appends the four characters null.
            Appendable bufNull = (Appendable) builder;
            String nullStr = "null";
            bufNull.append((CharSequence) nullStr);
        }
    }

    public TextAppender(int ignored) {}
}
