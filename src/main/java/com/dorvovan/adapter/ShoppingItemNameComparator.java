/*
 * Raw Comparator that orders shopping list items by display name using
 * TimelineUtils.CASE_INSENSITIVE_ORDER. Both arguments must be CBShoppingListItem or the casts
 * throw. IngredientListAdapter sorts its rows with it.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.TimelineUtils;

import java.util.Comparator;

final class ShoppingItemNameComparator implements Comparator {

    final IngredientListAdapter ingredientAdapter;

    ShoppingItemNameComparator(final IngredientListAdapter adapter) {
        ingredientAdapter = adapter;
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        CBShoppingListItem lhsItem = (CBShoppingListItem) lhs;
        CBShoppingListItem rhsItem = (CBShoppingListItem) rhs;
        return TimelineUtils.CASE_INSENSITIVE_ORDER.compare(CBShoppingListItem.getDisplayName(lhsItem), CBShoppingListItem.getDisplayName(rhsItem));
    }
}
