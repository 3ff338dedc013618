/*
 * Shows search results as rows that the user picks by tapping or swiping right. A pick sets the
 * ingredient's selected flag, redraws, and 500 ms later hands the ingredient to the
 * IngredientSelectListener through IngredientSelectRunnable. The constructor chooses a swipe style
 * from the placeholder drawable and installs one swipe listener for touches and scrolls. onTap and
 * onSwipeComplete both check and update lastPosition, so the same position cannot be picked twice
 * in a row until setIngredients resets it.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.Config;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.ui.IngredientSelectListener;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;

import java.util.ArrayList;
import java.util.List;

public final class IngredientSearchListAdapter extends BaseAdapter implements
        ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {
    /**
     * Starts as an empty list. setIngredients stores the caller's list itself.
     */
    private List<CBIngredient> ingredients;
    private LayoutInflater inflater;
    /**
     * Last position handled by onTap or onSwipeComplete, or -1 before the first and after each
     * setIngredients. Both methods
     * share it, so a single gesture selects a row only once.
     */
    private int lastPosition = -1;

    /**
     * Package-private, so IngredientSelectRunnable can reach it when the delayed post fires.
     */
    IngredientSelectListener listener;
    /**
     * Drawable for each new row's state icon. The constructor also uses it to choose the swipe
     * style.
     */
    private int placeholderResId;


    @Override
    public final Object getItem(final int position) {
        return getIngredient(position);
    }

    public IngredientSearchListAdapter(Context ctx, ListView listView,
                                  IngredientSelectListener listener,
                                  int placeholderResId) {
        Logger.verbose("IngredientListAdapter", "Creating IngredientListAdapter");
        ingredients = new ArrayList<>();
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.placeholderResId = placeholderResId;

        // Green search style by default. Only the three drawables checked below switch to another
        // style, and any other id keeps the default.
        SwipeStyle style = SwipeStyle.searchGreenSwipe;
        if (R.drawable.selector_circle == placeholderResId) {
            style = SwipeStyle.searchSwipe;
        } else if (R.drawable.selector_home == placeholderResId) {
            style = SwipeStyle.homeSwipe;
        } else if (R.drawable.selector_use == placeholderResId) {
            style = SwipeStyle.useSwipe;
        }

        final ListViewSwipeListener swipeListener = new ListViewSwipeListener(
                listView, style, this, this,
                new ScrollDirectionListener(this, UiElement.LIST_SEARCH_RESULT));
        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener.getScrollListener());
    }

    public final void setIngredients(List<CBIngredient> ing) {
        this.ingredients = ing;
        // Cleared so that a position picked in the old results can be picked again in the new
        // ones.
        lastPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_SEARCH;
    }

    @Override
    public final int getCount() {
        return ingredients.size();
    }

    private CBIngredient getIngredient(int position) {
        return ingredients.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        // Uses the parent's context both for the state drawable and for image loading.
        Context context = parent.getContext();
        IngredientRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ingredient_row_search, parent, false);
            holder = new IngredientRowHolder(convertView);
            // The state drawable is set only on inflation. Recycled rows keep it, which works
            // because every row uses the same placeholderResId.
            holder.stateView.setImageDrawable(
                    context.getResources().getDrawable(placeholderResId));
            convertView.setTag(holder);
        } else {
            holder = (IngredientRowHolder) convertView.getTag();
        }

        CBIngredient ingredient = getIngredient(position);
        final String name = ingredient.getName();
        final String displayName = TextUtils.isEmpty(name) ? ingredient.
                getLabel() : name;
        holder.nameView.setText(displayName);
        if (Config.isDev()) {
            Logger.verbose(this, "Display row " + position + " " + ingredient);
        }

        // Checked state is read from the ingredient's own flag, which selectIngredient sets.
        holder.stateView.setSelected(ingredient.isSelected());

        String imgUrl = ingredient.getImageUrl(context);
        if (!TextUtils.isEmpty(imgUrl)) {
            com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(context).load(imgUrl).
                    placeholder(R.drawable.img_ingredient_placeholder);
            req.fit();
            req.into(holder.imageView, null);
        } else {
            // Cancels any load still pending from this view's previous row, so the placeholder
            // stays.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.img_ingredient_placeholder);
        }
        return convertView;
    }

    @Override
    public final boolean canSwipeRight(ListView listView, int position) {
        // Refuses a right swipe on the row just picked, which matches the early return in
        // onSwipeComplete.
        return lastPosition != position;
    }

    @Override
    public final boolean canSwipeLeft(ListView listView, int position) {
        return false;
    }

    @Override
    public final void onTap(ListView listView, int position, boolean isStateBox) {
        // Repeat guard first, then range check. Example: with 3 results, position 3 or -1 logs a
        // warning and returns without touching lastPosition.
        if (lastPosition == position) {
            return;
        }
        if (position > ingredients.size() - 1 || position < 0) {
            ErrorReporter.logWarning("search ingredient list changed " +
                                     "while user trying to swipe/select");
            return;
        }
        // Recorded before the pick, so any later tap or swipe on this position is ignored.
        lastPosition = position;
        final CBIngredient ingredient =
                (CBIngredient) listView.getItemAtPosition(position);
        Logger.info("IngredientListAdapter", "Touched row", position, ingredient);
        Analytics.trackClick(this, UiElement.LIST_SEARCH_RESULT, ingredient);
        selectIngredient(ingredient);
    }

    @Override
    public final void onSwipeComplete(ListView listView, int position, boolean rightSwipe) {
        if (lastPosition == position) {
            return;
        }
        if (position > ingredients.size() - 1 || position < 0) {
            ErrorReporter.logWarning("search ingredient list changed " +
                                     "while user trying to swipe/select");
            return;
        }
        lastPosition = position;
        CBIngredient ingredient =
                (CBIngredient) listView.getItemAtPosition(position);
        Logger.info("IngredientListAdapter", "Swiped row", position, ingredient);
        selectIngredient(ingredient);
        Analytics.trackSwipe(this, UiElement.LIST_SEARCH_RESULT, ingredient,
                             rightSwipe);
    }

    /**
     * Sets the flag to true and never clears it, so a picked row stays checked until the list is
     * replaced.
     */
    private void selectIngredient(final CBIngredient item) {
        Logger.info(this, "Selected ingredient row: " + item.getLabel());
        // show as selected, then notify the listener after a short delay
        item.setSelected(true);
        notifyDataSetChanged();
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the UI thread. Every pick schedules its own runnable, and nothing here cancels
        // it if the results change first.
        new Handler().postDelayed(new IngredientSelectRunnable(this, item), 500);
    }
}
