/*
 * Maps a household between its protobuf form (CPBHousehold) and a greenDAO entity, with two lazily
 * loaded to-many lists of CBPerson: members and visitors. createOrUpdate finds the stored row by
 * resourceID or starts a new one, then parseFrom copies the scalar fields, saves, and rebuilds
 * both person lists through CBPerson.createOrUpdate. toPB goes the other way, turning the entity
 * and both lists back into a CPBHousehold. The lazy getters, delete, update and refresh need the
 * DaoSession set by __setDaoSession and throw DaoException while the entity is detached.
 */
package com.dorvovan.orm;

import android.text.TextUtils;

import com.dorvovan.protobufs.CPBHousehold;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import de.greenrobot.dao.DaoException;

import java.util.LinkedList;
import java.util.List;

public class CBHousehold {

    private Long id;
    private Long resourceID;
    private String name;

    /**
     * Transient, so these links are not kept with the entity's data; while they are null, the lazy
     * getters and delete, update and refresh all throw.
     */
    private transient DaoSession daoSession;
    private transient CBHouseholdDao myDao;

    /**
     * Null means not loaded yet; the getters fill these from the database on first use, and the
     * reset methods set them back to null.
     */
    private List<CBPerson> members;
    private List<CBPerson> visitors;

    public CBHousehold() {
    }

    public CBHousehold(Long id) {
        this.id = id;
    }

    public CBHousehold(Long id, Long resourceID, String name) {
        this.id = id;
        this.resourceID = resourceID;
        this.name = name;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null as well, so delete, update and
        // refresh throw again.
        myDao = daoSession != null ? daoSession.getCBHouseholdDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getResourceID() {
        return resourceID;
    }

    public void setResourceID(Long resourceID) {
        this.resourceID = resourceID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CBPerson> getMembers() {
        // Double-checked lazy load: the query runs outside the lock, so two threads may both
        // query, but only the first result is kept under the lock and both callers then return
        // that same cached list.
        if (members == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries persons by this household's id, so an entity not yet saved (id null) has
            // nothing to match.
            List<CBPerson> membersNew = daoSession.getCBPersonDao()._queryCBHousehold_Members(id);
            synchronized (this) {
                if(members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMembers() {
        // Only drops the cache; no rows change. The next getMembers call runs the query again.
        members = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CBPerson> getVisitors() {
        if (visitors == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<CBPerson> visitorsNew = daoSession.getCBPersonDao()._queryCBHousehold_Visitors(id);
            synchronized (this) {
                if(visitors == null) {
                    visitors = visitorsNew;
                }
            }
        }
        return visitors;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVisitors() {
        visitors = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

	/**
	 * Calls getMembers, so it throws DaoException while the entity is detached.
	 */
	public String getMemberIDsAsString(){
		return AppUtil.joinPersonIds(getMembers());
	}
	
	public String getVisitorIDsAsString(){
		return AppUtil.joinPersonIds(getVisitors());
	}

    public static CBHousehold newInstance(DaoSession daoSession){
        CBHousehold object = new CBHousehold();
        // Stores an empty row right away, so the returned object already has its database id.
        daoSession.getCBHouseholdDao().insertOrReplace(object);
        return object;
    }

    /**
     * Looks the row up by server resourceID, not by local id; unique() returns null when no row
     * matches and throws DaoException if more than one does.
     */
    public static CBHousehold load(DaoSession daoSession, long resourceId) {
        return daoSession.getCBHouseholdDao()
                .queryBuilder()
                .where(
                        CBHouseholdDao.Properties.ResourceID.eq(resourceId)
                )
                .unique();
    }

    public static CBHousehold createOrUpdate(DaoSession daoSession, CPBHousehold pbHousehold){
        // pbHousehold.id is unboxed to long here, so it must not be null.
        CBHousehold object = CBHousehold.load(daoSession, pbHousehold.id);

        if(object == null){
            object = new CBHousehold();
            Logger.log(CBHousehold.class, "createOrUpdate");
        }

        // New and existing objects take the same path; parseFrom does all of the saving, including
        // the first insert of a new object.
        object.parseFrom(daoSession, pbHousehold);
        return object;
    }

    public void parseFrom(DaoSession daoSession, CPBHousehold pbHousehold){
        Logger.log(CBHousehold.class, "parseFrom", pbHousehold.id);
        // Set whenever either list had entries to clear or entries to add; it decides whether the
        // entity is saved a second time at the end.
        boolean updated = false;

        this.resourceID = pbHousehold.id;
        this.name = pbHousehold.name;

        // Completely refresh after binding
        daoSession.getCBHouseholdDao().insertOrReplace(this);

        // The save above gives a new entity its id before this point, because the loops below pass
        // this.id to each person, and getMembers needs the entity to be attached to a session.
        List<CBPerson> persons = this.getMembers();
        if(persons.size() > 0){
            Logger.log(CBHousehold.class, "Clear member list");
            // Empties only the cached list in memory; the person rows in the database stay as they
            // were, as the getter's comment says.
            persons.clear();
            updated = true;
        }
        // Drops the cache, so the next getMembers call queries again and picks up the persons
        // saved by the loop below.
        this.resetMembers();
        if(pbHousehold.members != null && pbHousehold.members.size() > 0){
            // Add member list
            for(CPBUser pbPerson : pbHousehold.members){
                Logger.log(CBHousehold.class, "Add member", pbPerson.full_name);
                // Members get this.id in the third argument and null in the fourth; the visitor
                // loop reverses them, and that argument position is what puts a person in one list
                // or the other.
                persons.add(CBPerson.createOrUpdate(daoSession, pbPerson, this.id, null));
            }
            updated = true;
        }

        persons = this.getVisitors();
        if(persons.size() > 0){
            Logger.log(CBHousehold.class, "Clear visitor list");
            persons.clear();
            updated = true;
        }
        this.resetVisitors();
        if(pbHousehold.visitors != null && pbHousehold.visitors.size() > 0){
            // Add visitor list
            for(CPBUser pbPerson : pbHousehold.visitors){
                Logger.log(CBHousehold.class, "Add visitor", pbPerson.full_name);
                persons.add(CBPerson.createOrUpdate(daoSession, pbPerson, null, this.id));
            }
            updated = true;
        }

        // For example, a household that had two members and now has none still counts as updated
        // because the list was cleared, so it is saved again.
        if(updated){
            // Completely refresh after binding
            daoSession.getCBHouseholdDao().insertOrReplace(this);
        }
    }

    public CPBHousehold toPB() {
        CPBHousehold.Builder builder = new CPBHousehold.Builder();
        if (this.resourceID != null) { builder.id(this.resourceID); }
        if (!TextUtils.isEmpty(this.name)) { builder.name(this.name); }
        // The first getMembers call here may run the query; the second one, in the loop, returns
        // the cached list.
        if (this.getMembers() != null) {
            List<CPBUser> members = new LinkedList<CPBUser>();
            for (CBPerson member : this.getMembers()) {
                members.add(member.toPB());
                Logger.log(this, "Put member " + member.getId() + " into CPBHousehold " + this.resourceID);
            }
            builder.members(members);
        }
        if (this.getVisitors() != null) {
            List<CPBUser> visitors = new LinkedList<CPBUser>();
            for (CBPerson visitor : this.getVisitors()) {
                visitors.add(visitor.toPB());
                Logger.log(this, "Put visitor " + visitor.getId() + " into CPBHousehold " + this.resourceID);
            }
            builder.visitors(visitors);
        }

        return builder.build();
    }

}
