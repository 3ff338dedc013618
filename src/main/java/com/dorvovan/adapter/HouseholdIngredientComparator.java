package com.dorvovan.adapter;

import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.util.TimelineUtils;

import java.util.Comparator;

/**
 * Sort household ingredients without a resource ID before those with one, and then by display name
 */
final class HouseholdIngredientComparator implements Comparator {
    @Override
    public final int compare (final Object a,
                              final Object b) {
        // A raw Comparator; any other type throws ClassCastException. SECTION_COMPARATOR relies on
        // this class only ever receiving household ingredients.
        final CBHouseholdIngredient item1 = (CBHouseholdIngredient) a;
        final CBHouseholdIngredient item2 = (CBHouseholdIngredient) b;

        // Null items sort first, then items without a resource ID, then server items. Within a
        // section the order is by display name, ignoring case. Two items in different sections
        // never compare as 0.
        int result = 0;

        if (item1 == null && item2 == null) {
            result = 0;
        } else if (item1 == null && item2 != null) {
            result = -1;
        } else if (item1 != null && item2 == null) {
            result = 1;
        } else {
            // Need to find the section and order
            if ((item1.getResourceID() == null && item2.getResourceID() == null)
                    || (item1.getResourceID() != null && item2.getResourceID() != null)) {
                // Same section - sort on name
                result = TimelineUtils.CASE_INSENSITIVE_ORDER.compare (CBHouseholdIngredient.getDisplayName(item1),
                                                                                CBHouseholdIngredient.getDisplayName(item2));
            } else if (item1.getResourceID() != null && item2.getResourceID() == null) {
                // Server item goes higher
                result = 1;
            } else if (item1.getResourceID() == null && item2.getResourceID() != null)  {
                result = -1;
            }
        }

        return result;
    }
};
