/*
 * Implements a task that completes at most once under a private lock. The first call to setResult
 * or setException records the outcome, wakes threads waiting on the lock and runs the registered
 * listeners, and any later call returns without effect.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public final class CompletableTask<TResult> extends com.huawei.hmf.tasks.Task<TResult>
{
	private final Object lock = new Object();
	private List<com.huawei.hmf.tasks.OnCompleteListener<TResult>> listeners = new ArrayList<>();

	private boolean completed;
	private TResult result;
	private Exception exception;

	private void notifyListeners()
	{
		synchronized (lock)
		{
			for (com.huawei.hmf.tasks.OnCompleteListener<TResult> listener : listeners)
			{
				try
				{
					listener.onComplete(this);
				}
				catch (RuntimeException e)
				{
					// An exception from a listener stops the loop, so the remaining listeners are
					// not run, and it leaves setResult or setException as a RuntimeException.
					throw e;
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
			// Nulling the list is possible because the completed flag stops this method from
			// running a second time.
			listeners = null;
		}
	}

	public final void setException(Exception e)
	{
		synchronized (lock)
		{
			if (completed)
			{
				return;
			}
			completed = true;
			this.exception = e;
			lock.notifyAll();
			notifyListeners();
		}
	}

	public final void setResult(TResult result1)
	{
		synchronized (lock)
		{
			if (completed)
			{
				return;
			}
			completed = true;
			this.result = result1;
			lock.notifyAll();
			notifyListeners();
		}
	}
}
