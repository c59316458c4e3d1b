/*
 * Runs submitted tasks one at a time, in submission order, on a shared thread pool. execute queues
 * a wrapper that schedules the next task when its own task finishes or throws. active is non-null
 * while a task is queued on or running in the pool.
 */
package com.cytatix.kpbtprinter;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutor {
    public static final ExecutorService threadPool;
    private static final ThreadFactory threadFactory;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;
    /**
     * The pool queues up to 10 tasks once its 5 core threads are busy, then adds threads up to
     * 128. Only after that does the discard policy apply.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(10);

    static {
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                return new Thread(r, "AsyncTask #" + this.threadNumber.getAndIncrement());
            }
        };
        // 线程池饱和时丢弃队列中最老的任务,再尝试执行新传入的任务
        threadPool = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, poolQueue,
                threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public SerialExecutor() {
    }

    public synchronized void execute(final Runnable task) {
        this.tasks.offer(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    // Placed in finally so a task that throws still lets the queue move on.
                    SerialExecutor.this.scheduleNext();
                }

            }
        });
        // Starts the chain only when idle; otherwise the running wrapper picks this task up when
        // it finishes.
        if (this.active == null) {
            this.scheduleNext();
        }

    }

    protected synchronized void scheduleNext() {
        // poll returns null on an empty deque, which resets active so the next execute restarts
        // the chain.
        if ((this.active = this.tasks.poll()) != null) {
            threadPool.execute(this.active);
        }

    }

    public synchronized void clear() {
        // Only pending tasks are removed; the active one still runs and then finds the deque
        // empty.
        tasks.clear();
    }
}
