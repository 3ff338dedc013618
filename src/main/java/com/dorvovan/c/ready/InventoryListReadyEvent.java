/*
 * Fieldless marker posted once inventory items loaded from the database are assigned to their
 * model.
 */
package com.dorvovan.c.ready;

public final class InventoryListReadyEvent extends ModelReadyEvent {
}
