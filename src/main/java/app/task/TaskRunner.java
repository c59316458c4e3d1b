/*
 * Runs a Callable on a given Executor and returns an hmf Task that completes with the value it
 * returns or fails with the exception it throws.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunner
{
	public final <TResult> com.huawei.hmf.tasks.Task<TResult> submit(Executor executor, final Callable<TResult> callable)
	{
		final com.huawei.hmf.tasks.TaskCompletionSource completionSource = new com.huawei.hmf.tasks.TaskCompletionSource<>();
		try
		{
			executor.execute(new Runnable()
			{
				@Override
				public final void run()
				{
					try
					{
						completionSource.setResult(callable.call());
					}
					catch (Exception e)
					{
						// A checked or unchecked exception from the callable fails the task
						// instead of escaping onto the executor's thread.
						completionSource.setException(e);
					}
				}
			});
		}
		catch (Exception e)
		{
			// If execute itself throws, for example when the executor rejects the job, the task is
			// failed with that exception and is still returned.
			completionSource.setException(e);
		}
		return completionSource.getTask();
	}
}
