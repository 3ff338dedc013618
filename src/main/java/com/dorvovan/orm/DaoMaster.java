/*
 * Ties the schema's table DAOs together. Static helpers create or drop every table in one pass,
 * and the open helpers run them when the database is first created or changes version. Each
 * instance registers every DAO class against one open database and hands their configs to new
 * DaoSession objects. SCHEMA_VERSION is passed to SQLiteOpenHelper, which compares it with the
 * version stored in the database file to choose between onCreate and onUpgrade.
 */
package com.dorvovan.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 38): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database; with
     * DevOpenHelper, that deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 38;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Every DAO gets the same ifNotExists flag, and a table left out of this list is never
        // created.
        CBImageDao.createTable(db, ifNotExists);
        CBHouseholdDao.createTable(db, ifNotExists);
        CBPersonDao.createTable(db, ifNotExists);
        CBIngredientDao.createTable(db, ifNotExists);
        CBRecipeIngredientDao.createTable(db, ifNotExists);
        CBHouseholdIngredientDao.createTable(db, ifNotExists);
        CBRecipeInstructionDao.createTable(db, ifNotExists);
        CBUtensilDao.createTable(db, ifNotExists);
        CBRecipeDao.createTable(db, ifNotExists);
        CBMealRecipeDao.createTable(db, ifNotExists);
        CBMealPlanDao.createTable(db, ifNotExists);
        CBMoodDao.createTable(db, ifNotExists);
        CBMealSuggestedDishDao.createTable(db, ifNotExists);
        CBShoppingListItemDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Must name the same tables as createAllTables; a table missing here would survive
        // onUpgrade, and the create that follows would fail on it.
        CBImageDao.dropTable(db, ifExists);
        CBHouseholdDao.dropTable(db, ifExists);
        CBPersonDao.dropTable(db, ifExists);
        CBIngredientDao.dropTable(db, ifExists);
        CBRecipeIngredientDao.dropTable(db, ifExists);
        CBHouseholdIngredientDao.dropTable(db, ifExists);
        CBRecipeInstructionDao.dropTable(db, ifExists);
        CBUtensilDao.dropTable(db, ifExists);
        CBRecipeDao.dropTable(db, ifExists);
        CBMealRecipeDao.dropTable(db, ifExists);
        CBMealPlanDao.dropTable(db, ifExists);
        CBMoodDao.dropTable(db, ifExists);
        CBMealSuggestedDishDao.dropTable(db, ifExists);
        CBShoppingListItemDao.dropTable(db, ifExists);
    }
    
    /**
     * onUpgrade stays abstract here, as SQLiteOpenHelper requires, so each subclass chooses how to
     * migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is fine because onCreate runs only on an empty database, where a plain CREATE
            // TABLE cannot clash.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true because tables new in this version do not exist in the old file yet; going from
            // 37 to 38, for example, drops whatever exists and onCreate rebuilds all fourteen
            // tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DAO's config into daoConfigMap, and a DAO missing here is
        // absent from every session.
        registerDaoClass(CBImageDao.class);
        registerDaoClass(CBHouseholdDao.class);
        registerDaoClass(CBPersonDao.class);
        registerDaoClass(CBIngredientDao.class);
        registerDaoClass(CBRecipeIngredientDao.class);
        registerDaoClass(CBHouseholdIngredientDao.class);
        registerDaoClass(CBRecipeInstructionDao.class);
        registerDaoClass(CBUtensilDao.class);
        registerDaoClass(CBRecipeDao.class);
        registerDaoClass(CBMealRecipeDao.class);
        registerDaoClass(CBMealPlanDao.class);
        registerDaoClass(CBMoodDao.class);
        registerDaoClass(CBMealSuggestedDishDao.class);
        registerDaoClass(CBShoppingListItemDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key within the session, so loading one row twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
