/*
 * Meal plan step where the user says who will eat, in one of two modes set by the show-family
 * argument: a list of household members with selectable rows, or a servings picker from 1 to 12.
 * The selection lives in selectedDinerIds, which DinerListAdapter edits directly. Each change
 * redraws the table picture through updateSeatDisplay and writes the result into the plan through
 * saveSelection, which also stores the diner count in AppData. The list or picker is set up only
 * when both the plan and the person cache exist. A later HouseholdMembersReadyEvent then restores
 * the selection.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.c.ready.HouseholdMembersReadyEvent;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.CBNumberPicker;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class ThinkDinersFragment extends MealPlanStepFragment
{
  private CBNumberPicker servingsPicker;
  ListView listView;
  private DinerListAdapter adapter;
  /**
   * Shared with DinerListAdapter and holds person IDs, so adding the same ID twice has no effect.
   */
  HashSet<Long> selectedDinerIds = new HashSet<>();
  private ImageView tableImage;
  /**
   * Has one entry per list row: palette colours go to selected people in order, and silver goes to
   * everyone else.
   */
  private int[] seatColors;

  public static ThinkDinersFragment newInstance(boolean showFamily)
  {
    final Bundle data = new Bundle();
    data.putBoolean("input_extra_show_family", showFamily);

    final ThinkDinersFragment f = new ThinkDinersFragment();
    f.setArguments(data);
    return f;
  }

  @Override
  public final String getScreenName()
  {
    return "ThinkDinersFragment";
  }

  @Override
  public final ScreenName getScreen()
  {
    return ScreenName.SCREEN_THINK_WHO;
  }

  /**
   * A missing argument gives picker mode.
   */
  private boolean isShowFamily()
  {
    return getArguments().getBoolean("input_extra_show_family", false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Registered here and removed in onDestroy, so events still reach onEventMainThread while the
    // view is gone but the fragment is alive.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    updateSeatDisplay();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState)
  {
    final View view = inflater.inflate(R.layout.think_diners_selection, container, false);

    servingsPicker = (CBNumberPicker) view.findViewById(R.id.guest_count_picker);
    tableImage = (ImageView) view.findViewById(R.id.table_image);
    listView = (ListView) view.findViewById(R.id.list);

    // If either check fails, adapter stays null and the picker is left unconfigured. Later calls
    // then count seats from the set and the picker only.
    if (mealPlan == null)
    {
      Logger.e(this, "Meal plan is not ready yet");
    }
    else if (CBApplication.getInstance().personCache == null)
    {
      Logger.e(this, "Model is not available yet");
    }
    else
    {
      final AppData data = CBApplication.getInstance().engine.appData;
      if (isShowFamily())
      {
        listView.setVisibility(View.VISIBLE);
        servingsPicker.setVisibility(View.GONE);
        final FragmentActivity activity = getActivity();
        data.loadFamilyMembers();
        adapter = new DinerListAdapter(this, activity);
        listView.setAdapter(adapter);
      }
      else
      {
        listView.setVisibility(View.GONE);
        servingsPicker.setVisibility(View.VISIBLE);
        servingsPicker.setMinValue(1);
        servingsPicker.setMaxValue(12);
        servingsPicker.setWrapSelectorWheel(false);
        servingsPicker.setOnValueChangedListener(new ServingsChangeListener(this));

        // The starting value is the plan's diner count, else the last remembered count, else 4.
        final int servings = resolveServings(data, 4);
        Logger.e("ThinkDinersFragment", "Servings count initialized to " + servings);
        servingsPicker.setValue(servings);
      }
      refreshDinerSelection();
      updateSeatDisplay();
    }

    return view;
  }

  @Override
  public void onDestroy()
  {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void refreshDinerSelection()
  {
    if (adapter == null || adapter.people == null || adapter.people.getItems().size() == 0)
    {
      Logger.e("ThinkDinersFragment", "Model is not ready yet");
    }
    else
    {
      // Restore the stored selection, or select every person when none is stored
      final List<Long> dinerIds = mealPlan.getDinerMemberIDsList();
      // IDs are added to the current set and never replace it, so a repeated call keeps earlier
      // picks and only adds to them.
      if (dinerIds.size() == 0)
      {
        for (CBPerson person : adapter.people.getItems()) selectedDinerIds.add(person.getId());
      }
      else
        selectedDinerIds.addAll(dinerIds);
      adapter.notifyDataSetChanged();
    }
  }

  final void updateSeatDisplay()
  {
    if (adapter != null)
    {
      // colorIndex moves on only for selected people and stops at the palette's last entry. With a
      // 3-colour palette, the 4th and later selected people all reuse the last colour.
      seatColors = new int[adapter.getCount()];
      int i = 0;
      int colorIndex = 0;
      for (CBPerson next : adapter.people == null ? new LinkedList<CBPerson>() : adapter.people.getItems())
      {
        if (selectedDinerIds.contains(next.getId()))
        {
          seatColors[i] = AppUtil.colorPalette[colorIndex];
          if (colorIndex < AppUtil.colorPalette.length - 1) colorIndex++;
        }
        else
        {
          seatColors[i] = R.color.silver;
        }
        i++;
      }
    }

    // The seat count is the number of selected people, plus the picker value when the picker is on
    // screen. For example, 2 selected with the picker hidden gives 2; picker mode with an empty
    // set and value 5 gives 5.
    HouseholdSummarySignupFragment.setTableImage(tableImage, selectedDinerIds.size() +
      (servingsPicker.isShown() ? servingsPicker.getValue() : 0));
  }

  protected final void onNextPressed()
  {
    saveSelection();
  }

  public final boolean canNavigateBack()
  {
    // Leaving backwards also saves, so edits are kept whichever way the user leaves this step.
    saveSelection();
    return true;
  }

  final void saveSelection()
  {
    // Even without a plan, the bottom bar is still refreshed before returning.
    if (mealPlan == null)
    {
      Logger.e(this, "Meal plan is not ready yet");
      releaseBottomBarHelper();
      return;
    }
    if (isShowFamily())
    {
      // In list mode an empty selection leaves the stored diner list as it was instead of clearing
      // it.
      if (selectedDinerIds.size() > 0)
      {
        Logger.e("ThinkDinersFragment", "Selected " + selectedDinerIds.size() +
          " diners, [" + selectedDinerIds.toString() + "]");
        mealPlan.setDinerMemberIDsList(new ArrayList<>(selectedDinerIds));
      }
      // A visitor count is added only when the picker is on screen. onCreateView hides the picker
      // in list mode.
      if (servingsPicker.isShown())
      {
        Logger.e("ThinkDinersFragment", "Selected " + servingsPicker.getValue() + " servings");
        mealPlan.setUnknownVisitorCount(servingsPicker.getValue());
      }
    }
    else applyDinerSelection(CBApplication.getInstance().engine.appData.userId,
      servingsPicker.getValue());

    // Update AppData with last set number of diners
    final AppData appData = CBApplication.getInstance().engine.appData;
    // This is read after the plan fields have been set, so it remembers the count that was just
    // saved. The count itself is computed by the plan.
    appData.lastDinerCount = mealPlan.getDinerCount();
    appData.save();

    releaseBottomBarHelper();
  }

  public void onEventMainThread(HouseholdMembersReadyEvent event)
  {
    Logger.e(this, "UserListModelEvent received");
    if (mealPlan != null)
    {
      refreshDinerSelection();
      updateSeatDisplay();
    }
    else
    {
      Logger.c(this, "Meal plan is null");
    }
  }
}
