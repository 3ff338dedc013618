/*
 * Shows one meal recipe's details. onCreateView binds and tints the views with colors from the
 * arguments, then starts a MealRecipeLoadTask, which fills mealRecipe from the local database and
 * calls populateViews. When the stored recipe has no ingredients, loadRecipe also queues a
 * MealPlanRecipeGetJob. A matching MealRecipeEvent reloads from the database, and a matching
 * ErrorEvent removes the spinner and may show an error dialog. A positive padding_height argument
 * switches to cook mode: the action bar is hidden, and scroll positions drive a floating jump
 * indicator that moves between the ingredients and instructions.
 */
package com.dorvovan.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScrollTracker;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MealRecipeEvent;
import com.dorvovan.jobs.MealPlanRecipeGetJob;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipe;
import com.dorvovan.orm.CBRecipeIngredient;
import com.dorvovan.ui.control.CallbackScrollView;
import com.dorvovan.ui.control.OnIndexSelectedListener;
import com.dorvovan.ui.control.ScrollListener;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.MainScreenButton;
import com.dorvovan.util.ScreenDimensions;
import com.dorvovan.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * Fragment for viewing dish details.
 */
public final class DishDetailsFragment extends BaseFragment implements ScrollListener, OnIndexSelectedListener {
   /**
    * Used as the log tag and screen name, and read by the helper listener classes in this package.
    */
   final static String TAG = "DishDetailsFragment";

   private final static String EXTRA_NAME_ALLOW_ADD_REMOVE = "extra_input_allow_add_remove";
   private final static String EXTRA_NAME_RECIPE_COLOR = "extra_input_recipe_color";
   private final static String EXTRA_NAME_RECIPE_COLOR_PRESSED = "extra_input_recipe_color_pressed";

   /** New instance */
   public static DishDetailsFragment newInstance(final CBMealRecipe recipe, final long mealPlanId, int paddingHeight, int tpHeight, int jmpIndcClr, int jmpIndcPress) {
      Bundle args = new Bundle();
      args.putLong("extra_recipe_local_db_id", recipe.getId());
      args.putBoolean(EXTRA_NAME_ALLOW_ADD_REMOVE, false);
      args.putInt("padding_height", paddingHeight);
      args.putInt("tray_height", tpHeight);
      args.putInt(EXTRA_NAME_RECIPE_COLOR, jmpIndcClr);
      args.putInt(EXTRA_NAME_RECIPE_COLOR_PRESSED, jmpIndcPress);
      args.putLong("extra_mealplan_id", mealPlanId);
      args.putString("extra_course", recipe.getCourse());
      args.putLong("extra_recipe_id", recipe.getRecipe().getRecipeId());

      return newInstance(args);
   }

   /** New instance */
   public static DishDetailsFragment newInstance(Bundle bundle) {
      DishDetailsFragment f = new DishDetailsFragment();
      if (bundle == null) {
         f.setArguments(new Bundle());
      } else {
         f.setArguments(bundle);
      }
      return f;
   }

   private IngredientsListView ingredientsList;
   private InstructionsListView instructionsList;

   private ImageView headerImage;
   private TextView headerDescription;
   private TextView headerSummary;
   private TextView headerTitle;
   private TextView headerDuration;
   private View headerPadding;

   private View instructionDivider;
   private View descriptionDivider;

   private View footer;

   private View fullScreenOverlay;

   private ScreenTrackingFragment progressDialog2;

   MainScreenButton jumpIndicator;
   CBMealRecipe mealRecipe;
   CallbackScrollView scrollView;

   /** Handler for hiding the jump indicator */
   private Runnable hideJumpIndicator = new HideJumpIndicatorTask(this);

   /** Jump target for the cook view (-1 when unset) */
   int jumpTarget = -1;

   ScrollListener scrollCallback;

   public int normalSpacing;
   public int cookFooterPadding;

   /**
    * Returns 0 when the key is absent; the primitive long is boxed into a Long.
    */
   private Long getRecipeLocalDbId() {
      return getArguments().getLong("extra_recipe_local_db_id");
   }

   private boolean hasPadding() {
      return getPaddingHeight() > 0;
   }

