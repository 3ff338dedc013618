/*
 * Orders household ingredients by location in house and then by display name, both compared
 * without regard to case. A null ingredient counts as a null location and an empty name.
 */
package com.dorvovan.orm;

import android.text.TextUtils;

import com.dorvovan.util.TimelineUtils;

import java.util.Comparator;

final class CBHouseholdIngredientComparator implements Comparator<CBHouseholdIngredient> {

    @Override
    public final int compare(CBHouseholdIngredient x, CBHouseholdIngredient y) {
        String locationX = x == null ? null : x.getLocationInHouse();
        String locationY = y == null ? null : y.getLocationInHouse();
        String nameX = CBHouseholdIngredient.getDisplayName(x);
        String nameY = CBHouseholdIngredient.getDisplayName(y);
        // Locations that are both null, or equal exactly, count as a tie and are not passed to the
        // case-insensitive comparison; only a tie falls through to the names.
        int byLocation = TextUtils.equals(locationX, locationY) ? 0 : TimelineUtils.CASE_INSENSITIVE_ORDER.compare(locationX, locationY);
        return byLocation != 0 ? byLocation : TimelineUtils.CASE_INSENSITIVE_ORDER.compare(nameX, nameY);
    }

}
