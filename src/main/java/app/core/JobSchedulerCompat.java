package app.core;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public abstract class JobSchedulerCompat {
    static {
        WorkerHelper.tag("SystemJobScheduler");
    }

    public static final int FLAGS = 0;

    public static final JobScheduler getJobScheduler(Context context) {
        Object systemService = context.getSystemService("jobscheduler");
        JobScheduler jobScheduler = (JobScheduler) systemService;
        // On API 34 and above the scheduler is wrapped. Below that, the system instance is
        // returned as is.
        if (Build.VERSION.SDK_INT >= 34) {
            return JobSchedulerWrapper.wrap(jobScheduler);
        }
        return jobScheduler;
    }
}