   private boolean allowsAddRemove() {
      // Defaults to true when the key is missing, which is the opposite of what the CBMealRecipe
      // factory stores.
      return getArguments().getBoolean(EXTRA_NAME_ALLOW_ADD_REMOVE, true);
   }

   private Integer getPaddingHeight() {
      return getArguments().getInt("padding_height", 0);
   }

   @Override
   public String getScreenName() {
      return TAG;
   }

   @Override
   public ScreenName getScreen() {
      // Cook mode (padding present) reports a separate screen to analytics.
      return hasPadding() ? ScreenName.SCREEN_DISH_DETAIL_IN_COOK : ScreenName.SCREEN_DISH_DETAIL;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      final View v = inflater.inflate(R.layout.dish_details_list, container, false);

      fullScreenOverlay = v.findViewById(R.id.dish_details_full_screen_overlay);

      // Setup the full screen action bar, if we don't need to hide it
      if (hasPadding()) {
         // In cook mode the action bar is hidden, so no add/remove listener is ever created.
         hideView(v);
      } else {
         // setupActionBar receives a null action listener when add/remove is not allowed.
         AddRemoveClickListener actionClickListener = null;
         if (allowsAddRemove()) {
            actionClickListener = new AddRemoveClickListener(this);
         }
         setupActionBar(v, getString(R.string.action_bar_back), backClickListener, getString(R.string.dish_details_title),
               "", actionClickListener);
      }

      ingredientsList = (IngredientsListView) v.findViewById(R.id.ingredients_list);

      instructionsList = (InstructionsListView) v.findViewById(R.id.dish_details_instructions);

      headerImage = (ImageView) v.findViewById(R.id.dish_details_header_image);
      ScreenDimensions dims = DeviceUtils.getScreenDimensions(getActivity());
      // The header image height is the shorter screen side; for example, 1080x1920 gives 1080. The
      // same height feeds scrollOffset below.
      int imageHeight = Math.min(dims.width, dims.height);
      headerImage.getLayoutParams().height = imageHeight;

      headerTitle = (TextView) v.findViewById(R.id.dish_details_header_title);
      jumpIndicator = (MainScreenButton) v.findViewById(R.id.dish_details_list_jump_indicator);

      // The stored values are color resource ids, resolved with getColor; the green resources are
      // used only when the keys are missing.
      int bgColor = getArguments().getInt(EXTRA_NAME_RECIPE_COLOR, R.color.dorvovan_green);
      int bgColorPressed = getArguments().getInt(EXTRA_NAME_RECIPE_COLOR_PRESSED, R.color.dorvovan_green_pressed);
      headerTitle.setBackgroundColor(getResources().getColor(bgColor));
      instructionsList.setInstructionNumberBackgroundColor(getResources().getColor(bgColor));
      jumpIndicator.floatingButton.setFillColorNormal(getResources().getColor(bgColor));
      jumpIndicator.floatingButton.setFillColorPressed(getResources().getColor(bgColorPressed));
      // The bubble image is multiplied by the recipe color so it matches the floating button fill.
      jumpIndicator.bubbleImage.setColorFilter(new PorterDuffColorFilter(getResources().getColor(bgColor), PorterDuff.Mode.MULTIPLY));
      jumpIndicator.setImgRingColorResource(R.color.translucent);
      jumpIndicator.setImgRingWidth(getResources().getDimensionPixelSize(R.dimen.cook_jump_marker_padding));
      jumpIndicator.setBubbleRingColor(getResources().getColor(bgColor));

      headerDescription = (TextView) v.findViewById(R.id.dish_details_header_description);
      descriptionDivider = v.findViewById(R.id.dish_details_divider_description);

      headerSummary = (TextView) v.findViewById(R.id.dish_details_header_summary);
      headerDuration = (TextView) v.findViewById(R.id.dish_details_header_duration);

      scrollView = (CallbackScrollView) v.findViewById(R.id.dish_details_scrollview);
      // The scroll callback is attached only when the layout contains the scroll view.
      if (scrollView != null) {
         scrollView.setCallback(this);
      }
      // The ScrollTracker is created only when no callback is set yet, so a callback assigned
      // earlier on this instance is kept.
      if (scrollCallback == null) {
         scrollCallback = new ScrollTracker(this, UiElement.DISH_DETAIL_PAGE);
      }

      instructionDivider = v.findViewById(R.id.dish_details_divider_instruction);
      headerPadding = v.findViewById(R.id.dish_details_header_padding);
      footer = v.findViewById(R.id.dish_details_footer);

      // Ingredient and instruction positions kept track of when padding is present (for jump marker)
      if (hasPadding()) {
         // The spacer above the header takes the padding height, pushing the content down by that
         // amount in cook mode.
         headerPadding.getLayoutParams().height = getPaddingHeight();

         // Converts child Y positions into scroll positions; for example, padding 200 + image 1080
         // - tray 300 = 980. Outside cook mode it stays 0.
         scrollOffset = getPaddingHeight() + imageHeight - Integer.valueOf(getArguments().getInt("tray_height", 0));
      }

      // Now load and populate
      loadMealRecipe();

      // normalSpacing is the footer bottom padding on the normal screen; cookFooterPadding is used
      // in cook mode.
      normalSpacing = getResources().getDimensionPixelSize(R.dimen.normal_spacing);
      // For example, a 48px row height plus 2 × 8px grid spacing gives 64px.
      cookFooterPadding = getResources().getDimensionPixelSize(R.dimen.list_row_height) +
            getResources().getDimensionPixelSize(R.dimen.grid_spacing) * 2;
      // The jump indicator is wired on every screen, but updateJumpIndicator only changes it in
      // cook mode.
      jumpIndicator.setOnClickListener(new JumpIndicatorClickListener(this));

      return v;
   }

