package com.dorvovan.db;

/**
 * A write-only database task
 */
public abstract class DBWriteTask extends AbstractDBTask
{
    /**
     * Creating a DBWriteTask instance adds it to the DB queue
     */
    public DBWriteTask(AppDatabase db)
    {
        // Set before queueing, since the DB thread may start the task at once.
        mDaoSession = db.getDaoSession();
        db.addTask(this);
    }
}
