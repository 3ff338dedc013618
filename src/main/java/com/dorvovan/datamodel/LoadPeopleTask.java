/*
 * Loads every CBPerson row on the database thread. Then, on the main thread, it stores the list in
 * the owning UserListModel and posts HouseholdMembersReadyEvent.
 */
package com.dorvovan.datamodel;

import com.dorvovan.c.ready.HouseholdMembersReadyEvent;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;

import java.util.List;

/**
 * Loads CBPerson objects from the database on the DB thread and hands them to the owner
 */
final class LoadPeopleTask extends DBReadTask
{
    final UserListModel owner;
    List<CBPerson> people;

    LoadPeopleTask(UserListModel owner, AppDatabase db)
    {
        // The base constructor queues this task, but the queue lets the DB thread take it only
        // after a main-looper post, so owner is set before work() runs.
        super(db);
        this.owner = owner;
    }

    @Override
    public final void work()
    {
        people = owner.database.getDaoSession().getCBPersonDao().loadAll();
        Logger.info(UserListModel.class, "Loaded " + people.size() + " CBPerson objects from DB");
    }

    @Override
    public final void done()
    {
        // done() is posted even if work() threw, so items can be set to null here.
        owner.items = people;
        owner.eventBus.post( new HouseholdMembersReadyEvent() );
    }
}
