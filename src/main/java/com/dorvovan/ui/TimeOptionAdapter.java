/*
 * Binds three fixed time-option rows for a TimeSelectionFragment and drives that fragment's
 * timeMode. A row tap, a right swipe and a click on a row's state icon (through
 * TimeRowClickListener) all reach selectTimeOption. It stores the row index, redraws the rows and
 * has the fragment compute and save the matching meal time. Row 2's label is rebuilt from the
 * fragment's time picker on every bind, so each redraw keeps it in step with the picker. The
 * constructor reads fragment.timeList, so the fragment must set that list before creating the
 * adapter.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenDimensions;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;

import java.util.Calendar;

public final class TimeOptionAdapter extends BaseAdapter
    implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {

    private LayoutInflater inflater;

    /**
     * Owner of timeMode, timeList and timePicker, which this adapter reads and writes directly.
     */
    final TimeSelectionFragment fragment;

    /**
     * The swipe listener is installed as both the touch listener and the scroll listener of the
     * fragment's list, with this adapter passed as its SwipeCallback and its SwipeActions.
     */
    public TimeOptionAdapter(TimeSelectionFragment frag, Context context) {
        this.fragment = frag;

        // keep reference to layout inflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // setup swipe detector
        ListViewSwipeListener swipeListener =
            new ListViewSwipeListener(
                fragment.timeList, SwipeStyle.timeSwipe, this, this);
        fragment.timeList.setOnTouchListener(swipeListener);
        fragment.timeList.setOnScrollListener(swipeListener.getScrollListener());
    }

    // constant 3 because there are only 3 time option rows
    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Object getItem(int row) {
        // Rows have no model object, so the item is just the boxed row index; labels are built in
        // getView.
        return row;
    }

    @Override
    public final long getItemId(int row) {
        return row;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view;
        TimeRowHolder holder;

        // create a new view row
        if (convertView == null) {
            view = inflater.inflate(R.layout.time_row, parent, false);

            // create and initialize a holder for fast access
            holder = new TimeRowHolder();
            holder.labelView = (TextView) view.findViewById(R.id.name);
            holder.stateView = (ImageView) view.findViewById(R.id.state);
            holder.dividerView = view.findViewById(R.id.time_row_divider_line);

            // attach holder to row view
            view.setTag(holder);
        }

        // reuse and rebind an existing row view
        else {
            view = convertView;
            holder = (TimeRowHolder) view.getTag();
        }

        Context context = view.getContext();
        ScreenDimensions screenDimens = DeviceUtils.getScreenDimensions(context);

        // The divider's layout params are set on every bind, width included, so a recycled row
        // that once held the short last-row divider gets the full width back.
        RelativeLayout.LayoutParams dividerParams =
            (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
        dividerParams.width = screenDimens.width;
        dividerParams.height = fragment.getResources().getDimensionPixelSize(R.dimen.list_divider_height);

        // Positions 0 and 1 get fixed labels, and any other position (only 2 here) shows the
        // picker time. On a 1080-pixel-wide screen the last row's divider becomes (int) (1080 *
        // .7) = 756 pixels.
        switch (position) {
            case 0:
                holder.labelView.setText(fragment.getString(R.string.think_time_within_60_mins));
                break;
            case 1:
                holder.labelView.setText(fragment.getString(R.string.think_time_within_90_mins));
                break;
            default:
                // build A custom time string from the TimePicker
                Calendar time = Calendar.getInstance();
                // Only the hour and minute come from the picker, and only the formatted time is
                // shown, so the calendar's date does not matter here.
                time.set(Calendar.HOUR_OF_DAY, fragment.timePicker.getCurrentHour());
                time.set(Calendar.MINUTE, fragment.timePicker.getCurrentMinute());

                String timeString = AppUtil.formatTimeAmPm(time);
                holder.labelView.setText(fragment.getString(R.string.think_time_at, timeString));

                // change horizontal divider line to be short
                dividerParams.width = (int) (screenDimens.width * .7);
                break;
        }

        // mark the row that matches the selected time option
        holder.stateView.setSelected(fragment.timeMode == position);
        // A new listener is attached on each bind, so a recycled row's state icon selects the
        // position it now shows, not the one it was created for.
        holder.stateView.setOnClickListener(new TimeRowClickListener(this, position));

        return view;
    }

    @Override
    public final void onTap(ListView listView, int row, boolean isStateBox) {
        // isStateBox is ignored, and tapping the row that is already selected changes nothing,
        // because selectTimeOption returns early.
        Logger.log("ThinkTimeFragment", "Touched row", row);
        selectTimeOption(row);

        // track event
        Analytics.trackClick(this, UiElement.LIST_TIME_ITEM,
            String.valueOf(row));
    }

    @Override
    public final void onSwipeComplete(ListView listView, int row, boolean isSwipeRight) {
        // Selection changes only when isSwipeRight is true. The swipe is tracked either way.
        Logger.log("ThinkTimeFragment", "Swiped row", row, isSwipeRight);
        if (isSwipeRight) {
            selectTimeOption(row);
        }

        // track event
        Analytics.trackSwipe(this, UiElement.LIST_TIME_ITEM,
            null, String.valueOf(row), isSwipeRight);
    }

    @Override
    public final boolean canSwipeLeft(ListView listView, int row) {
        // Left swipes are never allowed, so a row can't be deselected by swiping.
        return false;
    }

    @Override
    public final boolean canSwipeRight(ListView listView, int row) {
        // The selected row refuses right swipes; with timeMode 1, only rows 0 and 2 can be swiped.
        return fragment.timeMode != row;
    }

    /**
     * The early return keeps a repeated pick from recomputing the meal time, so choosing row 0
     * twice does not move the time forward by the minutes that have passed since the first pick.
     */
    final void selectTimeOption(int row) {

        if (fragment.timeMode == row) {
            // return on no change
            return;
        }

        fragment.timeMode = row;
        notifyDataSetChanged();

        // Row 0 saves now plus 60 minutes, row 1 saves now plus 90 minutes, and row 2 saves the
        // picker time, moved one day ahead if it is already past.
        if (row == 0) {
            fragment.setDefaultTime();
        } else if (row == 1) {
            fragment.setNinetyMinuteTime();
        } else {
            fragment.applyPickedTime();
        }
    }

    @Override
    public final ScreenName getScreen() {
        // Returns the same screen as the fragment, so clicks and swipes tracked with this adapter
        // are reported under SCREEN_THINK_TIME.
        return ScreenName.SCREEN_THINK_TIME;
    }
}
