/*
 * Runs tasks on one shared cached thread pool, created together with the class, which reuses idle
 * threads and starts new ones as needed.
 */
package com.melneren.pai_my.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static TaskExecutor instance = new TaskExecutor();

    private ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public synchronized void execute(Runnable task) {
        // Tasks are dropped without error when the pool is missing or shut down.
        if (executor == null || executor.isShutdown())
            return;
        executor.execute(task);
    }

}
