/*
 * Backs a row of recipe cards with the suggestions for one course of a meal plan, fetching more
 * from the server as the user nears the end. loadSuggestions builds the list from the plan's dish
 * suggestions and moves No Shop recipes forward among newly added items. It then writes that order
 * back to the dish and may append a load-more sentinel. getView binds cards and starts a
 * MealPlanGetMoreSuggestionsSummaryJob near the end. The matching result event reloads the list,
 * and both event handlers clear the in-flight job.
 */
package com.dorvovan.adapter;

import static com.dorvovan.analytics.EventName.EVENT_REQUEST_MORE_RECIPES;
import static com.dorvovan.analytics.EventParam.CURRENT_COUNT;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_APPETIZER;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_DESSERT;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_MAIN;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_NOSHOP;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_SALAD;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_SIDE;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_SOUP;
import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_DISH_UNKNOWN;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MealPlanNoteEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.jobs.MealPlanGetMoreSuggestionsSummaryJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBMealSuggestedDish;
import com.dorvovan.ui.CBFragment;
import com.dorvovan.ui.rows.RecipeRowViewHolder;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter class for showing CBRecipe list rows for meal suggestions.  On item interactions the change is reflected
 * in the in-memory data, and a callback is invoked to notify any interested party of changes in the data.
 */
public final class MealRecipeListAdapter extends BaseAdapter implements ScreenProvider {

    /**
     * The rows shown; loadSuggestions replaces the whole list, which ends with loadMoreSentinel
     * when more suggestions are expected.
     */
    public List<CBMealRecipe> recipes;

    private LayoutInflater inflater;

    Activity activity;
    CBFragment host;
    private long planId;
    CBMealPlan mealPlan;
    private String course;
    Refreshable changeCallback;
    private int gridSpacing;
    private int cardWidth;
    /**
     * Non-null while a fetch is outstanding; getView starts no new fetch until an event handler
     * clears it.
     */
    private CBBaseJob moreSuggestionsJob;
    /**
     * Placeholder appended as the last row when more suggestions are expected; it is never written
     * back to the dish.
     */
    private CBMealRecipe loadMoreSentinel = new CBMealRecipe();
    private boolean hasMoreSuggestions = true;
    SelectionPolicy selectionListener = null;
    /**
     * Threshold for assuming the server has more; the constructor overwrites this default.
     */
    private int batchSize = 10;
    /**
     * Set when a No Shop dish is found while this adapter shows another course, and never reset,
     * so later reloads keep using it.
     */
    private List<CBMealRecipe> noShopSuggestions = null;

    public MealRecipeListAdapter(Activity activity, CBFragment host, long planId, CBMealPlan mealPlan, String course,
            Refreshable changeCallback, SelectionPolicy listener, int batchSize) {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.host = host;
        this.planId = planId;
        this.mealPlan = mealPlan;
        this.course = course;
        this.changeCallback = changeCallback;
        selectionListener = listener;
        gridSpacing = activity.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        cardWidth = activity.getResources().getDimensionPixelSize(R.dimen.recipe_row_card_width_plus_padding);
        this.batchSize = batchSize;
        // -1 marks the first load: the whole list is sorted and only batchSize decides whether
        // more are expected.
        loadSuggestions(-1);
    }

    /**
     * justadded is the number of suggestions a fetch just appended, 0 when the server sent none,
     * or -1 for the initial load.
     */
    private void loadSuggestions(int justadded) {

        List<CBMealRecipe> updatedList = new ArrayList<>();
        CBMealSuggestedDish dish = null;
        // The loop stops at the first dish matching this course, so a No Shop dish listed after it
        // is not seen on this pass.
        for (CBMealSuggestedDish mealSuggestedDish : mealPlan.getDishSuggestions()) {
            if ("No Shop".equals(mealSuggestedDish.getCourse()) && !("No Shop".equals(course))) {
                // save a reference to the noshop suggestions, so we can prioritize for shop course
                noShopSuggestions = mealSuggestedDish.getSuggestions();
            }
            if (mealSuggestedDish.getCourse().equals(course)) {
                updatedList.addAll(mealSuggestedDish.getSuggestions());
                dish = mealSuggestedDish;
                Logger.info(this, "Found " + updatedList.size() + " suggestions for course: " + course);
                break;
            }
        }

        // whenever user is in shop course, prioritize any recipes that are in the noshop course
        if (noShopSuggestions != null && !noShopSuggestions.isEmpty()) {
            int start = 0;
            if (justadded >= 0) {
                // Only the newly appended tail is reordered: for 20 suggestions after 5 new ones,
                // start is 15. With justadded 0, start equals the size, so nothing is sorted.
                start = updatedList.size() - justadded;
            }
            final int last = updatedList.size() - 1;
            if (start < last) {
                List<CBMealRecipe> localUpdatedList = new ArrayList<>(updatedList);
                // A start below zero, which happens when justadded exceeds the list size, is
                // clamped so the whole list is sorted.
                final int endIndex = start > last || start < 0 ? 0 : start;
                // The upper bound is exclusive, so last + 1 keeps the final suggestion in. With 25
                // items and start 15, indices 15 to 24 are sorted.
                final List<CBMealRecipe> range = localUpdatedList.subList(endIndex, last + 1);
                // subList is a view, so sorting it reorders localUpdatedList in place.
                Collections.sort(range, new RecipeSelectionComparator(noShopSuggestions));
                updatedList = localUpdatedList;
            }
        }
        // The dish's stored suggestions are replaced with the new order before the sentinel is
        // appended, which keeps the sentinel out of the dish.
        if (dish != null) {
            dish.getSuggestions().clear();
            dish.getSuggestions().addAll(updatedList);
            dish.update();
        }
        if (justadded == 0) {
            // server is out of recipes, will not send us any more
            Logger.info(this, "Zero suggestions in last batch, no more on server", course);
            hasMoreSuggestions = false;
        }
        else if (updatedList.size() < batchSize) {
            Logger.info(this, "Less total suggestions than batch size, assume no more on server", course);
            hasMoreSuggestions = false;
        }
        else {
            Logger.info(this, "Assume there are more suggestions on the server", course);
            hasMoreSuggestions = true;
        }
        if (hasMoreSuggestions)
            updatedList.add(loadMoreSentinel);
        if (updatedList.size() == 0)
            Logger.warning(this, "No dish suggestions found for course: " + course);
        recipes = updatedList;
        notifyDataSetChanged();
    }

