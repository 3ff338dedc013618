/*
 * Handles the submit button of HomeListSetupFragment. It disables the button, shows the transition
 * overlay and queues an InventoryUpdateJob for the selected ingredients. The job is stored in the
 * fragment's currentJob so the fragment's ErrorEvent handler can match its result.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.jobs.InventoryUpdateJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

import java.util.List;

final class SubmitClickListener implements View.OnClickListener {
    final HomeListSetupFragment fragment;

    SubmitClickListener(HomeListSetupFragment hlsf) {
        fragment = hlsf;
    }

    @Override
    public void onClick(View v) {
        Logger.info(this, "Pressed submit button - add to HomeList");
        // Records the click with the number of selected ingredients.
        Analytics.trackClick(fragment, UiElement.BTN_HOME_LIST_SETUP_SUBMIT,
                EventParam.SELECTED_INGREDIENT_COUNT, fragment.adapter.getSelectedIngredients().size());

        // make sure the button cannot be pressed again
        fragment.setControlsEnabled(false);

        // Kept on the fragment so its ErrorEvent handler can stop or dismiss this overlay.
        fragment.progressDialog3 = SetupToMainTransitionFragment.newInstance();

        fragment.replaceFragment(R.id.homelist_setup_full_screen_overlay, fragment.progressDialog3);

        EngineContext env = CBApplication.getInstance().engine;

        final long hhId = env.appData.getHouseholdId();

        List<CBHouseholdIngredient> selected = fragment.adapter.getSelectedIngredients();
        for (CBHouseholdIngredient item : selected) {
            // Every selected item gets DEFAULT_AMOUNT, 1.0, before being sent.
            item.setAmount(HomeListSetupFragment.DEFAULT_AMOUNT);
        }
        // Send in list of items to update
        if (selected.size() > 0) {
            // refresh shows the submit footer only when at least one ingredient is selected.
            Logger.debug("HomeListFirstTimeUseFragment", "Sending " + selected.size() + " items");
            fragment.currentJob = new InventoryUpdateJob(env, hhId, selected);
            env.jobManager.addJobInBackground(fragment.currentJob);
        }
    }
}
