/*
 * Signup screen that lists the household's members, with a table picture chosen by the member
 * count. The add button opens user creation, and onResume reloads the list when the screen
 * returns. The next button's listener may queue a household update in currentJob. Registered on
 * the default EventBus from onCreate to onDestroy, the fragment matches that job's ErrorEvent to
 * move on to the main screen or to show the error.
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
import com.dorvovan.adapter.HouseholdListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.HouseholdMembersReadyEvent;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

public final class HouseholdSummarySignupFragment extends BaseFragment {
  //
  // Statics
  //

  private static final int[] tableImageResources = new int[] {
    R.drawable.table_asset_0,
    R.drawable.table_asset_1,
    R.drawable.table_asset_2,
    R.drawable.table_asset_3,
    R.drawable.table_asset_4,
    R.drawable.table_asset_5,
    R.drawable.table_asset_6,
    R.drawable.table_asset_7,
    R.drawable.table_asset_8,
    R.drawable.table_asset_9,
    R.drawable.table_asset_10,
    R.drawable.table_asset_11
  };

  //
  // Controls
  //

  private ImageView tableImage;
  private ListView memberList;

  //
  // State
  //

  HouseholdListAdapter memberAdapter;

  //
  // Load Methods
  //

  public static HouseholdSummarySignupFragment newInstance() {
    return new HouseholdSummarySignupFragment();
  }

  @Override
  public String getScreenName() {
    return "HouseholdSummarySignupFragment";
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_HOUSEHOLD_SIGNUP;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, for example after UserCreateActivity closes, so a member
    // added there shows in the list and in the picture.
    memberAdapter.personList.reload();
    refreshTableImage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.household_summary_signup, container, false);

    NextButtonListener nextClickListener = new NextButtonListener(this);
    setupActionBar(v, getString(R.string.action_bar_back), backClickListener, getString(R.string.household_summary_title),
        getString(R.string.action_bar_next), nextClickListener);

    tableImage = (ImageView) v.findViewById(R.id.table_image);

    AddFamilyMemberListener addMember = new AddFamilyMemberListener(this);
    v.findViewById(R.id.add_person_button).setOnClickListener(addMember);

    FragmentActivity activity = getActivity();
    AppData.getInstance().getHouseholdId();
    memberAdapter = new HouseholdListAdapter(activity, true);

    memberList = (ListView) v.findViewById(R.id.list);
    View footer = inflater.inflate(R.layout.list_footer, null, false);
    // The footer is added to the ListView, not to the adapter, so memberAdapter.getCount() and the
    // table picture leave it out. It is added before setAdapter, as older Android releases
    // require.
    memberList.addFooterView(footer, null, false);
    memberList.setAdapter(memberAdapter);

    refreshTableImage();

    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void refreshTableImage() {
    setTableImage(tableImage, memberAdapter.getCount());
  }

  public static void setTableImage(ImageView imgView, int numPeople) {
    int imageResource;

    // tableImageResources holds the picture for n members at index n, for 0 to 11. For example, 3
    // members gives table_asset_3, while 12 or 15 give table_asset_12 and log a warning. numPeople
    // must not be negative.
    if (numPeople < tableImageResources.length) {
      imageResource = tableImageResources[numPeople];
    } else {
      Logger.warning("HouseholdSummarySignupFragment", "Unsupported number of family members", numPeople);
      imageResource = R.drawable.table_asset_12;
    }

    imgView.setImageResource(imageResource);
  }

  public void onEventMainThread(HouseholdMembersReadyEvent event) {
    Logger.debug(this, "UserListModelEvent received");

    // Registration happens in onCreate, before onCreateView builds the adapter, so this event can
    // arrive while the adapter is still null.
    if (memberAdapter != null) {
      memberAdapter.notifyDataSetChanged();
      refreshTableImage();
    }
  }

  public void onEventMainThread(ErrorEvent event) {
    if (currentJob == null || currentJob.getJobId() != event.code) return; // It's not for us

    dismissProgress();
    setControlsEnabled(true);

    // An unset detail marks success and replaces this screen with the main one. Otherwise the
    // error dialog is shown, and the controls are already re-enabled for another try.
    if (event.isDetailUnset()) {
      Logger.verbose(this, "JobCompleteEvent success");
      host.changeFragment(MainFragment.newInstance(null), true);
    } else {
      showJobError(event);
      alertDialog.show();
    }

    currentJob = null;
  }

}