   /**
    * Covers the screen with a spinner, then queues a job to fetch the recipe. The job's id is kept
    * in currentJob so the two event handlers can match their events to it.
    */
   protected void loadRecipe() {
      progressDialog2 = SpinnerFragment.newInstance();
      fullScreenOverlay.setVisibility(View.VISIBLE);
      replaceFragment(R.id.dish_details_full_screen_overlay, progressDialog2);

      // Also load the actual recipe if it's not already present
      EngineContext engine = CBApplication.getInstance().engine;
      // Missing long arguments become 0 and a missing course becomes null.
      currentJob = new MealPlanRecipeGetJob(engine, engine.appData.getHouseholdId(),
            Long.valueOf(getArguments().getLong("extra_mealplan_id")), getArguments().getString("extra_course"), getRecipeLocalDbId(),
            Long.valueOf(getArguments().getLong("extra_recipe_id")));

      engine.jobManager.addJob(currentJob);
   }

   /**
    * Load the {@link com.dorvovan.orm.CBMealRecipe} instance and populate the views.
    */
   private void loadMealRecipe() {
      // The task writes mealRecipe and, in its done step, may call loadRecipe and then
      // populateViews. This method is also the reload path after a matching MealRecipeEvent.
      final long recipeLocalId = getRecipeLocalDbId();
      final EngineContext engine = CBApplication.getInstance().engine;
      new MealRecipeLoadTask(this, engine.database, recipeLocalId, engine);
   }

