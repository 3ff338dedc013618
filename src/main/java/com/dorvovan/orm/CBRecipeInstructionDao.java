/*
 * Maps CBRecipeInstruction objects onto the CBRECIPE_INSTRUCTION SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues fills a prepared statement
 * from an entity, and readKey and both readEntity methods rebuild values from a cursor. The CREATE
 * TABLE text, the Properties ordinals, the bind indices (ordinal plus one) and the cursor offsets
 * share one column order, so adding or moving a column means editing all four. A recipe's steps
 * are found with a query that is built once, reused, and filtered on RECIPE_INSTRUCTION_IS_FOR.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/** 
 * DAO for table CBRECIPE_INSTRUCTION.
*/
public class CBRecipeInstructionDao extends AbstractDao<CBRecipeInstruction, Long> {

    public static final String TABLENAME = "CBRECIPE_INSTRUCTION";

    /**
     * Properties of entity CBRecipeInstruction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property takes the ordinal, Java type, property name, primary-key flag and column name.
         * Id at ordinal 0 is the "_id" column, read at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * The TYPE column stores the step's enum number as a plain INTEGER.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Duration = new Property(3, Integer.class, "duration", false, "DURATION");
        public final static Property TriceInterval = new Property(4, Integer.class, "triceInterval", false, "TRICE_INTERVAL");
        public final static Property StandTime = new Property(5, Integer.class, "standTime", false, "STAND_TIME");
        /**
         * Links a step to its recipe's row id, in a plain INTEGER column with no foreign key
         * constraint.
         */
        public final static Property RecipeInstructionIsFor = new Property(6, Long.class, "recipeInstructionIsFor", false, "RECIPE_INSTRUCTION_IS_FOR");
    }

    /**
     * _queryCBRecipe_Instructions creates this lazily and keeps it for the life of this DAO; every
     * thread shares it, so its creation is guarded by the DAO's monitor.
     */
    private Query<CBRecipeInstruction> cBRecipe_InstructionsQuery;

    public CBRecipeInstructionDao(DaoConfig config) {
        super(config);
    }
    
    public CBRecipeInstructionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CBRECIPE_INSTRUCTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TEXT' TEXT," + // 1: text
                "'TYPE' INTEGER," + // 2: type
                "'DURATION' INTEGER," + // 3: duration
                "'TRICE_INTERVAL' INTEGER," + // 4: triceInterval
                "'STAND_TIME' INTEGER," + // 5: standTime
                "'RECIPE_INSTRUCTION_IS_FOR' INTEGER);"); // 6: recipeInstructionIsFor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBRECIPE_INSTRUCTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBRecipeInstruction entity) {
        // The same compiled statement is reused for many entities. Clearing it first makes each
        // skipped null field go in as NULL instead of a value left over from the previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite assign the next AUTOINCREMENT row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer values are widened to long for binding; readEntity narrows them back
            // with getInt.
            stmt.bindLong(3, type);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
 
        Integer triceInterval = entity.getTriceInterval();
        if (triceInterval != null) {
            stmt.bindLong(5, triceInterval);
        }
 
        Integer standTime = entity.getStandTime();
        if (standTime != null) {
            stmt.bindLong(6, standTime);
        }
 
        Long recipeInstructionIsFor = entity.getRecipeInstructionIsFor();
        if (recipeInstructionIsFor != null) {
            stmt.bindLong(7, recipeInstructionIsFor);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset points at the first column of this entity's slice, which is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBRecipeInstruction readEntity(Cursor cursor, int offset) {
        // isNull is tested before each getter because getInt and getLong return 0 for NULL, which
        // would turn an unset duration into zero.
        CBRecipeInstruction entity = new CBRecipeInstruction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // duration
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // triceInterval
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // standTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // recipeInstructionIsFor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBRecipeInstruction entity, int offset) {
        // Overwrites every field of an existing object, using the same offsets as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTriceInterval(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStandTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRecipeInstructionIsFor(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBRecipeInstruction entity, long rowId) {
        // Stores SQLite's new row id in the entity so the row can be found again for an update or
        // delete.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBRecipeInstruction entity) {
        // Returns null for a null entity rather than throwing.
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
    
    /** Internal query to resolve the "instructions" to-many relationship of CBRecipe. */
    public List<CBRecipeInstruction> _queryCBRecipe_Instructions(Long recipeInstructionIsFor) {
        // The lock covers only the first-time build; later calls read the cached query without it.
        synchronized (this) {
            if (cBRecipe_InstructionsQuery == null) {
                QueryBuilder<CBRecipeInstruction> queryBuilder = queryBuilder();
                // The null passed to eq only reserves parameter 0; each call sets the real recipe
                // id below.
                queryBuilder.where(Properties.RecipeInstructionIsFor.eq(null));
                cBRecipe_InstructionsQuery = queryBuilder.build();
            }
        }
        // A per-thread query instance keeps one thread's parameter from being overwritten by
        // another thread's.
        Query<CBRecipeInstruction> query = cBRecipe_InstructionsQuery.forCurrentThread();
        query.setParameter(0, recipeInstructionIsFor);
        // For example, with recipe id 12 this lists every instruction row whose
        // RECIPE_INSTRUCTION_IS_FOR is 12; if nothing matches, the list is empty.
        return query.list();
    }

}
