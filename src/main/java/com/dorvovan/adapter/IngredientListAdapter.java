/*
 * Shows shopping list items in a ListView, each with a state icon that taps and swipes can flip.
 * The state is kept as a set of item labels rather than on the items themselves. The constructor
 * seeds the set and getView reads it. onTap and onSwipeComplete change it through setHaveItem,
 * which redraws the list and calls the host's Refreshable. getSelectedItems reports the items
 * whose labels are in the set.
 */
package com.dorvovan.adapter;

import static com.dorvovan.analytics.ScreenName.SCREEN_THINK_HAVE;
import static com.dorvovan.analytics.UiElement.LIST_HAVE_ITEM;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemPossessionState;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter class for showing shopping list items with have/need state.  On item interactions a callback is invoked
 * to notify any interested party of changes in the data.
 */
@SuppressWarnings("unchecked")
public final class IngredientListAdapter extends AbstractListAdapter<CBShoppingListItem> implements
        ScreenProvider, SwipeCallback, SwipeActions {

    private LayoutInflater inflater;
    private List<CBHouseholdIngredient> householdIngredients;
    /**
     * Labels whose rows show as selected; because membership is by label, items sharing a label
     * always switch together.
     */
    private HashSet<String> haveItemLabels = new HashSet<>();
    private Refreshable changeCallback;

    public IngredientListAdapter(Context context, ListView listView, List<CBShoppingListItem> shoppingItems,
            Refreshable changeCallback, AbsListView.OnScrollListener scrollListener) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.changeCallback = changeCallback;

        householdIngredients = new LinkedList<>();
        Logger.info(this, "Inventory has " + householdIngredients.size() + " items");
        haveItemLabels.clear();
        int haveCount = 0;
        for (CBShoppingListItem shoppingListItem : shoppingItems) {
            Logger.info(this, "Add shopping list item: " + shoppingListItem.getLabel() + " " +
                    shoppingListItem.getAmount() + "|" + shoppingListItem.getUnit());
            // Items in NEED state start in the set; every other state only adds to haveCount,
            // which is just logged.
            if (CPBShoppingListItemPossessionState.NEED == shoppingListItem.getPossessionStateAsEnum()) {
                haveItemLabels.add(shoppingListItem.getLabel());
            }
            else
                haveCount += 1;
            // items comes from AbstractListAdapter; entries are appended in input order and sorted
            // below.
            items.add(shoppingListItem);
        }
        Logger.info(this, "Meal requires " + items.size() + " ingredients, already have " + haveCount);

        // Sorts rows by display name through ShoppingItemNameComparator, so positions differ from
        // the input list's order.
        Collections.sort(items, new ShoppingItemNameComparator(this));

        // One swipe listener handles both touches and scrolling: the caller's scroll listener is
        // handed to it, and the list's scroll listener is set to the one it supplies rather than
        // to the caller's.
        ListViewSwipeListener listViewSwipeListener =
                new ListViewSwipeListener(listView, SwipeStyle.blankSwipe, this, this, scrollListener);
        listView.setOnTouchListener(listViewSwipeListener);
        listView.setOnScrollListener(listViewSwipeListener.getScrollListener());
    }

    /**
     * Returns, in row order, every item whose label is in the set; all items sharing a selected
     * label are included.
     */
    public List<CBShoppingListItem> getSelectedItems() {
        LinkedList<CBShoppingListItem> selectedList = new LinkedList<>();
        for (CBShoppingListItem item : getItems()) {
            if (haveItemLabels.contains(item.getLabel())) {
                Logger.info(this, "Ingredient selected: " + item.getLabel());
                selectedList.add(item);
            }
        }
        return selectedList;
    }

    @Override
    public View getView(int i, final View rowView, ViewGroup viewGroup) {
        View view;
        IngredientRowViews rows;

        // Rows are inflated once and recycled; the IngredientRowViews tag caches the child views
        // so rebinding skips findViews.
        if (rowView == null) {
            view = inflater.inflate(R.layout.ingredient_row_meal_summary, viewGroup, false);
            rows = new IngredientRowViews();
            rows.findViews(view);
            view.setTag(rows);
        }
        else {
            view = rowView;
            rows = (IngredientRowViews) view.getTag();
        }

        Context context = view.getContext();

        final CBShoppingListItem shoppingListItem = getItem(i);

        rows.name.setText(CBShoppingListItem.getDisplayNameWithQuantity(shoppingListItem));
        rows.state.setSelected(haveItemLabels.contains(shoppingListItem.getLabel()));
        String imageUrl = shoppingListItem.getImageUrl(context);
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.img_ingredient_placeholder).resize(THUMBNAIL_SIZE, THUMBNAIL_SIZE).into(rows.image, null);
        }
        else {
            // With no image URL, any pending load into this recycled ImageView is canceled first,
            // so an earlier row's image cannot arrive after the placeholder is set.
            Picasso.with(context).cancelRequest(rows.image);
            rows.image.setImageResource(R.drawable.img_ingredient_placeholder);
        }
        return view;
    }

    @Override
    public ScreenName getScreen() {
        return SCREEN_THINK_HAVE;
    }

    @Override
    public void onTap(ListView listView, int position, boolean haveItem) {
        CBShoppingListItem item = (CBShoppingListItem) listView.getItemAtPosition(position);
        Logger.debug("MealIngredientListAdapter", "Row touched, change state");

        // A tap flips the label's current membership, whatever haveItem value the swipe listener
        // passes in.
        setHaveItem(item, !haveItemLabels.contains(item.getLabel()));
        Analytics.trackClick(this, LIST_HAVE_ITEM, item);
    }

    @Override
    public void onSwipeComplete(ListView listView, int position, boolean haveItem) {
        CBShoppingListItem item = (CBShoppingListItem) listView.getItemAtPosition(position);
        Logger.debug("MealIngredientListAdapter", "Swiped row", position, item);
        // A completed swipe sets the state to the haveItem value instead of toggling, so repeating
        // the same swipe leaves it unchanged.
        setHaveItem(item, haveItem);

        Analytics.trackSwipe(this, LIST_HAVE_ITEM, item, haveItem);
    }

    /**
     * Both directions are allowed for every row.
     */
    @Override
    public boolean canSwipeLeft(ListView listView, int position) {
        return true;
    }

    @Override
    public boolean canSwipeRight(ListView listView, int position) {
        return true;
    }

    /**
     * notifyDataSetChanged redraws the state icons from the set, then the host is told through
     * changeCallback, which is called without a null check and so must be non-null.
     */
    private void setHaveItem(CBShoppingListItem item, boolean haveItem) {
        if (haveItem) {
            haveItemLabels.add(item.getLabel());
        }
        else {
            haveItemLabels.remove(item.getLabel());
        }

        notifyDataSetChanged();
        changeCallback.refresh();
    }
}
