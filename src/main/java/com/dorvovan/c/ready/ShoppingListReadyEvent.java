/*
 * Fieldless marker posted after shopping list items loaded from the database reach their model.
 */
package com.dorvovan.c.ready;

public final class ShoppingListReadyEvent extends ModelReadyEvent {
}
