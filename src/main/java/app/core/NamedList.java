/*
 * Pairs an integer code with a list, and toString shows the name StreamSizeInfo gives that code.
 */
package app.core;

import java.util.ArrayList;

public final class NamedList {
    public final int code;
    public final ArrayList items;

    public NamedList(int i, ArrayList arrayList) {
        this.code = i;
        this.items = arrayList;
    }

    @Override
    public final String toString() {
        return StreamSizeInfo.nameOf(this.code);
    }
}
