/*
 * Posts runnables to a Handler on a given looper, the main looper by default, and keeps every
 * posted task in a shared list until it runs. Each task is wrapped in a TimedTask, which removes
 * itself from the list when run. post goes to whichever inner poster is current; the constructor
 * picks the immediate one, which lists and posts, while the queued one only lists. All list access
 * is synchronized on the list.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.List;

/**
 * <pre>
 * desc   : 主线程处理器
 * </pre>
 */

public class MainThreadPoster implements TaskPoster {
    private Handler handler;
    private List<TimedTask> queue;
    private TaskPoster poster;
    private ImmediatePoster immediatePoster;
    private QueuedPoster queuedPoster;
    private int flags = 0;

    class TimedTask implements Runnable {
        private Runnable task;
        /**
         * Defaults to the creation time in milliseconds since boot; QueuedPoster sets it to 0.
         */
        private long uptime = SystemClock.uptimeMillis();

        private Message message;


        TimedTask(Runnable task) {
            setTask(task);
        }

        @Override
        public void run() {
            synchronized (queue) {
                queue.remove(this);
            }
            // With no task set, the stored message is handed to its own target handler instead.
            if (getTask() != null) {
                getTask().run();
            } else {
                message.getTarget().dispatchMessage(message);
            }
        }

        public Runnable getTask() {
            return task;
        }

        public void setTask(Runnable task) {
            this.task = task;
        }

        public void setUptime(long uptime) {
            this.uptime = uptime;
        }
    }

    /**
     * Only queues the task without posting it to the handler.
     */
    class QueuedPoster extends ImmediatePoster {
        @Override
        public boolean post(Runnable task) {
            synchronized (queue) {
                TimedTask timedTask = new TimedTask(task);
                timedTask.setUptime(0);
                queue.add(timedTask);
            }
            return true;
        }
    }

    class ImmediatePoster implements TaskPoster {
        public ImmediatePoster() {
        }

        @Override
        public boolean post(Runnable task) {
            synchronized (queue) {
                TimedTask timedTask = new TimedTask(task);
                queue.add(timedTask);
                // Handler.post returns false if the looper is exiting; the task then stays in the
                // list.
                return handler.post(timedTask);
            }
        }
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks every message as handled, so the Handler does not go on to its
            // own handleMessage.
            dispatch(msg);
            return true;
        }
    };

    public MainThreadPoster() {
        this(Looper.getMainLooper(), 0);
    }

    public MainThreadPoster(Looper looper, int flags) {
        this.flags = flags;
        handler = new Handler(looper, callback);
        queue = new LinkedList<>();
        immediatePoster = new ImmediatePoster();
        poster = immediatePoster;
        queuedPoster = new QueuedPoster();
    }

    @Override
    public boolean post(Runnable task) {
        return poster.post(task);
    }

    public void dispatch(Message msg) {
    }
}
