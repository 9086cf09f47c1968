/*
 * Keeps a private copy of a list of Quirk objects and answers lookups by class over it, along with
 * building a joined name string. Because the constructor copies the list, later changes to the
 * caller's list do not show here.
 */
package app.core;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComponentList {
   public final ArrayList items;

   public ComponentList(ArrayList items) {
      this.items = new ArrayList(items);
   }

   // Joins the simple class names with " | "; the result is not used
   public static void printClassNames(ComponentList components) {
      ArrayList names = new ArrayList();
      ArrayList items = components.items;
      int size = items.size();

      for (int i = 0; i < size; ++i) {
         names.add(((Quirk)items.get(i)).getClass().getSimpleName());
      }

      StringBuilder builder = new StringBuilder();
      Iterator iterator = names.iterator();
      if (iterator.hasNext()) {
         while (true) {
            builder.append((CharSequence)iterator.next());
            if (!iterator.hasNext()) {
               break;
            }

            builder.append((CharSequence)" | ");
         }
      }

   }

   /**
    * Matches the exact runtime class only, so a subclass of type is not found; returns the first
    * match or null.
    */
   public final Quirk findByClass(Class type) {
      ArrayList items = this.items;
      int size = items.size();

      for (int i = 0; i < size; ++i) {
         // An item that is not a Quirk fails this cast with ClassCastException.
         Quirk component = (Quirk)items.get(i);
         if (component.getClass() == type) {
            return component;
         }
      }

      return null;
   }

   /**
    * Unlike findByClass, subclasses match too: passing Quirk.class returns every item, in list
    * order.
    */
   public final ArrayList filterByClass(Class type) {
      ArrayList result = new ArrayList();
      ArrayList items = this.items;
      int size = items.size();

      for (int i = 0; i < size; ++i) {
         Quirk component = (Quirk)items.get(i);
         if (type.isAssignableFrom(component.getClass())) {
            result.add(component);
         }
      }

      return result;
   }

   /**
    * True when any item is type or a subclass of it; an empty list gives false.
    */
   public final boolean containsClass(Class type) {
      ArrayList items = this.items;
      int size = items.size();

      for (int i = 0; i < size; ++i) {
         Quirk component = (Quirk)items.get(i);
         if (type.isAssignableFrom(component.getClass())) {
            return true;
         }
      }

      return false;
   }
}
