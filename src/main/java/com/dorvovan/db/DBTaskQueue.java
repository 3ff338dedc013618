package com.dorvovan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Handler;

import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue for {@code AbstractDBTask}'s, executed in sequence in their own thread
 */
public class DBTaskQueue implements Runnable
{
    private static Handler sMainLooper;

    //
    //    One entry per pending task; the database thread blocks on this queue until a task is
    //    available, then consumes the next task from the task queue
    //
    private BlockingQueue<Object> mBlockingTaskCountQueue = new LinkedBlockingQueue<>();
    /**
     * Every added task also goes into mBlockingTaskCountQueue, keeping one count per task.
     */
    private Queue<AbstractDBTask> mTaskQueue = new ConcurrentLinkedQueue<>();
    private boolean mWriteAheadLoggingEnabled = false;
    private boolean mShutdownRequested = false;
    private volatile Thread mDBTaskThread;

    public DBTaskQueue(Context context)
    {
        Logger.debug(DBTaskQueue.class, "Creating DBTaskQueue");
        // Static, so every queue posts done() through the Handler of the most recently created
        // queue.
        sMainLooper = new Handler(context.getMainLooper());
    }

    public synchronized void add(AbstractDBTask task)
    {
        if (mTaskQueue.add(task))
        {
            Logger.info(DBTaskQueue.class, "Adding DB task to queue");
            // Counted through the main looper: a task queues itself in its base constructor, so
            // the DB thread must not take it before the subclass has set its own fields.
            sMainLooper.post(() -> mBlockingTaskCountQueue.add(task));
            // The thread is started lazily here, including after shutDown().
            createThreadsIfRequired();
        }
        else
        {
            Logger.warning(DBTaskQueue.class, "Failed to add database task to queue");
        }
    }

    public synchronized void shutDown()
    {
        if (mDBTaskThread == null)
        {
            Logger.debug(this, "No database thread to shut down");
            return;
        }
        else
        {
            Logger.debug(this, "Shut down the database thread");
        }

        // Pending tasks are dropped without done() being called; a task already running still
        // finishes and posts done().
        mShutdownRequested = true;
        mDBTaskThread.interrupt();
        mDBTaskThread = null;
        mBlockingTaskCountQueue.clear();
        mTaskQueue.clear();
    }

    /**
     * Cancel remaining operations on DB thread.
     * This doesn't stop any currently executing DB task
     */
    public synchronized void clear()
    {
        if (mDBTaskThread == null)
        {
            Logger.verbose(this, "No database thread to clear");
            return;
        }

        // The thread keeps running; dropped tasks never get done() called.
        mBlockingTaskCountQueue.clear();
        mTaskQueue.clear();
    }

    /**
     * Return size of the queue
     */
    public int size()
    {
        return mTaskQueue.size();
    }

    public boolean getWALEnabled()
    {
        return mWriteAheadLoggingEnabled;
    }

    public void setWALEnabled(boolean walEnabled)
    {
        mWriteAheadLoggingEnabled = walEnabled;
    }

    //
    //    DB Task thread
    //

    @Override
    public void run()
    {
        Logger.info(DBTaskQueue.class, "Starting DB thread");

        while (!mShutdownRequested && !Thread.currentThread().isInterrupted()
                && Thread.currentThread() == mDBTaskThread)
        {
            try
            {
                // Block, waiting for a task
                mBlockingTaskCountQueue.take();
                // The task queue can be empty here if clear() ran after take() returned;
                // consumeNextTask then does nothing.
                consumeNextTask(mTaskQueue);
            }
            catch(SQLiteDiskIOException e)
            {
                ErrorReporter.logException(e);
            }
            catch(InterruptedException e)
            {
                // take() clears the interrupt status when it throws, so the loop then ends only if
                // mShutdownRequested is set or this thread is no longer the current DB thread.
                Logger.debug(DBTaskQueue.class, "InterruptedException");
            }
            catch(Exception e)
            {
                // Errors are logged and the loop continues, so one failing task doesn't stop the
                // thread.
                ErrorReporter.logException(e);
            }
        }

        // Finish: shutdown was requested or the thread was interrupted
        Logger.debug(DBTaskQueue.class, "Shutting down DB thread");
    }

    public static void consumeNextTask(Queue<AbstractDBTask> taskQueue)
    {
        // Do we have a task to execute?
        if (taskQueue.isEmpty())
        {
            return;
        }

        Logger.info(DBTaskQueue.class, "Consuming DB task");
        final AbstractDBTask task = taskQueue.poll();

        // poll() can still return null if the queue was cleared after the isEmpty() check.
        if (task == null)
        {
            Logger.debug(DBTaskQueue.class, "DB task is null, ignore it as we are probably shutting down");
        }
        else
        {
            try
            {
                // Measure duration
                long start = System.currentTimeMillis();
                final CountDownLatch latch = new CountDownLatch(1);

                task.getDaoSession().runInTx(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Logger.info(DBTaskQueue.class, "Running DB task in transaction");
                        try
                        {
                            task.work();
                        }
                        finally
                        {
                            // Counted down in finally so await() cannot block forever when work()
                            // throws.
                            latch.countDown();
                        }
                    }
                });

                // Wait for completion
                latch.await();

                // Completed
                Logger.info(DBTaskQueue.class, "DB task took " + (System.currentTimeMillis() - start) + "ms");
            }
            catch(Exception e)
            {
                // The failure is recorded on the task before done() is posted.
                task.fail(e);
            }
            finally
            {
                // done() always runs on the main thread
                sMainLooper.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        task.done();
                    }
                });
            }
        }
    }

    //
    //    Utility
    //

    /**
     * Create the threads if required
     */
    private synchronized void createThreadsIfRequired()
    {
        if (mDBTaskThread == null)
        {
            Logger.info(DBTaskQueue.class, "Create dedicated database thread");
            // Reset so the new thread's loop runs after an earlier shutDown().
            mShutdownRequested = false;
            mDBTaskThread = new Thread(this);
            mDBTaskThread.start();
        }
    }
}
