package com.dorvovan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBMood;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;

/**
 * Adapter for the mood list that also handles swipes on its ListView. Selection lives in the
 * fragment's selectedMoods and is keyed by display name, not by localized name.
 */
public final class MoodListAdapter extends BaseAdapter
    implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {

    private LayoutInflater inflater;
    private ListModel<CBMood> moods;

    final MoodSelectionFragment fragment;

    /**
     * Swipe detection replaces the list view's touch and scroll listeners, so any listeners set on
     * it earlier are dropped.
     */
    public MoodListAdapter(MoodSelectionFragment fragment, Context context, ListView listView, ListModel models) {
        this.fragment = fragment;

        // keep reference to layout inflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // set list models for data display
        moods = models;

        // setup swipe detector
        ListViewSwipeListener swipeListener =
            new ListViewSwipeListener(listView, SwipeStyle.moodSwipe, this, this,
                new ScrollDirectionListener(this, UiElement.LIST_MOOD_ITEM));
        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener.getScrollListener());
    }

    @Override
    public final int getCount() {
        return moods.size();
    }

    @Override
    public final Object getItem(int posiion) {
        return getMood(posiion);
    }

    private CBMood getMood(int position) {
        return moods.getItem(position);
    }

    /**
     * The id comes from the mood record, so it stays stable when rows move.
     */
    @Override
    public final long getItemId(int posiion) {
        CBMood mood = moods.getItem(posiion);
        return mood.getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view;
        MoodRowHolder holder;

        // create a new view row
        if (convertView == null) {
            view = inflater.inflate(R.layout.mood_row, parent, false);

            // create and initialize a holder for fast access
            holder = new MoodRowHolder();
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.colorView = (ImageView) view.findViewById(R.id.image);
            holder.stateView = (ImageView) view.findViewById(R.id.state);

            // attach holder to row view
            view.setTag(holder);
        }

        // reuse and rebind an existing row view
        else {
            view = convertView;
            holder = (MoodRowHolder) view.getTag();
        }

        // The row shows the localized name, but selection is matched by display name.
        Context context = view.getContext();

        // get the mood for this view
        CBMood mood = getMood(position);

        // save selected state to set opacity later
        boolean selected = fragment.selectedMoods.contains(mood.getDisplayName());

        // bind data to the row view via the view holder
        holder.nameView.setText(CBMood.getLocalizedName(context, mood.getName()));
        holder.stateView.setSelected(selected);
        // The color depends on the row position, not the mood, so a mood's color changes if its
        // position changes.
        holder.colorView.setBackgroundColor(
            fragment.getResources().getColor(AppUtil.secondaryColorAt(position)));
        // set the mood image cell opacity .5f if the 'mood' is selected
        holder.colorView.setAlpha(selected ? .5f : 1.0f);

        // load the mood image without a fade-in
        Picasso.with(context)
            .load(mood.getImageUrl(context))
            .noFade()
            .into(holder.colorView, null);

        return view;
    }

    @Override
    public final void onTap(ListView listView, int row, boolean isStateBox) {
        // getItemAtPosition counts header views, so row is a list position here, not a model
        // index.
        CBMood item = (CBMood) listView.getItemAtPosition(row);
        Logger.log("MoodListAdapter", "Touched mood row", item.getDisplayName());

        // A tap toggles the mood: it is selected if it was not, and deselected otherwise.
        boolean select = !fragment.selectedMoods.contains(item.getDisplayName());
        setMoodSelected(item, select);

        // track event
        Analytics.trackClick(this, UiElement.LIST_MOOD_ITEM, item);
    }

    @Override
    public final void onSwipeComplete(ListView listView, int row, boolean isSwipeRight) {
        CBMood item = (CBMood) listView.getItemAtPosition(row);
        Logger.log("MoodListAdapter", "Swiped mood row", item.getDisplayName());

        // A right swipe selects and a left swipe deselects. Both directions are always allowed.
        boolean select = isSwipeRight;
        setMoodSelected(item, select);

        // track event
        Analytics.trackSwipe(this, UiElement.LIST_MOOD_ITEM, item,
            null, select);
    }

    @Override
    public final boolean canSwipeLeft(ListView listView, int row) {
        return true;
    }

    @Override
    public final boolean canSwipeRight(ListView listView, int row) {
        return true;
    }

    /**
     * Order: update the set, copy the whole set into the meal plan as a new list, redraw the rows,
     * then refresh the bottom bar.
     */
    private void setMoodSelected(Named mood, boolean selected) {
        if (selected) {
            fragment.selectedMoods.add(mood.getDisplayName());
        } else {
            fragment.selectedMoods.remove(mood.getDisplayName());
        }

        // add the selected moods to the mealPlan object.
        fragment.mealPlan.setMoodList(new LinkedList<String>(fragment.selectedMoods));

        // redraw the rows with the new selection
        notifyDataSetChanged();

        // update the bottom bar for the changed selection
        fragment.releaseBottomBarHelper();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_MOOD;
    }
}
