/*
 * Forwards each breadcrumb to CrashlyticsCore by queuing a CrashlyticsTask through
 * core.implements_.else_. The task carries the message and the current time in milliseconds minus
 * core.instanceof_.
 */
package app.core;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
  public final CrashlyticsCore core;

  public CrashlyticsBreadcrumbHandler(CrashlyticsCore core) {
    this.core = core;
  }

  @Override
  public final void handleBreadcrumb(String message) {
    CrashlyticsCore core = this.core;
    long myAbsoluteStartTime = System.currentTimeMillis() - core.instanceof_;
    core.implements_.else_.abstract_(new CrashlyticsTask(core, myAbsoluteStartTime, message));
  }
}
