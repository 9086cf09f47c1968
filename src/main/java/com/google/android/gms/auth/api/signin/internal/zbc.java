package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import app.core.ErrorThrower;
import app.core.LoadTask;
import app.core.LoaderCallbacks;
import app.core.TaskStatus;

public final class zbc implements SignInConnectionListener
{
	/**
	 * case_ holds a task whose cancel succeeded; continue_ holds the task waiting to run or
	 * running.
	 */
	public volatile LoadTask case_;
	public volatile LoadTask continue_;
	public LoaderCallbacks else_;
	public Executor protected_;
	public boolean abstract_ = false;
	public boolean default_ = false;
	public boolean instanceof_ = true;
	public boolean package__2 = false;
	public final Semaphore goto_;
	public final Set break_;
	
	public zbc(Context context, Set values)
	{
		context.getApplicationContext();
		// Starts with no permits, so an acquire blocks until a release.
		goto_ = new Semaphore(0);
		break_ = values;
	}
	
	/**
	 * Returns true only when the current task's future was really cancelled; that task then
	 * becomes case_.
	 */
	public final boolean abstract_()
	{
		if (continue_ != null)
		{
			boolean flag = abstract_;
			if (!flag)
			{
				// The inner check repeats the outer one, so only the flag gets set
				if (flag) {
					default_();
				} else {
					package__2 = true;
				}
			}
			// While a cancelled task is still held, the current one is dropped without being
			// cancelled.
			if (case_ != null) {
				continue_ = null;
				return false;
			}
			LoadTask task = continue_;
			task.cancelled.set(true);
			boolean wasCancelled = task.future.cancel(false);
			if (wasCancelled) {
				case_ = continue_;
			}
			continue_ = null;
			return wasCancelled;
		}
		return false;
	}
	
	/**
	 * Cancels any current task, then queues and tries to start a fresh one.
	 */
	public final void default_()
	{
		abstract_();
		continue_ = new LoadTask(this);
		else_();
	}
	
	public final void else_()
	{
		// Nothing starts while a cancelled task is still held.
		if ((case_ == null) && (continue_ != null))
		{
			if (protected_ == null) {
				protected_ = AsyncTask.THREAD_POOL_EXECUTOR;
			}
			LoadTask task = continue_;
			Executor executor = protected_;
			// A task runs once; a running or finished task is rejected.
			if (task.status != TaskStatus.PENDING)
			{
				switch (task.status)
				{
					case RUNNING:
						ErrorThrower.fail("Cannot execute task: the task is already running.");
						return;
					case FINISHED:
						ErrorThrower.fail("Cannot execute task: the task has already been executed (a task can be executed only once)");
						return;
					default:
						ErrorThrower.fail("We should never reach this state");
						return;
				}
			}
			// Marked running before execute, so a second call sees RUNNING.
			task.status = TaskStatus.RUNNING;
			executor.execute(task.future);
		}
	}
	
	@Override
	public final String toString()
	{
		Object type = getClass();
		StringBuilder builder = new StringBuilder(64);
		builder.append(((Class)type).getSimpleName());
		builder.append("{");
		builder.append(Integer.toHexString(System.identityHashCode(type)));
		builder.append(" id=");
		builder.append("0");
		builder.append("}");
		return builder.toString();
	}
}
