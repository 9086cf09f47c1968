/*
 * A Guava Function whose kind selects the mapping. It can return a Range's lower or upper bound,
 * an iterator, a quoted string, an ImmutableMultiset copy of a collection, or a map's key
 * iterator. Any kind other than 0 to 4 takes the map-key branch.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class ValueExtractor implements Function {

   public final int kind;


   public ValueExtractor(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         return ((Range)input).lowerBound;
      case 1:
         return ((Range)input).upperBound;
      case 2:
         return ((Iterable)input).iterator();
      case 3:
         // A string is quoted when MediaType.continue_.return_ rejects it or when it is empty.
         // Carriage return, backslash and double quote are each escaped with a backslash, so a"b
         // becomes "a\"b". Other strings are returned unchanged.
         String value = (String)input;
         if(!MediaType.continue_.return_(value) || value.isEmpty()) {
            // The 16 extra characters leave room for the quotes and some escapes before the
            // builder grows.
            StringBuilder builder = new StringBuilder(value.length() + 16);
            builder.append('\"');

            for(int i = 0; i < value.length(); ++i) {
               char c = value.charAt(i);
               if(c == '\r' || c == '\\' || c == '\"') {
                  builder.append('\\');
               }

               builder.append(c);
            }

            value = builder.append('\"').toString();
         }

         return value;
      case 4:
         return ImmutableMultiset.copyOf((Collection)input);
      default:
         return ((Map)input).keySet().iterator();
      }
   }
}
