/*
 * Scrolls the cooking map to another recipe column on each press of the next-card button. Normally
 * it moves one column to the right, wrapping to the first. On the first press before the cook
 * start, it jumps to the recipe that starts earliest. Within the chosen recipe it walks the
 * instructions in order, keeping a running start time, and scrolls to the latest instruction
 * already begun once the recipe has started, else to the recipe's first instruction.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.TimelineUtils.recipeStartOffset;
import static com.dorvovan.util.TimelineUtils.secondsOfDay;

import android.util.Log;
import android.view.View;

import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipeInstruction;
import com.dorvovan.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

final class NextCardClickListener implements View.OnClickListener {
    final CookingMapFragment fragment;

    /** Whether the first press before cooking start is still to come. */
    boolean firstCardPending;

    NextCardClickListener(CookingMapFragment fragment) {
        this.fragment = fragment;
        firstCardPending = true;
    }

    @Override
    public void onClick(View v) {
        Logger.info("CookingMapFragment", "Next recipe card button pressed");
        if (fragment.mealPlan == null
                || fragment.mealPlan.getChosenDishes().size() == 0) {
            Logger.debug("CookingMapFragment",
                    "No meal plan yet, ignore press");
        } else {
            // scroll to the next recipe's recent or soonest instruction
            if (fragment.mealPlan.getChosenDishes().size() != 0) {
                int nowAsSecondsOfDay = secondsOfDay(Calendar
                        .getInstance(TimeZone.getDefault()));
                int currentColumn = fragment.cookingMapView.getCurrentColumn();
                // Wraps around the dish count, e.g. column 2 of 3 dishes gives column 0.
                int nextColumn = (currentColumn + 1)
                        % fragment.mealPlan.getChosenDishes().size();

                if (firstCardPending
                        && nowAsSecondsOfDay < fragment.cookingMapView.getCookStart()) {
                    // before the cooking start, go to the recipe that starts first
                    firstCardPending = false;
                    int recentCol = 0;
                    int recent = 0;
                    int col = 0;
                    for (CBMealRecipe recipe
                            : fragment.mealPlan.getChosenDishes()) {
                        // Offsets count back from the cook end, so the largest offset is the
                        // recipe that starts first, e.g. offsets 600, 1800, 900 pick column 1.
                        // Strict > keeps the first column on ties, and column 0 if every offset is
                        // 0.
                        if (recipeStartOffset(recipe) > recent) {
                            recent = recipeStartOffset(recipe);
                            recentCol = col;
                        }
                        col++;
                    }
                    nextColumn = recentCol;
                }

                // find the recent and soonest instructions of the next column
                int cookEnd = fragment.cookingMapView.getCookEnd();
                int recipeStart = recipeStartOffset(
                        fragment.mealPlan.getChosenDishes().get(nextColumn));
                int soonest = cookEnd;
                int recent = 0;
                int recentIns = 0;
                int soonestIns = 0;

                int insNo = 0;
                // The first instruction starts recipeStart seconds before the cook end, and each
                // later one starts where the previous one's duration ends.
                int cursor = fragment.cookingMapView.getCookEnd() - recipeStart;
                for (CBRecipeInstruction ins
                        : fragment.mealPlan.getChosenDishes().get(nextColumn)
                        .getRecipe().getInstructions()) {
                    Log.w("CookingMapFragment", " , \n"
                            + insNo + ": " + cursor + "(" + ins.getDuration() + ") \trecentIns: " + recentIns + "(" + recent + ") \tsoonestIns: "
                            + soonestIns + "(" + soonest + "), \t recipeStart: "
                            + (fragment.cookingMapView.getCookEnd() - recipeStart) + "(" + recipeStart + ")currentColumn: " + currentColumn + ", nextColumn: " + nextColumn);
                    if (nowAsSecondsOfDay > cursor) {
                        // the instruction is in the past
                        if (nowAsSecondsOfDay - cursor < nowAsSecondsOfDay - recent) {
                            recent = cursor;
                            recentIns = insNo;
                        }
                    }
                    // Reduces to cursor < soonest; since starts only grow, soonest ends as the
                    // first instruction's start whenever that is before the cook end.
                    if (cursor - nowAsSecondsOfDay < soonest - nowAsSecondsOfDay) {
                        soonestIns = insNo;
                        soonest = cursor;
                    }

                    // next instruction starts after this one
                    cursor += ins.getDuration();
                    insNo++;
                }

                // past the recipe's start, go to the most recent instruction,
                // else go to the soonest one
                if (nowAsSecondsOfDay > fragment.cookingMapView.getCookEnd() - recipeStart) {
                    fragment.cookingMapView.scrollToColumn(nextColumn, recent);
                } else {
                    fragment.cookingMapView.scrollToColumn(nextColumn, soonest);
                }

                // update the icon when the user presses it
                fragment.updateUI();
            }
        }
    }
}
