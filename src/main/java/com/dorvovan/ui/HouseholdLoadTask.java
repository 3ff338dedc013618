/*
 * Loads a household by id for the review fragment. work() reads it from the DAO session straight
 * into fragment.household, and done() attaches the fragment's adapter to its list.
 */
package com.dorvovan.ui;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.util.Logger;

final class HouseholdLoadTask extends DBReadTask {
  final HouseholdSummaryReviewFragment fragment;
  final EngineContext appServices;
  final long householdId;

  HouseholdLoadTask(HouseholdSummaryReviewFragment fragment, AppDatabase appDb, EngineContext appServices, long householdId) {
    super(appDb);
    this.fragment = fragment;
    this.appServices = appServices;
    this.householdId = householdId;
  }

  @Override
  public void work() {
    fragment.household = CBHousehold.load(appServices.database.getDaoSession(), householdId);
    Logger.debug("HouseholdSummaryReviewFragment", "Loaded household " + fragment.household);
  }

  @Override
  public void done() {
    // Attaching the adapter only here means the list is not bound until work() has filled
    // fragment.household.
    fragment.listView.setAdapter(fragment.adapter);
  }
}
