/*
 * Accepts a task for later execution and reports whether it was accepted.
 */
package util;

interface TaskPoster {
    boolean post(Runnable task);
}
