/*
 * Bundles three executors that the public constructor creates: a single background thread, a fixed
 * pool of three threads, and a main-thread executor that posts each task through a Handler bound
 * to the main Looper; only the main-thread executor has a getter.
 */
package net.raltenix.embyplayer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public final class AppExecutors
{

	private final Executor diskIO;

	private final Executor networkIO;

	private final Executor mainThread;

	private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread)
	{
		this.diskIO = diskIO;
		this.networkIO = networkIO;
		this.mainThread = mainThread;
	}

	public AppExecutors()
	{
		// Each new instance starts its own threads, so callers share pools only by sharing one
		// instance; the single thread runs tasks one at a time in submission order.
		this(Executors.newSingleThreadExecutor(),
			 Executors.newFixedThreadPool(3),
			 new MainThreadExecutor());
	}

	public Executor mainThread()
	{
		return mainThread;
	}

	/**
	 * Runs tasks on the main thread.
	 */
	private static final class MainThreadExecutor implements Executor
	{

		private final Handler handler = new Handler(Looper.getMainLooper());

		public MainThreadExecutor()
		{ }

		@Override
		public void execute(Runnable command)
		{
			handler.post(command);
		}
	}

}
