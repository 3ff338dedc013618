/*
 * Maps CBHousehold objects to rows of the CBHOUSEHOLD table through greenDAO's AbstractDao, with
 * the Long id as the key. Each Property ordinal ties one column to a cursor offset in readKey and
 * readEntity, and, plus one, to a statement parameter in bindValues. The column order in
 * createTable, Properties and these methods must therefore stay in step. When built with a
 * DaoSession, the DAO keeps it and hands it to each entity passed to attachEntity.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBHOUSEHOLD.
*/
public class CBHouseholdDao extends AbstractDao<CBHousehold, Long> {

    public static final String TABLENAME = "CBHOUSEHOLD";

    /**
     * Properties of entity CBHousehold.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the key column, so a row's id sits at
         * cursor offset+0 and binds to parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceID = new Property(1, Long.class, "resourceID", false, "RESOURCE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;

    public CBHouseholdDao(DaoConfig config) {
        super(config);
    }
    
    public CBHouseholdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the RESOURCE_ID index statements carry IF NOT
        // EXISTS; with false, either statement fails on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CBHOUSEHOLD' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RESOURCE_ID' INTEGER," + // 1: resourceID
                "'NAME' TEXT);"); // 2: name
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CBHOUSEHOLD_RESOURCE_ID ON CBHOUSEHOLD" +
                " (RESOURCE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBHOUSEHOLD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBHousehold entity) {
        // Cleared first so a null field leaves its parameter NULL instead of the value bound for
        // the previous entity on a reused statement; a null id thus inserts as NULL and SQLite
        // assigns the next AUTOINCREMENT value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long resourceID = entity.getResourceID();
        if (resourceID != null) {
            stmt.bindLong(2, resourceID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected void attachEntity(CBHousehold entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBHousehold readEntity(Cursor cursor, int offset) {
        CBHousehold entity = new CBHousehold( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // resourceID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBHousehold entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBHousehold entity, long rowId) {
        // Writes the SQLite row id back, so an entity inserted with a null id carries its new key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBHousehold entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
