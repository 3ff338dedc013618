package com.dorvovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Displays the household items, split into a section of items you want and a section of items you have
 */
public final class UseItemListAdapter extends BaseAdapter implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {
    private LayoutInflater inflater;
    /**
     * Holds the results of copy(), not the caller's objects; selection is set on these copies.
     * Always sorted by SECTION_COMPARATOR.
     */
    public final List<CBHouseholdIngredient> items;
    private Refreshable listUpdateCallback;
    public static final Comparator<CBHouseholdIngredient> SECTION_COMPARATOR = new HouseholdIngredientComparator();

    public UseItemListAdapter(Context context, ListView listView, List<CBHouseholdIngredient> items,
                              List<String> selectedIngredientLabels, Refreshable listUpdateCallback) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listUpdateCallback = listUpdateCallback;

        // Save a copy of the items, selecting the ones in the selected list
        this.items = new ArrayList<CBHouseholdIngredient>();
        // Neither items nor selectedIngredientLabels may be null. Matching is by exact label. The
        // constructor's final notifyDataSetChanged sorts the copies into section order.
        for (CBHouseholdIngredient ingredient : items) {
            CBHouseholdIngredient itemCopy = ingredient.copy();
            // If in the selected list, select for display in this list
            if (selectedIngredientLabels.contains(itemCopy.getLabel())) {
                itemCopy.setSelected(true);
            }

            this.items.add(itemCopy);
        }

        // Add swipe support
        ListViewSwipeListener swipeListener = new ListViewSwipeListener(listView, SwipeStyle.useSwipe, this, this);
        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener.getScrollListener());

        // Set up the items
        notifyDataSetChanged();
    }

    /**
     * How many items to show
     */
    @Override
    public final int getCount() {
        return (items == null) ? 0
               : items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getItemAt(position);
    }

    private CBHouseholdIngredient getItemAt(final int position) {
        return items.get(position);
    }

    @Override
    /** Use the resource ID as the id, or the position for items without one
     */
    public final long getItemId(final int position) {
        Long resourceID = items.get(position).getResourceID();
        return (resourceID == null) ? position : resourceID;
    }

    /**
     * Is the specified index in the same section of list items as the previous index
     *
     * @param previousIndex
     * @param currentIndex
     *
     * @return true if indeces are in the same section
     */
    private boolean isSameSection(final int previousIndex, final int currentIndex) {
        // The section is whether the resource ID is null. A negative index counts as a different
        // section, so row 0 always gets a header. An index past the end is not checked, so callers
        // must guard it.
        return (previousIndex < 0 || currentIndex < 0)                          // invalid index
               ? false
               : (getItemAt(previousIndex) == null || getItemAt(currentIndex) == null) // no previous/next data
                 ? false
                 : ((getItemAt(previousIndex).getResourceID() == null) == (getItemAt(currentIndex).getResourceID() == null));
    }

    @Override
    public final View getView(final int position,
                              View contextView,
                              final ViewGroup parent) {
        final IngredientRowViews viewHolder;

        if (contextView == null) {
            // We haven't created the row yet - inflate it
            contextView = inflater.inflate(R.layout.ingredient_row_use_item, parent, false);

            // Create the view holder for the row
            viewHolder = new IngredientRowViews();
            viewHolder.findViews(contextView);
            contextView.setTag(viewHolder);
        } else {
            // Get the previous row
            viewHolder = (IngredientRowViews) contextView.getTag();
        }

        final Context context = contextView.getContext();

        // Get the item
        final CBHouseholdIngredient thisItem = getItemAt(position);

        // Determine the section boundary headers, and show or hide accordingly
        if (isSameSection(position - 1, position)) {
            viewHolder.sectionHeader.setVisibility(View.GONE);
            viewHolder.sectionHeaderText.setText("");
        } else {
            viewHolder.sectionHeader.setVisibility(View.VISIBLE);
            // Items without a resource ID are the "want" section; items with one are the "have"
            // section. The comparator puts the "want" section first.
            viewHolder.sectionHeaderText.setText(thisItem.getResourceID() == null
                                                 ? context.getString(R.string.list_header_items_you_want)
                                                 : context.getString(R.string.list_header_items_you_have));
        }

        // Hide the divider after the last item of a section, unless it is the last row of the list
        if (position == getCount() - 1 || isSameSection(position, position + 1)) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }

        viewHolder.name.setText(CBHouseholdIngredient.getDisplayName(thisItem));

        // Set the state
        Logger.verbose(this, "Display row " + position + ": " + thisItem);
        viewHolder.state.setSelected(thisItem.isSelected());

        // Set image
        final String imageUrl = thisItem.getImageUrl(context);
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestCreator bitmap = Picasso.with(context)
                                           .load(imageUrl)
                                           .placeholder(R.drawable.img_ingredient_placeholder);
            bitmap.fit();
            bitmap.into(viewHolder.image, null);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.img_ingredient_placeholder);
        }

        return contextView;
    }

    /**
     * Touched the row.
     * Toggle the state
     *
     * @param listView     list view the row belongs to
     * @param position     position of row
     * @param checkBoxArea if the state box touched
     */
    @Override
    public final void onTap(final ListView listView, final int position, final boolean checkBoxArea) {
        final CBHouseholdIngredient thisItem = (CBHouseholdIngredient) listView.getItemAtPosition(position);

        Logger.debug("UseItemListAdapter", "Row touched, change state");

        // Set the selected state as the opposite of current state
        Analytics.trackClick(this, UiElement.LIST_USE_LIST_ITEM, thisItem);
        // A tap anywhere on the row toggles selection.
        setItemSelected(thisItem, !thisItem.isSelected());
    }

    @Override
    public final void onSwipeComplete(final ListView listView, final int position, final boolean rightSwipe) {
        final CBHouseholdIngredient thisItem = (CBHouseholdIngredient) listView.getItemAtPosition(position);
        Logger.debug("UseItemListAdapter", "Swiped row", position, thisItem);

        // Set the selected state from the swipe direction
        setItemSelected(thisItem, rightSwipe);
        Analytics.trackSwipe(this, UiElement.LIST_USE_LIST_ITEM, thisItem, rightSwipe);
    }

    @Override
    public final boolean canSwipeLeft(final ListView view, final int position) {
        return true;
    }

    @Override
    public final boolean canSwipeRight(final ListView view, final int position) {
        return true;
    }

    private void setItemSelected(final CBHouseholdIngredient selectedItem, final boolean selected) {
        Logger.debug("UseItemListAdapter", "Item selected", selectedItem, selected);
        selectedItem.setSelected(selected);
        // Selection does not affect the sort order. Re-sorting here only keeps the list consistent
        // before the callback refreshes.
        notifyDataSetChanged();
        listUpdateCallback.refresh();
    }

    /**
     * Sort the items list when changed
     */
    @Override
    public final void notifyDataSetChanged() {
        // Sorted in place. Headers and dividers compare only neighbouring rows, so they depend on
        // this order.
        Collections.sort(items, SECTION_COMPARATOR);
        super.notifyDataSetChanged();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_USE;
    }

}
