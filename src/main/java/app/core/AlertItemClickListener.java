/*
 * Handles a click on one row of a dialog's multi-choice list. It copies the row's checked state
 * from the list view into the shared checkedItems array, if there is one, and then reports the
 * position and that state to the multi-choice listener along with the dialog.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
  public final DialogParams parent;
  public final AlertController$RecycleListView listView;
  public final DialogController adapter;

  public AlertItemClickListener(
      DialogParams parent,
      AlertController$RecycleListView listView,
      DialogController adapter) {
    this.parent = parent;
    this.listView = listView;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
    DialogParams params = parent;
    boolean[] checkedItems = params.checkedItems;
    AbsListView list = listView;
    // The array is optional, but when it is present it must have a slot for position i.
    if (checkedItems != null) {
      checkedItems[i] = list.isItemChecked(i);
    }
    params.multiChoiceListener.onClick(
        adapter.dialog,
        i,
        list.isItemChecked(i));
  }
}
