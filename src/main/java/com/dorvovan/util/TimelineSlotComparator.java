/*
 * Sorts slots by start offset and breaks ties by recipe index; slots equal in both compare as
 * equal.
 */
package com.dorvovan.util;

import java.util.Comparator;

final class TimelineSlotComparator implements Comparator<TimelineSlot> {
   @Override
   public final int compare(TimelineSlot f0, TimelineSlot f1) {
      return f0.startAt != f1.startAt ? f0.startAt - f1.startAt : f0.recipeNo - f1.recipeNo;
   }
}
