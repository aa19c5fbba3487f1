/*
 * Runs du tasks on a fixed-size thread pool and keeps each task's Future in a concurrent map keyed
 * by the task, so a task can later be removed and, if asked, cancelled.
 */
package com.amap.api.services.a;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class dt {
    private static dt a;
    private ExecutorService                      b;
    private ConcurrentHashMap<du, Future<?>> taskFutures = new ConcurrentHashMap<du, Future<?>>();

    // Drops a finished task's future without cancelling it.
    private du.a finishListener = new du.a() {
        @Override
        public void b(du task) {
            dt.this.a(task, false);
        }

        @Override
        public void a(du task) {
        }
    };

    private dt(int nThreads) {
        try {
            // Core and maximum size are equal, so the pool never grows past nThreads; once 256
            // tasks are queued, further submissions are rejected under the executor's default
            // policy.
            b = new ThreadPoolExecutor(nThreads, nThreads, 0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(256));
        } catch (Throwable t) {
            cd.c(t, "TPool", "ThreadPool");
            t.printStackTrace();
        }
    }

    public static dt a(int nThreads) {
        return new dt(nThreads);
    }

    /**
     * Removing first makes repeated calls harmless, since a second call finds null; cancel(true)
     * also interrupts a running task.
     */
    private synchronized void a(du task, boolean cancel) {
        try {
            Future<?> f = taskFutures.remove(task);
            if (cancel && f != null) {
                f.cancel(true);
            }
        } catch (Throwable t) {
            cd.c(t, "TPool", "removeQueue");
            t.printStackTrace();
        }
    }

}
