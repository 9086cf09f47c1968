/*
 * Creates one MapEntryDescriptor at class load, with STRING keys and MESSAGE values that default
 * to ValueMessage.defaultInstance().
 */
package app.core;

public abstract class MessageParsers {
    public static final MapEntryDescriptor messageParser;

    static {
        FieldKind keyKind = FieldKind.STRING;
        FieldKind valueKind = FieldKind.MESSAGE;
        ValueMessage defaultValue = ValueMessage.defaultInstance();
        messageParser = new MapEntryDescriptor(keyKind, valueKind, defaultValue);
    }
}
