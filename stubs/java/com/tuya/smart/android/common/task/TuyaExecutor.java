/*
 * Stand-in for the vendor SDK's thread pools (the vendor's SDK is not served): a shared pool that runs
 * on the caller's thread when it is full, one that drops its oldest waiting task when full, and a
 * single worker thread.
 */
package com.tuya.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TuyaExecutor {

    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    private final ThreadPoolExecutor callerRuns = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), r -> daemon(r, "tuya-caller-runs"), new ThreadPoolExecutor.CallerRunsPolicy());
    private final ThreadPoolExecutor discardOldest = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), r -> daemon(r, "tuya-discard-oldest"), new ThreadPoolExecutor.DiscardOldestPolicy());
    private final ExecutorService single = Executors.newSingleThreadExecutor(r -> daemon(r, "tuya-single"));

    private TuyaExecutor() {
    }

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable task) {
        callerRuns.execute(task);
    }

    public void excutorDiscardOldestPolicy(Runnable task) {
        discardOldest.execute(task);
    }

    public void executeSingleThread(Runnable task) {
        single.execute(task);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
