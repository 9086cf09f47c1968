/*
 * A Kotlin mutable property reference for dayOfYear on DayOfWeekHolder. get and set cast the
 * receiver and pass the Integer through the holder's own accessors, and DAY_OF_YEAR is the shared
 * instance.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DayOfYearProperty extends MutablePropertyReference1Impl {

   /**
    * The third argument is the JVM signature of the getter that this reference stands for.
    */
   public static final DayOfYearProperty DAY_OF_YEAR = new DayOfYearProperty(DayOfWeekHolder.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;");


   @Override
   public final Object get(Object receiver) {
      return ((DayOfWeekHolder)receiver).getDayOfYear();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((DayOfWeekHolder)receiver).setDayOfYear((Integer)value);
   }

   public DayOfYearProperty(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }
}
