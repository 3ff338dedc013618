/*
 * Fieldless marker posted after a database load assigns household members to their model.
 */
package com.dorvovan.c.ready;

public final class HouseholdMembersReadyEvent extends ModelReadyEvent {
}
