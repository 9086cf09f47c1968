/*
 * Logical AND over a list of Filter3 predicates, checked in list order.
 */
package app.core;

import java.util.ArrayList;

public final class CompositePredicate implements Filter3 {
    public final ArrayList predicates;

    public CompositePredicate(ArrayList arrayList) {
        this.predicates = arrayList;
    }

    @Override // app.core.Filter3
    public final boolean test(Object obj) {
        ArrayList arrayList = this.predicates;
        // Stops at the first false, and an empty list passes. With predicates [a, b, c] where b
        // fails, c is never called and test returns false.
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object predicate = arrayList.get(i);
                i++;
                if (!((Filter3) predicate).test(obj)) {
                    return false;
                }
            }
        }
        return true;
    }
}
