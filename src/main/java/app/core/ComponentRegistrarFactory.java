/*
 * A Firebase ComponentFactory whose kind, set at construction, chooses which component abstract_
 * builds from the ComponentContainer. The same Qualified key is used in every case: kind 0 uses it
 * to fetch an Executor, and the other kinds pass it on to the registrar they delegate to.
 */
package app.core;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements ComponentFactory {
   public final int kind;
   public final Qualified qualified;

   public ComponentRegistrarFactory(Qualified qualified, int kind) {
      this.kind = kind;
      this.qualified = qualified;
   }

   @Override
   public final Object abstract_(ComponentContainer container) {
      int kind = this.kind;
      Qualified qualified = this.qualified;
      // Only 0 and 1 are matched explicitly; every other kind, including negative values, falls
      // through to the remote config registrar.
      switch(kind) {
      case 0:
         // Builds the heartbeat controller from the container's Context, a value from the
         // container's FirebaseApp, lookups for HeartBeatConsumer and UserAgentPublisher, and the
         // Executor registered under the qualified key.
         return new DefaultHeartBeatController((Context)container.else_(Context.class), ((FirebaseApp)container.else_(FirebaseApp.class)).instanceof_(), container.continue_(HeartBeatConsumer.class), container.default_(UserAgentPublisher.class), (Executor)container.protected_(qualified));
      case 1:
         return FirebasePerfRegistrar.abstract_(qualified, container);
      default:
         return RemoteConfigRegistrar.else_(qualified, container);
      }
   }
}
