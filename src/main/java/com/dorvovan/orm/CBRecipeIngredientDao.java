/*
 * Maps CBRecipeIngredient objects to rows of the CBRECIPE_INGREDIENT SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable manage the schema, bindValues
 * writes an entity into a prepared statement, and readKey and the two readEntity methods read it
 * back from a cursor. The CREATE TABLE statement, the Properties ordinals, the 1-based bind
 * indices (ordinal plus one) and the cursor offsets all share one column order, so a column added
 * or moved must be changed in all four places. A query built once and then cached lists the
 * ingredients whose RECIPE_INGREDIENT_IS_FOR column holds a given recipe id.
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
 * DAO for table CBRECIPE_INGREDIENT.
*/
public class CBRecipeIngredientDao extends AbstractDao<CBRecipeIngredient, Long> {

    public static final String TABLENAME = "CBRECIPE_INGREDIENT";

    /**
     * Properties of entity CBRecipeIngredient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the property name, the primary-key flag
         * and the column name. The ordinal is the column's position, so Id at ordinal 0 is read at
         * offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property Amount = new Property(4, Float.class, "amount", false, "AMOUNT");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * Holds the row id of the recipe that owns this ingredient, in a plain INTEGER column with
         * no foreign key constraint.
         */
        public final static Property RecipeIngredientIsFor = new Property(6, Long.class, "recipeIngredientIsFor", false, "RECIPE_INGREDIENT_IS_FOR");
    }

    /**
     * _queryCBRecipe_Ingredients builds this on first use and then reuses it; every thread shares
     * it, so it is created under the DAO's lock.
     */
    private Query<CBRecipeIngredient> cBRecipe_IngredientsQuery;

    public CBRecipeIngredientDao(DaoConfig config) {
        super(config);
    }
    
    public CBRecipeIngredientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, execSQL throws instead of doing
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CBRECIPE_INGREDIENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'LABEL' TEXT," + // 2: label
                "'UNIT' TEXT," + // 3: unit
                "'AMOUNT' REAL," + // 4: amount
                "'DESCRIPTION' TEXT," + // 5: description
                "'RECIPE_INGREDIENT_IS_FOR' INTEGER);"); // 6: recipeIngredientIsFor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBRECIPE_INGREDIENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBRecipeIngredient entity) {
        // The statement is reused across entities, so its old bindings must be cleared first. Each
        // null field left unbound below is then written as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite's AUTOINCREMENT assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
 
        Float amount = entity.getAmount();
        // The Float is widened to double for the REAL column; readEntity narrows it back with
        // getFloat.
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        Long recipeIngredientIsFor = entity.getRecipeIngredientIsFor();
        if (recipeIngredientIsFor != null) {
            stmt.bindLong(7, recipeIngredientIsFor);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the slice of the row that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBRecipeIngredient readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getFloat read NULL as 0,
        // which would lose the difference between unset and zero.
        CBRecipeIngredient entity = new CBRecipeIngredient( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // recipeIngredientIsFor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBRecipeIngredient entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecipeIngredientIsFor(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBRecipeIngredient entity, long rowId) {
        // Copies the row id that SQLite returned into the entity, so later updates and deletes
        // find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBRecipeIngredient entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Internal query to resolve the "ingredients" to-many relationship of CBRecipe. */
    public List<CBRecipeIngredient> _queryCBRecipe_Ingredients(Long recipeIngredientIsFor) {
        // Only the one-time build is synchronized; after that the cached query is used outside the
        // lock.
        synchronized (this) {
            if (cBRecipe_IngredientsQuery == null) {
                QueryBuilder<CBRecipeIngredient> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0, which is filled in on
                // each call below.
                queryBuilder.where(Properties.RecipeIngredientIsFor.eq(null));
                cBRecipe_IngredientsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb calls running on other threads.
        Query<CBRecipeIngredient> query = cBRecipe_IngredientsQuery.forCurrentThread();
        query.setParameter(0, recipeIngredientIsFor);
        // For example, with recipe id 5 this returns every row whose RECIPE_INGREDIENT_IS_FOR is
        // 5, or an empty list when no row matches.
        return query.list();
    }

}
