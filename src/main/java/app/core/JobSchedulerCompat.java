/*
 * Gets the platform JobScheduler from a Context; on API level 34 and later it returns the
 * scheduler scoped to the WorkManager namespace, so jobs scheduled through it are kept apart from
 * jobs outside that namespace.
 */
package app.core;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;

public abstract class JobSchedulerCompat {
    static {
        Logger.tagWithPrefix("SystemJobScheduler");
    }

    public static final int FLAGS = 0;

    public static final JobScheduler getJobScheduler(Context context) {
        Object systemService = context.getSystemService("jobscheduler");
        JobScheduler jobScheduler = (JobScheduler) systemService;
        if (Build.VERSION.SDK_INT >= 34) {
            return jobScheduler.forNamespace(JobSchedulerExtKt.WORKMANAGER_NAMESPACE);
        }
        return jobScheduler;
    }
}
