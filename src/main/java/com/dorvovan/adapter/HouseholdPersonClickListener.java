/*
 * Handles a click on one household row: it logs the person, records the click under the adapter's
 * screen, and starts UserUpdateActivity from the adapter's activity with the person's id and the
 * adapter's signup flag.
 */
package com.dorvovan.adapter;

import android.content.Intent;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.ui.UserUpdateActivity;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class HouseholdPersonClickListener implements View.OnClickListener {
    final HouseholdListAdapter adapter;
    final CBPerson person;

    HouseholdPersonClickListener(HouseholdListAdapter a, CBPerson p) {
        this.adapter = a;
        this.person = p;
    }

    @Override
    public final void onClick(View v) {
        Logger.info("HouseholdListAdapter", "Edit family member",
                person.getNickname(), person.getFullName());
        Analytics.trackClick(adapter, UiElement.LIST_HOUSEHOLD_PERSON, person);
        // longValue() unboxes the id, so the person must have a non-null id by the time it is
        // clicked.
        Intent intent = UserUpdateActivity.createIntent(adapter.activity,
                person.getId().longValue(), adapter.signupMode);
        adapter.activity.startActivity(intent);
    }
}
