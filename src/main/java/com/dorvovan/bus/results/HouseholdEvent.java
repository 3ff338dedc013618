/*
 * Result event for a household, whose getResourceID() and getId() become the primary and secondary
 * ids.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBHousehold;

public final class HouseholdEvent extends EntityEvent {

    private CBHousehold household;

    public HouseholdEvent(int code, CBHousehold household) {
        // household must not be null, because both ids are read from it here.
        super(code, household.getResourceID(), household.getId());
        this.household = household;
    }

}
