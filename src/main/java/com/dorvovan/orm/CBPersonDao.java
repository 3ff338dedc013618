/*
 * Maps CBPerson objects to the eight-column CBPERSON table through greenDAO's AbstractDao, and
 * serves two lookups by household. bindValues writes a person into a statement and the readEntity
 * methods read one back, with every position taken from the Property ordinals, from id at 0 to
 * visitorOfHousehold at 7. _id is a plain INTEGER PRIMARY KEY, so a person whose id is set is
 * stored under that id. attachEntity gives persons the DaoSession that their delete, update and
 * refresh calls need, and the two household queries each filter on one link column.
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
 * DAO for table CBPERSON.
*/
public class CBPersonDao extends AbstractDao<CBPerson, Long> {

    public static final String TABLENAME = "CBPERSON";

    /**
     * Properties of entity CBPerson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used in createTable, in bindValues (plus one)
         * and in readEntity (added to offset); changing one place means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
        public final static Property FullName = new Property(2, String.class, "fullName", false, "FULL_NAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Gender = new Property(4, Integer.class, "gender", false, "GENDER");
        public final static Property DateOfBirth = new Property(5, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        /**
         * MEMBER_OF_HOUSEHOLD and VISITOR_OF_HOUSEHOLD are separate columns, each filtered by one
         * of the two household queries; null in either means no link of that kind.
         */
        public final static Property MemberOfHousehold = new Property(6, Long.class, "memberOfHousehold", false, "MEMBER_OF_HOUSEHOLD");
        public final static Property VisitorOfHousehold = new Property(7, Long.class, "visitorOfHousehold", false, "VISITOR_OF_HOUSEHOLD");
    }

    /**
     * Null when the one-argument constructor is used; attached persons then get no DAO, and their
     * delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Each query is built on first use of its method and then reused, with the building guarded by
     * synchronizing on this DAO.
     */
    private Query<CBPerson> cBHousehold_MembersQuery;
    private Query<CBPerson> cBHousehold_VisitorsQuery;

    public CBPersonDao(DaoConfig config) {
        super(config);
    }
    
    public CBPersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, an insert that binds _id stores the row under that value, and
        // insertOrReplace with an existing id replaces that row; only an unbound id lets SQLite
        // choose one.
        db.execSQL("CREATE TABLE " + constraint + "'CBPERSON' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'EMAIL' TEXT," + // 1: email
                "'FULL_NAME' TEXT," + // 2: fullName
                "'NICKNAME' TEXT," + // 3: nickname
                "'GENDER' INTEGER," + // 4: gender
                "'DATE_OF_BIRTH' TEXT," + // 5: dateOfBirth
                "'MEMBER_OF_HOUSEHOLD' INTEGER," + // 6: memberOfHousehold
                "'VISITOR_OF_HOUSEHOLD' INTEGER);"); // 7: visitorOfHousehold
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CBPERSON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CBPerson entity) {
        // Clearing first means any field that is null below stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Positions run from 1 to 8, one past each ordinal.
            stmt.bindLong(1, id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // The Integer gender is widened to long here and read back with getInt.
            stmt.bindLong(5, gender);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(6, dateOfBirth);
        }
 
        Long memberOfHousehold = entity.getMemberOfHousehold();
        if (memberOfHousehold != null) {
            // Positions 7 and 8 hold the household links; leaving both unbound stores a person
            // with no household.
            stmt.bindLong(7, memberOfHousehold);
        }
 
        Long visitorOfHousehold = entity.getVisitorOfHousehold();
        if (visitorOfHousehold != null) {
            stmt.bindLong(8, visitorOfHousehold);
        }
    }

    @Override
    protected void attachEntity(CBPerson entity) {
        super.attachEntity(entity);
        // Gives the person this DAO's session so its own delete, update and refresh reach this
        // DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read: with offset 8 the id comes from column 8 and
        // visitorOfHousehold from column 15.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CBPerson readEntity(Cursor cursor, int offset) {
        // Each column goes through isNull so a NULL becomes a null field instead of 0 or an empty
        // string.
        CBPerson entity = new CBPerson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateOfBirth
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // memberOfHousehold
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // visitorOfHousehold
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CBPerson entity, int offset) {
        // Overwrites all eight fields of the given person, setting null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateOfBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMemberOfHousehold(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVisitorOfHousehold(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CBPerson entity, long rowId) {
        // For a person inserted with its id set, rowId equals that id, because an INTEGER PRIMARY
        // KEY column is SQLite's row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CBPerson entity) {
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
    
    /** Internal query to resolve the "members" to-many relationship of CBHousehold. */
    public List<CBPerson> _queryCBHousehold_Members(Long memberOfHousehold) {
        // Synchronizing makes only one thread build the shared members query.
        synchronized (this) {
            if (cBHousehold_MembersQuery == null) {
                QueryBuilder<CBPerson> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which is set to the household id on each call.
                queryBuilder.where(Properties.MemberOfHousehold.eq(null));
                cBHousehold_MembersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so the parameter set here does not
        // affect a query running on another thread.
        Query<CBPerson> query = cBHousehold_MembersQuery.forCurrentThread();
        query.setParameter(0, memberOfHousehold);
        return query.list();
    }

    /** Internal query to resolve the "visitors" to-many relationship of CBHousehold. */
    public List<CBPerson> _queryCBHousehold_Visitors(Long visitorOfHousehold) {
        // Same lazy, synchronized build as the members query, on the visitor column.
        synchronized (this) {
            if (cBHousehold_VisitorsQuery == null) {
                QueryBuilder<CBPerson> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.VisitorOfHousehold.eq(null));
                cBHousehold_VisitorsQuery = queryBuilder.build();
            }
        }
        // Parameter 0 takes the household id, and the list holds every person whose
        // VISITOR_OF_HOUSEHOLD equals it.
        Query<CBPerson> query = cBHousehold_VisitorsQuery.forCurrentThread();
        query.setParameter(0, visitorOfHousehold);
        return query.list();
    }

}
