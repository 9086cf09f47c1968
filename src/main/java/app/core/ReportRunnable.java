/*
 * Runnable with two constructors, each of which fixes kind and fills the untyped slots that run
 * casts back. Kind 0 shows a currency-change message in a status text view. Kind 1 hands a
 * Crashlytics session event to the reporting coordinator.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.valdanex.cashreader.R;

import java.util.Arrays;

public final class ReportRunnable implements Runnable {
    public final Object second, first, third;
    public final int kind;
    public final boolean flag;

    /**
     * Sets kind 0. The flag chooses between the downloading and processing messages, and newCurr
     * supplies the currency name resource.
     */
    public ReportRunnable(ContextView statusTextView, AppComponent appScopedContext, boolean downloading, Container newCurr) {
        this.kind = 0;
        this.second = appScopedContext;
        this.first = statusTextView;
        this.flag = downloading;
        this.third = newCurr;
    }

    /**
     * Sets kind 1. The coordinator, the event and the metadata are stored for a single forwarding
     * call in run.
     */
    public ReportRunnable(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event report, EventMetadata onCompleteListener, boolean flag) {
        this.kind = 1;
        this.first = sessionReportingCoordinator;
        this.second = report;
        this.third = onCompleteListener;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContextView statusTextView = (ContextView) this.first;
                AppComponent appScopedContext = (AppComponent) this.second;
                Container newCurr = (Container) this.third;
                TextView mView = statusTextView.textView;

                // Value 1 is the platform's polite live region, so accessibility services announce
                // the text change once current speech finishes.
                mView.setAccessibilityLiveRegion(1);

                // The message template comes from the app-scoped component, while the currency
                // name below is read through the view's own context.
                String stringRef = appScopedContext.getString(this.flag ? R.string.alert_changecurrency_downloading : R.string.alert_changecurrency_processing);

                Object[] objArr = new Object[1];
                Context context = mView.getContext();

                // The currency name is looked up through the container's resourceId and becomes
                // the template's only format argument.
                objArr[0] = context.getString(newCurr.resourceId);
                // String.format uses the default locale when filling in the one argument.
                mView.setText(String.format(stringRef, Arrays.copyOf(objArr, 1)));
                break;
            case 1:
                SessionReportingCoordinator reportingCoordinator = (SessionReportingCoordinator) this.first;
                CrashlyticsReport.Session.Event report = (CrashlyticsReport.Session.Event) this.second;
                EventMetadata onCompleteListener = (EventMetadata) this.third;

                // Passes the event, the metadata's else_ value and the flag to the coordinator's
                // abstract_ member.
                reportingCoordinator.abstract_.package__2(report, onCompleteListener.else_, this.flag);
                break;
        }
    }
}
