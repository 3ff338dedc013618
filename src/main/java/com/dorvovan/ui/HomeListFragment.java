package com.dorvovan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.InventoryListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.InventoryListReadyEvent;
import com.dorvovan.c.ready.ShoppingListReadyEvent;
import com.dorvovan.jobs.InventoryUpdateJob;
import com.dorvovan.jobs.ShoppingListUpdateJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.FragmentType;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The inventory list, aka "Home List"
 */
public final class HomeListFragment extends BaseFragment {

    /**
     * Also returned by getScreenName, so renaming it changes the reported screen name.
     */
    private static final String TAG = "HomeListFragment";
    /**
     * Listview used for the inventory list
     */
    private CBListView listView;

    // Loading views
    private View loadingSpinner;
    private TextView emptyViewTitle;
    private TextView emptyViewText;

    /**
     * Label to display "last updated" text.
     */
    private TextView lastUpdatedText;

    /**
     * Adapter for the listView
     */
    private InventoryListAdapter adapter;
    /**
     * Model with CBHouseholdIngredient items
     */
    private ListModel<CBHouseholdIngredient> inventoryModel;
    /**
     * Model with CBShoppingListItem items
     */
    private ListModel<CBShoppingListItem> shoppingListModel;

    /**
     * List of HHI to help track changes to {@link #adapter}.
     */
    private List<CBHouseholdIngredient> householdIngredients = null;

    public static HomeListFragment newInstance() {
        return new HomeListFragment();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_HOME_LIST;
    }

    @Override
    FragmentType getFtuInfo() {
        return FragmentType.HOME_LIST;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Events reach the onEventMainThread handlers
        // below on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.homelist, container, false);

        setupActionBar(root, "", R.drawable.ic_navigation_arrow_left_green_normal, backClickListener, getString(R.string.inventory_title), "", null);

        final Context context = root.getContext();

        listView = (CBListView) root.findViewById(android.R.id.list);

        // Setup loading view
        loadingSpinner = root.findViewById(R.id.loading_view_spinner);
        emptyViewTitle = (TextView) root.findViewById(R.id.empty_view_title);
        emptyViewTitle.setText(R.string.inventory_empty_title);
        emptyViewText = (TextView) root.findViewById(R.id.empty_view_text);
        emptyViewText.setText(R.string.inventory_empty_text);

        // Get "last updated" text
        lastUpdatedText = (TextView)root.findViewById(R.id.inventory_list_last_updated_text);
        lastUpdatedText.setVisibility(View.GONE);

        // The snapshot is taken from the shared cache before the adapter wraps it. It is the
        // baseline that onPause compares against.
        inventoryModel = CBApplication.getInstance().householdIngredientCache;
        loadIngredientSnapshot(inventoryModel);

        shoppingListModel = CBApplication.getInstance().shoppingListItemCache;

        // Setup add button
        View addItemButton = root.findViewById(R.id.add_item_button);
        addItemButton.setOnClickListener(new AddItemClickListener(this));

        adapter = new InventoryListAdapter(context, listView, inventoryModel, shoppingListModel);

        // The footer is not selectable and is added before setAdapter, which older ListView
        // versions require.
        View listFooterView = inflater.inflate(R.layout.list_footer, null, false);
        listView.addFooterView(listFooterView, null, false);

        listView.setAdapter(adapter);

        // Sets the starting visibility of the list, the spinner and the empty view.
        updateUi();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadModels();
        showFtuDialog();
    }

    /**
     * Refreshes the inventory and shopping list models; their ready events update the list.
     */
    private void reloadModels() {
        if (inventoryModel != null) {
            inventoryModel.refresh();
        }
        if (shoppingListModel != null) {
            shoppingListModel.refresh();
        }
        updateUi();
    }

