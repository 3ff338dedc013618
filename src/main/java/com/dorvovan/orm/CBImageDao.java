/*
 * Maps CBImage objects to rows of the CBIMAGE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable build and remove the table. bindValues writes an entity's four fields
 * into statement parameters 1 to 4, and both readEntity forms read them back from cursor columns
 * offset to offset+3 in the same order. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity. _queryCBRecipe_Image lists the images whose RECIPE_IMAGE_IS_FOR equals a
 * given recipe id, building its query once and reusing it on every thread.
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
 * DAO for table CBIMAGE.
*/
public class CBImageDao extends AbstractDao<CBImage, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL below.
     */
    public static final String TABLENAME = "CBIMAGE";

    /**
     * Properties of entity CBImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column read at offset plus that ordinal, and one less than
         * the statement parameter bindValues uses, so columns cannot be reordered here alone; only
         * Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property SortOrder = new Property(2, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property RecipeImageIsFor = new Property(3, Long.class, "recipeImageIsFor", false, "RECIPE_IMAGE_IS_FOR");
    }

    /**
     * Built on first use in _queryCBRecipe_Image and then shared by all callers of this DAO.
     */
    private Query<CBImage> cBRecipe_ImageQuery;

    public CBImageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * No session is kept here, unlike CBMealRecipeDao, since CBImage has no session to receive and
     * no attachEntity override.
     */
    public CBImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign a fresh id, never reused, whenever an inserted row
        // leaves _id NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CBIMAGE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'URL' TEXT," + // 1: url
                "'SORT_ORDER' INTEGER," + // 2: sortOrder
                "'RECIPE_IMAGE_IS_FOR' INTEGER);"); // 3: recipeImageIsFor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBIMAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBImage entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so an insert lets SQLite choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        // The Integer is widened to long, because bindLong is the only integer binding
        // SQLiteStatement has.
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(3, sortOrder);
        }
 
        Long recipeImageIsFor = entity.getRecipeImageIsFor();
        if (recipeImageIsFor != null) {
            stmt.bindLong(4, recipeImageIsFor);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read when this entity's columns do not start at cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBImage readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getLong or getInt on a NULL column has an
        // implementation-defined result, so an image stored without a sort order comes back with
        // sortOrder null rather than a number.
        CBImage entity = new CBImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sortOrder
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // recipeImageIsFor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBImage entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor form, so
        // a refresh keeps the caller's reference valid.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRecipeImageIsFor(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBImage entity, long rowId) {
        // The new SQLite row id is written back so the inserted object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBImage entity) {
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
    
    /** Internal query to resolve the "image" to-many relationship of CBRecipe. */
    public List<CBImage> _queryCBRecipe_Image(Long recipeImageIsFor) {
        // The lock only guards building the shared query, so two threads cannot both build it;
        // running the query happens outside the lock.
        synchronized (this) {
            if (cBRecipe_ImageQuery == null) {
                QueryBuilder<CBImage> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0; each call puts the real recipe id there with
                // setParameter below.
                queryBuilder.where(Properties.RecipeImageIsFor.eq(null));
                cBRecipe_ImageQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb a query running on another thread.
        Query<CBImage> query = cBRecipe_ImageQuery.forCurrentThread();
        query.setParameter(0, recipeImageIsFor);
        // No ordering is added to the query, so the images come back in SQLite's order, not by
        // SORT_ORDER.
        return query.list();
    }

}
