/*
 * Shows shopping-list items as a vertical stack of read-only rows, each pairing a formatted
 * quantity and unit with a display name. setIngredients rebuilds every row from the given list and
 * hides the whole view when the list is null or empty. Each constructor runs the same path with
 * two sample items, but only inside a layout editor preview. getCount reports how many row views
 * are attached.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.MeasureUnits;
import com.dorvovan.util.TimelineUtils;

import java.util.LinkedList;
import java.util.List;

public class IngredientsListView extends LinearLayout {

    /**
     * Holds the last list passed to setIngredients by reference; the preview method declares a
     * local of the same name that shadows it.
     */
    List<CBShoppingListItem> ingredients = new LinkedList<CBShoppingListItem>();

    public IngredientsListView(Context context) {
        super(context);
        populateEditModePreview();
    }

    public IngredientsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        populateEditModePreview();
    }

    public IngredientsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        populateEditModePreview();
    }

    private void populateEditModePreview() {
        // Orientation is set on every construction, not only in preview, so the rows also stack
        // vertically at run time.
        setOrientation(VERTICAL);
        if (this.isInEditMode()) {
            CBShoppingListItem i1 = new CBShoppingListItem();
            i1.setAmount(1.0f);
            // Sample units are the first two entries of MeasureUnits.UNIT_NAMES, so that list
            // needs at least two items for the editor preview.
            i1.setUnit(MeasureUnits.UNIT_NAMES.get(0));
            i1.setName("test ingredient short");

            CBShoppingListItem i2 = new CBShoppingListItem();
            i2.setAmount(2.0f);
            i2.setUnit(MeasureUnits.UNIT_NAMES.get(1));
            i2.setName("test ingredient with a really long name that will probably wrap");

            List<CBShoppingListItem> ingredients = new LinkedList<CBShoppingListItem>();
            ingredients.add(i1);
            ingredients.add(i2);

            setIngredients(ingredients);
        }
    }

    public void setIngredients(List<CBShoppingListItem> i) {
        ingredients = i;

        // A null or empty list hides the view and returns before the removal step, so rows from an
        // earlier call stay attached.
        if (ingredients == null || ingredients.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        // remove all previous views
        this.removeViews(0, this.getChildCount());

        int counter = 0;
        for (CBShoppingListItem l : ingredients) {
            // With a null root the inflated row gets default layout params from addView, not the
            // root attributes of its XML.
            View newLine = inflate(getContext(), R.layout.ingredient_row_read_only, null);

            TextView amountUnit = (TextView)newLine.findViewById(R.id.ingredient_row_read_only_quantity);
            TextView ingredientName = (TextView)newLine.findViewById(R.id.ingredient_row_read_only_name);

            // The quantity text is the formatted amount, one space, then the cleaned unit name.
            amountUnit.setText(TimelineUtils.formatQuantity(l.getAmount()) + " " + MeasureUnits.cleanUnit(l.getUnit()));
            ingredientName.setText(CBShoppingListItem.getDisplayName(l));

            // Only the last row hides its bottom divider; with three items, counter 2 equals size
            // minus one, and a one-item list shows no bottom divider.
            if (counter == (ingredients.size() - 1)) {
                newLine.findViewById(R.id.ingredient_row_read_only_divider_bottom).setVisibility(GONE);
            }

            this.addView(newLine);

            counter++;
        }
    }

    public int getCount() {
        return this.getChildCount();
    }

}
