/*
 * Backs a list in which the user marks household ingredients by tapping rows. Which rows are
 * checked is kept as a set of labels, and each item's own isSelected flag is read only once, at
 * construction, to fill that set. The constructor installs one swipe listener on the list view for
 * both touches and scrolls. Both swipe directions are refused, so taps toggle labels, and each
 * toggle redraws the list and calls the Refreshable listener. getView puts a section header on the
 * first selected item that follows an unselected one, and calls the listener once when the last
 * row is first drawn.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.Config;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class HomeListSetupAdapter extends AbstractListAdapter
        implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {

    /**
     * Labels of the checked ingredients. After construction, membership here, not
     * CBHouseholdIngredient.isSelected, decides each row's state. Items that share a label are
     * checked and unchecked together.
     */
    private Set<String> selectedLabels = new HashSet<>();

    /** Set once the user has tapped a row. */
    public boolean touched = false;
    /** Set once the last row has been displayed and the listener notified. */
    public boolean endReached = false;

    private LayoutInflater inflater;
    private ListModel<CBHouseholdIngredient> householdIngredients;
    /**
     * Row that shows the section header, or -1 for none. It is computed once in loadSelections and
     * is not moved when selections change later. Example: selected flags [false, true, true] give
     * 1, and [false, true, false, true] give 3 because the last match wins.
     */
    private int dividerPosition = -1;
    /**
     * May be null. When set, it is called after every selection change and once when the last row
     * is first bound.
     */
    private Refreshable listener;


    @Override
    public final Object getItem(int position) {
        return getIngredient(position);
    }

    public HomeListSetupAdapter(Context context, CBListView listView,
                                ListModel<CBHouseholdIngredient> householdIngredients, Refreshable listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.householdIngredients = householdIngredients;
        // Takes the constructor parameter directly, so the label set and divider are filled from
        // the same model this adapter shows.
        loadSelections(this.householdIngredients);
        this.listener = listener;

        // The same object handles touch gestures and, through its scroll listener, scrolling. The
        // ScrollDirectionListener reports scrolls under this adapter's screen and the home-list
        // item element.
        final ListViewSwipeListener swipeListener = new ListViewSwipeListener(
                listView, SwipeStyle.homeSwipe, this, this,
                new ScrollDirectionListener(this, UiElement.LIST_HOME_LIST_ITEM));
        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener.getScrollListener());
    }

    /**
     * A null or empty model leaves the set empty and dividerPosition at -1.
     */
    private void loadSelections(ListModel<CBHouseholdIngredient> model) {
        if (model != null && model.hasItems()) {
            List<CBHouseholdIngredient> items = model.getItems();
            for (int i = 0; i < items.size(); i++) {
                CBHouseholdIngredient ingredient = items.get(i);
                if (ingredient.isSelected()) {
                    selectedLabels.add(ingredient.getLabel());
                    // A selected item following an unselected one gets the section divider
                    if (i - 1 >= 0 && !items.get(i-1).isSelected()) {
                        dividerPosition = i;
                    }
                }
            }
        }
    }

    /** Return the currently-selected items, in the same order as they appear in
     * the list */
    public final List<CBHouseholdIngredient> getSelectedIngredients() {
        final List<CBHouseholdIngredient> ingredients = new LinkedList<>();
        // Walks the model instead of the set so that the result keeps list order. Every item whose
        // label is in the set is returned, duplicates included.
        for (final CBHouseholdIngredient ingredient : householdIngredients.getItems()) {
            if (selectedLabels.contains(ingredient.getLabel())) {
                ingredients.add(ingredient);
            }
        }
        return ingredients;
    }

    @Override
    public final List<CBHouseholdIngredient> getItems() {
        return householdIngredients.getItems();
    }

    @Override
    public final int getCount() {
        // A null model is treated as zero rows.
        return householdIngredients == null ? 0 : householdIngredients.size();
    }

    private CBHouseholdIngredient getIngredient(int position) {
        return householdIngredients.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the ingredient.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final IngredientRowViews holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ingredient_row_homelist_setup, parent, false);
            holder = new IngredientRowViews();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry their IngredientRowViews in the tag, set when they were first
            // inflated.
            holder = (IngredientRowViews) convertView.getTag();
        }

        final Context context = convertView.getContext();
        final CBHouseholdIngredient ingredient = getIngredient(position);

        // Resets header and divider before binding, because a recycled row may still show the
        // header from another position.
        holder.sectionHeader.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        final String name = ingredient.getName();
        // Falls back to the label when the name is null or empty.
        final String displayName = TextUtils.isEmpty(name) ? ingredient.
                getLabel() : name;
        holder.name.setText(displayName);

        // Checked state comes from the label set, not from the ingredient's own flag.
        final boolean selected = selectedLabels.contains(ingredient.getLabel());
        if (dividerPosition == position) {
            holder.sectionHeader.setVisibility(View.VISIBLE);
            holder.sectionHeaderText.setText(context.getString(
                    R.string.homelist_setup_list_divider_text));
        }
        if (Config.isDev()) {
            Logger.verbose(this, "Display row " + position + " " + ingredient + " " + selected);
        }
        holder.state.setSelected(selected);

        final String imgUrl = ingredient.getImageUrl(context);
        if (!TextUtils.isEmpty(imgUrl)) {
            final com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(context).load(imgUrl).
                    placeholder(R.drawable.img_ingredient_placeholder);
            // fit() sizes the image to the view bounds, and the placeholder shows until the load
            // finishes.
            req.fit();
            req.into(holder.image, null);
        } else {
            // Cancels any pending load for this recycled view so that an image requested for an
            // earlier row cannot replace the placeholder.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.img_ingredient_placeholder);
        }

        // Runs only the first time the last position is bound, because endReached is never cleared
        // in this class. A list that grows later, or a rebind of the last row, does not call the
        // listener again from here. Example: with 20 items, binding position 19 sets the flag and
        // calls refresh().
        if (position == getCount() -1 && !endReached) {
            endReached = true;
            Logger.verbose("HomeListSetupAdapter", "reached the end");
            if (listener != null) {
                listener.refresh();
            }
        }

        return convertView;
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_HOME_LIST_SETUP;
    }

    @Override
    public final boolean canSwipeRight(ListView listView, int position) {
        // Both swipe directions are refused, leaving taps as the way to change selection.
        return false;
    }

    @Override
    public final boolean canSwipeLeft(ListView listView, int position) {
        return false;
    }

    @Override
    public final void onTap(ListView listView, int position, boolean toBeSelected) {
        final CBHouseholdIngredient ingredient =
                (CBHouseholdIngredient) listView.getItemAtPosition(position);
        Logger.info("HomeListSetupAdapter", "Touched row", position);

        // The passed flag is overwritten with the opposite of the current membership, so every tap
        // toggles the row.
        toBeSelected = !selectedLabels.contains(ingredient.getLabel());
        // Public flag that stays true once any row has been tapped.
        touched = true;
        setIngredientSelected(ingredient, toBeSelected);
        Analytics.trackClick(this, UiElement.LIST_HOME_LIST_ITEM,
                             ingredient);
        notifyDataSetChanged();
    }

    /** Selects or deselects the swiped ingredient and notifies the listener. */
    @Override
    public final void onSwipeComplete(ListView listView, int position,
                                      boolean toBeSelected) {
        final CBHouseholdIngredient ingredient =
                (CBHouseholdIngredient) listView.getItemAtPosition(position);
        Logger.info("HomeListSetupAdapter", "Swiped row", position, ingredient);
        // Unlike onTap, this applies the flag as passed instead of toggling.
        setIngredientSelected(ingredient, toBeSelected);
        // Analytics gets the flag as passed to this method.
        Analytics.trackSwipe(this, UiElement.LIST_HOME_LIST_ITEM, ingredient,
                             toBeSelected);
    }

    /**
     * Adds or removes the label, then redraws, then calls the listener. Removing a label that is
     * not in the set changes nothing but still redraws and calls refresh().
     */
    private void setIngredientSelected(CBHouseholdIngredient ingredient,
                                       final boolean toBeSelected) {
        if (toBeSelected) {
            selectedLabels.add(ingredient.getLabel());
        } else {
            selectedLabels.remove(ingredient.getLabel());
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

}
