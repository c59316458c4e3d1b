package util;

import app.logger.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a group of tasks side by side and then one finishing step, on the thread that calls run
 * (which waits for the group). The finishing step runs only when every task of the group
 * completed; a failed task is logged and the step is skipped.
 */
public final class TaskChain {
    private final Runnable finish;
    private final List<Runnable> tasks = new ArrayList<>();

    private TaskChain(Runnable finish) {
        this.finish = finish;
    }

    /**
     * A chain whose finishing step is finish.
     */
    public static TaskChain start(Runnable finish) {
        return new TaskChain(finish);
    }

    public TaskChain then(List<Runnable> group) {
        if (group != null) {
            tasks.addAll(group);
        }
        return this;
    }

    /**
     * Runs the tasks (at most four at a time) and waits for them, then the finishing step.
     * Returns whether the finishing step ran.
     */
    public boolean run() {
        boolean ok = true;
        if (!tasks.isEmpty()) {
            ExecutorService executor = Executors.newFixedThreadPool(Math.min(4, tasks.size()));
            try {
                List<Future<?>> futures = new ArrayList<>();
                for (Runnable task : tasks) {
                    futures.add(executor.submit(task));
                }
                for (Future<?> future : futures) {
                    try {
                        future.get();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        ok = false;
                    } catch (Exception e) {
                        AppLog.logException(e);
                        ok = false;
                    }
                }
            } finally {
                executor.shutdown();
            }
        }
        if (ok && finish != null) {
            finish.run();
        }
        return ok;
    }
}
