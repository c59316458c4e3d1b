/*
 * Startable, cancellable unit of work that reports completion through Completion.
 */
package app.task;

public interface Task {

    interface Completion {
        void onComplete();
    }

    void start(Completion callback);
    void cancel();
}