   /**
    * Populates the views from the loaded meal recipe.
    */
   public void populateViews() {
      // Skips the update when the fragment is no longer attached, since views, resources and the
      // image loader need the activity.
      if (getActivity() == null) {
         Logger.info(TAG, "The Activity is null, ignore callback");
         return;
      }

      if (mealRecipe == null) {
         Logger.warn(TAG, "CBMealRecipe is null");
         return;
      }

      // The right action bar button shows the opposite of the current state: a selected dish reads
      // "Remove", an unselected one "Add".
      if (allowsAddRemove() && !hasPadding()) {
         if (actionBar != null && actionBar.getRightButton() != null) {
            final TextView overlayButton = actionBar.getRightButton();
            if (mealRecipe.isSelected()) {
               overlayButton.setText(R.string.action_bar_remove);
            } else {
               overlayButton.setText(R.string.action_bar_add);
            }
            overlayButton.setVisibility(View.VISIBLE);
            overlayButton.setEnabled(true);
         }
      }

      if (mealRecipe.getRecipe() != null) {
         final CBRecipe recipe;
         // The copy is taken while holding this fragment's monitor, and all reads below use that
         // copy.
         synchronized (this) {
            recipe = mealRecipe.getRecipe().copy();
         }
         headerTitle.setText(recipe.getName());

         // Summary
         if (StringUtils.isEmpty(recipe.getSummary())) {
            headerSummary.setVisibility(View.GONE);
         } else {
            headerSummary.setVisibility(View.VISIBLE);
            headerSummary.setText(recipe.getSummary());
         }

         if (StringUtils.isEmpty(recipe.getDescription())) {
            headerDescription.setVisibility(View.GONE);
            descriptionDivider.setVisibility(View.GONE);
         } else {
            headerDescription.setVisibility(View.VISIBLE);
            descriptionDivider.setVisibility(View.VISIBLE);
            headerDescription.setText(recipe.getDescription());
         }

         // The shown total is busy time plus free time, in whole minutes; for example, 1200s +
         // 600s = 1800s gives 30. Integer division drops leftover seconds, so 90s shows as 1.
         int totalTimeSecs = recipe.getBusyTimeSecs() + recipe.getFreeTimeSecs();
         int busySecs = recipe.getBusyTimeSecs();
         int freeSecs = recipe.getFreeTimeSecs();
         Logger.debug(TAG, "Busy time: " + busySecs + "s", "Free time: " + freeSecs + "s");
         headerDuration.setText(AppUtil.formatDuration(getResources(), totalTimeSecs / 60));

         // Image
         String imageUrl = recipe.getImageUrl();
         Logger.debug(TAG, "Recipe image URL: " + imageUrl);
         if (!StringUtils.isEmpty(imageUrl)) {
            // Screens below 160 dpi get the medium loading placeholder and others get the large
            // one. When there is no URL the image view is left as it is.
            loadImage(getActivity(), headerImage, imageUrl, R.drawable.img_recipe_placeholder_medium, -1,
                  DeviceUtils.getDensityDpi(getActivity()) < 160 ?
                        R.drawable.img_recipe_placeholder_loading_medium :
                        R.drawable.img_recipe_placeholder_loading_large);
         }

         // A null scale factor leaves amounts as stored. Otherwise each copy is scaled; for
         // example, 200 with factor 1.5 becomes 300. The ingredients of the recipe copy itself are
         // not changed.
         Float scaleFactor = mealRecipe.getScaleFactor();
         List items = new LinkedList<>();
         for (CBRecipeIngredient ingredient : recipe.getIngredients()) {
            CBRecipeIngredient i = ingredient.copy();
            if (scaleFactor != null) {
               i.setAmount(ingredient.getAmount() * scaleFactor);
            }
            items.add(i.toShoppingListItem());
         }
         Logger.debug(TAG, "Scaled up " + items.size() + " ingredients by " + scaleFactor);
         if (!items.isEmpty()) {
            ingredientsList.setIngredients(items);
            ingredientsList.setVisibility(View.VISIBLE);
         } else {
            ingredientsList.setVisibility(View.GONE);
         }

         StringBuilder authorText = new StringBuilder();
         // Joins author names with ", " and no trailing separator; for example, [A, B] gives "A,
         // B", and an empty list gives "".
         for (int i = 0, end = recipe.getAuthorNamesList().size(); i < end; i++) {
            authorText.append(recipe.getAuthorNamesList().get(i));
            if (i < end - 1) {
               authorText.append(", ");
            }
         }

         int footerPadding = normalSpacing;
         if (hasPadding()) {
            footerPadding = cookFooterPadding;
         }

         if (recipe.getInstructions() != null && !recipe.getInstructions().isEmpty()) {
            instructionsList.setInstructions(recipe.getInstructions());
            instructionsList.setVisibility(View.VISIBLE);
         } else {
            instructionsList.setVisibility(View.GONE);
         }

         String authors = authorText.toString();
         String book = recipe.getBook();

         View footerView = footer;
         TextView footerText = (TextView) footerView.findViewById(R.id.dish_details_instructions_footer_text);

         // With no authors and no book, cook mode hides only the text and heading, so the footer
         // and its larger padding stay on screen. The normal screen hides the whole footer.
         if (StringUtils.isEmpty(authors) && StringUtils.isEmpty(book)) {
            if (hasPadding()) {
               footerText.setVisibility(View.GONE);
               footerView.findViewById(R.id.dish_details_instructions_footer_heading).setVisibility(View.GONE);
            } else {
               footerView.setVisibility(View.GONE);
            }
         } else {
            footerView.setVisibility(View.VISIBLE);
            // The footer is built as HTML, so the book is shown in italics; for example, authors
            // "A, B" and book "C" give "A, B, <i>C</i>".
            StringBuilder footerTextString = new StringBuilder();
            if (!StringUtils.isEmpty(authors)) {
               footerTextString.append(authors);
               if (!StringUtils.isEmpty(book)) {
                  footerTextString.append(", ");
               }
            }
            if (!StringUtils.isEmpty(book)) {
               footerTextString.append("<i>" + book + "</i>");
            }
            footerText.setText(Html.fromHtml(footerTextString.toString()));
         }

         // The padding is applied even when the footer was just hidden.
         footerView.setPadding(0, 0, 0, footerPadding);
      }
   }

