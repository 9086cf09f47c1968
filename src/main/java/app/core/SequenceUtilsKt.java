/*
 * Turns a Kotlin Sequence into a list or a joined string by iterating it once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public class SequenceUtilsKt extends ZeroIndexBase {
    public SequenceUtilsKt() {
        super(0);
    }

    /**
     * Avoids an ArrayList for small inputs: no elements returns emptyList, one returns
     * listOf(first), and two or more are copied into a new ArrayList in iteration order.
     */
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return kotlin.collections.CollectionsKt.listOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    public static String joinToString(Sequence sequence, String separator) {
        sequence.getClass();
        StringBuilder sb = new StringBuilder();
        Iterator it = sequence.iterator();
        int count = 0;
        sb.append("");
        while (it.hasNext()) {
            Object element = it.next();
            count++;
            // The separator goes before every element except the first, so a, b, c with ", " gives
            // "a, b, c"; an empty sequence gives an empty string.
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            kotlin.text.StringsKt.appendElement(sb, element, null);
        }
        sb.append("");
        return sb.toString();
    }
}
