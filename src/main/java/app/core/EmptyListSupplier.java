/*
 * Singleton that returns a new empty ArrayList on each call, usable both as a Callable and as an
 * RxJava Function whose argument is ignored. Because every call builds a new list, callers can
 * change it without affecting one another.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum EmptyListSupplier implements Callable, io.reactivex.functions.Function {
   INSTANCE;

   public static <T> Callable<List<T>> asCallable() {
      return INSTANCE;
   }

   public static <T, O> io.reactivex.functions.Function asFunction() {
      return INSTANCE;
   }

   @Override
   public List<Object> call() {
      return new ArrayList();
   }

   @Override
   public List<Object> apply(Object value) {
      return new ArrayList();
   }
}
