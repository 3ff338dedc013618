/*
 * Maps CBIngredient objects to rows of the CBINGREDIENT SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table. bindValues writes the id and the four
 * text fields into statement parameters 1 to 5, and both readEntity forms read cursor columns
 * offset to offset+4 back in the same order. updateKeyAfterInsert stores the generated row id on
 * the entity. The DAO has no relation queries and does not override attachEntity, so ingredients
 * it loads never receive a session.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBINGREDIENT.
*/
public class CBIngredientDao extends AbstractDao<CBIngredient, Long> {

    /**
     * Must match the table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CBINGREDIENT";

    /**
     * Properties of entity CBIngredient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from cursor column offset+n and bound to statement parameter n+1; only
         * Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property LocationInHouse = new Property(3, String.class, "locationInHouse", false, "LOCATION_IN_HOUSE");
        public final static Property LocationInStore = new Property(4, String.class, "locationInStore", false, "LOCATION_IN_STORE");
    }

    public CBIngredientDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to the base class only; CBIngredient has no session field to set.
     */
    public CBIngredientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an already existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives each row inserted with a NULL _id a new id that SQLite never hands
        // out again.
        db.execSQL("CREATE TABLE " + constraint + "'CBINGREDIENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'LABEL' TEXT," + // 1: label
                "'NAME' TEXT," + // 2: name
                "'LOCATION_IN_HOUSE' TEXT," + // 3: locationInHouse
                "'LOCATION_IN_STORE' TEXT);"); // 4: locationInStore
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBINGREDIENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBIngredient entity) {
        // The statement is reused for every entity, and null fields below bind nothing, so
        // clearing is what turns them into NULL instead of the last entity's values.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so an insert lets SQLite assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each text field is bound only when non-null; an ingredient from CBIngredient.create
        // whose node has no location is stored with NULL in that column.
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String locationInHouse = entity.getLocationInHouse();
        if (locationInHouse != null) {
            stmt.bindString(4, locationInHouse);
        }
 
        String locationInStore = entity.getLocationInStore();
        if (locationInStore != null) {
            stmt.bindString(5, locationInStore);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset moves every read when the entity's columns start later than column 0 of the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBIngredient readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read so a NULL column becomes a Java null rather than
        // whatever getLong or getString returns for it.
        CBIngredient entity = new CBIngredient( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // locationInHouse
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // locationInStore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBIngredient entity, int offset) {
        // Refills a caller's existing object in place, in the same column order as the constructor
        // above; the unstored selection flag is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocationInHouse(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationInStore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBIngredient entity, long rowId) {
        // The row id is written back so an ingredient built with a null id, as create() does, has
        // its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBIngredient entity) {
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
        // Returning true lets greenDAO update these rows and change their fields in place.
        return true;
    }
    
}