    /**
     * Matches by recipe id with equals, not by object identity; a null list contains nothing.
     */
    static boolean containsRecipe(List<CBMealRecipe> recipeList, CBMealRecipe recipe) {
        if (recipeList != null) {
            for (CBMealRecipe item: recipeList) {
                if (item.getRecipeId().equals(recipe.getRecipeId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return recipes.size();
    }

    @Override
    public Object getItem(int i) {
        return getRecipeAt(i);
    }

    private CBMealRecipe getRecipeAt(int i) {
        return recipes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list is reordered or reloaded.
        return i;
    }

    @Override
    public View getView(int i, View rowView, ViewGroup viewGroup) {
        View view;
        RecipeRowViewHolder holder;

        if (rowView == null) {
            view = inflater.inflate(R.layout.recipe_row, viewGroup, false);
            holder = new RecipeRowViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (RecipeRowViewHolder) rowView.getTag();
            view = rowView;
        }

        final CBMealRecipe recipe = getRecipeAt(i);
        boolean isLast = i == (getCount() - 1);

        // Marks cards whose recipe id also appears among the No Shop suggestions.
        final boolean containsRecipe = containsRecipe(noShopSuggestions, recipe);

        boolean bound = holder.bindRecipe(recipe, view, i, course, view.getContext(), containsRecipe);
        if (bound) {
            // tap the state icon to toggle selection
            holder.state.setOnClickListener(new RecipeSelectionClickListener(this, recipe, i));
            view.setOnClickListener(new MealRecipeRowClickListener(this, recipe, i));
        }

        // The last card also gets right padding and a width widened by the same amount, giving it
        // spacing on both sides. For example, cardWidth 200 and gridSpacing 8 give a width of 208
        // with 8 on each side.
        if (isLast) {
            holder.rowHolder.getLayoutParams().width = cardWidth + gridSpacing;
            holder.rowHolder.setPadding(gridSpacing, 0, gridSpacing, 0);
        }
        else {
            holder.rowHolder.getLayoutParams().width = cardWidth;
            holder.rowHolder.setPadding(gridSpacing, 0, 0, 0);
        }
        // Binding the second-to-last row triggers the fetch; when the sentinel is present that is
        // the last real recipe, for example row index 9 of 11. The null job check prevents
        // duplicate requests, and CURRENT_COUNT includes the sentinel.
        if ((i == getCount() -2 ) && hasMoreSuggestions && moreSuggestionsJob == null) {
            Logger.info(this, "Load more suggestions for course " + course);
            moreSuggestionsJob = new MealPlanGetMoreSuggestionsSummaryJob(CBApplication.getInstance().engine, mealPlan, course, planId);
            CBApplication.getJobManager().addJobInBackground(moreSuggestionsJob);
            Analytics.trackEvent(EVENT_REQUEST_MORE_RECIPES, new EventBuilder(this)
                    .setCourse(course)
                    .put(CURRENT_COUNT, String.valueOf(getCount())));
        }
        return view;
    }

    @Override
    public ScreenName getScreen() {
        switch (course) {
            case "Soup":
                return SCREEN_THINK_DISH_SOUP;
            case "Salad":
                return SCREEN_THINK_DISH_SALAD;
            case "Appetizer":
                return SCREEN_THINK_DISH_APPETIZER;
            case "Main":
                return SCREEN_THINK_DISH_MAIN;
            case "Side":
                return SCREEN_THINK_DISH_SIDE;
            case "Dessert":
                return SCREEN_THINK_DISH_DESSERT;
            case "No Shop":
                return SCREEN_THINK_DISH_NOSHOP;
            default:
                return SCREEN_THINK_DISH_UNKNOWN;
        }
    }

    /**
     * Acts only on the result of this adapter's outstanding job for its own course; event.index
     * carries the number of new suggestions and becomes justadded.
     */
    public void onEventMainThread(MealPlanNoteEvent event) {
        if (moreSuggestionsJob != null && moreSuggestionsJob.getJobId() == event.code && course.equals(event.label)) {
            Logger.info(getClass().getSimpleName(), "SuggestionsUpdatedEvent received with " + event.index + " new suggestions for course: " + event.label);
            loadSuggestions(event.index);
            // Cleared after reloading so the next bind of the second-to-last row can fetch again.
            moreSuggestionsJob = null;
        }
    }

    /**
     * A matching error with its detail set clears the job, so a later bind of the second-to-last
     * row may request again; the list is left as it was.
     */
    public void onEventMainThread(ErrorEvent event) {
        if (moreSuggestionsJob != null && moreSuggestionsJob.getJobId() == event.code && !(event.isDetailUnset())) {
            Logger.error(this, "JobCompleteEvent failed");
            moreSuggestionsJob = null;
        }
    }

}
