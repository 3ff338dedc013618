package com.dorvovan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.UseItemListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.IngredientEvent;
import com.dorvovan.c.ready.InventoryListReadyEvent;
import com.dorvovan.jobs.IngredientGetJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Meal plan step that lists household ingredients plus the meal plan's wanted ingredients for
 * selection. Labels without a known name are looked up one job at a time.
 */
public class UseItemFragment extends MealPlanStepFragment
    implements Refreshable {

    private LinkedList<String> pendingLabels = null;
    private UseItemListAdapter ingredientAdapter;
    private ListView useList;
    private TextView emptyTextView;

    private View emptyMessageView;

    public static UseItemFragment newInstance() {
        return new UseItemFragment();
    }

    @Override
    public final String getScreenName() {
        return "ThinkUseItemFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_USE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so events can arrive for the fragment's whole life,
        // including before onCreateView.
        super.onCreate(savedInstanceState);

        // register for event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.think_use_item, container, false);

        if (mealPlan == null) {
            Logger.logDebug(this, "Meal plan is not ready yet");
            return rootView;
        }

        // set action bar title
        setupActionBar(rootView, "", R.drawable.ic_navigation_arrow_left_green_normal,
            stepBackClickListener, getString(R.string.think_use_title), "", null);

        // set add button click listener
        View addButton = rootView.findViewById(R.id.add_item_button);
        addButton.setOnClickListener(new AddIngredientClickListener(this));

        Context context = rootView.getContext();

        // get the hint text container
        emptyTextView = (TextView) rootView.findViewById(R.id.empty_view_text);
        // initialize text
        this.emptyTextView.setText(this.getString(R.string.think_use_empty_text));

        // get the ListView, data model and adapter
        useList = (ListView) rootView.findViewById(R.id.use_list);

        // create list model and add pantry items to it
        List<CBHouseholdIngredient> items = new ArrayList<CBHouseholdIngredient>();

        // Each item is copied so selection changes here leave the cache untouched.
        if (CBApplication.getInstance().householdIngredientCache != null) {
            for (CBHouseholdIngredient item :
                CBApplication.getInstance().householdIngredientCache.getItems()) {
                // don't modify the source
                items.add(item.copy());
            }
        }

        // requested ingredients that are missing from the household inventory
        //  are added to the meal plan's wanted ingredients
        addRequestedIngredients(items);

        // add the meal plan's wanted ingredients to the list
        addWantedIngredients(items);

        // create and set list adapter
        ingredientAdapter = new UseItemListAdapter(
            context, useList, items, mealPlan.getRequestedIngredientsList(), this);
        // start async name lookup for the unresolved ingredients
        requestNextIngredient();

        // setup list footer
        View footerView = inflater.inflate(R.layout.list_footer, null, false);
        // The footer is added before setAdapter, as older Android versions require.
        useList.addFooterView(footerView, null, false);
        useList.setAdapter(ingredientAdapter);

        // setup empty view placeholder
        emptyMessageView = rootView.findViewById(R.id.empty_msg);
        updateEmptyState();

        return rootView;
    }

    /**
     * This only switches from the empty message to the list. It never switches back. The initial
     * visibility comes from the layout.
     */
    private void updateEmptyState() {
        if (ingredientAdapter.getCount() != 0) {
            emptyMessageView.setVisibility(View.GONE);
            useList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates zero-amount placeholders in the meal plan's wanted ingredients for requested labels
     * missing from the household items, and queues a name lookup for each. This must run before
     * addWantedIngredients so the placeholders reach the list. A label repeated in the request is
     * added only once, because the second pass finds it in wanted.
     */
    private void addRequestedIngredients(List<CBHouseholdIngredient> items) {
        List<String> requestedIngredientLabels = mealPlan.getRequestedIngredientsList();

        List<String> missingIngredientLabels = new ArrayList<String>();
        for (String label : requestedIngredientLabels) {
            if (!containsLabel(items, label)) {
                // add label to the candidates
                missingIngredientLabels.add(label);
            }
        }

        if (!missingIngredientLabels.isEmpty()) {
            List<CBHouseholdIngredient> wanted = mealPlan.getWantedIngredients();

            // A null wanted list is replaced here and stored back through setWantedIngredients.
            if (wanted == null) {
                // create new collection w/ requested size
                wanted = new ArrayList<CBHouseholdIngredient>(missingIngredientLabels.size());
            }

            // create and add each ingredient that is missing from the household item cache
            for (String label : missingIngredientLabels) {
                if (containsLabel(wanted, label)) {
                    // don't add a duplicate
                    continue;
                }

                CBHouseholdIngredient item = new CBHouseholdIngredient();
                item.setLabel(label);
                item.setAmount(0.0f);

                wanted.add(item);

                // queue ingredient lookup by the label
                queuePendingLabel(label);
            }

            // update the meal plan wanted ingredients
            mealPlan.setWantedIngredients(wanted);
        }
    }

    /**
     * Exact, case-sensitive match on label. label must not be null.
     */
    private static boolean containsLabel(List<CBHouseholdIngredient> itemList, String label) {        for (CBHouseholdIngredient item : itemList) {
            if (label.equals(item.getLabel())) {
                return true;
            }
        }

        return false;
    }

    /**
     * At most one IngredientGetJob is in flight, tracked by currentJob. A label with a known
     * lookup name is resolved locally and the loop continues. An unknown label starts a job and
     * stops the loop, and the event handler resumes it. Labels are popped before the job starts,
     * so none is retried.
     */
    private void requestNextIngredient() {
        while (pendingLabels != null && !pendingLabels.isEmpty() && currentJob == null) {
            EngineContext engineContext = CBApplication.getInstance().engine;
            String lookupName;
            String label = pendingLabels.pop();

            // lookupNameFromLabel returning the label itself means no name is known yet.
            if (mealPlan.lookupNameFromLabel(label).equals(label)) {
                currentJob = new IngredientGetJob(engineContext, label);
                engineContext.jobManager.addJobInBackground(currentJob);
                break;
            } else {
                lookupName = mealPlan.lookupNameFromLabel(label);
            }

            // set name in candidate collection
            setIngredientName(label, lookupName);
            ingredientAdapter.notifyDataSetChanged();
        }
    }

    private void queuePendingLabel(String label) {
        if (pendingLabels == null) {
            pendingLabels = new LinkedList<String>();
        }

        pendingLabels.add(label);
    }

    /**
     * Wanted items whose label is already listed only pass on their selection state. Others are
     * appended as the meal plan's own objects, not copies. Items whose display name still equals
     * their label are queued for lookup.
     */
    private void addWantedIngredients(List<CBHouseholdIngredient> items) {
        // the wanted items are stored separately in the meal plan collection
        //   and they need to be added to the ingredient adapter list here

        // grab the wanted ingredients out of the meal plan
        List<CBHouseholdIngredient> wanted = mealPlan.getWantedIngredients();

        if (wanted == null || wanted.isEmpty()) {
            // nothing wanted
            return;
        }

        for (CBHouseholdIngredient wantedItem : wanted) {
            boolean existing = false;
            String label = wantedItem.getLabel();
            for (CBHouseholdIngredient item : items) {
                if (label.equals(item.getLabel())) {
                    existing = true;
                    // update the current status
                    item.setSelected(wantedItem.isSelected());
                    break;
                }
            }

            // existing item is not prioritized but is synced w/ the selection
            //   status in the wanted list
            if (!existing) {
                // add item to the end of the list
                items.add(wantedItem);
            }

            // ingredient label == display name == unknown label
            if (wantedItem.getLabel().equals(CBHouseholdIngredient.getDisplayName(wantedItem))) {
                // queue ingredient lookup by the label
                queuePendingLabel(wantedItem.getLabel());
            }
        }
    }

    /**
     * Stores the selected labels as the requested list, and every item without a resource id as
     * the wanted ingredients (null if there are none).
     */
    @Override
    public final void refresh() {
        // save the selection of ingredients in the meal plan
        List<String> selectedLabels = new LinkedList<String>();
        for (CBHouseholdIngredient item : ingredientAdapter.items) {
            if (item.isSelected()) {
                String label = item.getLabel();
                Logger.logDebug(this, "Ingredient selected: " + label);
                selectedLabels.add(label);
            }
        }

        mealPlan.setRequestedIngredientsList(selectedLabels);
        mealPlan.setWantedIngredients(getUnresolvedIngredients());

        Logger.logDebug("ThinkUseItemFragment", "Use " + selectedLabels.size() + " items in meal");

        // update empty view state
        updateEmptyState();

        // update the bottom bar
        releaseBottomBarHelper();
    }

    @Override
    public void onDestroy() {
        // unregister event registrations
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 51 must match the request code used in AddIngredientClickListener.
        switch (requestCode) {
            // the request code used to start the activity representing the add button press
            case 51:
                if (resultCode == Activity.RESULT_OK) {
                    String label = data.getStringExtra("output_ingredient_label");
                    String ingredientName= data.getStringExtra("output_ingredient_name");
                    Logger.logDebug(this, "RESULT_OK", label, ingredientName);

                    if (ingredientAdapter == null) {
                        Logger.logError(this, "Adapter is null, can't add ingredient to list");
                    } else {

                        // track event with the selected label
                        Analytics.trackAddItem(this, label);

                        // create new item and mark it selected
                        CBHouseholdIngredient item = new CBHouseholdIngredient();
                        item.setLabel(label);
                        item.setName(ingredientName);
                        item.setAmount(0.0f);
                        item.setSelected(true);

                        // prepend the list of all ingredients and notify adapter
                        ingredientAdapter.items.add(0, item);
                        ingredientAdapter.notifyDataSetChanged();

                        // update the selection in the meal plan and make sure the bottom bar helper state is set
                        refresh();
                    }
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.logDebug(this, "RESULT_CANCELED");
                }
                break;

            default:
                Logger.logWarning(this, "Unexpected result code");
                break;
        }
    }

    /**
     * Back saves the label-name pairs the same way Next does, then allows leaving.
     */
    @Override
    public final boolean canNavigateBack() {
        Logger.log("ThinkUseItemFragment", "physical back button pressed");
        // treat the back button click the same as the next button click
        onNextPressed();
        return true;
    }

    /**
     * Get all the items w/out a resource id, or null if there are none.
     */
    private List<CBHouseholdIngredient> getUnresolvedIngredients() {
        List<CBHouseholdIngredient> unresolved = new LinkedList<CBHouseholdIngredient>();
        for (CBHouseholdIngredient ingredient : ingredientAdapter.items) {
            if (ingredient.getResourceID() == null) {
                unresolved.add(ingredient);
            }
        }

        if (unresolved.size() == 0) {
            return null;
        }

        return unresolved;
    }

    /**
     * Saves every item's label with its current display name, whether or not a name was found.
     */
    @Override
    protected final void onNextPressed() {
        if (ingredientAdapter == null) {
            return;
        }
        // save the current look up
        for (CBHouseholdIngredient ingredient : ingredientAdapter.items) {
            mealPlan.addLabelNamePair(ingredient.getLabel(),
                CBHouseholdIngredient.getDisplayName(ingredient));
        }
    }

    /**
     * lookupName is matched against item labels, and every item with that label gets the name.
     */
    private void setIngredientName(String lookupName, String ingredientName) {
        for (CBHouseholdIngredient item : ingredientAdapter.items) {
            if (lookupName.equals(item.getLabel())) {
                item.setName(ingredientName);
            }
        }

        ingredientAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(InventoryListReadyEvent event) {
        Logger.logDebug(this, "InventoryListModelEvent received");
        // rebind the adapter
        if (ingredientAdapter != null) {
            ingredientAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(IngredientEvent event) {
        // Ignores events when no job is pending or when the event belongs to another job. The
        // match is job id against event.code.
        if (currentJob == null || currentJob.getJobId() != event.code) {
            return;
        }

        Logger.logDebug("ThinkUseItemFragment", "IngredientGetEvent received");

        // update the object w/ the loaded name
        CBIngredient ingredient = event.ingredient;
        String lookupName = ingredient.getLabel();
        String ingredientName = ingredient.getName();

        setIngredientName(lookupName, ingredientName);

        mealPlan.addLabelNamePair(lookupName, ingredientName);

        // reset job and start the next request
        currentJob = null;
        requestNextIngredient();
    }
}
