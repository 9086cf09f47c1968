/*
 * Listens for app background state changes and, each time the app returns to the foreground, calls
 * abstract_ on the DefaultHeartBeatController supplied by the app's case_ provider.
 */
package app.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class BackgroundHeartbeatListener implements FirebaseApp.BackgroundStateChangeListener {
  public final FirebaseApp app;

  public BackgroundHeartbeatListener(FirebaseApp app) {
    this.app = app;
  }

  @Override
  public final void onBackgroundStateChanged(boolean background) {
    Object lock = FirebaseApp.throws_;
    // A move into the background does nothing.
    if (!background) {
      ((DefaultHeartBeatController) app.case_.get()).abstract_();
    }
  }
}
