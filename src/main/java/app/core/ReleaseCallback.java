/*
 * A Function1 whose behaviour is chosen by kind. Kind 0 takes a completion cause and shuts the
 * target down. Any other kind returns the target's active flag, read under its lock.
 */
package app.core;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReleaseCallback implements Function1 {
   public final int kind;
   public final TargetHandle target;

   public ReleaseCallback(TargetHandle target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      TargetHandle target = this.target;
      switch (this.kind) {
         case 0: {
            Throwable cause = (Throwable) argument;
            // The state change and the registry removal each hold their own lock, one after the
            // other and never nested. Only after both does closedSignal complete and the target's
            // scope get cancelled.
            synchronized (target.lock) {
               target.state = TargetState.RELEASED;
               target.toString();
            }
            TargetRegistry registry = target.registry;
            Objects.toString(target);
            synchronized (registry.lock) {
               registry.pendingTargets.remove(target);
            }
            target.closedSignal.complete(Unit.INSTANCE);
            ScopeUtils.cancelScope(target.scope, null);
            return Unit.INSTANCE;
         }
         default: {
            ((Unit) argument).getClass();
            boolean active;
            synchronized (target.lock) {
               active = target.active;
            }
            return active;
         }
      }
   }
}
