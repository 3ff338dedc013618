/*
 * Maps CBMealRecipe objects to rows of the CBMEAL_RECIPE SQLite table through greenDAO's
 * AbstractDao. bindValues writes seven fields into statement parameters 1 to 7, and both
 * readEntity forms read cursor columns offset to offset+6 back in the same order. attachEntity
 * passes the DAO's session on to every entity it attaches. Two cached, per-thread queries resolve
 * the to-many relations that point at this table: a meal plan's chosen dishes through
 * MEAL_PLAN_RECIPE_IS_FOR, and a suggested dish's suggestions through SUGGESTION_RECIPE_IS_FOR,
 * which CBMealSuggestedDish.getSuggestions calls with its own id.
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
 * DAO for table CBMEAL_RECIPE.
*/
public class CBMealRecipeDao extends AbstractDao<CBMealRecipe, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CBMEAL_RECIPE";

    /**
     * Properties of entity CBMealRecipe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is both cursor column offset+n in readEntity and statement parameter n+1 in
         * bindValues, so the three lists must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecipeId = new Property(1, Long.class, "recipeId", false, "RECIPE_ID");
        public final static Property ScaleFactor = new Property(2, Float.class, "scaleFactor", false, "SCALE_FACTOR");
        public final static Property Course = new Property(3, String.class, "course", false, "COURSE");
        public final static Property StartingOffsetSeconds = new Property(4, Integer.class, "startingOffsetSeconds", false, "STARTING_OFFSET_SECONDS");
        /**
         * The two owner columns are independent; each relation query below filters on only one of
         * them, so a row is found by whichever owner id it holds.
         */
        public final static Property MealPlanRecipeIsFor = new Property(5, Long.class, "mealPlanRecipeIsFor", false, "MEAL_PLAN_RECIPE_IS_FOR");
        public final static Property SuggestionRecipeIsFor = new Property(6, Long.class, "suggestionRecipeIsFor", false, "SUGGESTION_RECIPE_IS_FOR");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument one it stays null and
     * attachEntity passes null to every entity.
     */
    private DaoSession daoSession;

    /**
     * Both queries are built on first use and then shared by all callers of this DAO.
     */
    private Query<CBMealRecipe> cBMealPlan_ChosenDishesQuery;
    private Query<CBMealRecipe> cBMealSuggestedDish_SuggestionsQuery;

    public CBMealRecipeDao(DaoConfig config) {
        super(config);
    }
    
    public CBMealRecipeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCALE_FACTOR is REAL, so the Float is stored as a double-precision value and read back
        // with getFloat, narrowing it again. AUTOINCREMENT gives each row inserted with a NULL _id
        // a new, never reused id.
        db.execSQL("CREATE TABLE " + constraint + "'CBMEAL_RECIPE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'RECIPE_ID' INTEGER," + // 1: recipeId
                "'SCALE_FACTOR' REAL," + // 2: scaleFactor
                "'COURSE' TEXT," + // 3: course
                "'STARTING_OFFSET_SECONDS' INTEGER," + // 4: startingOffsetSeconds
                "'MEAL_PLAN_RECIPE_IS_FOR' INTEGER," + // 5: mealPlanRecipeIsFor
                "'SUGGESTION_RECIPE_IS_FOR' INTEGER);"); // 6: suggestionRecipeIsFor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBMEAL_RECIPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBMealRecipe entity) {
        // The statement is reused across entities, so clearing stops a null field from keeping the
        // previous entity's bound value; skipped fields then go in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recipeId = entity.getRecipeId();
        if (recipeId != null) {
            stmt.bindLong(2, recipeId);
        }
 
        // Widened to double because bindDouble is the only floating-point binding; for example
        // 1.5f is stored exactly as 1.5.
        Float scaleFactor = entity.getScaleFactor();
        if (scaleFactor != null) {
            stmt.bindDouble(3, scaleFactor);
        }
 
        String course = entity.getCourse();
        if (course != null) {
            stmt.bindString(4, course);
        }
 
        // Integer offsets are bound as long, the only integer binding SQLiteStatement has.
        Integer startingOffsetSeconds = entity.getStartingOffsetSeconds();
        if (startingOffsetSeconds != null) {
            stmt.bindLong(5, startingOffsetSeconds);
        }
 
        Long mealPlanRecipeIsFor = entity.getMealPlanRecipeIsFor();
        if (mealPlanRecipeIsFor != null) {
            stmt.bindLong(6, mealPlanRecipeIsFor);
        }
 
        Long suggestionRecipeIsFor = entity.getSuggestionRecipeIsFor();
        if (suggestionRecipeIsFor != null) {
            stmt.bindLong(7, suggestionRecipeIsFor);
        }
    }

    /**
     * Runs for entities the DAO attaches; super keeps the base class's handling, then the entity
     * is given this DAO's session.
     */
    @Override
    protected void attachEntity(CBMealRecipe entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset moves every read when this entity's columns start after column 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBMealRecipe readEntity(Cursor cursor, int offset) {
        // isNull is checked for every column, because getLong, getFloat and getInt on a NULL
        // column have implementation-defined results; a row with no SCALE_FACTOR thus yields a
        // null scaleFactor rather than a number.
        CBMealRecipe entity = new CBMealRecipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recipeId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // scaleFactor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // course
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // startingOffsetSeconds
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // mealPlanRecipeIsFor
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // suggestionRecipeIsFor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBMealRecipe entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor form,
        // keeping the caller's reference valid.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScaleFactor(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setCourse(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartingOffsetSeconds(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMealPlanRecipeIsFor(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSuggestionRecipeIsFor(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBMealRecipe entity, long rowId) {
        // The new row id is copied onto the entity so a recipe created with a null id has its key
        // after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBMealRecipe entity) {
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
        // Returning true lets greenDAO write field changes of stored rows back with update.
        return true;
    }
    
    /** Internal query to resolve the "chosenDishes" to-many relationship of CBMealPlan. */
    public List<CBMealRecipe> _queryCBMealPlan_ChosenDishes(Long mealPlanRecipeIsFor) {
        // The lock only guards the one-time build of the shared query, so two threads cannot each
        // build one; the query itself runs outside the lock.
        synchronized (this) {
            if (cBMealPlan_ChosenDishesQuery == null) {
                QueryBuilder<CBMealRecipe> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0; each call puts the real meal plan id there
                // with setParameter.
                queryBuilder.where(Properties.MealPlanRecipeIsFor.eq(null));
                cBMealPlan_ChosenDishesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<CBMealRecipe> query = cBMealPlan_ChosenDishesQuery.forCurrentThread();
        query.setParameter(0, mealPlanRecipeIsFor);
        return query.list();
    }

    /** Internal query to resolve the "suggestions" to-many relationship of CBMealSuggestedDish. */
    public List<CBMealRecipe> _queryCBMealSuggestedDish_Suggestions(Long suggestionRecipeIsFor) {
        // Same lazy, locked build as the chosen-dishes query, but on its own cached field and
        // filter column.
        synchronized (this) {
            if (cBMealSuggestedDish_SuggestionsQuery == null) {
                QueryBuilder<CBMealRecipe> queryBuilder = queryBuilder();
                // Parameter 0 is a placeholder that setParameter replaces with the suggested
                // dish's id on each call.
                queryBuilder.where(Properties.SuggestionRecipeIsFor.eq(null));
                cBMealSuggestedDish_SuggestionsQuery = queryBuilder.build();
            }
        }
        // The result has no ordering, so suggestions come back in SQLite's order.
        Query<CBMealRecipe> query = cBMealSuggestedDish_SuggestionsQuery.forCurrentThread();
        query.setParameter(0, suggestionRecipeIsFor);
        return query.list();
    }

}
