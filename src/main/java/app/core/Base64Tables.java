package app.core;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ByteString2 byteString2 = ByteString2.EMPTY;
        // Standard Base64 alphabet; byte at index n is the character for value n.
        standardAlphabet = BaseDependencyContainer.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        BaseDependencyContainer.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
