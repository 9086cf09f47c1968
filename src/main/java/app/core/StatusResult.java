/*
 * Holds a billing response code, a debug code and a message, and renders the debug code and
 * message for logs. It also offers a factory for an empty HuffmanNode.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzc;

public final class StatusResult {
    public int code;
    public String message;
    public int debugCode;

    /**
     * Returns a node with code length 0 and an empty string in children.
     */
    public static HuffmanNode createEmpty() {
        HuffmanNode huffmanNode = new HuffmanNode();
        huffmanNode.codeLength = 0;
        huffmanNode.children = "";
        return huffmanNode;
    }

    @Override
    public final String toString() {
        return "Response Code: " + zzc.zzk(this.debugCode) + ", Debug Message: " + this.message;
    }
}
