/*
 * Result event holding a list of shopping list items with its status code. The list is stored as
 * given, and both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBShoppingListItem;

import java.util.List;

public final class ShoppingListItemsEvent extends EntityEvent {

	private List<CBShoppingListItem> shoppingListItems;

	public ShoppingListItemsEvent(int code, List<CBShoppingListItem> shoppingListItems) {
		super(code);
		this.shoppingListItems = shoppingListItems;
	}

}
