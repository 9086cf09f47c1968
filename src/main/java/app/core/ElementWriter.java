/*
 * Writes a collection one element at a time through the delegate adapter. Kind 0 treats the value
 * as an Iterable, and any other kind treats it as an array read reflectively. A null value writes
 * nothing for either kind.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementWriter extends BaseAdapter2 {
   public final BaseAdapter2 delegate;
   public final int kind;

   public ElementWriter(BaseAdapter2 delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void write(RequestBuilder2 builder, Object value) {
      switch(this.kind) {
      case 0:
         if (value != null) {
            Iterator iterator = ((Iterable)value).iterator();

            while(iterator.hasNext()) {
               this.delegate.write(builder, iterator.next());
            }
         }
         break;
      default:
         if (value != null) {
            // Array.getLength also accepts primitive arrays, so an int[3] gives three delegate
            // writes of boxed Integers. A value that is not an array throws
            // IllegalArgumentException here.
            int length = Array.getLength(value);

            for(int index = 0; index < length; ++index) {
               this.delegate.write(builder, Array.get(value, index));
            }
         }
      }

   }
}
