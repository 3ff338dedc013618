/*
 * Shows a first-time list of default ingredients for the user to pick and submit to the home list.
 * SubmitClickListener places progressDialog3 as an overlay and stores an InventoryUpdateJob in
 * currentJob. The ErrorEvent handler then either moves to MainFragment or dismisses the overlay
 * and shows the error. refresh decides whether the submit footer is visible.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.adapter.AppResources;
import com.dorvovan.adapter.HomeListSetupAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.HouseholdIngredientListModel;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.Refreshable;

import de.greenrobot.event.EventBus;

/**
 * Fragment for initial setup of Home List - populate it with default items.
 */
public final class HomeListSetupFragment extends BaseFragment implements Refreshable {

    // ***** Constants *****
    public static final Float DEFAULT_AMOUNT = 1.0f;

    // ***** Members *****
    private CBListView listView;
    private TextView submitButton;
    private View submitContainer;

    /**
     * Transition overlay set by SubmitClickListener; the ErrorEvent handler stops or dismisses it,
     * so it must be set before the job's event arrives.
     */
    BaseTransitionFragment progressDialog3;

    /**
     * Choice of ingredients to be added
     */
    HomeListSetupAdapter adapter;

    // ***** Methods *****

    public static HomeListSetupFragment newInstance() {
        return new HomeListSetupFragment();
    }

    @Override
    public String getScreenName() {
        return "HomeListFirstTimeUseFragment";
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_HOME_LIST_SETUP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, and the ErrorEvent handler only runs between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.homelist_setup, container, false);
        View header = inflater.inflate(R.layout.homelist_setup_header, null, false);
        View footer = inflater.inflate(R.layout.list_footer, null, false);

        final Context context = root.getContext();

        listView = (CBListView) root.findViewById(android.R.id.list);
        HouseholdIngredientListModel model = new HouseholdIngredientListModel();
        // Passes this fragment, which implements Refreshable.
        adapter = new HomeListSetupAdapter(context, listView, model, this);

        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.addFooterView(footer);
        listView.setAdapter(adapter);

        submitButton = (TextView) root.findViewById(R.id.homelist_setup_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        submitContainer = root.findViewById(R.id.homelist_setup_submit_button_container);
        // Hidden until refresh checks the selection.
        submitContainer.setVisibility(View.GONE);

        // Set some default text
        AppResources res = AppResources.getInstance(getActivity());
        TextView tv = (TextView) root.findViewById(R.id.homelist_setup_help);
        tv.setText(res.getString(R.string.homelist_setup_first_use_text_title));

        tv = (TextView) root.findViewById(R.id.homelist_setup_help_detail);
        tv.setText(res.getString(R.string.homelist_setup_first_use_text_detail));

        submitButton.setText(res.getString(R.string.homelist_setup_button_text));

        // Runs last because refresh reads adapter and submitContainer, which are only set above.
        refresh();
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // Do we show "add to list" footer with button or not...
        if (adapter.getSelectedIngredients().size() > 0 &&
                (adapter.touched || adapter.endReached)) {
            submitContainer.setVisibility(View.VISIBLE);
        } else {
            submitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public void onEventMainThread(ErrorEvent event) {
        // Only events whose code equals the current job's ID are handled.
        if (currentJob != null && currentJob.getJobId() == event.code) {
            setControlsEnabled(true);
            // An event without detail leads to MainFragment and stops the overlay's animations;
            // one with detail dismisses the overlay and shows the error.
            if (event.isDetailUnset()) {
                host.onStateChanged(MainFragment.newInstance(null), false);
                progressDialog3.stopAnimations();
            } else {
                progressDialog3.dismiss();
                showJobError(event);
            }

            // Clearing the job means later events with the same code are ignored.
            currentJob = null;
        }
    }

}
