package com.dorvovan.ui;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimePickerView;

import java.util.Calendar;

/**
 * Meal plan step for choosing the meal time. timeMode indexes the three rows of TimeOptionAdapter.
 */
public class TimeSelectionFragment extends MealPlanStepFragment {

    ListView timeList;
    TimeOptionAdapter timeAdapter;
    TimePickerView timePicker;

    // index of the selected time option row:
    //   0 = within 60 minutes, 1 = within 90 minutes, 2 = time from the picker
    int timeMode;

    public static TimeSelectionFragment newInstance() {
        return new TimeSelectionFragment();
    }

    @Override
    public final String getScreenName() {
        return "ThinkTimeFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_TIME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.think_time_selection, container, false);

        // get the ListView with the three time options
        timeList = (ListView) rootView.findViewById(R.id.time_list);

        // Returning here leaves timeAdapter and timePicker null.
        if (mealPlan == null) {
            Logger.logDebug(this, "Meal plan is not ready yet");
            return rootView;
        }

        timeAdapter = new TimeOptionAdapter(this, getActivity());

        boolean hasMealTime;
        timePicker = new TimePickerView(
            new ContextThemeWrapper(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar));

        // With no saved time, the picker starts at 18:00 while row 0 (now plus 60 minutes) is
        // selected and saved.
        if (mealPlan.getMealDatetimeUtc() == null) {
            // initialize time picker to 6 PM
            timePicker.setCurrentHour(18);
            timePicker.setCurrentMinute(0);

            // no saved time available
            hasMealTime = false;
        } else {
            Calendar cal = AppUtil.getMealTime(mealPlan);

            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

            // existing time available
            hasMealTime = true;
        }

        // init time picker and add it as list view footer
        timePicker.setOnTimeChangedListener(new TimePickerListener(this));
        // The picker is a footer that can't be selected. It is added before setAdapter because
        // older Android versions reject footers added after the adapter.
        timeList.addFooterView(timePicker, "time_picker", false);

        // set the adapter
        timeList.setAdapter(timeAdapter);

        // A restored time goes through applyPickedTime, so a time that has already passed moves to
        // the next day.
        if (hasMealTime) {
            // adjust selection to custom time change value
            timeMode = 2;
            applyPickedTime();
        } else {
            // adjust selection to 60 minutes in the future
            timeMode = 0;
            setDefaultTime();
        }

        return rootView;
    }

    @Override
    public final boolean canNavigateBack() {
        Logger.log("ThinkTimeFragment", "physical back button pressed");
        return true;
    }

    /**
     * Always returns a reference to the calendar object that can be modified and returned to
     *  mealPlan.setMealTimeCalender(cal) to save the new time
     */
    final Calendar getMealTime() {
        // use the saved meal time if there is one
        Calendar cal;
        // Returns a new calendar on each call. With no saved time it holds the current moment, so
        // the date comes from today.
        if (mealPlan.getMealDatetimeUtc() == null) {
            cal = Calendar.getInstance();
        } else {
            cal = AppUtil.getMealTime(mealPlan);
        }
        return cal;
    }

    /**
     * The date, hour and minute of now plus 60 minutes are copied onto the meal time. Example: at
     * 23:30 this saves 00:30 on the next day.
     */
    final void setDefaultTime() {

        Calendar nowTime = Calendar.getInstance();
        Calendar mealTime = getMealTime();

        // default time selection is now() + 60 minutes
        nowTime.add(Calendar.HOUR_OF_DAY, 1);
        mealTime.set(nowTime.get(Calendar.YEAR), nowTime.get(Calendar.MONTH), nowTime.get(Calendar.DAY_OF_MONTH));
        mealTime.set(Calendar.HOUR_OF_DAY, nowTime.get(Calendar.HOUR_OF_DAY));
        mealTime.set(Calendar.MINUTE, nowTime.get(Calendar.MINUTE));

        saveMealTime(mealTime);
    }

    /**
     * Same rule as setDefaultTime. Example: at 14:45 this saves 16:15 on today's date.
     */
    final void setNinetyMinuteTime() {

        Calendar nowTime = Calendar.getInstance();
        Calendar mealTime = getMealTime();

        // time selection is now() + 90 minutes
        nowTime.add(Calendar.MINUTE, 90);
        mealTime.set(nowTime.get(Calendar.YEAR), nowTime.get(Calendar.MONTH), nowTime.get(Calendar.DAY_OF_MONTH));
        mealTime.set(Calendar.HOUR_OF_DAY, nowTime.get(Calendar.HOUR_OF_DAY));
        mealTime.set(Calendar.MINUTE, nowTime.get(Calendar.MINUTE));

        saveMealTime(mealTime);
    }

    /**
     * Puts the picker's hour and minute on the meal date. If the result is before now, one day is
     * added. Example: at 20:00, picking 19:00 saves 19:00 on the next day. At most one day is
     * added.
     */
    final void applyPickedTime() {

        Calendar nowTime = Calendar.getInstance();
        Logger.logDebug(TimeSelectionFragment.class, "Update meal time",
            mealPlan.getMealPlanId(), timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
        Calendar mealTime = getMealTime();

        mealTime.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        mealTime.set(Calendar.MINUTE, timePicker.getCurrentMinute());

        if (mealTime.before(nowTime)) {
            Logger.logDebug("ThinkTimeFragment", "Planned meal time is in the past, add one day");
            mealTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        saveMealTime(mealTime);
    }

    /**
     * Every path that changes the time ends here, so the bottom bar always reflects the saved
     * value.
     */
    private void saveMealTime(Calendar cal) {
        // persist the meal time w/ the new date
        mealPlan.setMealTimeCalender(cal);

        // signal the BottomBarHelper to update if necessary
        releaseBottomBarHelper();
    }

    @Override
    protected final void onNextPressed() {
        // nothing to do here
    }
}
