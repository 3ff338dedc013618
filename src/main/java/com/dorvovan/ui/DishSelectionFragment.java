/*
 * Screen where the user picks dishes for a meal plan from one horizontal list per course, with a
 * drawer of thumbnails showing the current picks. onCreateView builds a MealRecipeListAdapter per
 * list and marks recipes already among the plan's chosen dishes. refresh, run on each resume and
 * after the details screen reports a change, gathers the selected recipes from all adapters, hands
 * them to the meal plan, and redraws the drawer and the next button. The drawer slides with
 * vertical scrolling between collapsed and expanded positions above a buffer header sized to it.
 * Pressing next runs a MealPlanUpdateSummaryJob in the background, whose outcome arrives on the
 * EventBus as an ErrorEvent matched by job id.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.adapter.AppResources;
import com.dorvovan.adapter.MealRecipeListAdapter;
import com.dorvovan.adapter.SelectionPolicy;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScrollTracker;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.MealPlanUpdateSummaryJob;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.DaoSession;
import com.dorvovan.ui.control.CallbackScrollView;
import com.dorvovan.ui.control.OnThumbnailClickListener;
import com.dorvovan.ui.control.RecipeThumbnailsView;
import com.dorvovan.ui.control.ScrollListener;
import com.dorvovan.util.FragmentType;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.TimelineUtils;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as SelectionPolicy for its adapters (capping picks), as the scroll callback of its
 * CallbackScrollView, and as Refreshable through refresh.
 */
