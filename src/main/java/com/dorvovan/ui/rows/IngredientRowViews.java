package com.dorvovan.ui.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.util.CBQuantityPicker;
import com.dorvovan.util.CBUnitPicker;

/**
 * The enclosing class is used for view holders for an ingredient list row to hold the findViewById
 * results, so we do not have to hold onto the findViewById results within the adapter.
 */
public final class IngredientRowViews {
    public View sectionHeader;
    public TextView sectionHeaderText;
    public ImageView image;
    public ImageView quantity;

    public TextView name;
    public TextView detailText;
    public ImageView state;
    public View selectedOverlay;
    public CBQuantityPicker quantityPicker;
    public CBUnitPicker unitPicker;
    public TextView unitLabel;
    public View trashView;
    public ImageView info;

    /**
     * The divider view(line) between item
     */
    public View divider;

    /**
     * The container for all the stuff in meal relation
     */
    public View mealRelationContainer;
    /**
     * The text of the relation with the meal plan
     */
    public TextView mealRelationText;

    /**
     * Find views from id, store them
     *
     * @param convertView The view of this row
     */
    public final void findViews(View convertView) {
        // findViewById returns null for ids absent from the inflated row layout, so any field can
        // be null depending on which layout was used. Calling again overwrites every field from
        // the new view.
        sectionHeader = convertView.findViewById(R.id.section_header);
        sectionHeaderText = (TextView) convertView
                .findViewById(R.id.section_header_text);
        image = (ImageView) convertView.findViewById(R.id.image);
        quantity = (ImageView) convertView.findViewById(R.id.quantity);
        name = (TextView) convertView.findViewById(R.id.name);
        detailText = (TextView) convertView.findViewById(R.id.detail_text);
        state = (ImageView) convertView.findViewById(R.id.state);
        selectedOverlay = convertView.findViewById(R.id.selected_overlay);
        // These casts throw ClassCastException if a layout uses one of the ids on a view of
        // another type.
        quantityPicker = (CBQuantityPicker) convertView
                .findViewById(R.id.quantity_picker);
        unitPicker = (CBUnitPicker) convertView.findViewById(R.id.picker_unit);
        unitLabel = (TextView) convertView
                .findViewById(R.id.picker_unit_label);
        trashView = convertView
                .findViewById(R.id.ingredient_row_details_trash);
        info = (ImageView) convertView.findViewById(R.id.info);
        divider = convertView
                .findViewById(R.id.list_item_divider);
        mealRelationContainer = convertView.findViewById(R.id.meal_relation_container);
        mealRelationText = (TextView) convertView.findViewById(R.id.meal_relation_text);
    }
}
