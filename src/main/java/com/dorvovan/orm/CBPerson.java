package com.dorvovan.orm;

import android.text.TextUtils;

import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.Logger;

import de.greenrobot.dao.DaoException;

/**
 * greenDAO entity for a user or family member. Its id is the server's user id, so ids from the
 * server (the primary user, meal plan diners) compare directly with getId(). A person belongs to
 * at most one household, as a member or as a visitor, through that household's local id.
 */
public class CBPerson implements Named {

    private Long id;
    private String email;
    private String fullName;
    private String nickname;
    private Integer gender;
    private String dateOfBirth;
    private Long memberOfHousehold;
    private Long visitorOfHousehold;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CBPersonDao myDao;

    public CBPerson() {
    }

    public CBPerson(Long id) {
        this.id = id;
    }

    public CBPerson(Long id, String email, String fullName, String nickname, Integer gender, String dateOfBirth, Long memberOfHousehold, Long visitorOfHousehold) {
        this.id = id;
        this.email = email;
        this.fullName = fullName;
        this.nickname = nickname;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.memberOfHousehold = memberOfHousehold;
        this.visitorOfHousehold = visitorOfHousehold;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCBPersonDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Long getMemberOfHousehold() {
        return memberOfHousehold;
    }

    public void setMemberOfHousehold(Long memberOfHousehold) {
        this.memberOfHousehold = memberOfHousehold;
    }

    public Long getVisitorOfHousehold() {
        return visitorOfHousehold;
    }

    public void setVisitorOfHousehold(Long visitorOfHousehold) {
        this.visitorOfHousehold = visitorOfHousehold;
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
     * The nickname when there is one, otherwise the full name.
     */
    @Override
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? fullName : nickname;
    }

    /**
     * Loads by the server user id. Returns null when no row has it.
     */
    public static CBPerson load(DaoSession daoSession, long userId) {
        return daoSession.getCBPersonDao().load(userId);
    }

    /**
     * Stores the user under its server id, keeping the household it belongs to.
     */
    public static CBPerson createOrUpdate(DaoSession daoSession, CPBUser pbUser) {
        CBPerson person = daoSession.getCBPersonDao().load(pbUser.id);
        if (person == null) {
            person = new CBPerson();
            Logger.log(CBPerson.class, "createOrUpdate", pbUser.id);
        }
        person.parseFrom(pbUser);
        daoSession.getCBPersonDao().insertOrReplace(person);
        return person;
    }

    /**
     * Stores the user under its server id as a member of memberOfHousehold or a visitor of
     * visitorOfHousehold (local household ids); the other link is cleared.
     */
    public static CBPerson createOrUpdate(DaoSession daoSession, CPBUser pbUser, Long memberOfHousehold, Long visitorOfHousehold) {
        CBPerson person = daoSession.getCBPersonDao().load(pbUser.id);
        if (person == null) {
            person = new CBPerson();
            Logger.log(CBPerson.class, "createOrUpdate", pbUser.id);
        }
        person.parseFrom(pbUser);
        person.memberOfHousehold = memberOfHousehold;
        person.visitorOfHousehold = visitorOfHousehold;
        daoSession.getCBPersonDao().insertOrReplace(person);
        return person;
    }

    /**
     * Overwrites the user fields from the protobuf. The email is not overwritten with null, since
     * the server may leave it out.
     */
    private void parseFrom(CPBUser pbUser) {
        this.id = pbUser.id;
        if (pbUser.email != null) { this.email = pbUser.email; }
        this.fullName = pbUser.full_name;
        this.nickname = pbUser.nickname;
        this.gender = pbUser.gender;
        this.dateOfBirth = pbUser.date_of_birth;
    }

    /**
     * Unset fields are left out of the message.
     */
    public CPBUser toPB() {
        CPBUser.Builder builder = new CPBUser.Builder();
        if (this.id != null) { builder.id(this.id); }
        if (this.email != null) { builder.email(this.email); }
        if (this.fullName != null) { builder.full_name(this.fullName); }
        if (this.nickname != null) { builder.nickname(this.nickname); }
        if (this.gender != null) { builder.gender(this.gender); }
        if (this.dateOfBirth != null) { builder.date_of_birth(this.dateOfBirth); }
        return builder.build();
    }

    @Override
    public String toString() {
        return "CBPerson " + id + "|" + fullName + "|" + nickname + "|" + gender + "|" + dateOfBirth;
    }

}
