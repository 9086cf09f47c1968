/*
 * Single-method callback handed a LinkedHashSet, whose iteration follows insertion order.
 */
package app.core;

import java.util.LinkedHashSet;

public interface Callback3 {
   void accept(LinkedHashSet values);
}
