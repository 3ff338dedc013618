package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovan.adapter.IngredientSearchListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.IngredientNameEvent;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * Main search UI, displays an {@link android.widget.EditText} where the user can type text,
 * and a result list where a selected ingredient can be chosen.
 *
 * <p/>The results are bound through an {@link com.dorvovan.adapter.IngredientSearchListAdapter}, searches
 * are run by an {@link com.dorvovan.jobs.IngredientsSearchJob}.
 */
public final class SearchIngredientsFragment extends BaseFragment implements ScreenProvider, IngredientSelectListener {

  /**
   * A null bundle is replaced by an empty one, so getArguments() is never null in onCreateView or
   * in the text watcher.
   */
  public static SearchIngredientsFragment newInstance(Bundle bundle) {
    SearchIngredientsFragment f = new SearchIngredientsFragment();

    if (bundle == null) {
      bundle = new Bundle();
    }

    f.setArguments(bundle);
    return f;
  }

  private ListView listView;
  private EditText searchInput;
  private TextView emptyText;
  IngredientSearchListAdapter resultsAdapter;
  View spinner;

  @Override
  public String getScreenName() {
    return "SearchIngredientsFragment";
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_SEARCH;
  }

  /** {@inheritDoc} */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.search_ingredients, container, false);

    // clicking on the cancel button should stop the activity with no results
    View.OnClickListener cancelClickListener = new SearchCancelClickListener(this);
    v.findViewById(R.id.search_back_button).setOnClickListener(cancelClickListener);

    FragmentActivity activity = getActivity();

    // find the listview that holds the result list
    listView = (ListView) v.findViewById(android.R.id.list);

    // All arguments are optional and fall back to a default row selector, placeholder or flag.
    int rowBackgroundSelectorId = getArguments().getInt("input_row_state_selector", R.drawable.list_row_selector);

    // create the adapter that will bind ingredient names to list rows
    resultsAdapter = new IngredientSearchListAdapter(activity, listView, this, rowBackgroundSelectorId);
    listView.setAdapter(resultsAdapter);

    // initialize helpers
    spinner = v.findViewById(R.id.search_spinner);
    emptyText = (TextView) v.findViewById(R.id.empty_view_text);
    searchInput = (EditText) v.findViewById(R.id.text_entry);
    searchInput.setHint(getArguments().getString("input_placeholder", getString(R.string.add_ingredient_placeholder)));
    searchInput.addTextChangedListener(new SearchTextWatcher(this));

    // updateEmptyState uses spinner visibility to tell a pending search from one with no results,
    // so the spinner must start hidden.
    spinner.setVisibility(View.INVISIBLE);  // only show spinner when actual search is in progress

    // default empty text
    updateEmptyState();

    return v;
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreate, so events stop reaching a destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Update the text in the empty view of the results list according to the list status.
   */
  void updateEmptyState() {
    // With no results there are three states: a search is running (text hidden), the input is
    // short (blank text), or a longer query found nothing (empty message).
    if (resultsAdapter.isEmpty()) {
      // search results have not returned or are empty.
      if (spinner.isShown()) {
        Logger.debug("SearchIngredientsFragment", "updateUI: Search pending");
        emptyText.setVisibility(View.GONE);
      }
      else {
        // check that length is enough, leave false positives, as more chars can be typed any time
        if (searchInput.getText().length() <= 2) {
          Logger.debug("SearchIngredientsFragment", "updateUI: No search pending");
          emptyText.setText("");
        }
        else {
          Logger.debug("SearchIngredientsFragment", "updateUI: No search results");
          emptyText.setText(getString(R.string.add_item_search_results_empty_text));
        }

        emptyText.setVisibility(View.VISIBLE);
      }
    }
    else {
      // if we have data, don't show empty message
      Logger.debug("SearchIngredientsFragment", "updateUI: Adapter has data");
      emptyText.setVisibility(View.GONE);
    }
  }

  /**
   * This callback passes the current selected ingredient in a {@link Bundle} to the result of the activity.
   *
   * <p/>Upon receiving this callback the Search activity terminates and the selected object is handled by the
   * client's {@link android.content.Intent}.
   *
   * @param ingredient The current ingredient selection.
   */
  @Override
  public void onIngredientSelected(CBIngredient ingredient) {
    // A selection may arrive after the fragment is detached, when getActivity() returns null.
    Activity activity = getActivity();

    // we need an activity object to return the result
    if (activity == null) {
      Logger.warn("SearchIngredientsFragment", "The Activity is null, ignore callback");
      return;
    }

    // add the extra data to the result
    Bundle bundle = new Bundle();
    bundle.putString("output_ingredient_label", ingredient.getLabel());
    bundle.putString("output_ingredient_name", ingredient.getName());
    bundle.putString("output_ingredient_location_in_house", ingredient.getLocationInHouse());
    bundle.putString("output_ingredient_location_in_store", ingredient.getLocationInStore());

    // pass extra to result intent and finish
    Intent i = activity.getIntent();
    i.putExtras(bundle);
    activity.setResult(Activity.RESULT_OK, i);
    activity.finish();
  }

  /**
   * Handle an updated ingredient list coming from the search service.
   *
   * @param event Holds the list of filtered ingredients and the search filter.
   */
  @SuppressWarnings ("unused")
  public void onEventMainThread(IngredientNameEvent event) {
    Logger.debug(this, "IngredientsSearchResultsEvent received");

    // Results may arrive before the view is created, while the adapter and input are still null.
    if (resultsAdapter != null &&
        searchInput != null) {

      // only apply results that match the current search text
      String currentFilterValue = searchInput.getText().toString();
      String receivedFilterValue = event.name;

      // Searches run in the background and can finish out of order. Comparing query text drops
      // answers to earlier keystrokes, e.g. results for "to" arriving after "tom" was typed.
      if (currentFilterValue.equals(receivedFilterValue)) {
        spinner.setVisibility(View.INVISIBLE);
        resultsAdapter.setIngredients(event.ingredients);
        updateEmptyState();
      }
      else {
        // we got a stale result, ignore it
        Logger.debug("SearchIngredientsFragment", "Ignore results for search: " + receivedFilterValue,
            "Current filter is: " + currentFilterValue);
      }
    }
    else {
      Logger.error("SearchIngredientsFragment", "Cannot update UI with search results", resultsAdapter, searchInput);
    }
  }
}
