/*
 * Immutable wrapper holding one list reference, set once in the constructor.
 */
package app.core;

import java.util.List;

public final class ListHolder {
   public final List items;

   public ListHolder(List items) {
      this.items = items;
   }
}
