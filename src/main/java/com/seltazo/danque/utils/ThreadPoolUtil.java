package com.seltazo.danque.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Shared background threads for work that must not run on the main thread. */
public class ThreadPoolUtil {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "danque-pool");
        t.setDaemon(true);
        return t;
    });

    public static Future<?> submit(Runnable task) {
        return POOL.submit(task);
    }
}
