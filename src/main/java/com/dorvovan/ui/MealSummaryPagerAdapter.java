package com.dorvovan.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.control.OnIndexSelectedListener;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

/**
 * The PagerAdapter for getting dish detail fragments that are swipeable, with
 * the header alignment taken into account.
 */
final class MealSummaryPagerAdapter extends
        FragmentPagerAdapter {
    final CookFragment fragment;
    /**
     * Pages created so far, keyed by position; entries are added here, never removed.
     */
    SparseArray<OnIndexSelectedListener> fragments;
    private int headerOffset;

    public MealSummaryPagerAdapter(CookFragment fragment) {
        super(fragment.getFragmentManager());
        this.fragment = fragment;
        // Sized once the fragment is set, since the count reads its meal plan
        fragments = new SparseArray<OnIndexSelectedListener>(getCount());
        // Action bar height plus tray height, the same values the header listener stores; for
        // example 56 + 100 gives 156px.
        this.headerOffset = fragment.currentPage + fragment.pendingPage;
    }

    @Override
    public final Fragment getItem(int position) {

        // Grab the relevant dish for the position and return the fragment
        CBMealRecipe dish = fragment.mealPlan.getChosenDishes().get(position);
        Logger.info("CookFragment", "Meal summary page " + position + " - " + dish.getRecipe().getName());

        final long mealPlanId = fragment.mealPlan.getMealPlanId();
        // The local name shadows the field; this.fragment is the CookFragment. Each page gets the
        // accent colors of its position.
        final DishDetailsFragment fragment = DishDetailsFragment.newInstance(dish, mealPlanId,
                this.headerOffset, this.fragment.indicatorHeight + this.fragment.pendingPage,
                AppUtil.accentColorAt(position), AppUtil.accentPressedColorAt(position));
        fragment.scrollCallback = this.fragment;
        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public final int getCount() {
        // Zero pages until a meal plan is set; a() indexes the same chosen dishes list.
        return fragment.mealPlan == null ? 0 : fragment.mealPlan.getChosenDishes().size();
    }
}
