/*
 * Descriptor for an array of the given element, whose serial name is the element's name plus
 * "Array", e.g. "Point" becomes "PointArray".
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayTypeDescriptor extends AbstractIndexedList {
   public final String arraySuffixName;

   public ArrayTypeDescriptor(SerialDescriptor element) {
      super(element);
      element.getClass();
      this.arraySuffixName = element.getSerialName() + "Array";
   }

   @Override
   public final String getSerialName() {
      return arraySuffixName;
   }

}
