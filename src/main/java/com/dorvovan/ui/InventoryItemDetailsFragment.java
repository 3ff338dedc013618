/*
 * Shows five label and value rows for one inventory ingredient, which must be set through the
 * static setIngredient before the view is created. onCreateView fills rows, and DetailRowAdapter
 * reads them from this fragment. With no ingredient, it finishes the host activity.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.util.FractionUtil;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * Fragment to display information about a single item in the inventory list.
 */
public final class InventoryItemDetailsFragment extends BaseFragment {
    /**
     * Slot order fixes display order: name, store location, package quantity, package form and
     * home location.
     */
    protected DetailRow rows[] = new DetailRow[5];

    /**
     * Static, so one value is shared by every instance and stays until it is set again.
     */
    private static CBHouseholdIngredient ingredient;

    private ListView listView;

    private DetailRowAdapter adapter;

    /**
     * Sets the ingredient to display.
     */
    public static void setIngredient(CBHouseholdIngredient entity) {
        ingredient = entity;
    }

    @Override
    public String getScreenName() {
        return "InventoryItemDetailsFragment";
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_ITEM_DETAILS_HOMELIST;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_details_list, container, false);

        setupActionBar(root, getString(R.string.action_bar_back), backClickListener,
                getString(R.string.item_details_title), "", null);

        // Each slot gets an empty row first, so the early return below still leaves non-null rows
        // with blank text.
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new DetailRow();
        }

        // The adapter is built after the rows exist because getCount and getView read the array.
        adapter = new DetailRowAdapter(this, root.getContext());

        listView = (ListView) root.findViewById(android.R.id.list);

        listView.setAdapter(adapter);

        // With no ingredient, the error is logged, the activity is finished and the view is
        // returned with empty rows.
        if (ingredient == null) {
            Logger.error(getScreenName(), "Null CBHouseholdIngredient");
            getActivity().finish();
            return root;
        }

        rows[0].label = getString(R.string.item_details_name);
        rows[1].label = getString(R.string.item_details_store_location);
        rows[2].label = getString(R.string.item_details_package_quantity);
        rows[3].label = getString(R.string.item_details_package_form);
        rows[4].label = getString(R.string.item_details_home_location);

        // An empty or null name falls back to the label.
        if (TextUtils.isEmpty(ingredient.getName()))
            rows[0].data = ingredient.getLabel();
        else
            rows[0].data = ingredient.getName();

        if (ingredient.getLocationInStore() == null)
            rows[1].data = "";
        else
            rows[1].data = ingredient.getLocationInStore();

        // Amounts nearly equal to zero show as 0; others use String.valueOf, so 1.5f shows 1.5 and
        // 2f shows 2.0.
        if (FractionUtil.nearlyEqual(0.0f, ingredient.getAmount()))
            rows[2].data = "0";
        else
            rows[2].data = String.valueOf(ingredient.getAmount());

        // The unit fills the package form row.
        if (ingredient.getUnit() == null)
            rows[3].data = "";
        else
            rows[3].data = String.valueOf(ingredient.getUnit());

        if (ingredient.getLocationInHouse() == null)
            rows[4].data = "";
        else
            rows[4].data = ingredient.getLocationInHouse();

        // Force an update
        adapter.notifyDataSetChanged();

        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
