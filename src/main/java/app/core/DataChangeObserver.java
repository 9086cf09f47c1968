/*
 * Abstract observer notified of a full data change, or of a changed position range with a payload.
 */
package app.core;

public abstract class DataChangeObserver {
   public abstract void onChanged();

   public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);
}
