/*
 * Writes a household with two members and a meal plan with one recipe through the entities'
 * createOrUpdate, then reads them from a fresh DAO session so the values come from the database.
 * It also checks values derived on load: the busy time from the recipe's instructions and the
 * ingredient amounts scaled by the dish's scale factor. Clearing the database at the end leaves
 * nothing to load.
 */
package com.dorvovan.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvovan.CBApplication;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.protobufs.CPBDateTimeUtc;
import com.dorvovan.protobufs.CPBHousehold;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.protobufs.CPBMealRecipe;
import com.dorvovan.protobufs.CPBRecipe;
import com.dorvovan.protobufs.CPBResourceId;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.protobufs.CPBVersion;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entities stored through the app's DAOs come back from a new session. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
  /**
   * Wraps a number in the resource-id message that recipes and meal plans use as their id.
   */
  private static CPBResourceId id(long id) {
    return new CPBResourceId.Builder().id(id).build();
  }

  @Test
  public void householdAndMealPlanReloadFromTheDatabase() {
    AppDatabase db = CBApplication.getInstance().engine.database;
    CBHousehold.createOrUpdate(db.getDaoSession(), new CPBHousehold.Builder().id(7L).name("Home")
        .members(Arrays.asList(new CPBUser.Builder().id(7L).full_name("Ann Smith").gender(2).build(),
            new CPBUser.Builder().id(8L).full_name("Bob Smith").gender(1).build())).build());
    CPBRecipe omelette = new CPBRecipe.Builder().id(id(501L)).name("Omelette")
        .ingredients(Arrays.asList(new CPBRecipe.Ingredient.Builder().label("ig_eggs").amount(2f).build()))
        .instructions(Arrays.asList(new CPBRecipe.Instruction.Builder().text("Whisk")
            .type(CPBRecipe.Instruction.Type.BUSY).duration(60).build())).build();
    CBMealPlan.createOrUpdate(db.getDaoSession(), new CPBMealPlan.Builder().id(id(100L))
        .version(new CPBVersion.Builder().version(1).build()).state(CPBMealPlanState.THINK)
        .meal_datetime_utc(new CPBDateTimeUtc.Builder().dt("2030-06-01t18:30").build())
        .chosen_dishes(Arrays.asList(new CPBMealRecipe.Builder().recipe(omelette).course("Main")
            .scale_factor(2f).build())).build());

    // A new session does not share the objects cached by the session that wrote them, so these
    // loads read the stored rows.
    DaoSession fresh = db.getDao().newSession();
    CBHousehold household = CBHousehold.load(fresh, 7L);
    assertEquals("Home", household.getName());
    assertEquals(2, household.getMembers().size());
    CBMealRecipe dish = CBMealPlan.load(fresh, 100L).getChosenDishes().get(0);
    assertEquals("Omelette", dish.getRecipe().getName());
    // The only instruction is BUSY with duration 60, so the busy time is 60 seconds.
    assertEquals(60, dish.getRecipe().getBusyTimeSecs());
    // Two eggs at scale factor 2 give 2 × 2 = 4.
    assertEquals(4f, CBMealPlan.load(fresh, 100L).getScaledRecipeIngredients().get(0).getAmount(), 0.001);

    db.clear();
    // After clear, loading household 7 returns null.
    assertNull(CBHousehold.load(db.getDao().newSession(), 7L));
  }
}
