package com.zenbefen.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {

    /**
     * Runs the task on its own single thread, first after delayMs and then every periodMs.
     */
    public static ScheduledExecutorService executeScheduleAtFixedRate(Runnable task, long delayMs, long periodMs) {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
        return service;
    }

    /**
     * Shuts the pool down; periodic tasks stop and no new run starts. A null pool is ignored.
     */
    public static void releaseThreadPool(ExecutorService service) {
        if (service != null) {
            service.shutdown();
        }
    }
}
