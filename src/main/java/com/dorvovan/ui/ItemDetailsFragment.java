/*
 * Details screen for one ingredient. It queues an IngredientGetJob for the label passed in the
 * arguments and shows a spinner until the matching IngredientEvent arrives. It then fills a
 * three-row list of name, store location and home location. The rows array is shared with
 * ItemDetailsAdapter, so updateViews writes values there and then notifies the adapter. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.bus.results.IngredientEvent;
import com.dorvovan.jobs.IngredientGetJob;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

public final class ItemDetailsFragment extends BaseFragment {

  //
  // Controls
  //

  private ListView listView;
  private View loadingView;

  //
  // State
  //

  CBIngredient ingredient = null;
  /**
   * Slots 0 to 2 hold the name, store location and home location. They get their labels in
   * onCreateView and must exist before updateViews or the adapter reads them.
   */
  protected ItemDetailRow[] rows = new ItemDetailRow[3];

  //
  // Engine
  //

  private ItemDetailsAdapter adapter;

  //
  // Load Methods
  //

  public static ItemDetailsFragment newInstance(Bundle settings) {
    ItemDetailsFragment frag = new ItemDetailsFragment();

    // A null bundle is replaced by an empty one, so getArguments() returns a bundle in
    // onCreateView. A missing label key then gives a null label.
    if (settings == null) {
      frag.setArguments(new Bundle());
    } else {
      frag.setArguments(settings);
    }

    return frag;
  }

  @Override
  public String getScreenName() {
    return "ItemDetailsFragment";
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_ITEM_DETAILS_SHOPLIST;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.item_details_list, container, false);

    setupActionBar(v, getString(R.string.action_bar_back), backClickListener, getString(R.string.item_details_title), "",
        null);

    // Setup data hooks
    rows[0] = new ItemDetailRow();
    rows[1] = new ItemDetailRow();
    rows[2] = new ItemDetailRow();

    rows[0].label = getString(R.string.item_details_name);
    rows[1].label = getString(R.string.item_details_store_location);
    rows[2].label = getString(R.string.item_details_home_location);

    // Setup list control
    adapter = new ItemDetailsAdapter(this, v.getContext());

    listView = (ListView) v.findViewById(android.R.id.list);
    loadingView = v.findViewById(R.id.loading_view_spinner);
    listView.setAdapter(adapter);

    // Fetch the ingredient
    EngineContext appServices = CBApplication.getInstance().engine;

    // Kept in currentJob so that onEventMainThread can tell this job's result from events for
    // other jobs.
    currentJob = new IngredientGetJob(appServices, getArguments().getString("extra_ingredient_label"));
    appServices.jobManager.addJobInBackground(currentJob);

    // Called once right away to show the spinner while the job runs.
    updateViews();

    return v;
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void updateViews() {
    // Update UI based on the details received
    if (ingredient == null) {
      // Display loading spinner
      rows[0].value = "";
      rows[1].value = "";
      rows[2].value = "";

      loadingView.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    } else {
      // An empty name falls back to the label; for example, an ingredient with no name shows its
      // label in the name row.
      if (TextUtils.isEmpty(ingredient.getName())) {
        rows[0].value = ingredient.getLabel();
      } else {
        rows[0].value = ingredient.getName();
      }

      rows[1].value = ingredient.getLocationInStore();
      rows[2].value = ingredient.getLocationInHouse();

      loadingView.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }

    Logger.debug("ItemDetailsFragment", "updateUI(): " + rows[0].value + "|" + rows[1].value + "|" + rows[2].value);

    adapter.notifyDataSetChanged();
  }

  public void onEventMainThread(IngredientEvent event) {
    if (currentJob == null || currentJob.getJobId() != event.code) return; // It's not for us

    Logger.debug("ItemDetailsFragment", "IngredientGetEvent received");
    this.ingredient = event.ingredient;
    updateViews();
  }
}
