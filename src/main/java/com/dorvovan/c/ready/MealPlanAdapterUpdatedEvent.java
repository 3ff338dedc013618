/*
 * Fieldless marker posted whenever the meal plan lists are recategorized or their server fetch
 * fails.
 */
package com.dorvovan.c.ready;

public final class MealPlanAdapterUpdatedEvent extends ModelReadyEvent {
}