    @Override
    public void onPause() {
        // adapter is only set in onCreateView, so it is null when the view was never created.
        if (adapter == null) {
            Logger.info(TAG, "Leaving screen - adapter not ready so don't update inventory");
        } else {
            Logger.info(TAG, "Leaving screen - update inventory");

            // Have the necessary models been initialized?
            if (inventoryModel != null && shoppingListModel != null) {
                EngineContext env = CBApplication.getInstance().engine;
                long householdID = env.appData.getHouseholdId();

                // Handle shopping list first
                // Build list of checked items that are not yet on the shopping list
                List<String> removables = new LinkedList<>();
                // removables holds the labels to add and updatables the labels to remove. Example:
                // checked {milk, eggs} and shopping {eggs, bread} gives milk to add and bread to
                // remove. eggs is left alone.
                for (String label : adapter.checkedLabels) {
                    // If shopping list doesn't contain a checked item, it will be added if it doesn't already exist
                    if (!adapter.shoppingLabels.contains(label)) {
                        Logger.debug(this, "Item to add to shopping list: " + label);
                        removables.add(label);
                    }
                }
                // Build list of shopping list items that are no longer checked
                List<String> updatables = new LinkedList<>();
                for (String label : adapter.shoppingLabels) {
                    // If adapter doesn't contain an item which is already in the list, then it needs to be deleted
                    if (!adapter.checkedLabels.contains(label)) {
                        Logger.debug(this, "Item to remove from shopping list: " + label);
                        updatables.add(label);
                    }
                }
                // Iterate over local shopping list and delete items here, send to server at end
                Iterator<CBShoppingListItem> it = shoppingListModel.getItems().iterator();
                List<CBShoppingListItem> shopListItems = new LinkedList<>();
                while (it.hasNext()) {
                    CBShoppingListItem slItem = it.next();
                    if (updatables.contains(slItem.getLabel())) {
                        Logger.debug(this, "Remove item from shopping list: " + slItem.getLabel());
                        // Create a copy marked as removed, then delete the local record
                        CBShoppingListItem deleteItem = slItem.copy();
                        deleteItem.setRemovalDatetimeUtc(AppUtil.getCurrentTimestamp());
                        shopListItems.add(deleteItem);
                        // The local record goes right away. The removal is only sent through the
                        // copy carrying its removal time.
                        slItem.delete(env.database.getDaoSession());
                    }
                }
                // Create new shopping list entities and add to local list, send to server at end
                for (String label : removables) {
                    // New items carry only a label. Every other field keeps its default.
                    CBShoppingListItem newItem = new CBShoppingListItem();
                    newItem.setLabel(label);
                    shopListItems.add(newItem);
                    Logger.debug(this, "Add item to shopping list: " + label);
                }

                // No job is created when nothing changed.
                if (shopListItems.size() > 0) {
                    ShoppingListUpdateJob shopUpdateJob = new ShoppingListUpdateJob(env, householdID, shopListItems);
                    env.jobManager.addJobInBackground(shopUpdateJob);
                }

                // Handle ingredients last

                // Figure out what changed and send it out
                List<CBHouseholdIngredient> modifiedItems = findUnmatchedIngredients(householdIngredients, adapter.model.getItems());
                // The comparison is against the snapshot taken in onCreateView or on the last
                // InventoryListReadyEvent.
                if (modifiedItems.size() > 0) {
                    Logger.debug(TAG, "sending " + modifiedItems.size() + " modified items");
                    Logger.debug(TAG, " -> changes tracked in adapter=" + (adapter.items == null ? 0 : adapter.items.size()));
                    // Send the ingredients to be updated
                    InventoryUpdateJob invnUpdateJob = new InventoryUpdateJob(env, householdID, modifiedItems);
                    env.jobManager.addJobInBackground(invnUpdateJob);
                }
            } else {
                Logger.notice(TAG, "Model not available, don't send any changes to the server", inventoryModel, shoppingListModel);
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receive result from {@link SearchActivity}.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 51 must match the request code used by AddItemClickListener.
        if (51 == requestCode) {
            // On RESULT_OK, data must carry the label and name extras. It is not null-checked.
            if (Activity.RESULT_OK == resultCode) {
                // User selected one item from the search result

                String ingredientLabel = data.getStringExtra("output_ingredient_label");
                String ingredientName = data.getStringExtra("output_ingredient_name");
                Logger.debug(this, "RESULT_OK", ingredientLabel, ingredientName);
                // This item selection needs to update data models and add the new household ingredient to the list
                // This progress indicator won't be dismissed until the job reports back.
                if (adapter == null) {
                    Logger.error(this, "Adapter is null, can't add ingredient to list");
                } else {
                    Analytics.trackAddItem(this, ingredientLabel);
                    // Update the model...add item to list then handle result
                    List<CBHouseholdIngredient> items = new LinkedList<>();
                    CBHouseholdIngredient toUpdate = new CBHouseholdIngredient();
                    toUpdate.setLabel(ingredientLabel);
                    toUpdate.setName(ingredientName);
                    // Add to the database now so that it will show up as "pending" in the adapter
                    AppDatabase.getInstance().getDaoSession().getCBHouseholdIngredientDao().insertOrReplace(toUpdate);
                    items.add(toUpdate);
                    // Show progress until the update job reports back
                    progressDialog = showProgress(getString(R.string.progress_add_item));
                    progressDialog.show();
                    // Keeping the job in currentJob lets the ErrorEvent handler match its result
                    // and dismiss the dialog.
                    currentJob = new InventoryUpdateJob(CBApplication.getInstance().engine, AppData.getInstance().getHouseholdId(), items);
                    CBApplication.getJobManager().addJobInBackground(currentJob);
                }
            } else if (Activity.RESULT_CANCELED == resultCode) {
                // User canceled
                Logger.debug(this, "RESULT_CANCELED");
            }
        } else {
            Logger.warn(this, "Unexpected result code");
        }
    }

    /**
     * Shows the list, the loading spinner or the empty view depending on the model state.
     */
    private void updateUi() {
        // Hide "last updated" by default
        lastUpdatedText.setVisibility(View.GONE);
        // Update empty view and main list depending on model state
        if (adapter != null && inventoryModel != null) {
            // There are three states. The spinner shows while the list is empty and a fetch is
            // pending. The empty-view text shows when the list is empty with no fetch. Otherwise
            // the list shows.
            if (adapter.isEmpty()) {
                if (inventoryModel.isFetchPending()) {
                    Logger.debug(TAG, "updateUI: Empty adapter and fetch pending");
                    emptyViewText.setVisibility(View.GONE);
                    emptyViewTitle.setVisibility(View.GONE);
                    loadingSpinner.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    Logger.debug(TAG, "updateUI: Empty adapter and no outstanding fetch");
                    emptyViewText.setVisibility(View.VISIBLE);
                    emptyViewTitle.setVisibility(View.VISIBLE);
                    loadingSpinner.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                Logger.debug(TAG, "updateUI: Adapter has data");
                emptyViewText.setVisibility(View.GONE);
                emptyViewTitle.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Get last-updated text
                String text = InventoryListAdapter.buildLastUpdatedText(getActivity(), adapter.model.getItems());
                // The last-updated label stays hidden when no text can be built.
                if(!TextUtils.isEmpty(text)) {
                    lastUpdatedText.setText(text);
                    lastUpdatedText.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // With a null adapter or model, only the last-updated label is changed (hidden).
            Logger.notice(TAG, "updateUI: Null adapter or inventory model", adapter, inventoryModel);
        }
    }

    /**
     * Keeps copies of the model's current items so that later changes can be detected.
     *
     * @param model
     */
    private void loadIngredientSnapshot(final ListModel<CBHouseholdIngredient> model) {
        // Always assigns a new non-null list, so findUnmatchedIngredients can iterate it. A null
        // model or null item list gives an empty snapshot.
        householdIngredients = new ArrayList<>();
        if (model != null) {
            List<CBHouseholdIngredient> items = model.getItems();
            if (items != null) {
                for (CBHouseholdIngredient item : items) {
                    // Copies are kept, so edits made in place to the model's items do not alter
                    // the baseline.
                    householdIngredients.add(item.copy());
                }
            }
        }
    }

    /**
     * Collects the items of the second list that differ from their match in the first list,
     * plus the items that have no resource ID yet.
     *
     * @param firstList
     * @param secondList
     * @return
     */
    private static List<CBHouseholdIngredient> findUnmatchedIngredients(
            List<CBHouseholdIngredient> firstList,
            List<CBHouseholdIngredient> secondList) {

        // secondList must not be null. Example: snapshot [A id 1, amount 1] and current [A id 1,
        // amount 2; B with no ID] gives [A with amount 2, B].
        List<CBHouseholdIngredient> result = new ArrayList<>(secondList.size());

        // Every pair is compared, so the cost is n times m. Items without an ID are collected after
        // it, also when firstList is empty.
        for (CBHouseholdIngredient theirIngredient : firstList) {
            for (CBHouseholdIngredient ourIngredient : secondList) {
                // Two null IDs also count as a match, and equals then decides.
                if (TimelineUtils.equalsNullSafe(theirIngredient.getResourceID(), ourIngredient.getResourceID())) {
                    // Figure out if the current state is different from what the server has...
                    if (!theirIngredient.equals(ourIngredient)) {
                        result.add(ourIngredient);
                    }
                }
            }
        }
        for (CBHouseholdIngredient ourIngredient : secondList) {
            // Adapter may contain new ingredients ... which would have been temporarily cached locally
            if (ourIngredient.getResourceID() == null && !result.contains(ourIngredient)) {
                result.add(ourIngredient);
            }
        }
        return result;
    }

    // EVENT HANDLERS

    public void onEventMainThread(InventoryListReadyEvent event) {
        Logger.debug(this, "InventoryListModelEvent received");
        // Resets the baseline to the reloaded items, so only edits made after this point are sent
        // on pause.
        loadIngredientSnapshot(inventoryModel);
        updateUi();
    }

    public void onEventMainThread(ShoppingListReadyEvent event) {
        Logger.debug(this, "ShoppingListModelEvent received");
        // onPause compares the checked labels with the shopping list as it now stands.
        adapter.shoppingLabels.clear();
        for (CBShoppingListItem item : shoppingListModel.getItems()) {
            adapter.shoppingLabels.add(item.getLabel());
        }
        updateUi();
    }

    public void onEventMainThread(ErrorEvent event) {
        // Only deal with errors from the current job
        if (currentJob != null && currentJob.getJobId() == event.code) {
            dismissProgress();
            if (!event.isDetailUnset()) {
                showJobError(event);
            }

            // Cleared so later events with the same code are ignored.
            currentJob = null;
        }
    }

}
