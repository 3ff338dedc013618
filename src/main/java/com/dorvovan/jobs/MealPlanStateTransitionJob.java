/*
 * Sends a meal plan state change to the REST API and stores what the server returns. onRun checks
 * the household ID and builds a request from the plan's current local state and the target state,
 * adding the local shopping list when moving from THINK to PLANNED. A null response posts the
 * generic error; otherwise handleResponse either reports a REJECTED transition or writes the
 * returned meal plans, shopping list and inventory items on a DBWriteTask. On success, done posts
 * an ErrorEvent carrying only the job ID, followed by the meal plan, shopping list and household
 * ingredient events for the same job ID.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.HouseholdIngredientsEvent;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.bus.results.ShoppingListItemsEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.protobufs.CPBMealPlanStateRequest;
import com.dorvovan.protobufs.CPBMealPlanStateResponse;
import com.dorvovan.protobufs.CPBShoppingList;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.protobufs.CPBStateTransitionResult;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class transitions a {@link com.dorvovan.orm.CBMealPlan} from one state to another. It's
 * not of itself very smart.  Pass in a {@link com.dorvovan.orm.CBMealPlan} and a
 * {@link com.dorvovan.protobufs.CPBMealPlanState} to transition to.  Just tell the REST API's
 * state transition method to gets request.
 *
 */
public class MealPlanStateTransitionJob extends MealPlanBaseJob {

    private static final String TAG = "MealPlanStateTransitionJob";

    /**
     * Meal plan to transition.
     */
    protected CBMealPlan mCBMealPlan;

    /**
     * The state to transition to
     */
    protected CPBMealPlanState mToState;

    /**
     * The from state is not captured here; onRun reads it from the meal plan when the job runs.
     */
    public MealPlanStateTransitionJob(EngineContext libContext, long householdId, CBMealPlan cbMealPlan,
                                      CPBMealPlanState toState) {
        super(libContext, householdId);
        mCBMealPlan = cbMealPlan;
        mToState = toState;
    }

    @Override
    public void onRun() {
        // Before kicking off a heavy-weight full object request, check that household ID is ok
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warn(TAG, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        // The request's from_state is whatever the local object holds at run time, and a REJECTED
        // result is reported in handleResponse with the object version error.
        CPBMealPlanState fromState = mCBMealPlan.getStateAsEnum();
        Logger.debug(this, "Transition state of meal plan from " + fromState + " to " + mToState, mHouseholdID);


        final CPBMealPlanStateRequest.Builder requestBuilder = new CPBMealPlanStateRequest.Builder()
                .from_state(fromState)
                .to_state(mToState);
        // Moving from THINK to PLANNED sends the local shopping list along with the request
        if (fromState == CPBMealPlanState.THINK && mToState == CPBMealPlanState.PLANNED) {
            // If the plan has no shopping list, the request goes out without one; an empty list
            // still sends a shopping list with no items.
            if (mCBMealPlan.getShoppingList() != null) {
                // Each local item is converted with toPB in list order, so a plan with 3 items
                // sends 3 items.
                List<CPBShoppingListItem> pbList = new ArrayList<>(mCBMealPlan.getShoppingList().size());
                for (CBShoppingListItem item : mCBMealPlan.getShoppingList()) {
                    pbList.add(item.toPB());
                }
                CPBShoppingList.Builder shoppingList = new CPBShoppingList.Builder();
                shoppingList.items(pbList);
                requestBuilder.shopping_list(shoppingList.build());
            }
        }

        CPBMealPlanStateResponse response;

        startTimer();
        response = mCBEngineContext.protobufRestApi.mealPlanStateTransition(
                String.valueOf(mHouseholdID),
                String.valueOf(mCBMealPlan.getMealPlanId()),
                requestBuilder.build());
        stopTimerREST();

        // With no response, nothing is written locally, but super.onRun still runs, as it does on
        // every path except the invalid household ID return.
        if (response == null) {
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
        } else {
            handleResponse(response);
        }

        super.onRun();
    }

    /**
     * Writes the meal plans, shopping list and inventory items of the response on a
     * {@link DBWriteTask}, unless the transition was rejected.
     */
    protected void handleResponse(final CPBMealPlanStateResponse response) {
        // The check runs before the DBWriteTask is created, so a rejected transition leaves every
        // local row unchanged.
        if (response.transition_result == CPBStateTransitionResult.REJECTED) {
            Logger.debug(this, "State transition REJECTED");
            ErrorReporter.logWarning("REJECTED state transition");
            mEventBus.post(new ErrorEvent(mJobId, R.string.object_version_error_title,
                    R.string.object_version_error_msg));
            return;
        }

        // Run in DBWriteTask to update all the ORM objects
        new DBWriteTask(mAppDB) {
            // This field shadows the job's own mCBMealPlan, so done posts the plan built from the
            // response while the job's field keeps the object passed to the constructor.
            CBMealPlan mCBMealPlan;
            List<CBShoppingListItem> mShopList;
            private List<CBHouseholdIngredient> mHomeList;

            @Override
            public void work() {

                CPBMealPlan responsePB = response.meal_plan;
                // A meal plan without an ID is logged and not stored, and mCBMealPlan stays null
                // unless new_meal_plan is present.
                if (responsePB.id == null) {
                    ErrorReporter.logException(new IllegalStateException("No ID in CPBMealPlan"));
                } else {
                    mCBMealPlan = CBMealPlan.createOrUpdate(mAppDB.getDaoSession(), responsePB, false);
                    Logger.debug(TAG, "Meal plan updated by state transition", mCBMealPlan);
                }

                CPBMealPlan newPB = response.new_meal_plan;
                // When both plans come back, the new one is stored second and overwrites
                // mCBMealPlan, so MealPlanEvent carries the new plan.
                if (newPB != null) {
                    mCBMealPlan = CBMealPlan.createOrUpdate(mAppDB.getDaoSession(), newPB, false);
                    Logger.debug(TAG, "New meal plan created by state transition", mCBMealPlan);
                }

                // A missing shopping list leaves mShopList null: the log counts 0 items and
                // ShoppingListItemsEvent is posted with null.
                if (response.shopping_list == null) {
                    Logger.warn(TAG, "No shopping list in response");
                } else {
                    mShopList = CBShoppingListItem.replaceAll(mAppDB.getDaoSession(), response.shopping_list.items);
                }

                // Inventory items are replaced on every accepted transition, whether or not a
                // shopping list came back.
                mHomeList = CBHouseholdIngredient.replaceAll(mAppDB.getDaoSession(), response.inventory_items);
            }

            @Override
            public void done() {
                // Handle the new meal plan
                if (didSucceed()) {
                    Logger.debug(TAG, "Meal plan state transition handled, "
                            + (mShopList == null ? 0 : mShopList.size()) + " shop list items, "
                            + mHomeList.size() + " home list items"
                    );
                    // The ErrorEvent with only the job ID is posted before the three result
                    // events.
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new MealPlanEvent(mJobId, mCBMealPlan));
                    mEventBus.post(new ShoppingListItemsEvent(mJobId, mShopList));
                    mEventBus.post(new HouseholdIngredientsEvent(mJobId, mHomeList));
                } else {
                    // didSucceed is false when work did not complete, and then none of the result
                    // events are posted.
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                            R.string.unexpected_error_msg));
                }
            }
        };
    }
}
