/*
 * An Iterator with two modes. Kind 0 maps each element of a Sequence through the
 * IteratorSequence's transform. Kind 1 walks a view tree depth-first in pre-order, starting from a
 * ViewChildIterator. In that mode, source is a stack of parent-level iterators and iterator is the
 * level being read. next() descends into a group and climbs out of finished levels straight away,
 * so hasNext() only has to ask the current iterator.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class ViewTreeIterator implements Iterator, KMappedMarker {

   public final int kind;
   public final Object source;
   /**
    * In kind 1 this is replaced as the walk moves down and up the tree.
    */
   public Iterator iterator;


   public ViewTreeIterator(IteratorSequence sequence) {
      this.kind = 0;
      this.source = sequence;
      this.iterator = ((Sequence)sequence.source).iterator();
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      default:
         return this.iterator.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         return ((IteratorSequence)this.source).transform.invoke(this.iterator.next());
      default:
         Object item = this.iterator.next();
         ArrayList stack = (ArrayList)this.source;
         View view = (View)item;
         ViewGroup group;
         if(view instanceof ViewGroup) {
            group = (ViewGroup)view;
         } else {
            group = null;
         }

         Iterator children = null;
         if(group != null) {
            children = new ViewChildIterator(group);
         }

         // A group with children pushes the current level and reads its children next, so they
         // come right after their parent. For a root level holding A, where A has children B and
         // C, the order is A, B, C.
         if(children != null && children.hasNext()) {
            stack.add(this.iterator);
            this.iterator = children;
         } else {
            // Climb back to the nearest parent that still has children left
            while(!this.iterator.hasNext() && !stack.isEmpty()) {
               // Resumes the most recently pushed parent level.
               this.iterator = (Iterator)CollectionsKt.last(stack);
               CollectionsKt.removeLast(stack);
            }
         }

         return item;
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   /**
    * Starts a tree walk with an empty stack, reading the given children first.
    */
   public ViewTreeIterator(ViewChildIterator children) {
      this.kind = 1;
      this.source = new ArrayList();
      this.iterator = children;
   }
}
