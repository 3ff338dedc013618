/*
 * Maps CBShoppingListItem objects to the CBSHOPPING_LIST_ITEM SQLite table for greenDAO's
 * AbstractDao: it holds the table's schema, binds entity fields into insert and update statements,
 * and turns cursor rows back into entities. One column order runs through four places: the
 * Properties ordinals, the createTable column list, the bind indices (ordinal plus one) and the
 * readEntity offsets, so a column change must touch all four. Every field is nullable. A null
 * field is left unbound and stored as NULL, and a NULL column is read back as null. The base class
 * calls bindValues on writes, updateKeyAfterInsert after an insert, and readKey or readEntity when
 * loading.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBSHOPPING_LIST_ITEM.
*/
public class CBShoppingListItemDao extends AbstractDao<CBShoppingListItem, Long> {

    /**
     * Must match the table name written directly into the SQL strings of createTable, dropTable
     * and the index, which are not built from this constant.
     */
    public static final String TABLENAME = "CBSHOPPING_LIST_ITEM";

    /**
     * Properties of entity CBShoppingListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, Java type, field name, primary-key flag and
         * column name; the ordinal equals the column's position in createTable and its offset in
         * readEntity. Only Id is the primary key, stored in _id, the column name Android cursor
         * adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceID = new Property(1, Long.class, "resourceID", false, "RESOURCE_ID");
        public final static Property Version = new Property(2, Integer.class, "version", false, "VERSION");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        public final static Property CustomName = new Property(4, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Note = new Property(6, String.class, "note", false, "NOTE");
        public final static Property Unit = new Property(7, String.class, "unit", false, "UNIT");
        /**
         * Amount is a Float in Java but a REAL column: it is widened to double when bound and
         * narrowed back with getFloat when read, so 0.1f goes in as 0.10000000149011612 and comes
         * back as 0.1f.
         */
        public final static Property Amount = new Property(8, Float.class, "amount", false, "AMOUNT");
        public final static Property Store = new Property(9, String.class, "store", false, "STORE");
        public final static Property Aisle = new Property(10, String.class, "aisle", false, "AISLE");
        public final static Property State = new Property(11, Integer.class, "state", false, "STATE");
        public final static Property Possession = new Property(12, Integer.class, "possession", false, "POSSESSION");
        public final static Property Rank = new Property(13, Integer.class, "rank", false, "RANK");
        public final static Property MealPlanId = new Property(14, Long.class, "mealPlanId", false, "MEAL_PLAN_ID");
        public final static Property CreatedDatetimeUtc = new Property(15, String.class, "createdDatetimeUtc", false, "CREATED_DATETIME_UTC");
        public final static Property RemovalDatetimeUtc = new Property(16, String.class, "removalDatetimeUtc", false, "REMOVAL_DATETIME_UTC");
    }

    /**
     * Builds the DAO without a session; the two-argument form also hands the DaoSession to the
     * base class.
     */
    public CBShoppingListItemDao(DaoConfig config) {
        super(config);
    }
    
    public CBShoppingListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is reused for the index below, so with ifNotExists true both statements
        // succeed on a database that already has them; with false either one throws if its object
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is nullable and only _id has a constraint; AUTOINCREMENT keeps SQLite
        // from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "'CBSHOPPING_LIST_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RESOURCE_ID' INTEGER," + // 1: resourceID
                "'VERSION' INTEGER," + // 2: version
                "'LABEL' TEXT," + // 3: label
                "'CUSTOM_NAME' TEXT," + // 4: customName
                "'NAME' TEXT," + // 5: name
                "'NOTE' TEXT," + // 6: note
                "'UNIT' TEXT," + // 7: unit
                "'AMOUNT' REAL," + // 8: amount
                "'STORE' TEXT," + // 9: store
                "'AISLE' TEXT," + // 10: aisle
                "'STATE' INTEGER," + // 11: state
                "'POSSESSION' INTEGER," + // 12: possession
                "'RANK' INTEGER," + // 13: rank
                "'MEAL_PLAN_ID' INTEGER," + // 14: mealPlanId
                "'CREATED_DATETIME_UTC' TEXT," + // 15: createdDatetimeUtc
                "'REMOVAL_DATETIME_UTC' TEXT);"); // 16: removalDatetimeUtc
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CBSHOPPING_LIST_ITEM_RESOURCE_ID ON CBSHOPPING_LIST_ITEM" +
                " (RESOURCE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, DROP TABLE also removes the RESOURCE_ID index, so no separate step is needed
        // for it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBSHOPPING_LIST_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBShoppingListItem entity) {
        // Bindings stay on a statement until cleared, so clearing first turns every field skipped
        // below into NULL instead of a value left from an earlier entity.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each field binds at its Properties ordinal plus one:
        // id at 1, removalDatetimeUtc (ordinal 16) at 17. A null id leaves _id NULL, and SQLite
        // then assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long resourceID = entity.getResourceID();
        if (resourceID != null) {
            stmt.bindLong(2, resourceID);
        }
 
        // Integer fields (version, state, possession, rank) are widened to long for bindLong and
        // read back with getInt.
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(3, version);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(5, customName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(8, unit);
        }
 
        // bindDouble widens the float; see Properties.Amount for the value that comes back.
        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(9, amount);
        }
 
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(10, store);
        }
 
        String aisle = entity.getAisle();
        if (aisle != null) {
            stmt.bindString(11, aisle);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(12, state);
        }
 
        Integer possession = entity.getPossession();
        if (possession != null) {
            stmt.bindLong(13, possession);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(14, rank);
        }
 
        Long mealPlanId = entity.getMealPlanId();
        if (mealPlanId != null) {
            stmt.bindLong(15, mealPlanId);
        }
 
        String createdDatetimeUtc = entity.getCreatedDatetimeUtc();
        if (createdDatetimeUtc != null) {
            stmt.bindString(16, createdDatetimeUtc);
        }
 
        // This is the last of 17 parameters; a new column needs a bind here at the next index.
        String removalDatetimeUtc = entity.getRemovalDatetimeUtc();
        if (removalDatetimeUtc != null) {
            stmt.bindString(17, removalDatetimeUtc);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, which lets the row start later in a cursor that
        // holds other columns first. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBShoppingListItem readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must equal the column
        // order. Each isNull check keeps a NULL column as null rather than turning it into a
        // number or string.
        CBShoppingListItem entity = new CBShoppingListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // resourceID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unit
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // amount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // store
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // aisle
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // state
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // possession
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // rank
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // mealPlanId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createdDatetimeUtc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // removalDatetimeUtc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBShoppingListItem entity, int offset) {
        // Fills an existing object in place from the same columns as the constructing readEntity,
        // so the two must list the same fields at the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAmount(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setStore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAisle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setState(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPossession(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRank(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMealPlanId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setCreatedDatetimeUtc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemovalDatetimeUtc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBShoppingListItem entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; writing it into the entity lets
        // later updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBShoppingListItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update stored entities and refill them through the
        // in-place readEntity.
        return true;
    }
    
}
