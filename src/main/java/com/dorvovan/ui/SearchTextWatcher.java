package com.dorvovan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.jobs.IngredientsSearchJob;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.util.Logger;

import java.util.LinkedList;

/**
 * A class that handles an user typing a search string. Internally the search field is observed
 * for changed text strings and an {@link IngredientsSearchJob} is started if the updated
 * string contains at least 2 characters.
 */
final class SearchTextWatcher implements TextWatcher {

  final SearchIngredientsFragment owner;

  SearchTextWatcher(final SearchIngredientsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // search on server as soon as string length is at least 2
    if (s.length() > 1) {
      Logger.debug("SearchIngredientsFragment", "Search for ingredients containing text: " + s.toString());

      // show the spinner while the search is running
      owner.spinner.setVisibility(View.VISIBLE);

      EngineContext engine = CBApplication.getInstance().engine;
      // The generics-only flag comes from the fragment arguments and defaults to false.
      IngredientsSearchJob job = new IngredientsSearchJob(engine, s.toString(), owner.getArguments().getBoolean("search_for_generics_only", false));
      engine.jobManager.addJobInBackground(job);
    }
    else {
      Logger.debug("SearchIngredientsFragment", "Search text too short, don't query the server");

      // clear list
      if (owner.resultsAdapter != null) {
        owner.spinner.setVisibility(View.INVISIBLE);
        owner.resultsAdapter.setIngredients(new LinkedList<CBIngredient>());
        owner.updateEmptyState();
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) { }
}
