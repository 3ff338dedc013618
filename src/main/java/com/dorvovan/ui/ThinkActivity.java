/*
 * Hosts one step of the meal-planning flow, choosing the fragment from a target-screen string
 * extra and serving the current meal plan to it as a MealPlanHost. With a meal plan ID, onCreate
 * constructs a MealPlanLoadTask and does not call showTargetFragment itself; without one, it shows
 * the fragment at once. The mealPlan field is updated by two event handlers, and getMealPlan falls
 * back to the application's dataListener. onResume sends the user back to the launch screen when
 * any of five application caches is null.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.CBApplication;
import com.dorvovan.android.R;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Logger;

public class ThinkActivity extends MealPlanStepHostActivity implements MealPlanHost
{

	/** Log tag. */
	private static final String TAG = "ThinkActivity";

	/** Intent extra naming the screen to show. */
	private static final String EXTRA_INPUT_TARGET_SCREEN = "extra_input_target_screen";

	/** Intent extra telling the diners screen whether to show the family. */
	private static final String EXTRA_INPUT_EXTRA_SHOW_FAMILY = "input_extra_show_family";

	/** Intent extra with the local DB ID of the meal plan. */
	private static final String EXTRA_MEAL_PLAN_LOCAL_DB_ID = "extra_meal_plan_local_db_id";

	/** The meal plan being used. */
	CBMealPlan mealPlan;

	/** Activity factory method. */
	public static Intent createIntent(Context context, long localDbId, String targetScreen)
	{
		Intent intent = new Intent(context, ThinkActivity.class);
		intent.putExtra(EXTRA_INPUT_TARGET_SCREEN, targetScreen);
		intent.putExtra(EXTRA_MEAL_PLAN_LOCAL_DB_ID, localDbId);
		return intent;
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.empty_activity);

		// -1 is the default for a missing extra and is treated as "no meal plan".
		long mealPlanId = getIntent().getLongExtra(EXTRA_MEAL_PLAN_LOCAL_DB_ID, -1);
		if (mealPlanId == -1)
		{
			// no meal plan given: show the target screen right away
			showTargetFragment();
		}
		else
		{
			new MealPlanLoadTask(this, CBApplication.getInstance().engine.database, mealPlanId);
		}
	}

	/** Show the fragment for the Screen to be shown now. */
	protected final void showTargetFragment()
	{
		// A null or unknown screen value matches no branch, is logged, and leaves fragment null,
		// so nothing is shown.
		String screen = getIntent().getStringExtra(EXTRA_INPUT_TARGET_SCREEN);
		CBFragment fragment = null;

		if ("diners".equals(screen))
		{
			boolean showFamily = getIntent().getBooleanExtra(EXTRA_INPUT_EXTRA_SHOW_FAMILY, false);
			fragment = ThinkDinersFragment.newInstance(showFamily);
		}
		else if ("time".equals(screen))
		{
			fragment = TimeSelectionFragment.newInstance();
		}
		else if ("mood".equals(screen))
		{
			fragment = MoodSelectionFragment.newInstance();
		}
		else if ("use_item".equals(screen))
		{
			fragment = UseItemFragment.newInstance();
		}
		else if ("dish_selection".equals(screen))
		{
			fragment = DishSelectionFragment.newInstance();
		}
		else if ("have_need".equals(screen))
		{
			fragment = HaveNeedFragment.newInstance();
		}
		else if ("cook".equals(screen))
		{
			fragment = CookFragment.newInstance();
		}
		else if ("journey".equals(screen))
		{
			fragment = JourneyFragment.newInstance();
		}
		else
		{
			Logger.error(TAG, "Unexpected EXTRA_INPUT_TARGET_SCREEN", screen);
		}

		if (fragment != null)
		{
			// A factory may return a fragment without arguments; an empty Bundle is attached so
			// putAll below has a target.
			if (fragment.getArguments() == null)
			{
				fragment.setArguments(new Bundle());
			}

			// copy relevant extras passed to activity to fragments
			Bundle extra = getIntent().getExtras();
			// All activity extras, including the meal plan ID and target screen, are merged into
			// the fragment arguments, replacing any argument with the same key.
			fragment.getArguments().putAll(extra);
			onStateChanged(fragment, false);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Caches are checked in order; only the first null one is logged before finish is set.
		boolean finish = false;

		if (CBApplication.getInstance().personCache == null)
		{
			Logger.warn(TAG, "Household member model null");
			finish = true;
		}
		else if (CBApplication.getInstance().moodCache == null)
		{
			Logger.warn(TAG, "Mood model null");
			finish = true;
		}
		else if (CBApplication.getInstance().householdIngredientCache == null)
		{
			Logger.warn(TAG, "Inventory model null");
			finish = true;
		}
		else if (CBApplication.getInstance().shoppingListItemCache == null)
		{
			Logger.warn(TAG, "ShopList model null");
			finish = true;
		}
		else if (CBApplication.getInstance().dataListener == null)
		{
			Logger.warn(TAG, "AllMealPlan model null");
			finish = true;
		}

		if (finish && !isFinishing())
		{
			returnToLaunch();
		}
	}

	/** Return to the Launch Activity. */
	final void returnToLaunch()
	{
		startActivity(LaunchActivity.createLaunchIntent(getApplicationContext()));
		finish();
	}

	@Override
	public final CBMealPlan getMealPlan()
	{
		// Prefers the mealPlan field set by events; without it, uses dataListener's last think
		// meal plan, and returns null when dataListener is also null.
		return mealPlan != null ? mealPlan :
				CBApplication.getInstance().dataListener != null ?
						CBApplication.getInstance().dataListener.getLastThinkMealPlan() :
						null;
	}

	@Override
	public final MealPlanListModel getStats()
	{
		return CBApplication.getInstance().dataListener;
	}

	@Override
	public final boolean isMealPlanRequired()
	{
		return true;
	}

	public void onEventMainThread(MealPlanAdapterUpdatedEvent event)
	{
		Logger.debug(this, "AllMealPlanModelEvent received");
		// Any adapter update replaces mealPlan with dataListener's latest think meal plan.
		mealPlan = CBApplication.getInstance().dataListener.getLastThinkMealPlan();
	}

	public void onEventMainThread(MealPlanEvent event)
	{
		// An event without secondaryId throws, so each MealPlanEvent delivered here must carry the
		// local DB ID.
		if (event.secondaryId == null)
		{
			throw new IllegalStateException("No local DB ID was specified in the constructor");
		}
		else if (mealPlan != null && event.secondaryId.longValue() == mealPlan.getId().longValue())
		{
			// Applied only when mealPlan is already set and its ID equals secondaryId; before the
			// first plan arrives, every event takes the ignore branch.
			Logger.debug(this, "CurrentMealPlanChangeEvent received", event.mealPlan);
			mealPlan = event.mealPlan;
		}
		else
		{
			Logger.debug(this, "Ignore MealPlanUpdatedEvent for a different meal plan");
		}
	}
}
