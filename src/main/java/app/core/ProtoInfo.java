/*
 * Holds a message schema with its format string and object table, decoding a flags integer from
 * the string's leading chars that getSyntax then reads.
 */
package app.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class ProtoInfo {
   public final MessageLite schema;
   public final String formatString;
   public final int flags;
   public final Object[] objects;

   public ProtoInfo(MessageLite schema, String formatString, Object[] objects) {
      this.schema = schema;
      this.formatString = formatString;
      this.objects = objects;
      char first = formatString.charAt(0);
      char next;
      // A first char below 0xD800 is the whole value; otherwise low 13 bits accumulate until a
      // smaller char ends it, so 0xE000 then 0x0001 gives 1 << 13 = 8192.
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // Larger values are spread over several chars, 13 bits per char
         int value = first & 8191;
         int index = 1;

         int shift;
         for(shift = 13; (next = formatString.charAt(index++)) >= '\ud800'; shift += 13) {
            value |= (next & 8191) << shift;
         }

         this.flags = value | next << shift;
      }
   }

   public final ProtoSyntax getSyntax() {
      int flags = this.flags;
      // Bit 0 is checked first, so flags 5 means PROTO2 even with bit 2 set.
      if ((flags & 1) != 0) {
         return ProtoSyntax.PROTO2;
      } else {
         return (flags & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
      }
   }
}
