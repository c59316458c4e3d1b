/*
 * Receives progress counts, an error or completion, and supports cancellation.
 */
package app.task;

public interface ProgressCallback {
    void cancel();

    void onProgress(int total);

    void onError(Throwable error);

    void onFinish();
}
