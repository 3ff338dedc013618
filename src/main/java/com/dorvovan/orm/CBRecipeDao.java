/*
 * Maps CBRecipe entities to rows of the CBRECIPE SQLite table for greenDAO. createTable builds ten
 * columns and an index on RECIPE_ID. bindValues copies an entity's fields into a prepared
 * statement, and the two readEntity methods build or refill an entity from a cursor starting at a
 * column offset. After an insert the new row id is written back as the entity's id. attachEntity
 * gives each attached entity the session, which its lazy relation getters and its delete, update
 * and refresh methods need. Properties holds the column metadata that query builders use, such as
 * the RECIPE_ID lookup in CBRecipe.load.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBRECIPE.
*/
public class CBRecipeDao extends AbstractDao<CBRecipe, Long> {

    /**
     * Column positions are shared by createTable, bindValues (1-based) and readEntity and
     * Properties (0-based). For example, recipeId is bound at 2 and read at offset +
     * 1. Reordering one place without the others shifts every field.
     */
    public static final String TABLENAME = "CBRECIPE";

    /**
     * Stays null when the one-argument constructor is used, so attached entities get no session
     * and their relation getters throw DaoException.
     */
    private DaoSession daoSession;

    public CBRecipeDao(DaoConfig config) {
        super(config);
    }
    
    public CBRecipeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix also goes on the index statement, so creating with ifNotExists twice
        // fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the 1-based indices in bindValues, the 0-based offsets in
        // readEntity and the ordinals in Properties.
        db.execSQL("CREATE TABLE " + constraint + "'CBRECIPE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RECIPE_ID' INTEGER," + // 1: recipeId
                "'NAME' TEXT," + // 2: name
                "'SUMMARY' TEXT," + // 3: summary
                "'MOODS' TEXT," + // 4: moods
                "'PREPARATION_TIME' INTEGER," + // 5: preparationTime
                "'COOKING_TIME' INTEGER," + // 6: cookingTime
                "'AUTHOR_NAMES' TEXT," + // 7: authorNames
                "'BOOK' TEXT," + // 8: book
                "'DESCRIPTION' TEXT);"); // 9: description
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CBRECIPE_RECIPE_ID" +
                " ON CBRECIPE" +
                " (RECIPE_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBRECIPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBRecipe entity) {
        // The statement is reused across entities, and a null field skips its bind, so without
        // clearing, a value from the previous entity would stay at that index; cleared parameters
        // bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recipeId = entity.getRecipeId();
        if (recipeId != null) {
            stmt.bindLong(2, recipeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String moods = entity.getMoods();
        if (moods != null) {
            stmt.bindString(5, moods);
        }
 
        Integer preparationTime = entity.getPreparationTime();
        if (preparationTime != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(6, preparationTime);
        }
 
        Integer cookingTime = entity.getCookingTime();
        if (cookingTime != null) {
            stmt.bindLong(7, cookingTime);
        }
 
        String authorNames = entity.getAuthorNames();
        if (authorNames != null) {
            stmt.bindString(8, authorNames);
        }
 
        String book = entity.getBook();
        if (book != null) {
            stmt.bindString(9, book);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
    }

    @Override
    protected void attachEntity(CBRecipe entity) {
        // The base attach runs first, then the session is passed on, so loaded recipes can resolve
        // ingredients, instructions and images.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0 and not at a
        // fixed column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBRecipe readEntity(Cursor cursor, int offset) {
        // A nonzero offset lets this entity be read from a wider cursor whose CBRECIPE columns
        // start later; each isNull check keeps SQL NULL as Java null instead of 0 or an empty
        // string.
        CBRecipe entity = new CBRecipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recipeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moods
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // preparationTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // cookingTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // authorNames
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // book
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // description
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBRecipe entity, int offset) {
        // Overwrites every field of an existing instance, including nulls, so stale values do not
        // survive a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMoods(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPreparationTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCookingTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAuthorNames(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBook(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBRecipe entity, long rowId) {
        // After insertOrReplace in CBRecipe.loadOrCreate or createOrUpdate, the recipe holds its
        // row id, which the relation queries then use.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBRecipe entity) {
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
        // True permits update and refresh on this entity type.
        return true;
    }
    

    /**
     * Properties of entity CBRecipe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal (the cursor offset), Java type, field name, primary-key flag and
         * column name; for example RecipeId is ordinal 1 and column RECIPE_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecipeId = new Property(1, Long.class, "recipeId", false, "RECIPE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property Moods = new Property(4, String.class, "moods", false, "MOODS");
        public final static Property PreparationTime = new Property(5, Integer.class, "preparationTime", false, "PREPARATION_TIME");
        public final static Property CookingTime = new Property(6, Integer.class, "cookingTime", false, "COOKING_TIME");
        public final static Property AuthorNames = new Property(7, String.class, "authorNames", false, "AUTHOR_NAMES");
        public final static Property Book = new Property(8, String.class, "book", false, "BOOK");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
    }
}
