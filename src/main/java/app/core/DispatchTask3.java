/*
 * A menu-selection listener that acts by type. Type 0 rebuilds a camera use-case session while its
 * state lock is marked pending. Type 1 reattaches a scope and unbinds. Any other type forwards the
 * event to each child listener of a CompositeListener in list order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DispatchTask3 implements MenuItemSelectionListener {

   /**
    * Chooses the branch in onMenuItemSelected and fixes what target must be: UseCaseState for 0,
    * ScopeAttacher for 1, CompositeListener otherwise.
    */
   public final int type;
   public final Object target;


   public DispatchTask3(int type, Object target) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onMenuItemSelected(Emitter emitter, Callback callback) {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0:
         UseCaseState state = (UseCaseState)target;
         // With no camera, the event is ignored and the lock is not touched.
         if(state.getCamera() != null) {
            StateLock lock = state.stateLock;
            lock.getClass();
            StringDecoder.assertNotSyncing();
            // The lock is marked pending before the session is created and cleared only after
            // finish(), so the whole rebuild happens while pending is set.
            lock.pending = true;
            state.setPending(true);
            Object[] values = new Object[1];
            String cameraId = state.getCameraId();
            UseCaseConfig config = (UseCaseConfig)state.config;
            StreamSpec streamSpec = state.streamSpec;
            streamSpec.getClass();
            CreateSessionResult session = state.createSession(cameraId, config, streamSpec);
            state.session = session;
            values[0] = session.getValue();
            ArrayList results = new ArrayList(1);
            Object value = values[0];
            // A null session value throws here, before any results are published.
            Objects.requireNonNull(value);
            results.add(value);
            state.setResults(Collections.unmodifiableList(results));
            state.finish();
            StateLock unlockState = state.stateLock;
            unlockState.getClass();
            StringDecoder.assertNotSyncing();
            unlockState.pending = false;
            unlockState.unlock();
         }
         break;
      case 1:
         ScopeAttacher attacher = (ScopeAttacher)target;
         if(attacher.getCamera() != null) {
            attacher.attachScope((ScopeHolder)attacher.scopeHolder, attacher.owner);
            attacher.unbind();
         }
         break;
      default:
         // The size is read once, so listeners added during dispatch are not reached on this pass.
         ArrayList listeners = ((CompositeListener)target).listeners;
         int size = listeners.size();
         int i = 0;

         while(i < size) {
            Object listener = listeners.get(i);
            ++i;
            ((MenuItemSelectionListener)listener).onMenuItemSelected(emitter, callback);
         }
      }
   }
}
