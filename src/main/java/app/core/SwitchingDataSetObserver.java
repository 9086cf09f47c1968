/*
 * Forwards adapter data events to one of two targets, chosen by kind. Kind 0 treats the target as
 * a ClearListener; any other kind treats it as a PopupHolder.
 */
package app.core;

import android.database.DataSetObserver;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class SwitchingDataSetObserver extends DataSetObserver {
  public final int kind;
  public final Object target;

  public SwitchingDataSetObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged() {
    int kind = this.kind;
    Object inv = target;
    switch(kind) {
      // skipFirst is set before notifying, so the listener sees true during the change callback;
      // invalidation sets it back to false.
      case 0: ((ClearListener)inv).skipFirst = true;
        ((ClearListener)inv).notifyDataSetChanged();
        return;
      // Refreshes only while the popup is showing; invalidation dismisses the popup.
      default: if (((PopupHolder)inv).popupWindow.isShowing()) {
          ((PopupHolder)inv).refresh();
        }
        return;
    }
  }

  @Override
  public final void onInvalidated() {
    int kind = this.kind;
    Object inv = target;
    switch(kind) {
      case 0: ((ClearListener)inv).skipFirst = false;
        ((ClearListener)inv).notifyDataSetInvalidated();
        return;
      default: ((PopupHolder)inv).dismiss();
        return;
    }
  }

}
