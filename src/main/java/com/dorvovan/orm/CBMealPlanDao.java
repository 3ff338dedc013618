/*
 * Maps CBMealPlan entities to the CBMEAL_PLAN SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into a
 * prepared insert or update statement, and readKey and the two readEntity methods rebuild entities
 * from cursor rows. One column order is shared by Properties, the CREATE TABLE text, the 1-based
 * bind indexes and the 0-based cursor offsets, so adding or reordering a column means changing all
 * four together. When built with a session, the DAO hands that session to each entity it attaches.
 */
package com.dorvovan.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CBMEAL_PLAN.
*/
public class CBMealPlanDao extends AbstractDao<CBMealPlan, Long> {

    /**
     * The table name is repeated as separate literals in the CREATE, INDEX and DROP statements, so
     * renaming the table means changing each of them as well.
     */
    public static final String TABLENAME = "CBMEAL_PLAN";

/**
 * Properties of entity CBMealPlan.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
    /**
     * Each Property's first argument is its column ordinal, matching the cursor offset used in
     * readEntity. Only Id is flagged as primary key, and it maps to the "_id" column.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property MealPlanId = new Property(1, Long.class, "mealPlanId", false, "MEAL_PLAN_ID");
    public final static Property Version = new Property(2, Integer.class, "version", false, "VERSION");
    public final static Property Moods = new Property(3, String.class, "moods", false, "MOODS");
    public final static Property HouseholdMemberIDs = new Property(4, String.class, "householdMemberIDs", false, "HOUSEHOLD_MEMBER_IDS");
    public final static Property HouseholdVisitorIDs = new Property(5, String.class, "householdVisitorIDs", false, "HOUSEHOLD_VISITOR_IDS");
    public final static Property UnknownVisitorCount = new Property(6, Integer.class, "unknownVisitorCount", false, "UNKNOWN_VISITOR_COUNT");
    public final static Property MealDatetimeUtc = new Property(7, String.class, "mealDatetimeUtc", false, "MEAL_DATETIME_UTC");
    public final static Property PreparationTime = new Property(8, Integer.class, "preparationTime", false, "PREPARATION_TIME");
    public final static Property CookingTime = new Property(9, Integer.class, "cookingTime", false, "COOKING_TIME");
    public final static Property MealType = new Property(10, String.class, "mealType", false, "MEAL_TYPE");
    public final static Property RequestedIngredients = new Property(11, String.class, "requestedIngredients", false, "REQUESTED_INGREDIENTS");
    public final static Property CookingState = new Property(12, Integer.class, "cookingState", false, "COOKING_STATE");
    public final static Property PauseOffsetSeconds = new Property(13, Integer.class, "pauseOffsetSeconds", false, "PAUSE_OFFSET_SECONDS");
    public final static Property State = new Property(14, Integer.class, "state", false, "STATE");
}

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null on
     * to every entity.
     */
    private DaoSession daoSession;


    public CBMealPlanDao(DaoConfig config) {
        super(config);
    }
    
