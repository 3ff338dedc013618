/*
 * Mutable record of one instruction placed on a shared timeline, holding its start, length, type,
 * and the recipe and instruction indexes it came from. ORDER sorts these records by start, then by
 * recipe index.
 */
package com.dorvovan.util;

import com.dorvovan.recipe.Instruction;

import java.util.Comparator;

public class TimelineSlot {
   public static final Comparator<TimelineSlot> ORDER = new TimelineSlotComparator();
   public Instruction instruction;
   public int startAt;
   public int duration;
   public int type;
   public int recipeNo;
   public int insNo;

   @Override
   public String toString() {
      return String.format("Ins: insNo: %d, startAt: %4d, duration: %3d, type: %d (%s) recipeNo: %d", this.insNo, this.startAt, this.duration, this.type, this.type == 1 ? "BUSY" : (this.type == 2 ? "TRICE" : "FREE"), this.recipeNo);
   }
}
