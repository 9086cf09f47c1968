package app.core;

/**
 * get and set cast the receiver to DayOfYearSource and the value to Integer; other types fail with
 * ClassCastException.
 */
public final class DayOfYearProperty extends DelegatedProperty {

   public static final DayOfYearProperty DAY_OF_YEAR = new DayOfYearProperty(DayOfYearSource.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;");


   @Override
   public final Object get(Object receiver) {
      return ((DayOfYearSource)receiver).getDayOfYear();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((DayOfYearSource)receiver).setDayOfYear((Integer)value);
   }

   public DayOfYearProperty(Class owner, String name, String signature) {
      super(owner, name, signature);
   }
}