    public CBMealPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statements, so with ifNotExists a
        // second call on an existing schema is a no-op; without it, the CREATE statements fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. Because it is INTEGER PRIMARY KEY AUTOINCREMENT, an insert
        // that leaves it unbound gets a fresh rowid, while every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\'CBMEAL_PLAN\' (" +
                "\'_id\' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\'MEAL_PLAN_ID\' INTEGER," + // 1: mealPlanId
                "\'VERSION\' INTEGER," + // 2: version
                "\'MOODS\' TEXT," + // 3: moods
                "\'HOUSEHOLD_MEMBER_IDS\' TEXT," + // 4: householdMemberIDs
                "\'HOUSEHOLD_VISITOR_IDS\' TEXT," + // 5: householdVisitorIDs
                "\'UNKNOWN_VISITOR_COUNT\' INTEGER," + // 6: unknownVisitorCount
                "\'MEAL_DATETIME_UTC\' TEXT," + // 7: mealDatetimeUtc
                "\'PREPARATION_TIME\' INTEGER," + // 8: preparationTime
                "\'COOKING_TIME\' INTEGER," + // 9: cookingTime
                "\'MEAL_TYPE\' TEXT," + // 10: mealType
                "\'REQUESTED_INGREDIENTS\' TEXT," + // 11: requestedIngredients
                "\'COOKING_STATE\' INTEGER," + // 12: cookingState
                "\'PAUSE_OFFSET_SECONDS\' INTEGER," + // 13: pauseOffsetSeconds
                "\'STATE\' INTEGER);"); // 14: state
        // Indexes MEAL_PLAN_ID for lookups by that column; SQLite removes it together with the
        // table, so dropTable needs no separate DROP INDEX.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CBMEAL_PLAN_MEAL_PLAN_ID ON CBMEAL_PLAN" +
                " (MEAL_PLAN_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\'CBMEAL_PLAN\'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBMealPlan entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a previous entity's value would stay at that index instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            // Each bind index is the property ordinal plus one; for example, state has ordinal 14
            // and is bound at index 15.
            stmt.bindLong(1, id);
        }
 
        Long mealPlanId = entity.getMealPlanId();
        if (mealPlanId != null) {
            stmt.bindLong(2, mealPlanId);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            // Integer fields are widened to long because SQLiteStatement binds integers only as
            // long.
            stmt.bindLong(3, version);
        }
 
        String moods = entity.getMoods();
        if (moods != null) {
            stmt.bindString(4, moods);
        }
 
        String householdMemberIDs = entity.getHouseholdMemberIDs();
        if (householdMemberIDs != null) {
            stmt.bindString(5, householdMemberIDs);
        }
 
        String householdVisitorIDs = entity.getHouseholdVisitorIDs();
        if (householdVisitorIDs != null) {
            stmt.bindString(6, householdVisitorIDs);
        }
 
        Integer unknownVisitorCount = entity.getUnknownVisitorCount();
        if (unknownVisitorCount != null) {
            stmt.bindLong(7, unknownVisitorCount);
        }
 
        String mealDatetimeUtc = entity.getMealDatetimeUtc();
        if (mealDatetimeUtc != null) {
            stmt.bindString(8, mealDatetimeUtc);
        }
 
        Integer preparationTime = entity.getPreparationTime();
        if (preparationTime != null) {
            stmt.bindLong(9, preparationTime);
        }
 
        Integer cookingTime = entity.getCookingTime();
        if (cookingTime != null) {
            stmt.bindLong(10, cookingTime);
        }
 
        String mealType = entity.getMealType();
        if (mealType != null) {
            stmt.bindString(11, mealType);
        }
 
        String requestedIngredients = entity.getRequestedIngredients();
        if (requestedIngredients != null) {
            stmt.bindString(12, requestedIngredients);
        }
 
        Integer cookingState = entity.getCookingState();
        if (cookingState != null) {
            stmt.bindLong(13, cookingState);
        }
 
        Integer pauseOffsetSeconds = entity.getPauseOffsetSeconds();
        if (pauseOffsetSeconds != null) {
            stmt.bindLong(14, pauseOffsetSeconds);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(15, state);
        }
    }

    @Override
    protected void attachEntity(CBMealPlan entity) {
        super.attachEntity(entity);
        // The session must be set after the base attach so that the entity's own relation and
        // persistence calls have a DAO to use.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; offset lets a query place other
        // columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBMealPlan readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order. Each isNull check keeps SQL NULL as
        // a Java null rather than the 0 or null that the getters would return.
        CBMealPlan entity = new CBMealPlan(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // mealPlanId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // moods
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // householdMemberIDs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // householdVisitorIDs
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // unknownVisitorCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mealDatetimeUtc
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // preparationTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // cookingTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mealType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // requestedIngredients
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // cookingState
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // pauseOffsetSeconds
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBMealPlan entity, int offset) {
        // Fills an existing instance in place with the same mapping, so objects already held
        // elsewhere see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMealPlanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMoods(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseholdMemberIDs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHouseholdVisitorIDs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnknownVisitorCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMealDatetimeUtc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPreparationTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCookingTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMealType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRequestedIngredients(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCookingState(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPauseOffsetSeconds(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBMealPlan entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid SQLite returns is the new primary key, and
        // it is written back so the entity can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBMealPlan entity) {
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
        // Returning true lets greenDAO run updates on this table and refill entities in place.
        return true;
    }
    
}
