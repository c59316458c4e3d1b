/*
 * Adapts a progress callback to the task interface. start reports the callback finished at once
 * and never calls the completion it receives, so a LoaderChain ending with this task stops here.
 * cancel is passed through, and a null callback makes both methods do nothing.
 */
package app.sync;

import app.task.ProgressCallback;
import app.task.Task;

public class SyncTaskWrapper implements Task {

    private ProgressCallback task;

    public SyncTaskWrapper(ProgressCallback task) {
        this.task = task;
    }

    @Override
    public void start(Completion completion) {
        if (task != null) {
            task.onFinish();
        }
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }
}
