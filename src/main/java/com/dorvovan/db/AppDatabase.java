/*
 * Keeps a single SQLite helper for the process: the first getInstance(Context, AppData) builds it,
 * opens the writable database, creates one DaoSession and a DBTaskQueue, and tries to turn on
 * write-ahead logging. The no-argument getInstance() and getSession() only return what already
 * exists and throw until it does. Creation, upgrade, init and clear record VERSION in AppData,
 * while a downgrade only sets a flag there. Tasks reach the queue through addTask, which the DB
 * task base constructors call.
 */
package com.dorvovan.db;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.dorvovan.AppData;
import com.dorvovan.orm.DaoMaster;
import com.dorvovan.orm.DaoSession;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.lang.reflect.Method;

/**
 * The SQLite database
 */
public class AppDatabase extends DaoMaster.DevOpenHelper
{
    public static final String DB_FILENAME = "dorvovan.db";

    // Database schema version recorded in AppData
    private static final int VERSION = 38;

    /**
     * Read by the no-argument getInstance(), which throws while this is null.
     */
    private static AppDatabase sInstance;

    private DaoMaster mDaoMaster;
    private DBTaskQueue mTaskQueue;
    private DaoSession mDaoSession;
    private AppData mAppData;

    /**
     * Synchronized so two first callers cannot both see null and build two helpers; once built,
     * later arguments are ignored.
     */
    public static synchronized AppDatabase getInstance(Context context, AppData appData)
    {
        if (sInstance == null)
        {
            sInstance = new AppDatabase(appData, context, DB_FILENAME);
        }

        return sInstance;
    }

    protected AppDatabase(AppData appData, Context context, String name)
    {
        super(context, name, null);
        Logger.debug(AppDatabase.class, "Opening database", name);
        // mAppData must be set before init(), because opening the database in init() can call
        // onCreate or onUpgrade, which write to it.
        mAppData = appData;
        init(context);
    }

    protected void init(Context context)
    {
        // These null guards let init() run again without replacing an existing queue or master.
        if (mTaskQueue == null)
        {
            mTaskQueue = new DBTaskQueue(context);
        }

        if (mDaoMaster == null)
        {
            mDaoMaster = new DaoMaster(getWritableDatabase());
        }

        if (mDaoMaster != null)
        {
            mDaoSession = mDaoMaster.newSession();
        }

        // Enable write ahead logging via reflection, where the API supports it
        try
        {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            // getMethod throws NoSuchMethodException when the platform lacks the method (outer
            // catch); a failing invoke is handled by the inner catch. Either way the queue records
            // whether logging is on.
            Method methodSqLite = SQLiteDatabase.class.getMethod("enableWriteAheadLogging");
            try
            {
                methodSqLite.invoke(sqLiteDatabase, (Object[]) null);
                mTaskQueue.setWALEnabled(true);
                Logger.debug(AppDatabase.class, "Enabled write ahead logging");
            }
            catch (Exception e)
            {
                mTaskQueue.setWALEnabled(false);
                Logger.debug(AppDatabase.class, "Error invoking enableWriteAheadLogging");
            }
        }
        catch (NoSuchMethodException e)
        {
            mTaskQueue.setWALEnabled(false);
            Logger.debug(AppDatabase.class, "API does not support write ahead logging");
        }

        // Set on every open, even when no create or upgrade callback ran.
        mAppData.databaseVersion = VERSION;
    }

    public static synchronized AppDatabase getInstance()
    {
        if (sInstance == null)
        {
            throw new IllegalStateException("Only call this method after sInstance has already been created");
        }

        return sInstance;
    }

    public DaoMaster getDao()
    {
        if (mDaoMaster == null)
        {
            throw new IllegalStateException("Only call this method after mDaoMaster has already been created");
        }

        return mDaoMaster;
    }

    /**
     * Throws IllegalStateException through getInstance() if no instance has been built yet.
     */
    public static DaoSession getSession()
    {
        return AppDatabase.getInstance().getDaoSession();
    }

    public synchronized DaoSession getDaoSession()
    {
        if (mDaoSession == null)
        {
            throw new IllegalStateException("You must only call this method after mDaoSession has already been created");
        }

        return mDaoSession;
    }

    public DBTaskQueue getTaskQueue()
    {
        return mTaskQueue;
    }

    public synchronized void clear()
    {
        Logger.debug(AppDatabase.class, "Clearing database");
        // The DB thread is stopped and its pending tasks discarded before tables are dropped, so
        // no queued task runs against a half-rebuilt schema; the next addTask starts a new thread.
        mTaskQueue.shutDown();
        if (mDaoSession != null)
        {
            Logger.info(AppDatabase.class, "Clear session");
            // Clears cached entities so no stale objects survive the dropped tables.
            mDaoSession.clear();
        }

        SQLiteDatabase database = this.getWritableDatabase();
        DaoMaster.dropAllTables(database, true);
        DaoMaster.createAllTables(database, true);
        mAppData.databaseVersion = VERSION;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        Logger.debug(AppDatabase.class, "Creating database");
        super.onCreate(sqLiteDatabase);
        mAppData.databaseVersion = VERSION;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Logger.debug(AppDatabase.class, "Upgrading database " + oldVersion + " -> " + newVersion);
        super.onUpgrade(db, oldVersion, newVersion);
        mAppData.databaseVersion = VERSION;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Only flag the downgrade here; it is handled elsewhere
        Logger.debug(AppDatabase.class, "Downgrading database " + oldVersion + " -> " + newVersion);
        // super.onDowngrade is not called and no tables change; the version stored in AppData
        // stays as it was.
        mAppData.downgradeRequired = true;
    }

    /**
     * Add a database task to the queue
     */
    public void addTask(AbstractDBTask task)
    {
        if (mTaskQueue == null)
        {
            // The task is dropped here, so neither its work() nor its done() will ever run.
            ErrorReporter.logException(new IllegalStateException("DBTaskQueue unexpectedly null"));
        }
        else
        {
            mTaskQueue.add(task);
        }
    }
}
