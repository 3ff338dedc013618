package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Very simple class to host the ItemDetailsFragment.  The intent's extras are passed on to the fragment.
 *
 */
public class ItemDetailsActivity extends BaseActivity {

    /**
     * Generates an intent to show an item detail's fragment with the given ingredient label, and ingredient name.
     * These parameters will be stored in the returned {@link android.content.Intent}'s extras, and then transferred to the
     * {@link com.dorvovan.ui.ItemDetailsFragment} launched from this activity.
     *
     * @param context         Controlling {@link android.content.Context}.
     * @param ingredientLabel Ingredient label.
     * @param ingredientName  Ingredient name.
     * @return                {@link android.content.Intent} with all the given parameters stored.
     */
    public static Intent createItemDetailsIntent(Context context, String ingredientLabel, String ingredientName) {
        Intent intent = new Intent(context, ItemDetailsActivity.class);
        // These key strings must match what ItemDetailsFragment reads from its arguments.
        intent.putExtra("extra_ingredient_label", ingredientLabel);
        intent.putExtra("extra_ingredient_name", ingredientName);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // The extras are passed whole. They are null if the intent carries none.
        ItemDetailsFragment f = ItemDetailsFragment.newInstance(getIntent().getExtras());

        changeToFragment(f, false);
    }
}
