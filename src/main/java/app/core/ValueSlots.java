/*
 * Mutable holder of paired integers: setPair records both inputs, marks a pending pair, and copies
 * each input that is not MIN_VALUE into firstValue or secondaryLimit, swapping the roles of the
 * inputs when reversed is set.
 */
package app.core;

public final class ValueSlots {
  public boolean reversed;
  public int firstInput;
  public int firstValue;
  public int secondInput;
  public int secondValue;
  public int primaryLimit;
  public int secondaryLimit;
  public boolean hasPending;

  public final void setPair(int left, int right) {
    firstInput = left;
    secondInput = right;
    hasPending = true;
    if (reversed) {
      // MIN_VALUE leaves its target unchanged: reversed with (5, MIN_VALUE) sets secondaryLimit to
      // 5 and keeps firstValue.
      if (right != Integer.MIN_VALUE) {
        firstValue = right;
      }
      if (left != Integer.MIN_VALUE) {
        secondaryLimit = left;
      }
    } else {
      if (left != Integer.MIN_VALUE) {
        firstValue = left;
      }
      if (right != Integer.MIN_VALUE) {
        secondaryLimit = right;
      }
    }
  }
}
