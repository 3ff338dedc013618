/*
 * Base for tasks that DBTaskQueue runs. The queue calls work() in a transaction, records any
 * thrown exception with fail(), then posts done() to the main thread.
 */
package com.dorvovan.db;

import com.dorvovan.orm.DaoSession;
import com.dorvovan.util.Logger;

/**
 * An abstract base DB task class
 */
public abstract class AbstractDBTask
{
    public DaoSession mDaoSession;
    private Throwable mThrowable;

    public abstract void work();

    public void done()
    {
    }

    public DaoSession getDaoSession()
    {
        return mDaoSession;
    }

    protected boolean didFail()
    {
        return mThrowable != null;
    }

    public boolean didSucceed()
    {
        return mThrowable == null;
    }

    public void fail(Throwable error)
    {
        Logger.error(AbstractDBTask.class, error);
        // Once set, didFail() returns true and didSucceed() returns false.
        mThrowable = error;
    }

    protected Throwable getException()
    {
        return mThrowable;
    }
}
