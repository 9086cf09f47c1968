/*
 * Runs as a Consumer of an Integer for one crash-reporting session. It wraps the value in a
 * profiling trigger inside a ProfilingManagerInfo report and converts that to JSON. The JSON is
 * written under the name profiling-manager-info for the session captured at construction.
 */
package app.core;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoWriter implements Consumer {
    public final SessionReportingCoordinator coordinator;
    public final String sessionId;

    public ProfilingInfoWriter(SessionReportingCoordinator reportingCoordinator, String sessionId) {
        this.coordinator = reportingCoordinator;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object obj) {
        SessionReportingCoordinator reportingCoordinator = this.coordinator;
        String sessionId = this.sessionId;
        // The argument must be an Integer; any other type throws ClassCastException before
        // anything is written.
        Integer num = (Integer) obj;
        CrashlyticsReportPersistence reportPersistence = reportingCoordinator.abstract_;

        // The trigger is built first and nested into the info builder, so the number ends up
        // inside the trigger.
        CrashlyticsReport.ProfilingManagerInfo.Builder builder = CrashlyticsReport.ProfilingManagerInfo.else_();
        CrashlyticsReport.ProfilingManagerInfo.ProfilingTrigger.Builder triggerBuilder = CrashlyticsReport.ProfilingManagerInfo.ProfilingTrigger.else_();
        triggerBuilder.abstract_(num);
        builder.abstract_(triggerBuilder.else_());

        CrashlyticsReport.ProfilingManagerInfo info = builder.else_();
        try {
            String json = CrashlyticsReportJsonTransform.else_.abstract_(info);
            // The write target comes from the persistence object's abstract_ field, given the
            // session id and the fixed name.
            CrashlyticsReportPersistence.continue_(reportPersistence.abstract_.abstract_(sessionId, "profiling-manager-info"), json);
        } catch (IOException unused) {
            // Failing to persist the profiling info is ignored
        }
    }
}