public final class DishSelectionFragment extends MealPlanStepFragment
    implements SelectionPolicy, ScrollListener, Refreshable {

  public static final String TAG = "ThinkDishSelectionFragment";

  /**
   * Used only as the initial capacity of the per-course lists; the number of lists actually built
   * is fixed by the six list ids looked up in onCreateView.
   */
  private static final int LIST_COUNT = Config.courseTypes.length;

  public static DishSelectionFragment newInstance() {
    return new DishSelectionFragment();
  }

  /**
   * Given to the action bar's left button; it opens the confirmation dialog rather than leaving.
   */
  protected final View.OnClickListener cancelClickListener = new CancelClickListener(this);
  private OnThumbnailClickListener thumbnailListener = new ThumbnailClickListener(this);

  // For GA tracking
  private ScrollTracker analyticsTracker = new ScrollTracker(this, UiElement.DISH_SELECTION_PAGE);

  // current loaded meal dishes
  List<MealRecipeListAdapter> adapters = new ArrayList<>();

  private View selectedRecipesDrawer;
  private RecipeThumbnailsView   thumbnailsView;
  private List<HListView> listViews;

  private TextView               emptyMessage;
  private List<TextView>         countViews;
  /**
   * Spacer whose height adjustBufferHeader sets to the measured drawer height.
   */
  private View bufferHeader;
  CallbackScrollView scrollView;
  private View                   noRecipesTitle, selectedRecipeTitle;
  /**
   * Transition shown in the overlay while the summary job runs; onEventMainThread stops it on
   * success or dismisses it on failure.
   */
  private BaseTransitionFragment loadingDialog;

  /**
   * Set by the first startActivityForResult and cleared again in onPause and onActivityResult.
   */
  private boolean isStartingActivity = false; // to handle double clicking
  /**
   * Drawer and label heights in pixels, both zero until ensureDrawerMeasured reads them from a
   * laid-out drawer.
   */
  int drawerHeight = 0;
  int labelHeight = 0;
  /**
   * Current drawer translation, kept within minTranslation to 0 by onScrollChanged.
   */
  float translationOffset = 0;
  /**
   * Placeholder until ensureDrawerMeasured replaces it with -(drawerHeight - labelHeight).
   */
  int minTranslation = -100;

  @Override
  public String getScreenName() {
    return TAG;
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_THINK_DISH;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registration lets onEventMainThread receive job results; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  /**
   * The dialog is stored in the inherited alertDialog field; its delete button leaves the screen
   * and its cancel button only closes the dialog.
   */
  final void showBackConfirmDialog() {
    alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
        .setTitle(R.string.think_dish_selection_back_dlg_title)
        .setMessage(R.string.think_dish_selection_back_dlg_text)
        .setPositiveButton(R.string.think_dish_selection_back_dlg_btn_delete, new DeleteDialogListener(this))
        .setNegativeButton(R.string.think_dish_selection_back_dlg_btn_cancel, new CancelDialogListener(this))
        .create();
    alertDialog.show();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.think_dish_selection, container, false);
    // Overlay that onNextPressed makes visible and fills with the loading transition.
    contentView = view.findViewById(R.id.think_transition_overlay);
    scrollView = (CallbackScrollView) view.findViewById(R.id.scrollview);
    // Scroll changes are reported to onScrollChanged, which drives both the drawer and analytics.
    scrollView.setCallback(this);

    setupActionBar(view, "", R.drawable.ic_navigation_x_dorvovan_green_normal, cancelClickListener,
        getString(R.string.think_dish_selection_title), getString(R.string.action_bar_create_meal),
        nextClickListener
    );

    // once the drawer has been measured, make room for it and scroll back to the top
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToTopLayoutListener(this, view));

    selectedRecipesDrawer = view.findViewById(R.id.selected_recipes_drawer);
    thumbnailsView = (RecipeThumbnailsView) view.findViewById(R.id.selected_recipe_thumbnails_container);
    thumbnailsView.setClickCallback(thumbnailListener);

    // List n in the layout shows course Config.courseTypes[n + 1] and pairs with countViews entry
    // n.
    listViews = new ArrayList<>(LIST_COUNT);
    listViews.add((HListView) view.findViewById(R.id.list0));
    listViews.add((HListView) view.findViewById(R.id.list1));
    listViews.add((HListView) view.findViewById(R.id.list2));
    listViews.add((HListView) view.findViewById(R.id.list3));
    listViews.add((HListView) view.findViewById(R.id.list4));
    listViews.add((HListView) view.findViewById(R.id.list5));

    countViews = new ArrayList<>(LIST_COUNT);
    countViews.add((TextView) view.findViewById(R.id.list0_count));
    countViews.add((TextView) view.findViewById(R.id.list1_count));
    countViews.add((TextView) view.findViewById(R.id.list2_count));
    countViews.add((TextView) view.findViewById(R.id.list3_count));
    countViews.add((TextView) view.findViewById(R.id.list4_count));
    countViews.add((TextView) view.findViewById(R.id.list5_count));

    // The adapters field outlives the view, so adapters from an earlier view are unregistered
    // before being replaced; otherwise they would keep receiving events after their lists are
    // gone.
    for (MealRecipeListAdapter oldAdapter : adapters) {
      EventBus.getDefault().unregister(oldAdapter);
    }
    adapters = new ArrayList<>(LIST_COUNT);
    // Without a meal plan no adapters are built, so the lists stay empty and the later adapter
    // loops do nothing.
    if (mealPlan == null) {
      Logger.verbose(this, "Meal plan is not ready yet");
    } else {
      long householdId = AppData.getInstance().getHouseholdId();
      AppResources.getInstance(getActivity());
      // The adapter takes this as the page size: a course list shorter than it has no more
      // suggestions. Pages hold 10 (the page size the plan's suggestion rows ask for).
      int maxCount = AppResources.getInt("courseResultCount", 10);
      // Starts at 1 because index 0 of Config.courseTypes gets no list: the first list shows
      // courseTypes[1], the sixth courseTypes[6].
      int courseIdx = 1;
      for (HListView listView : listViews) {
        final String course = Config.courseTypes[(courseIdx)];
        MealRecipeListAdapter listAdapter =
            new MealRecipeListAdapter(getActivity(), this, householdId, mealPlan, course,
                this, this,
                maxCount
            );
        adapters.add(listAdapter);

        listView.setAdapter(listAdapter);

        // mark the current chosen recipes as selected
        for (CBMealRecipe chosenDish : mealPlan.getChosenDishes()) {
          // Matching is per course by recipe id; the selected flag lives on the adapter's recipe
          // objects, which collectChosenDishes later reads back.
          if (chosenDish.getCourse().equals(course)) {
            // found current course, update the status of the recipe that is already selected

            List<CBMealRecipe> recipeList = listAdapter.recipes;
            for (CBMealRecipe recipe : recipeList) {
              if (TimelineUtils.equalsNullSafe(recipe.getRecipeId(), chosenDish.getRecipeId())) {
                Logger
                    .verbose(this, "Currently chosen recipe: " + chosenDish.getRecipe().getName());
                recipe.setSelected(true);
              }
            }
          }
        }

        // update item count
        final TextView countView = countViews.get(courseIdx - 1);
        // The adapter's item count both picks the plural form and fills the number, so an adapter
        // holding 10 recipes shows 10.
        countView.setText(getResources()
            .getQuantityString(R.plurals.think_dish_selection_sub_header
                , listAdapter.getCount(), listAdapter.getCount()));
        courseIdx++;
      }
    }

    // Registered only once all adapters exist; onDestroy and the next onCreateView unregister
    // them.
    for (MealRecipeListAdapter adapter : adapters) {
      EventBus.getDefault().register(adapter);
    }

    bufferHeader = view.findViewById(R.id.buffer_header);
    noRecipesTitle = view.findViewById(R.id.no_selected_recipes_title);
    // Initial no-picks state: the no-recipes title and the first-time message show and the
    // selected title is hidden until refresh finds chosen dishes.
    noRecipesTitle.setVisibility(View.VISIBLE);

    emptyMessage = (TextView) view.findViewById(R.id.empty_msg);
    emptyMessage.setVisibility(View.VISIBLE);

    selectedRecipeTitle = view.findViewById(R.id.selected_recipe_title);
    selectedRecipeTitle.setVisibility(View.INVISIBLE);
    // fill first time starting message
    Spanned html = Html.fromHtml(getString(R.string.think_dish_selection_first_time_msg
        , AppUtil.buildImageHtml("ic_dish_select_plus_small")), AppUtil.createImageGetter(getResources()), null);
    // The message embeds an inline image tag from buildImageHtml, drawn through the image getter.
    emptyMessage.setText(html);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-syncs the picks, drawer and next button with the meal plan each time the screen returns.
    refresh();
    showFtuDialog();
  }

  @Override
  final FragmentType getFtuInfo() {
    return FragmentType.THINK_DISH_SELECTION;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clears the double-click guard so details can be opened again after returning.
    isStartingActivity = false;
  }

  @Override
  public void onDestroy() {
    Logger.verbose(TAG, "onDestroy called");

    // Drops all EventBus registrations and detaches adapters from the lists; adapters is cleared
    // but kept non-null, while listViews and countViews become null.
    final EventBus eventBus = EventBus.getDefault();
    for (MealRecipeListAdapter adapter : adapters) {
      eventBus.unregister(adapter);
    }
    eventBus.unregister(this);
    if (listViews != null) {
      for (HListView listView : listViews) {
        listView.setAdapter(null);
      }
      listViews.clear();
    }
    listViews = null;
    adapters.clear();

    if (countViews != null) {
      countViews.clear();
      countViews = null;
    }

    super.onDestroy();
  }

  @Override
  public boolean canNavigateBack() {
    Logger.info(TAG, "physical back button pressed");
    // Returning false keeps the back press from navigating; only the dialog's delete button
    // leaves.
    showBackConfirmDialog();
    return false;
  }

  @Override
  protected final void onNextPressed() {
    // collectChosenDishes is called here for more than logging: it also writes the current picks
    // into the meal plan before the job below receives that plan.
    Logger.verbose(this, collectChosenDishes().size() + " chosen dishes final result");

    // Controls stay disabled until onEventMainThread handles this job's result.
    setControlsEnabled(false);

    loadingDialog = ThinkDishTutorialTransition.startAnimation();
    contentView.setVisibility(View.VISIBLE);
    replaceFragment(R.id.think_transition_overlay, loadingDialog);

    long householdId = AppData.getInstance().getHouseholdId();
    // Kept in currentJob so onEventMainThread can match the event code against this job's id.
    currentJob =
        new MealPlanUpdateSummaryJob(CBApplication.getInstance().engine, mealPlan, householdId,
            false, true
        );
    CBApplication.getJobManager().addJobInBackground(currentJob);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    // A second call before onPause or onActivityResult resets the flag is ignored, so a double tap
    // opens one activity.
    if (!isStartingActivity) {
      isStartingActivity = true;
      super.startActivityForResult(intent, requestCode);
    } else {
      Logger.verbose(TAG, "probably double clicking");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    isStartingActivity = false;

    if (adapters == null || adapters.isEmpty()) {
      Logger.verbose(this, "Activity in bad state, finishing activity.");
      getActivity().finish();
    }

    // 50 is the request code ThumbnailClickListener uses when opening dish details.
    if (requestCode == 50) {
      if (resultCode == Activity.RESULT_OK) {
        Logger.verbose(this, "RESULT_OK dish selection changed, update UI");
        if (adapters != null && !adapters.isEmpty()) {
          // update view
          for (int i = 1; i < Config.courseTypes.length; i++) {
            // Adapter i - 1 serves course i, the same mapping onCreateView used; redrawing shows
            // selection changes made on the details screen.
            MealRecipeListAdapter adapter = adapters.get(i - 1);
            adapter.notifyDataSetChanged();
          }

          refresh();
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        Logger.verbose(this, "RESULT_CANCELED");
      }
    } else {
      Logger.warning(this, "Unexpected result code");
    }
  }

  /**
   * Walks every adapter and returns the recipes flagged selected, in course order, after handing
   * them to the meal plan with a database session. With no plan or no adapters it only logs and
   * returns an empty list, leaving the plan untouched.
   */
  private List<CBMealRecipe> collectChosenDishes() {
    List<CBMealRecipe> chosen = new LinkedList<>();
    if (mealPlan == null || adapters == null || adapters.size() == 0) {
      Logger.warning(this, "CBMealPlan null, or adapters are null/empty", mealPlan, adapters);
    } else {
      // collect chosen dishes
      for (int i = 1; i < Config.courseTypes.length; i++) {
        MealRecipeListAdapter adapter = adapters.get(i - 1);
        List<CBMealRecipe> mealRecipes = adapter.recipes;
        for (CBMealRecipe mr : mealRecipes) {
          if (mr.isSelected()) {
            Logger.verbose(this, "Recipe chosen: " + mr.getRecipe().getName());
            chosen.add(mr);
          }
        }
      }
      CBApplication app = CBApplication.getInstance();
      DaoSession session = app.engine.database.getDaoSession();
      mealPlan.updateChosenDishes(session, chosen);
    }

    return chosen;
  }

  /**
   * Captures the thumbnail count and drawer visibility before the picks are re-collected, so it
   * can tell whether the drawer's contents changed and whether the buffer header must be resized.
   */
  @Override
  public void refresh() {
    ensureDrawerMeasured();

    final int currentCount = thumbnailsView.getCount();
    final int currentVis  = selectedRecipesDrawer.getVisibility();

    collectChosenDishes();

    // enable/disable next button accordingly
    if (actionBar != null && actionBar.getRightButton() != null && actionBar.getLeftButton() != null) {
      // The next button is shown and enabled only while the plan has at least one chosen dish.
      boolean hasChosenDish = mealPlan != null && mealPlan.getChosenDishes() != null && mealPlan.getChosenDishes().size() > 0;
      actionBar.getRightButton().setVisibility(hasChosenDish ? View.VISIBLE : View.GONE);
      actionBar.getRightButton().setEnabled(hasChosenDish);
    }

    thumbnailsView.populateThumbnails(mealPlan);

    if (mealPlan == null || mealPlan.getChosenDishes().size() == 0) {
      selectedRecipeTitle.setVisibility(View.INVISIBLE);
      noRecipesTitle.setVisibility(View.VISIBLE);
      emptyMessage.setVisibility(View.VISIBLE);
    } else {
      selectedRecipeTitle.setVisibility(View.VISIBLE);
      noRecipesTitle.setVisibility(View.GONE);
      emptyMessage.setVisibility(View.GONE);

      selectedRecipesDrawer.setVisibility(View.VISIBLE);

      // True when the drawer was already visible; passed as animated, so the scroll is shifted by
      // drawerHeight only when the drawer has just appeared.
      boolean visibilityUnchanged = currentVis == selectedRecipesDrawer.getVisibility();
      final boolean sizeUnchanged = currentCount == thumbnailsView.getCount();
      // Only a change in thumbnail count triggers buffer header work; re-selecting the same number
      // of dishes leaves layout alone.
      if (!sizeUnchanged) {
        // A negative translation means the drawer is partly or fully collapsed.
        if (selectedRecipesDrawer.getTranslationY() < 0) {
          // slide the drawer back down before adjusting the header
          android.support.v4.view.ViewCompat.animate(selectedRecipesDrawer).translationY(0).withEndAction(new UpdateVisibilityRunnable(this, visibilityUnchanged));
        } else {
          adjustBufferHeader(visibilityUnchanged);
        }
      }
    }
  }

  /**
   * Sets the buffer header to the drawer height and does nothing while the drawer is unmeasured.
   * With animated false it also scrolls down by drawerHeight, e.g. from 40 to 340 for a 300 px
   * drawer; in either case the scroll callback is attached again at the end.
   */
  void adjustBufferHeader(boolean animated) {
    ensureDrawerMeasured();
    if (drawerHeight != 0) {
      // detach the scroll callback while the scroll position is adjusted
      scrollView.setCallback(null);
      // Read after detaching the callback and before the header grows, so the compensation below
      // starts from the pre-change position.
      final int originalScrollY = scrollView.getScrollY();
      final ViewGroup.LayoutParams bufferParams = bufferHeader.getLayoutParams();
      bufferParams.height = drawerHeight;
      bufferHeader.setVisibility(View.VISIBLE);
      if (animated) {
        scrollView.setCallback(this);
      } else {
        // keep the content in place after the buffer header grows
        scrollView.setScrollY(originalScrollY + drawerHeight);

        scrollView.setCallback(this);
      }
    }
  }

  /**
   * Reads the heights only while both are still zero, so calls before layout retry and later calls
   * keep the first values. With a 300 px drawer and a 60 px label, minTranslation becomes -240, so
   * the drawer can slide up by at most 240.
   */
  final void ensureDrawerMeasured() {
    if (drawerHeight == 0 && labelHeight == 0) {
      drawerHeight = selectedRecipesDrawer.getHeight();
      labelHeight = selectedRecipesDrawer.findViewById(R.id.selected_recipes_label_container).getHeight();
      minTranslation = -(drawerHeight - labelHeight);
    }
  }

  // region SelectionPolicy
  @Override
  public boolean canSelectMore() {
    boolean canSelect = true;
    if (thumbnailsView != null && thumbnailsView.getCount() == 5) {
      animateMaxText(true);
    }
    if (thumbnailsView == null || thumbnailsView.getCount() >= 5) {
      canSelect = false;
    }
    return canSelect;
  }

  @Override
  public boolean isLocked() {
    animateMaxText(false);
    return true;
  }

  // endregion

  /*=================================================================================================
  * If showing is true, fade the max recipes text in.
  * Otherwise fade it out and hide it.
  * =================================================================================================
  */
  private void animateMaxText(boolean showing) {
    // Looked up on each call; if the drawer has no such view, nothing happens.
    final View view = selectedRecipesDrawer.findViewById(R.id.selected_recipe_max_text);

    if (view != null) {
      if (showing) {
        // Alpha is reset to 0 first so the fade-in always starts from invisible, even if a
        // fade-out was still running.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        android.support.v4.view.ViewCompat.animate(view)
            .alpha(1.0f)
            .setDuration(300);
      } else {
        android.support.v4.view.ViewCompat.animate(view)
            .alpha(0.0f)
            .setDuration(300)
            .withEndAction(new HideViewRunnable(this, view));
      }
    }
  }


  /**
   * EventBus calls this on the main thread for every ErrorEvent; only an event whose code equals
   * the current job's id is handled. An unset detail means success and moves on to the summary
   * screen; otherwise the transition is dismissed and an error is shown, with version errors using
   * a dialog that finishes on dismiss.
   */
  public void onEventMainThread(ErrorEvent event) {
    if (currentJob != null && currentJob.getJobId() == event.code) {
      if (event.isDetailUnset()) {
        Logger.debug(this, "JobCompleteEvent success");
        host.onStateChanged(MealPlanSummaryFragment.newInstance(), true);
        loadingDialog.stopAnimations();
      } else {
        loadingDialog.dismiss();
        if (event.isObjectVersionError()) {
          showJobErrorDialog(event, R.string.meal_plan_version_error_title,
              R.string.meal_plan_version_error_msg, finishOnDismissListener
          );
        } else {
          showJobError(event);
        }
      }

      // Undoes setControlsEnabled(false) from onNextPressed whatever the outcome; clearing currentJob
      // makes later events for it ignored.
      setControlsEnabled(true);
      currentJob = null;
    }
  }

  @Override
  public void onScrollChanged(int dX, int dY, ScrollView scrollView) {
    // Analytics sees every scroll, even while the drawer is hidden.
    analyticsTracker.onScrollChanged(dX, dY, scrollView);

    if (selectedRecipesDrawer.getVisibility() == View.VISIBLE) {
      // keep the drawer between its collapsed and expanded positions
      translationOffset = selectedRecipesDrawer.getTranslationY();
      translationOffset += dY;
      // The drawer moves by the scroll delta and is clamped: with minTranslation -240, offset -100
      // and dY -200 give -240, while offset -100 and dY 150 give 0.
      if (translationOffset < minTranslation) {
        translationOffset = minTranslation;
      } else if (translationOffset > 0) {
        translationOffset = 0;
      }

      selectedRecipesDrawer.setTranslationY(translationOffset);

      // auto slide up or down
      if (translationOffset < minTranslation / 2.f) {
        // Snaps to the nearer end: with minTranslation -240, offsets below -120 collapse fully and
        // then SmoothScrollRunnable runs, offsets above -120 expand and reset the offset, and
        // exactly -120 stays put.
        android.support.v4.view.ViewCompat.animate(selectedRecipesDrawer).translationY(minTranslation).withEndAction(new SmoothScrollRunnable(this));
      } else if (translationOffset > minTranslation / 2.f) {
        android.support.v4.view.ViewCompat.animate(selectedRecipesDrawer).translationY(0).withEndAction(new ResetOffsetRunnable(this));
      }
    }
  }
}
