// Stand-in for the unserved Huawei hmf tasks library: the outcome of an asynchronous job, completed
// once with a result or an exception.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Records the outcome; only the first completion counts. */
    boolean complete(TResult result, Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            lock.notifyAll();
            return true;
        }
    }
}
