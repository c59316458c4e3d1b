/*
 * Runs a list of tasks one after another: each completion starts the task at its index and hands
 * it a new link for the next index.
 */
package app.sync;

import app.task.Task;

import java.util.List;

/**
 * Loader链，用于加载所有Loader
 *
 */
public class LoaderChain implements Task.Completion {

    private List<Task> loaders;
    private int index;

    public LoaderChain(List<Task> loaders, int index) {
        this.loaders = loaders;
        this.index = index;
    }

    @Override
    public void onComplete() {
        // A link past the end throws. With three tasks, for example, the link with index 3 fails
        // with "loaders size is 3" if the last task completes.
        if (index >= loaders.size()) {
            throw new RuntimeException("loaders size is " + loaders.size());
        }
        LoaderChain chain = new LoaderChain(loaders, index + 1);
        loaders.get(index).start(chain);
    }
}
