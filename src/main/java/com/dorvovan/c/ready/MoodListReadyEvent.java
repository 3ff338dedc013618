/*
 * Fieldless marker posted after moods read from the database are set on their model.
 */
package com.dorvovan.c.ready;

public final class MoodListReadyEvent extends ModelReadyEvent {
}
