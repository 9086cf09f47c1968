/*
 * Parses protobuf fields that have no known definition into an UnknownFieldSet. The wire type in
 * the low three bits of the tag chooses how the value is read, and groups are read recursively
 * until their end tag. getMutableUnknownFields gives a message a writable set to store into.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class UnknownFieldSetParser {
   public static boolean parseUnknownField(int depth, Object fields, ParseContext context) throws IOException {
      CodedInput input = (CodedInput) context.input;
      int tag = context.tag;
      // The tag holds the field number above three wire-type bits; for example, tag 26 means field
      // 3 with wire type 2.
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
         case 0:
            context.expectWireType(0);
            // Each value is stored under its field number shifted left by 3, with the wire type in
            // the low bits; field 3 as a varint is stored under 24.
            long varint = input.readUInt64();
            ((UnknownFieldSet) fields).storeField(fieldNumber << 3, varint);
            return true;
         case 1:
            context.expectWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFieldSet) fields).storeField((fieldNumber << 3) | 1, fixed64);
            return true;
         case 2:
            ByteString bytes = context.readBytes();
            ((UnknownFieldSet) fields).storeField((fieldNumber << 3) | 2, bytes);
            return true;
         case 3:
            // A start-group tag opens a new set with room for 8 entries; the depth check throws
            // before any nested field is read.
            UnknownFieldSet group = new UnknownFieldSet(0, new int[8], new Object[8], true);
            int groupTag = fieldNumber << 3;
            int endTag = groupTag | 4;
            int nestedDepth = depth + 1;
            if (nestedDepth >= 100) {
               throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }

            int nextTag;
            do {
               // Reads nested fields until the input ends (readTag returns Integer.MAX_VALUE) or a
               // nested call returns false on an end-group tag.
               nextTag = context.readTag();
            } while (nextTag != Integer.MAX_VALUE && parseUnknownField(nestedDepth, group, context));

            // The last tag read must be the matching end group; for field 3 that is 28.
            if (endTag != context.tag) {
               throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            } else {
               // The nested set is made immutable before it is stored in the enclosing set.
               if (group.mutable) {
                  group.mutable = false;
               }

               ((UnknownFieldSet) fields).storeField(groupTag | 3, group);
               return true;
            }
         case 4:
            // Returning false ends the caller's group loop, which then checks this tag against the
            // expected end tag.
            return false;
         case 5:
            context.expectWireType(5);
            int fixed32 = input.readFixed32();
            ((UnknownFieldSet) fields).storeField((fieldNumber << 3) | 5, fixed32);
            return true;
         default:
            // Wire types 6 and 7 have no meaning and are rejected.
            throw InvalidProtocolBufferException.invalidWireType();
      }
   }

   /**
    * DEFAULT_INSTANCE is compared by identity and replaced with a new mutable set, so writes never
    * reach the shared default.
    */
   public static UnknownFieldSet getMutableUnknownFields(Object message) {
      GeneratedMessageLite generated = (GeneratedMessageLite) message;
      UnknownFieldSet unknownFields = generated.unknownFields;
      if (unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
         unknownFields = new UnknownFieldSet(0, new int[8], new Object[8], true);
         generated.unknownFields = unknownFields;
      }

      return unknownFields;
   }
}