   /**
    * These three objects are shared by every jump animation started in jumpToTarget.
    */
   ValueAnimator.AnimatorUpdateListener scrollUpdateListener = new ScrollAnimationUpdateListener(this);
   Animator.AnimatorListener scrollEndListener = new ScrollAnimationListener(this);
   Interpolator scrollInterpolator = new DecelerateInterpolator(1.0f);

   /*
    * LIFECYCLE
    */

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Registration is required for the two onEventMainThread handlers below to be called; it is
      // undone in onDestroy.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public void onIndexSelected(int pxFromTop) {
      // Scrolls down to pxFromTop measured from the top, e.g. from 100 it ends at 300,
      // and only while scrollY is below pxFromTop.
      if (scrollView.getScrollY() < pxFromTop) {
         scrollView.scrollTo(0, pxFromTop);
      }
   }

   private int scrollOffset; // The amount of scrolling above the ingredients
   /**
    * Both edges are recomputed on every scroll change and are in scroll coordinates; they stay 0
    * until the first scroll.
    */
   private float instructionsTop;
   float ingredientsTop;

   /**
    * The comparisons are strict, so a scrollY exactly at instructionsTop falls in neither zone and
    * the indicator fades out.
    */
   private boolean isPastInstructions(int scrollY) {
      return scrollY > instructionsTop;
   }

   private boolean isInIngredients(int scrollY) {
      return scrollY > ingredientsTop && scrollY < instructionsTop;
   }

   @Override
   public void onScrollChanged(int l, int t, ScrollView v) {
      // The position is read from the view rather than taken from t.
      int newY = v.getScrollY();

      instructionsTop = instructionDivider.getY() + scrollOffset;
      // The ingredients zone starts at the description divider when it is shown, otherwise at the
      // ingredients list; for example, a Y of 400 with offset 980 gives 1380.
      ingredientsTop = (descriptionDivider.isShown() ? descriptionDivider.getY() : ingredientsList.getY()) + scrollOffset;

      updateJumpIndicator(newY, true);

      if (scrollCallback != null) {
         scrollCallback.onScrollChanged(l, t, v);
      }
   }

   /**
    * There are three zones. Past the instructions, the indicator points up and targets the
    * ingredients. Inside the ingredients, it points down and targets the instructions. Anywhere
    * else it fades out. updateTarget false leaves jumpTarget untouched.
    */
   private void updateJumpIndicator(int newY, boolean updateTarget) {
      if (!hasPadding()) {
         return;
      }
      if (isPastInstructions(newY)) {
         if (!jumpIndicator.isShown()) {
            AppUtil.fadeIn(jumpIndicator);
         }
         jumpIndicator.setImageResource(R.drawable.btn_floating_cook_ingredient_normal);
         jumpIndicator.setBubbleImgResource(R.drawable.btn_floating_cook_arrow_up);
         // The target goes back to the ingredients unless it already lies inside them, so a
         // remembered spot in the ingredients survives scrolling.
         if (updateTarget && !isInIngredients(jumpTarget)) {
            resetJumpTarget();
         }
      } else if (isInIngredients(newY)) {
         if (!jumpIndicator.isShown()) {
            AppUtil.fadeIn(jumpIndicator);
         }
         jumpIndicator.setImageResource(R.drawable.btn_floating_cook_instruction_normal);
         jumpIndicator.setBubbleImgResource(R.drawable.btn_floating_cook_arrow_down);
         // The target becomes the instructions top unless it already lies past it, so a remembered
         // spot in the instructions is kept.
         if (updateTarget && !isPastInstructions(jumpTarget)) {
            jumpTarget = (int) instructionsTop;
         }
      } else {
         // Once the fade finishes, hideJumpIndicator makes the indicator INVISIBLE.
         AppUtil.fadeOut(jumpIndicator, hideJumpIndicator);
      }
   }

   /**
    * Resets the jump indicator target to 10px past the top of the ingredients.
    */
   final void resetJumpTarget() {
      // The extra 10px puts the target strictly inside the ingredients zone, which starts after
      // ingredientsTop; for example, 1380 gives 1390.
      jumpTarget = (int) ingredientsTop + 10;
   }

   /**
    * Animates the scroll view to the jump target and remembers the previous position as the next
    * target.
    */
   static void jumpToTarget(DishDetailsFragment fragment) {
      // -1 means no target has been set yet.
      if (fragment.jumpTarget == -1) {
         fragment.resetJumpTarget();
      }
      Logger.action(TAG, "Jump Marker tap");
      Analytics.trackClick(fragment, UiElement.BTN_JUMP_INSTRUCTION);
      int scrollY = fragment.scrollView.getScrollY();
      // The animation runs only when not already at the target and when scrolled at or below the
      // start of the ingredients.
      if (fragment.jumpTarget != scrollY && scrollY >= fragment.ingredientsTop) {
         // The scroll callback is detached so the animated scrolling does not rerun
         // updateJumpIndicator and overwrite the target; ScrollAnimationListener attaches it again
         // when the animation ends.
         fragment.scrollView.setCallback(null);
         // Animates over 250 ms from the current position to the target.
         ValueAnimator animator = ValueAnimator.ofInt(fragment.scrollView.getScrollY(), fragment.jumpTarget).setDuration(250L);
         animator.setInterpolator(fragment.scrollInterpolator);
         animator.addUpdateListener(fragment.scrollUpdateListener);
         animator.addListener(fragment.scrollEndListener);
         animator.start();
      }
      // Sets the indicator to match the destination without changing the target.
      fragment.updateJumpIndicator(fragment.jumpTarget, false);
      // The position before the jump becomes the next target, so a second tap returns. For
      // example, a jump from 2500 to 1390 leaves the target at 2500. This happens even when no
      // animation ran.
      fragment.jumpTarget = scrollY;
   }


   /*
    * CONTROL EVENTS
    */

   /**
    * Listens to publish events
    */
   public void onEventMainThread(final MealRecipeEvent event) {
      // Only events for the job this fragment queued are handled; the fresh data is then read back
      // from the database.
      if (currentJob != null && currentJob.getJobId() == event.code) {
         Logger.debug(this, "RecipeDetailLoadedEvent received");
         loadMealRecipe();
      }
   }


   /**
    * Listens for error events
    */
   public void onEventMainThread(final ErrorEvent event) {
      // Removes the spinner and overlay for this fragment's failed job. A dialog appears only when
      // the event carries detail, and its button finishes the activity.
      if (currentJob != null && currentJob.getJobId() == event.code) {
         dismissProgress();
         progressDialog2.dismiss();
         fullScreenOverlay.setVisibility(View.GONE);

         if (!event.isDetailUnset()) {
            showJobErrorDialog(event, event.reason, event.detail, new FinishActivityClickListener(this));
         }

         // Clearing the job makes later events with the same code be ignored.
         currentJob = null;
      }
   }
}
