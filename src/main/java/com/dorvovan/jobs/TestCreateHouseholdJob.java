/*
 * Asks the server to create a test household from the given account, member and meal plan
 * settings. The whole request is built once in the constructor. onRun only sends it, does not read
 * the reply, and posts an ErrorEvent carrying just the job ID.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBCreateTestHouseholdRequest;
import com.dorvovan.protobufs.CPBTestHouseholdMembers;
import com.dorvovan.util.Logger;

public class TestCreateHouseholdJob extends HouseholdBaseJob {

    private CPBCreateTestHouseholdRequest mRequest;

    public TestCreateHouseholdJob(EngineContext engineContext, String email, String password,
                                  boolean createMealPlan, int numberOfReceiptItemsRequiringVerification,
                                  CPBTestHouseholdMembers members, String authEmail, String authPassword) {
        super(engineContext, null);

        Logger.info(this, "Create test household", email, members);

        mRequest = (new CPBCreateTestHouseholdRequest.Builder())
                .email(email)
                .password(password)
                .create_meal_plan(createMealPlan)
                .number_of_receipt_items_requiring_verification(numberOfReceiptItemsRequiringVerification)
                .auth_email(authEmail)
                .auth_password(authPassword)
                .members(members)
                .build();
    }

    @Override
    public void onRun() {
        startTimer();

        mCBEngineContext.protobufRestApi.createTestHousehold(mRequest);

        stopTimerREST();

        // No household result event is posted. This ErrorEvent with the job ID alone is the only
        // event the job posts itself.
        mEventBus.post(new ErrorEvent(mJobId));

        super.onRun();
    }


}
