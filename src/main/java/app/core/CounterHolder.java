/*
 * Immutable count value; every instance shares one static LOCK built at class load.
 */
package app.core;

public final class CounterHolder {
   public final int count;
   public static final LockObject LOCK = new LockObject(new Object());

   public CounterHolder(int count) {
      this.count = count;
   }
}
