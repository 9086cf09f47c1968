/*
 * Holds one mutable list that starts empty and whose reference never changes.
 */
package app.core;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
