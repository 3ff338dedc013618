/*
 * Maps CBMealSuggestedDish objects to the CBMEAL_SUGGESTED_DISH table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity's four
 * fields into a statement, and readKey and the two readEntity methods turn cursor rows back into
 * entities. Every index here follows the Property ordinals: 0 is the id, 1 the course, 2 the page
 * size and 3 the MEAL_PLAN_SUGGESTION_IS_FOR link. attachEntity hands entities the DaoSession, and
 * _queryCBMealPlan_DishSuggestions lists the rows with one link value, using a query it builds
 * once and then reuses.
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
 * DAO for table CBMEAL_SUGGESTED_DISH.
*/
public class CBMealSuggestedDishDao extends AbstractDao<CBMealSuggestedDish, Long> {

    public static final String TABLENAME = "CBMEAL_SUGGESTED_DISH";

    /**
     * Properties of entity CBMealSuggestedDish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table and in cursor rows, and true
         * marks the primary key; a new column needs matching changes in createTable, bindValues
         * and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Course = new Property(1, String.class, "course", false, "COURSE");
        public final static Property PageSize = new Property(2, Integer.class, "pageSize", false, "PAGE_SIZE");
        public final static Property MealPlanSuggestionIsFor = new Property(3, Long.class, "mealPlanSuggestionIsFor", false, "MEAL_PLAN_SUGGESTION_IS_FOR");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryCBMealPlan_DishSuggestions and reused after that.
     */
    private Query<CBMealSuggestedDish> cBMealPlan_DishSuggestionsQuery;

    public CBMealSuggestedDishDao(DaoConfig config) {
        super(config);
    }
    
    public CBMealSuggestedDishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign a new, never reused id when an insert leaves
        // _id unbound.
        db.execSQL("CREATE TABLE " + constraint + "'CBMEAL_SUGGESTED_DISH' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'COURSE' TEXT," + // 1: course
                "'PAGE_SIZE' INTEGER," + // 2: pageSize
                "'MEAL_PLAN_SUGGESTION_IS_FOR' INTEGER);"); // 3: mealPlanSuggestionIsFor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBMEAL_SUGGESTED_DISH'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBMealSuggestedDish entity) {
        // Clearing first turns every parameter left unbound below into NULL, so a null field is
        // stored as NULL rather than keeping a value from the entity last bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one past the Property ordinal; a null id leaves _id
            // unbound so SQLite picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String course = entity.getCourse();
        if (course != null) {
            stmt.bindString(2, course);
        }
 
        Integer pageSize = entity.getPageSize();
        if (pageSize != null) {
            // The Integer is widened to long for binding and is read back with getInt in
            // readEntity.
            stmt.bindLong(3, pageSize);
        }
 
        Long mealPlanSuggestionIsFor = entity.getMealPlanSuggestionIsFor();
        if (mealPlanSuggestionIsFor != null) {
            stmt.bindLong(4, mealPlanSuggestionIsFor);
        }
    }

    @Override
    protected void attachEntity(CBMealSuggestedDish entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 4 the id
        // comes from column 4 and the course from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBMealSuggestedDish readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so a SQL NULL becomes a null field rather than 0 or
        // an empty string.
        CBMealSuggestedDish entity = new CBMealSuggestedDish( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // course
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pageSize
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // mealPlanSuggestionIsFor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBMealSuggestedDish entity, int offset) {
        // Overwrites every field of the given entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageSize(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMealPlanSuggestionIsFor(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBMealSuggestedDish entity, long rowId) {
        // Receives the row id SQLite assigned on insert, so the entity carries its new key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBMealSuggestedDish entity) {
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
    
    /** Internal query to resolve the "dishSuggestions" to-many relationship of CBMealPlan. */
    public List<CBMealSuggestedDish> _queryCBMealPlan_DishSuggestions(Long mealPlanSuggestionIsFor) {
        // Synchronizing on this DAO lets only one thread build the shared query.
        synchronized (this) {
            if (cBMealPlan_DishSuggestionsQuery == null) {
                QueryBuilder<CBMealSuggestedDish> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.MealPlanSuggestionIsFor.eq(null));
                cBMealPlan_DishSuggestionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting the
        // parameter here does not change one another thread is running.
        Query<CBMealSuggestedDish> query = cBMealPlan_DishSuggestionsQuery.forCurrentThread();
        query.setParameter(0, mealPlanSuggestionIsFor);
        return query.list();
    }

}
