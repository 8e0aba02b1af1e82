/*
 * A JobService for API 21 and later whose onCreate calls startJobSheduler; onStartJob returns
 * false, so a started job counts as finished at once, and onStopJob returns false, so a stopped
 * job is not rescheduled.
 */
package com.telvalix.shrmt.android.push;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JpushService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
        //启动任务
        startJobSheduler();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    public void startJobSheduler() {
    }
}
