package com.dorvovan.db;

public class DBReadTask extends AbstractDBTask
{
    /**
     * Creating a DBReadTask instance adds it to the DB queue
     */
    public DBReadTask(AppDatabase db)
    {
        // The session is set before queueing, since the DB thread may run the task at once.
        mDaoSession = db.getDaoSession();
        db.addTask(this);
    }

    @Override
    public void work()
    {
    }
}
