/*
 * Forwards a boolean change to each listener registered on the owner, on the main thread.
 */
package app.core;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerBroadcaster implements BooleanListener {
  public final Factory owner;

  public ListenerBroadcaster(Factory owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(boolean z) {
    Util.assertMainThread();
    ArrayList arrayList = null;
    // Copies the set under the owner's lock and notifies outside it, so listeners may register or
    // unregister during the callback.
    synchronized (this.owner) {
      arrayList = new ArrayList<>((HashSet) this.owner.listeners);
    }

    for (Object booleanListener : arrayList) {
      ((BooleanListener) booleanListener).onChanged(z);
    }
  }
}
