/*
 * Holds one piece of a byte buffer kept in a circular doubly linked list. Readable bytes lie
 * between pos and limit within an array of at most 8192 bytes. Only the owner segment may receive
 * writes. share returns a second view over the same array, and both sides are then marked shared.
 */
package app.core;

import kotlin.collections.ArraysKt;

public final class Segment {
   public final byte[] data;
   public final boolean owner;
   public int pos;
   public Segment prev;
   public Segment next;
   public boolean shared;
   public int limit;

   public Segment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public Segment(byte[] data, int pos, int limit, boolean shared) {
      data.getClass();
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = false;
   }

   public final void push(Segment segment) {
      segment.getClass();
      // Links the segment just before this one. When this is the list head, that puts the new
      // segment at the tail.
      segment.next = this;
      segment.prev = this.prev;
      Segment previous = this.prev;
      previous.getClass();
      previous.next = segment;
      this.prev = segment;
   }

   public final Segment share() {
      this.shared = true;
      byte[] data = this.data;
      int pos = this.pos;
      int limit = this.limit;
      return new Segment(data, pos, limit, true);
   }

   public final Segment pop() {
      // Returns the predecessor, or null when this was the only segment. It then unlinks this one.
      Segment result = this.prev;
      if (result == this) {
         result = null;
      }

      Segment neighbor = this.next;
      neighbor.getClass();
      neighbor.prev = this.prev;
      neighbor = this.prev;
      neighbor.getClass();
      neighbor.next = this.next;
      this.prev = null;
      this.next = null;
      return result;
   }

   public final void writeTo(Segment sink, int byteCount) {
      sink.getClass();
      byte[] sinkData = sink.data;
      if (sink.owner) {
         int sinkLimit = sink.limit;
         int newLimit = sinkLimit + byteCount;
         // When the bytes will not fit past 8192, the sink's live bytes move to the start of its
         // array. This is refused if the sink is shared, since other views see the same array, or
         // if even after the move they would not fit. Example: pos 6000, limit 8000, writing 1000
         // gives a new limit of 9000. The span 3000 fits, so the bytes are moved to 0–2000 and the
         // copy lands at 2000–3000.
         if (newLimit > 8192) {
            if (sink.shared) {
               ErrorThrower.failIllegalArgument("");
               return;
            }

            int sinkPos = sink.pos;
            if (newLimit - sinkPos > 8192) {
               ErrorThrower.failIllegalArgument("");
               return;
            }

            ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         int destination = sink.limit;
         int sourcePos = this.pos;
         ArraysKt.copyInto(this.data, sinkData, destination, sourcePos, sourcePos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
      } else {
         ErrorThrower.failIllegalStateMessage("only owner can write");
      }
   }
}
