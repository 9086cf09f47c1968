/*
 * Tracks a walk through an emoji node tree. reset goes back to the root with state 1 and offset 0.
 * The presentation check reads a flag from the current node's metadata table.
 */
package app.core;

import java.nio.ByteBuffer;

public final class VariationSelectorMatcher {
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode previousNode;
    public int lastCodepoint;
    public int offset;
    public int state = 1;

    public VariationSelectorMatcher(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public final boolean hasEmojiPresentation() {
        BaseView table = this.currentNode.metadata.getTable();
        // An offset of 0 means field 6 is absent, which counts as false; otherwise the byte at
        // table position plus offset is tested for non-zero.
        int idOffset = table.offsetOf(6);
        boolean result = idOffset != 0 && ((ByteBuffer) table.buffer).get(idOffset + table.position) != 0;
        // A last code point of 65039 makes the result true whatever the table says.
        return result || this.lastCodepoint == 65039;
    }

    /**
     * previousNode and lastCodepoint keep their values across a reset.
     */
    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.offset = 0;
    }
}
