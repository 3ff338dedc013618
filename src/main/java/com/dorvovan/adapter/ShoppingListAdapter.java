/*
 * Shows a household's shopping items as rows of a CBListView, backed by a ListModel that is
 * re-sorted on every notifyDataSetChanged. The constructor installs one swipe listener for both
 * touch and scroll events and reports taps and swipes back to this adapter. getView binds each
 * row, expanding the quantity picker, unit controls, trash, info and meal-usage text only for the
 * single item held in editingItem. Taps and swipes change an item's state through setItemState,
 * which also updates the shared editingItem and animatingItem fields that the next getView reads.
 * The per-row listener classes in this package receive the adapter, the item, the position and the
 * row holder.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipeIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemState;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.FractionUtil;
import com.dorvovan.util.MeasureUnits;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;
import com.dorvovan.util.TimelineUtils;
import com.dorvovan.util.ErrorReporter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.LinkedList;
import java.util.List;

/**
 * Displays the list of shopping items for the household
 */
public final class ShoppingListAdapter extends BaseAdapter
                                       implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {

    /**
     * Log tag shared with the per-row listener classes.
     */
    static final String TAG = "ShoppingListAdapter";
    private LayoutInflater inflater;
    private CBListView listView;
    /**
     * May be null before the list loads; getAllItems, getItemsInCart and getCount treat null as an
     * empty list. The delete listener and DeleteItemTask read this field directly.
     */
    ListModel<CBShoppingListItem> items;
    /**
     * Read by buildRecipeUsageText each time the editing row is bound; null or empty means no
     * usage text is shown.
     */
    public List<CBMealRecipe> mealRecipes;
    /**
     * The one item whose row is expanded for editing, compared by reference in getView and onTap;
     * it is set and cleared by onTap and cleared when any item goes into the cart.
     */
    private CBShoppingListItem editingItem;
    /**
     * Item just put in the cart; the next getView that binds it fades in its overlay once and then
     * clears this field.
     */
    private CBShoppingListItem animatingItem;
    /**
     * Called after every state change made through setItemState.
     */
    private Refreshable listUpdateCallback;
    /**
     * Format applied to three arguments in order: quantity text, pluralized unit and recipe name.
     */
    private String detailFormat;

    public ShoppingListAdapter(Context context,
                               CBListView listView,
                               ListModel<CBShoppingListItem> items,
                               List<CBMealRecipe> mealRecipes,
                               Refreshable listUpdateCallback) {

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
        this.items = items;
        this.mealRecipes = mealRecipes;
        this.listUpdateCallback = listUpdateCallback;

        // Loaded once here so getView does not look up the resource for every row.
        detailFormat = context.getString(R.string.item_meal_detail_fmt_str);

        // Add swipe support
        ListViewSwipeListener swipeListener = new ListViewSwipeListener(listView,
                                                                        SwipeStyle.shopSwipe,
                                                                        this,
                                                                        this,
                                                                        new ScrollDirectionListener(this,
                                                                                UiElement.LIST_SHOP_ITEM));
        // The same listener handles touches and scrolls; this adapter is passed to it as both the
        // SwipeCallback and the SwipeActions.
        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener.getScrollListener());

        // The no-sections comparator must be set before the first sort; a null model is left
        // unsorted until it exists.
        if (items != null) {
            items.comparator = CBShoppingListItem.CB_SHOPPING_LIST_ITEM_COMPARATOR_NO_SECTIONS;
            items.sortItems();
        }
    }

    /**
     * Return all items in the shopping list
     */
    public final List<CBShoppingListItem> getAllItems() {
        // A null model yields a new empty list; otherwise whatever the model's getItems returns is
        // passed through.
        return (items == null)
               ? new LinkedList<CBShoppingListItem>()                       // item list not loaded yet
               : items.getItems();
    }

    /**
     * Return a new list of the items in the cart
     */
    public final List<CBShoppingListItem> getItemsInCart() {
        // Always a new list, filled in model order with only INCART items; it is empty when the
        // model is null.
        List<CBShoppingListItem> itemsInCart;

        if (items == null) {
            itemsInCart = new LinkedList<CBShoppingListItem>(); // item list not loaded yet
        } else {
            itemsInCart = new LinkedList<CBShoppingListItem>();
            for (CBShoppingListItem item : items.getItems()) {
                if (item.getStateAsEnum() == CPBShoppingListItemState.INCART) {
                    itemsInCart.add(item);
                }
            }
        }

        return itemsInCart;
    }

    /**
     * How many rows in the shopping list section
     */
    @Override
    public final int getCount() {
        // Zero rows while the model is null, so the ListView asks for no views.
        return (items == null) ? 0
               : items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getItemAt(position);
    }

    private CBShoppingListItem getItemAt(final int position) {
        return items.getItem(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is the row position, so an item's id changes whenever a re-sort moves it.
        return position;
    }

    @Override
    public final View getView(final int position,
                              View contextView,
                              final ViewGroup parent) {
        final IngredientRowViews viewHolder;

        // Rows are recycled. A reused view keeps its holder in the tag, so every visibility, text
        // and listener below must be set on every call, or values from another item would remain.
        if (contextView == null) {
            // We haven't created the row yet - inflate it
            contextView = inflater.inflate(R.layout.ingredient_row_shopping_list, parent, false);

            // Create the view holder for the row
            viewHolder = new IngredientRowViews();
            viewHolder.findViews(contextView);
            contextView.setTag(viewHolder);
        } else {
            // Get the previous row
            viewHolder = (IngredientRowViews) contextView.getTag();
        }

        final Context context = contextView.getContext();

        // Get the ingredient
        final CBShoppingListItem thisItem = getItemAt(position);

        // Display name of the item, shown as the row's name.
        String thisItemName = CBShoppingListItem.getDisplayName(thisItem);

        // Hide the section header
        viewHolder.sectionHeader.setVisibility(View.GONE);

        // Show the divider
        viewHolder.divider.setVisibility(View.VISIBLE);

        // Set the item name
        viewHolder.name.setText(thisItemName);

        // Set the quantity if not zero
        final Float amount = thisItem.getAmount();
        // A null amount, or one nearly equal to zero, hides the quantity line. Any other amount
        // shows getQuantityText, such as "2 cans".
        if (amount == null || FractionUtil.nearlyEqual(0.0F, amount.floatValue())) {
            viewHolder.detailText.setVisibility(View.GONE);
        } else {
            String qtyString = getQuantityText(thisItem);
            viewHolder.detailText.setText(qtyString);
            viewHolder.detailText.setVisibility(View.VISIBLE);
        }

        // Set the state
        boolean inCart = thisItem.getStateAsEnum() == CPBShoppingListItemState.INCART;
        // The state icon is selected, and the overlay shown, only for INCART items.
        viewHolder.state.setSelected(inCart);
        if (inCart) {
            // If this was just added, fade it in
            viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
            // Equality check, unlike the reference check for editingItem. Clearing animatingItem
            // makes later redraws of the same row show the overlay without fading it again.
            if (animatingItem != null && animatingItem.equals(thisItem)) {
                AppUtil.fadeIn(viewHolder.selectedOverlay);
                animatingItem = null;
            }
        } else {
            viewHolder.selectedOverlay.setVisibility(View.GONE);
        }
        Logger.verbose(TAG, "Display row " + position + " " + thisItem.getCustomName() + " " + inCart);

        // Reference check: only the exact object stored by onTap opens the editor.
        if (thisItem == editingItem) {
            Logger.verbose(TAG, "Show detail for row " + position);
            viewHolder.quantityPicker.setVisibility(View.VISIBLE);

            viewHolder.trashView.setVisibility(View.VISIBLE);
            viewHolder.info.setVisibility(View.VISIBLE);

            // A new listener is attached on every bind because the recycled holder may last have
            // served another item.
            viewHolder.quantityPicker.setInitialValue(thisItem.getAmount());

            viewHolder.quantityPicker.setQuantityChangedListener(new QuantityChangeListener(this, thisItem, viewHolder));

            // Show which meals use this item
            String useAtStr = buildRecipeUsageText(thisItem, mealRecipes, detailFormat);
            // Null when no meal recipe has an ingredient with this item's label.
            if (useAtStr != null) {
                viewHolder.mealRelationText.setText(useAtStr);
                viewHolder.mealRelationContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mealRelationContainer.setVisibility(View.GONE);
            }

            // Set units picker
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // On SDK versions above ICE_CREAM_SANDWICH_MR1, the unit can be edited through
                // unitPicker, and changes go to UnitPickerListener.
                viewHolder.unitPicker.setInitialValue(thisItem.getUnit());
                viewHolder.unitPicker.setOnValueChangedListener(new UnitPickerListener(this, viewHolder, thisItem));
                viewHolder.unitPicker.setVisibility(View.VISIBLE);
                viewHolder.unitLabel.setVisibility(View.GONE);
            } else {
                // On older versions, the unit is only shown as read-only text.
                viewHolder.unitPicker.setVisibility(View.GONE);
                viewHolder.unitLabel.setText(thisItem.getUnit());
                viewHolder.unitLabel.setVisibility(View.VISIBLE);
            }
        } else {
            // Collapses every edit control so a recycled view from the editing row does not keep
            // them open.
            viewHolder.quantityPicker.setVisibility(View.GONE);
            viewHolder.unitPicker.setVisibility(View.GONE);
            viewHolder.unitLabel.setVisibility(View.GONE);
            viewHolder.trashView.setVisibility(View.GONE);
            viewHolder.info.setVisibility(View.GONE);
            viewHolder.mealRelationContainer.setVisibility(View.GONE);
        }

        // Re-enabled on every bind because DeleteItemClickListener disables the trash button when
        // it removes an item, and the view may be reused.
        viewHolder.trashView.setEnabled(true);
        // Both click listeners are rebuilt with the current item and position, so a recycled row
        // never acts on its previous item.
        viewHolder.trashView.setOnClickListener(new DeleteItemClickListener(this, thisItem, position, viewHolder));
        viewHolder.info.setOnClickListener(new ItemInfoClickListener(this, position, thisItem));

        // Set image
        final String imageUrl = thisItem.getImageUrl(context);
        // With a URL, Picasso loads the image into the row and fits it, showing the placeholder
        // meanwhile.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestCreator bitmap = Picasso.with(context)
                                           .load(imageUrl)
                                           .placeholder(R.drawable.img_ingredient_placeholder);
            bitmap.fit();
            bitmap.into(viewHolder.image, null);
        } else {
            // With no URL, any pending Picasso request for this recycled ImageView is cancelled,
            // so it cannot replace the placeholder later.
            Picasso.with(context).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.img_ingredient_placeholder);
        }

        return contextView;
    }

    /**
     * Return a concatenated string representing the quantity and unit for the specified item
     *
     * @param item
     *
     * @return string such as 2 cans
     */
    protected static String getQuantityText(CBShoppingListItem item) {
        // Quantity text and pluralized unit joined by one space. The amount must be non-null;
        // getView calls this only when it is non-null and not near zero.
        return TimelineUtils.formatQuantity(item.getAmount()) + " "
                                                                + MeasureUnits.pluralizeUnit(item.getAmount().floatValue(),
                                                                                             item.getUnit());
    }

    /**
     * Touched the row
     *
     * @param listView   list view the row belongs to
     * @param position   position of row
     * @param isStateBox if the state box touched
     */
    @Override
    public final void onTap(final ListView listView, final int position, final boolean isStateBox) {
        // The item is fetched through the ListView by its list position, not read from the model
        // directly.
        final CBShoppingListItem thisItem = (CBShoppingListItem) listView.getItemAtPosition(position);
        Logger.debug(TAG, "Touched row", position, isStateBox);
        // A missing item is reported and the tap is ignored, with no state change or analytics.
        if (thisItem == null) {
            ErrorReporter.logWarning("shopping list item is null at position");
            return;
        } else {
            if (isStateBox) {
                Logger.debug(TAG, "Touched state icon");
                // A tap on the state box cycles the state: INCART goes to UNBOUGHT, and UNBOUGHT
                // or BOUGHT goes to INCART. Any other state is only logged. The click is tracked
                // in every case.
                if (thisItem.getStateAsEnum() == CPBShoppingListItemState.INCART) {
                    setItemState(thisItem, CPBShoppingListItemState.UNBOUGHT);
                } else if (thisItem.getStateAsEnum() == CPBShoppingListItemState.UNBOUGHT
                           || thisItem.getStateAsEnum() == CPBShoppingListItemState.BOUGHT) {
                    setItemState(thisItem, CPBShoppingListItemState.INCART);
                } else {
                    // Unexpected
                    Logger.warn(TAG, "Unexpected state", thisItem.getStateAsEnum(), thisItem.getLabel());
                }

                Analytics.trackClick(this, UiElement.LIST_SHOP_ITEM_SELECT, thisItem);
            } else {
                // Show quantity picker
                if (thisItem == this.editingItem) {
                    // Hide it
                    Logger.debug(TAG, "Hide edit quantity view", position, thisItem);
                    // A second tap on the editing row collapses it.
                    this.editingItem = null;
                    this.notifyDataSetChanged();
                } else {
                    // Items in the cart never open the editor; for them, a tap only records
                    // analytics.
                    if (thisItem.getStateAsEnum() != CPBShoppingListItemState.INCART) {
                        // Show it
                        Logger.debug(TAG, "Show edit quantity view", position, thisItem);
                        this.editingItem = thisItem;
                        // Posts a selection of the tapped row, then redraws so getView expands it.
                        this.listView.postSelection(position);
                        this.notifyDataSetChanged();
                    }
                }

                Analytics.trackClick(this, UiElement.LIST_SHOP_ITEM, thisItem);

            }
        }
    }

    @Override
    public final void onSwipeComplete(final ListView listView, final int position, final boolean rightSwipe) {
        // As in onTap, the item is looked up by its ListView position, and a null item ends the
        // swipe with only a warning.
        final CBShoppingListItem thisItem = (CBShoppingListItem) listView.getItemAtPosition(position);
        Logger.debug(TAG, "Swipe row", position, thisItem);

        if (thisItem == null) {
            ErrorReporter.logWarning("shopping list item is null at position");
            return;
        }

        // rightSwipe is SwipeActions' startFromLeft: a swipe to the right puts the item in the cart
        // and one to the left sets it UNBOUGHT. BOUGHT is never set by a swipe.
        if (rightSwipe) {
            // Setting INCART also collapses the editor if it was open, through setItemState.
            setItemState(thisItem, CPBShoppingListItemState.INCART);
        } else {
            setItemState(thisItem, CPBShoppingListItemState.UNBOUGHT);
        }

        Analytics.trackSwipe(this, UiElement.LIST_SHOP_ITEM, thisItem, rightSwipe);
    }

    @Override
    public final boolean canSwipeLeft(final ListView view, final int position) {
        // Both swipe directions are allowed on every row.
        return true;
    }

    @Override
    public final boolean canSwipeRight(final ListView view, final int position) {
        // Always true, so no row blocks a right swipe.
        return true;
    }

    /**
     * For INCART, the item is marked for the fade-in and editing is cleared before the state
     * changes. This method does not call notifyDataSetChanged itself; it calls
     * listUpdateCallback.refresh().
     */
    private void setItemState(final CBShoppingListItem selectedItem, final CPBShoppingListItemState state) {
        Logger.debug(this, "Selected row: " + selectedItem.getLabel(), selectedItem.isSelected(), state);
        if (state == CPBShoppingListItemState.INCART) {
            Logger.verbose(this, "Animate selecting row: " + selectedItem.getLabel());
            this.animatingItem = selectedItem;
            this.editingItem = null;
        }
        // The item stores the enum's numeric value, not the enum.
        selectedItem.setState(state.getValue());
        listUpdateCallback.refresh();
    }

    /**
     * Sort the items list when changed
     */
    @Override
    public final void notifyDataSetChanged() {
        // Re-sorts before the superclass notifies observers, so getView reads rows in sorted
        // order. The model must be non-null when this runs.
        items.sortItems();
        super.notifyDataSetChanged();
    }

    @Override
    public final ScreenName getScreen() {
        // Screen reported to analytics for clicks and swipes tracked with this adapter.
        return ScreenName.SCREEN_SHOP_LIST;
    }

    /**
     * Return a string describing the recipes/meals that use this item
     */
    private static String buildRecipeUsageText(final CBShoppingListItem item,
                                               final List<CBMealRecipe> recipes,
                                               final String detailFormat) {

        // Stays null unless at least one meal matched, so callers can hide the usage area.
        String itemUsageText = null;

        // For each meal, only the first ingredient whose label matches the item's label, ignoring
        // case, adds a line; the break below stops the scan. Lines are joined with newlines.
        if (recipes != null && recipes.size() != 0) {
            // The size passed here is only an initial capacity; the builder grows as lines are
            // added.
            StringBuilder mealDetailText = new StringBuilder(recipes.size() * 2);

            for (CBMealRecipe meal : recipes) {
                for (CBRecipeIngredient mealIngredient : meal.getRecipe().getIngredients()) {
                    if (mealIngredient.getLabel().equalsIgnoreCase(item.getLabel())) {
                        if (mealDetailText.length() > 0) {
                            mealDetailText.append("\n");
                        }

                        // A null scale factor counts as 1. For example, scale 2 with an ingredient
                        // amount of 1.5 gives a nominal amount of 3.0 for both the quantity text
                        // and the unit plural.
                        float scale = meal.getScaleFactor() != null ? meal.getScaleFactor() : 1;
                        float nominalAmount = scale * mealIngredient.getAmount();
                        mealDetailText.append(String.format(detailFormat, TimelineUtils.formatQuantity(nominalAmount),
                                                            MeasureUnits.pluralizeUnit(nominalAmount,
                                                                                       mealIngredient.getUnit()),
                                                            meal.getRecipe().getName()));
                        break;
                    }
                }
            }

            // An empty builder means no recipe uses the item, so null is returned.
            if (mealDetailText.length() > 0) {
                itemUsageText = mealDetailText.toString();
            }
        }

        return itemUsageText;
    }
}
