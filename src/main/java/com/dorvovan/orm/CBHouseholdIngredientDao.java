/*
 * Maps CBHouseholdIngredient objects to the twelve-column CBHOUSEHOLD_INGREDIENT table through
 * greenDAO's AbstractDao, keyed by the Long id. The Properties ordinals fix each column's place: a
 * field with ordinal n is read from cursor offset+n and bound to statement parameter n+1, so
 * Properties, createTable, bindValues and both readEntity methods must change together. Unlike
 * CBHouseholdDao it keeps no DaoSession and does not override attachEntity. Times are stored as
 * TEXT exactly as the entity holds them, and nothing here parses them.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBHOUSEHOLD_INGREDIENT.
*/
public class CBHouseholdIngredientDao extends AbstractDao<CBHouseholdIngredient, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CBHOUSEHOLD_INGREDIENT";

    /**
     * Properties of entity CBHouseholdIngredient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceID = new Property(1, Long.class, "resourceID", false, "RESOURCE_ID");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property LocationInHouse = new Property(4, String.class, "locationInHouse", false, "LOCATION_IN_HOUSE");
        public final static Property LocationInStore = new Property(5, String.class, "locationInStore", false, "LOCATION_IN_STORE");
        public final static Property Unit = new Property(6, String.class, "unit", false, "UNIT");
        /**
         * Declared Float but stored in a REAL column; bindValues widens it to double and
         * readEntity narrows it back with getFloat.
         */
        public final static Property Amount = new Property(7, Float.class, "amount", false, "AMOUNT");
        public final static Property ExpirationDatetimeUtc = new Property(8, String.class, "expirationDatetimeUtc", false, "EXPIRATION_DATETIME_UTC");
        /**
         * An Integer property held in an INTEGER column, bound with bindLong and read with getInt.
         */
        public final static Property Priority = new Property(9, Integer.class, "priority", false, "PRIORITY");
        public final static Property UpdatedDatetimeUtc = new Property(10, String.class, "updatedDatetimeUtc", false, "UPDATED_DATETIME_UTC");
        public final static Property RemovalDatetimeUtc = new Property(11, String.class, "removalDatetimeUtc", false, "REMOVAL_DATETIME_UTC");
    }

    /**
     * Both constructors only pass through to the superclass; the session given to the second is
     * not kept in a field here.
     */
    public CBHouseholdIngredientDao(DaoConfig config) {
        super(config);
    }
    
    public CBHouseholdIngredientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL throw; with true, both the table and its RESOURCE_ID index are skipped when
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CBHOUSEHOLD_INGREDIENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RESOURCE_ID' INTEGER," + // 1: resourceID
                "'LABEL' TEXT," + // 2: label
                "'NAME' TEXT," + // 3: name
                "'LOCATION_IN_HOUSE' TEXT," + // 4: locationInHouse
                "'LOCATION_IN_STORE' TEXT," + // 5: locationInStore
                "'UNIT' TEXT," + // 6: unit
                "'AMOUNT' REAL," + // 7: amount
                "'EXPIRATION_DATETIME_UTC' TEXT," + // 8: expirationDatetimeUtc
                "'PRIORITY' INTEGER," + // 9: priority
                "'UPDATED_DATETIME_UTC' TEXT," + // 10: updatedDatetimeUtc
                "'REMOVAL_DATETIME_UTC' TEXT);"); // 11: removalDatetimeUtc
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CBHOUSEHOLD_INGREDIENT_RESOURCE_ID ON CBHOUSEHOLD_INGREDIENT" +
                " (RESOURCE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Quotes the name as createTable does; with ifExists false, dropping a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBHOUSEHOLD_INGREDIENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBHouseholdIngredient entity) {
        // Reset first because a null field skips its bind; without this, a reused statement would
        // keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long resourceID = entity.getResourceID();
        if (resourceID != null) {
            stmt.bindLong(2, resourceID);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String locationInHouse = entity.getLocationInHouse();
        if (locationInHouse != null) {
            stmt.bindString(5, locationInHouse);
        }
 
        String locationInStore = entity.getLocationInStore();
        if (locationInStore != null) {
            stmt.bindString(6, locationInStore);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }
 
        Float amount = entity.getAmount();
        if (amount != null) {
            // Amount (ordinal 7) goes to parameter 8; for example 1.5f binds as 1.5 and reads back
            // as 1.5f, while 0.1f binds as the double nearest that float, not as 0.1.
            stmt.bindDouble(8, amount);
        }
 
        String expirationDatetimeUtc = entity.getExpirationDatetimeUtc();
        if (expirationDatetimeUtc != null) {
            stmt.bindString(9, expirationDatetimeUtc);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            // Priority (ordinal 9) binds to parameter 10 as a long, so any int value fits.
            stmt.bindLong(10, priority);
        }
 
        String updatedDatetimeUtc = entity.getUpdatedDatetimeUtc();
        if (updatedDatetimeUtc != null) {
            stmt.bindString(11, updatedDatetimeUtc);
        }
 
        String removalDatetimeUtc = entity.getRemovalDatetimeUtc();
        if (removalDatetimeUtc != null) {
            // Last of the twelve parameters; a null removal time leaves it NULL.
            stmt.bindString(12, removalDatetimeUtc);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the id is the first of
        // them; a NULL id column yields null instead of being read with getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBHouseholdIngredient readEntity(Cursor cursor, int offset) {
        // Builds a new entity from twelve consecutive columns starting at offset, passing them to
        // the constructor in ordinal order; each NULL column becomes a null field.
        CBHouseholdIngredient entity = new CBHouseholdIngredient( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // resourceID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locationInHouse
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // locationInStore
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // amount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // expirationDatetimeUtc
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // priority
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updatedDatetimeUtc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // removalDatetimeUtc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBHouseholdIngredient entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null when
        // its column is NULL, so no old value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationInHouse(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocationInStore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmount(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setExpirationDatetimeUtc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriority(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUpdatedDatetimeUtc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemovalDatetimeUtc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBHouseholdIngredient entity, long rowId) {
        // Stores the row id SQLite assigned, which is the key for a row inserted with a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBHouseholdIngredient entity) {
        // A null entity yields a null key instead of an exception.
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
