/*
 * Runnable that carries two CameraInternal values, their two StateRecords and one map entry. On
 * run it passes them, in that order, to the owner's linkConsumers. All fields are final, so the
 * arguments are fixed when the task is created.
 */
package app.core;

import java.util.Map;

public final class EntryDispatchTask implements Runnable {

   public final RequestBuilder owner;
   public final CameraInternal first;
   public final CameraInternal second;
   public final StateRecord firstState;
   public final StateRecord secondState;
   public final Map.Entry entry;


   public EntryDispatchTask(RequestBuilder owner, CameraInternal first, CameraInternal second, StateRecord firstState, StateRecord secondState, Map.Entry entry) {
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.firstState = firstState;
      this.secondState = secondState;
      this.entry = entry;
   }

   @Override
   public final void run() {
      RequestBuilder owner = this.owner;
      CameraInternal first = this.first;
      CameraInternal second = this.second;
      StateRecord firstState = this.firstState;
      StateRecord secondState = this.secondState;
      Map.Entry entry = this.entry;
      owner.linkConsumers(first, second, firstState, secondState, entry);
   }
}
