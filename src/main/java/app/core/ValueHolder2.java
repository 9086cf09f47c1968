/*
 * Bundles a raw value, a ListPair dispatcher and an index; the constructor throws
 * NullPointerException on a null dispatcher before storing anything.
 */
package app.core;

public final class ValueHolder2 {
   public final Object value;
   public final ListPair dispatcher;
   public final int index;

   public ValueHolder2(RawValue value, ListPair dispatcher, int index) {
      super();
      dispatcher.getClass();

      this.value = value;
      this.dispatcher = dispatcher;
      this.index = index;
   }

}
