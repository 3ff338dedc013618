package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.adapter.IngredientListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemPossessionState;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import java.util.List;

/**
 * Meal plan step that lists the ingredients of the chosen dishes (the plan's shopping list) with
 * their have/need state. Rows start selected when the item is needed; a tap or swipe changes that,
 * and every change is written back to the items' possession, which the move to PLANNED sends.
 */
public final class HaveNeedFragment extends MealPlanStepFragment implements Refreshable {

    private ListView ingredientList;
    private IngredientListAdapter ingredientAdapter;

    public static HaveNeedFragment newInstance() {
        return new HaveNeedFragment();
    }

    @Override
    public final String getScreenName() {
        return "ThinkHaveNeedFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_HAVE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.think_have_need, container, false);

        if (mealPlan == null) {
            Logger.logDebug(this, "Meal plan is not ready yet");
            return rootView;
        }

        // Back saves the have/need choices, then returns.
        setupActionBar(rootView, "", R.drawable.ic_navigation_arrow_left_green_normal,
            stepBackClickListener, getString(R.string.think_have_need_title), "", null);

        ingredientList = (ListView) rootView.findViewById(R.id.ingredients_list);
        ingredientAdapter = new IngredientListAdapter(rootView.getContext(), ingredientList,
            mealPlan.getShoppingList(), this, new ScrollDirectionListener(this, UiElement.LIST_HAVE_ITEM));

        // setup list footer
        View footerView = inflater.inflate(R.layout.list_footer, null, false);
        ingredientList.addFooterView(footerView, null, false);
        ingredientList.setAdapter(ingredientAdapter);

        return rootView;
    }

    /**
     * Called by the adapter on every change: the selected rows are needed, the others are
     * already at home.
     */
    @Override
    public final void refresh() {
        List<CBShoppingListItem> needed = ingredientAdapter.getSelectedItems();
        for (CBShoppingListItem item : ingredientAdapter.getItems()) {
            CPBShoppingListItemPossessionState possession = needed.contains(item)
                ? CPBShoppingListItemPossessionState.NEED : CPBShoppingListItemPossessionState.ALREADY_HAVE;
            item.setPossession(possession.getValue());
        }
        Logger.logDebug("ThinkHaveNeedFragment", "Need " + needed.size() + " of "
            + ingredientAdapter.getCount() + " items");

        // update the bottom bar
        releaseBottomBarHelper();
    }

    @Override
    public final boolean canNavigateBack() {
        Logger.log("ThinkHaveNeedFragment", "physical back button pressed");
        // treat the back button click the same as the next button click
        onNextPressed();
        return true;
    }

    @Override
    protected final void onNextPressed() {
        // save the current have/need state
        if (ingredientAdapter != null) {
            refresh();
        }
    }
}
