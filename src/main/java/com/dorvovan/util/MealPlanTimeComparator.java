/*
 * Sorts CBMealPlan objects, received through a raw Comparator, by meal time. A null plan or a plan
 * with no UTC meal time sorts before any timed plan, and two such plans count as equal. Timed
 * plans compare by their calendars in the default time zone, which is read once when the class
 * loads.
 */
package com.dorvovan.util;

import com.dorvovan.orm.CBMealPlan;

import java.util.Calendar;
import java.util.Comparator;
import java.util.TimeZone;

/**
 * Orders meal plans by meal time; plans without a meal time come first.
 */
public final class MealPlanTimeComparator implements Comparator {
    private static TimeZone defaultTimeZone = TimeZone.getDefault();

    @Override public int compare(Object o1, Object o2) {
        CBMealPlan m1 = ((CBMealPlan) o1);
        CBMealPlan m2 = ((CBMealPlan) o2);

        if (m1 == null || m1.getMealDatetimeUtc() == null) {
            return (m2 == null || m2.getMealDatetimeUtc() == null) ? 0 : -1;
        }
        else {
            if (m2 == null || m2.getMealDatetimeUtc() == null) {
                return 1;
            }
            else {
                final Calendar cal1 =  m1.getMealTimeCalendar(defaultTimeZone);
                final Calendar cal2 =  m2.getMealTimeCalendar(defaultTimeZone);
                return  cal1.compareTo(cal2);
            }
        }
    }
}
