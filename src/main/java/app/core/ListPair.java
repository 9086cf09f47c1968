package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds two lists.
 *
 * @property left First List contained in this class
 * @property right Second List contained in this class
 */
public final class ListPair {
    public final List left;
    public final List right;

    public ListPair(List left, List right) {
        // Either list being null throws NullPointerException at construction.
        left.getClass();
        right.getClass();

        this.left = left;
        this.right = right;
    }

    public final String toString() {
        // Left items are joined with ", " and right items with ";". For example, lists [a, b] and
        // [c, d] give "a, b(c;d)".
        StringBuilder sb = new StringBuilder(CollectionsKt.joinToString(this.left, ", ", "", "", -1, "...", null));
        sb.append('(');
        return StringUtils.appendAll(sb, CollectionsKt.joinToString(this.right, ";", "", "", -1, "...", null), ")");
    }
}
