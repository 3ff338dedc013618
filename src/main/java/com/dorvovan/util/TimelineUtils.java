/*
 * Lays the instructions of several cooking schedules onto one shared timeline and answers
 * questions about it: which slots cover an offset, which slot comes before or after the current
 * one, and how the timeline splits into typed windows. buildTimeline is the one source of slots,
 * and every query rebuilds it from the schedules passed in, so nothing is cached between calls.
 * classifyWindows cuts the sorted slots at every start and end into windows and gives each window
 * a type from the slots it holds. The remaining static methods are standalone helpers for ramps,
 * interpolation, formatting, calendar offsets, file reading and null-safe hashing.
 */
package com.dorvovan.util;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.recipe.Instruction;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public final class TimelineUtils {
   /**
    * Zero-length arrays kept as constants; EMPTY_SLOTS and EMPTY_INTEGERS are passed to toArray so
    * that it returns arrays of those element types.
    */
   public static final CookingSchedule[] EMPTY_RECIPES = new CookingSchedule[0];
   public static final int[] EMPTY_INTS = new int[0];
   public static final Integer[] EMPTY_INTEGERS = new Integer[0];
   public static final float[] EMPTY_FLOATS = new float[0];
   public static final TimelineSlot[] EMPTY_SLOTS = new TimelineSlot[0];
   public static final TimelineWindow[] EMPTY_WINDOWS = new TimelineWindow[0];
   /**
    * Both comparators place null before any string; the first compares case-sensitively and the
    * second ignores case.
    */
   public static final Comparator<String> CASE_SENSITIVE_ORDER = new NullSafeStringComparator();
   public static final Comparator<String> CASE_INSENSITIVE_ORDER = new CaseInsensitiveComparator();

   /**
    * Rounds down to a multiple of 30 for non-negative offsets, so 95 gives 90. Negative offsets
    * round toward zero because % keeps the sign, so -45 gives -30.
    */
   public static int floorTo30Seconds(int offset) {
      int seconds = offset % 30;
      return offset - seconds;
   }

   /**
    * Returns the slot sorted right after the current one. A negative offset, before the timeline
    * starts, gives the first slot, while an offset in a gap or past the latest end gives null.
    */
   public static TimelineSlot nextSlot(CookingSchedule[] schedules, int focusRecipeNo, int currentOffset) {
      ArrayList<TimelineSlot> slots = buildTimeline(schedules);
      if (slots.size() == 0) {
         return null;
      } else if (currentOffset < 0) {
         return slots.get(0);
      } else {
         TimelineSlot[] currentSlots = slotsContaining(slots, currentOffset);
         TimelineSlot currentSlot;
         int currentSlotIndex;
         if (currentSlots.length != 0) {
            currentSlot = null;
            TimelineSlot[] candidates = currentSlots;
            int candidateCount = currentSlots.length;

            // the last overlapping slot of the focused recipe wins, else the last overlapping slot
            for(currentSlotIndex = 0; currentSlotIndex < candidateCount; ++currentSlotIndex) {
               TimelineSlot slot = candidates[currentSlotIndex];
               if (slot.recipeNo == focusRecipeNo) {
                  currentSlot = slot;
               }
            }

            if (currentSlot == null) {
               currentSlot = currentSlots[currentSlots.length - 1];
            }

            // Finds the chosen slot in the full sorted list by start and recipe index. If two
            // slots of one recipe share a start, the one sorted earlier is matched.
            for(currentSlotIndex = 0; currentSlotIndex < slots.size(); ++currentSlotIndex) {
               TimelineSlot slot = slots.get(currentSlotIndex);
               if (slot.startAt == currentSlot.startAt && slot.recipeNo == currentSlot.recipeNo) {
                  // The last slot has no successor, so it gives null.
                  return slots.size() - 1 > currentSlotIndex ? slots.get(currentSlotIndex + 1) : null;
               }
            }

            return null;
         } else {
            return null;
         }
      }
   }

   /**
    * Mirrors nextSlot but returns the slot sorted just before the current one. A negative offset
    * gives null, and an offset with no covering slot, whether in a gap or after the end, gives the
    * last slot.
    */
   public static TimelineSlot previousSlot(CookingSchedule[] schedules, int focusRecipeNo, int currentOffset) {
      ArrayList<TimelineSlot> slots = buildTimeline(schedules);
      if (slots.size() == 0) {
         return null;
      } else if (currentOffset < 0) {
         return null;
      } else {
         TimelineSlot[] currentSlots = slotsContaining(slots, currentOffset);
         if (currentSlots.length == 0) {
            return slots.get(slots.size() - 1);
         } else {
            TimelineSlot currentSlot = null;
            TimelineSlot[] candidates = currentSlots;
            int candidateCount = currentSlots.length;

            int currentSlotIndex;
            // Picks the current slot the same way nextSlot does.
            for(currentSlotIndex = 0; currentSlotIndex < candidateCount; ++currentSlotIndex) {
               TimelineSlot slot = candidates[currentSlotIndex];
               if (slot.recipeNo == focusRecipeNo) {
                  currentSlot = slot;
               }
            }

            if (currentSlot == null) {
               currentSlot = currentSlots[currentSlots.length - 1];
            }

            for(currentSlotIndex = 0; currentSlotIndex < slots.size(); ++currentSlotIndex) {
               TimelineSlot slot = slots.get(currentSlotIndex);
               if (slot.startAt == currentSlot.startAt && slot.recipeNo == currentSlot.recipeNo) {
                  // The first slot has no predecessor, so it gives null.
                  return currentSlotIndex == 0 ? null : slots.get(currentSlotIndex - 1);
               }
            }

            return null;
         }
      }
   }

   /**
    * Returns every slot covering the offset, ends included, in timeline order.
    */
   public static TimelineSlot[] slotsAt(CookingSchedule[] schedules, int currentOffset) {
      ArrayList<TimelineSlot> slots = buildTimeline(schedules);
      return slotsContaining(slots, currentOffset);
   }

   /**
    * Slots whose closed range [startAt, startAt + duration] holds the offset, in sorted order. A
    * boundary offset matches both the slot ending there and the slot starting there. An empty
    * list gives no slots.
    */
   private static TimelineSlot[] slotsContaining(ArrayList<TimelineSlot> slots, int currentOffset) {
      ArrayList<TimelineSlot> result = new ArrayList();
      // Negative offsets and offsets past the latest end match nothing, so the list is not
      // scanned.
      if (currentOffset < 0) {
         return EMPTY_SLOTS;
      } else if (currentOffset > latestEnd(slots)) {
         return EMPTY_SLOTS;
      } else {
         Iterator iterator = slots.iterator();

         while(iterator.hasNext()) {
            TimelineSlot ts = (TimelineSlot)iterator.next();
            // For example, a slot starting at 60 and lasting 30 matches offsets 60 through 90
            // inclusive.
            if (ts.startAt <= currentOffset && ts.startAt + ts.duration >= currentOffset) {
               result.add(ts);
            }
         }

         return result.toArray(EMPTY_SLOTS);
      }
   }

   /**
    * Latest end among the slots, or -1 when there are none.
    */
   private static int latestEnd(ArrayList<TimelineSlot> slots) {
      int end = -1;
      for (TimelineSlot ts : slots) {
         end = Math.max(end, ts.startAt + ts.duration);
      }
      return end;
   }

   /**
    * Returns the last covering slot in sort order. That is the one with the highest recipe index
    * among those sharing the latest start, or null when no slot covers the offset.
    */
   public static TimelineSlot slotAt(CookingSchedule[] schedules, int currentOffset) {
      ArrayList<TimelineSlot> slots = buildTimeline(schedules);
      TimelineSlot[] currentSlots = slotsContaining(slots, currentOffset);
      return currentSlots.length == 0 ? null : currentSlots[currentSlots.length - 1];
   }

   /**
    * Builds one slot per instruction, laying each recipe's steps back to back from its start
    * offset, then sorts all slots with ORDER.
    */
   public static ArrayList<TimelineSlot> buildTimeline(CookingSchedule[] recipes) {
      int total = maxRecipeDuration(recipes);
      ArrayList<TimelineSlot> slots = new ArrayList();

      for(int recipeNo = 0; recipeNo < recipes.length; ++recipeNo) {
         CookingSchedule cr = recipes[recipeNo];
         // The start is total - ne and the steps add up to the recipe's instruction total, so each
         // recipe ends at total plus its ending offset. For example, with total 600, a 300-unit
         // recipe with ending offset -100 starts at 200 and ends at 500.
         int ne = recipeStartOffset(cr);
         List<? extends Instruction> ins = cr.getRecipe().getInstructions();

         // all recipes are aligned so that the longest one starts at 0
         int t = total - ne;
         for(int insNo = 0; insNo < ins.size(); ++insNo) {
            Instruction i = ins.get(insNo);
            TimelineSlot slot = new TimelineSlot();
            slot.instruction = i;
            slot.startAt = t;
            slot.duration = i.getDuration();
            slot.type = i.getType();
            slot.recipeNo = recipeNo;
            slot.insNo = insNo;
            slots.add(slot);
            // Each step starts where the previous one ended, so a zero-duration step shares its
            // start with the step after it.
            t += i.getDuration();
         }
      }

      // Collections.sort is stable, so steps of one recipe that share a start keep their
      // instruction order.
      Collections.sort(slots, TimelineSlot.ORDER);
      return slots;
   }

   /**
    * Splits the timeline at sorted, distinct boundaries into consecutive windows and adds each
    * slot to every window it covers. No boundaries give no windows.
    */
   private static TimelineWindow[] buildWindows(Integer[] boundaries, ArrayList<TimelineSlot> slots) {
      // n sorted boundaries give n - 1 windows, and window i spans from boundary i to boundary i +
      // 1.
      TimelineWindow[] result = new TimelineWindow[Math.max(boundaries.length - 1, 0)];

      int i;
      for(i = 0; i < result.length; ++i) {
         result[i] = new TimelineWindow(boundaries[i], boundaries[i + 1] - boundaries[i]);
      }

      for(i = 0; i < slots.size(); ++i) {
         TimelineSlot ts = slots.get(i);
         // When the boundaries are the slots' own starts and ends, as in classifyWindows, these
         // searches hit exact indexes. For example, with boundaries [0, 60, 120], a slot from 0
         // lasting 120 yields 0 and 2 and joins windows 0 and 1.
         int startIx = Arrays.binarySearch(boundaries, ts.startAt);
         int endIx = Arrays.binarySearch(boundaries, ts.startAt + ts.duration);

         // A zero-duration slot gets equal indexes and joins no window.
         for(int dd = startIx; dd < endIx; ++dd) {
            result[dd].slots.add(ts);
         }
      }

      return result;
   }

   /**
    * Returns the windows between consecutive slot boundaries, each typed from the slots covering
    * it. A window in a gap between slots holds no slots and gets type 0.
    */
   public static TimelineWindow[] classifyWindows(CookingSchedule[] recipes) {
      ArrayList<TimelineSlot> slots = buildTimeline(recipes);
      // The TreeSet sorts the boundaries and drops duplicates, which the binary searches in
      // buildWindows rely on.
      TreeSet<Integer> bp = new TreeSet();
      Iterator slotIterator = slots.iterator();

      while(slotIterator.hasNext()) {
         TimelineSlot ts = (TimelineSlot)slotIterator.next();
         bp.add(ts.startAt);
         bp.add(ts.startAt + ts.duration);
      }

      TimelineWindow[] windows = buildWindows(bp.toArray(EMPTY_INTEGERS), slots);

      for(int i = 0; i < windows.length; ++i) {
         int busyCount = 0;
         int waitCount = 0;
         Iterator windowIterator = windows[i].slots.iterator();

         while(windowIterator.hasNext()) {
            TimelineSlot slot = (TimelineSlot)windowIterator.next();
            if (slot.type == 1) {
               ++busyCount;
            }

            if (slot.type == 2) {
               ++waitCount;
            }
         }

         // any busy slot makes the window busy; one or two type 2 slots make it type 2
         if (busyCount > 0) {
            windows[i].type = 1;
         } else if (waitCount > 0 && waitCount < 3) {
            windows[i].type = 2;
         } else {
            // A window with no type 1 slot and either no type 2 slots or three or more gets type
            // 0.
            windows[i].type = 0;
         }
      }

      return windows;
   }

   /**
    * Maps fraction onto 0 to 1 across the range. In a rising range it is 0 before startAt and 1
    * past endAt, so start 0.2, end 0.6 and fraction 0.3 give 0.25.
    */
   public static double rampPercentage(double fraction, double startAt, double endAt) {
      double result = 0.0;
      if (startAt > endAt) {
         if (!(fraction > startAt)) {
            // In a reversed range the result is 1 below endAt, 0 above startAt and falls in
            // between, so start 0.8, end 0.2 and fraction 0.5 give 0.5.
            result = fraction < endAt ? 1.0 : (startAt - fraction) / (startAt - endAt);
         }
      } else if (!(fraction < startAt)) {
         result = fraction > endAt ? 1.0 : (fraction - startAt) / (endAt - startAt);
      }

      return result;
   }

   /**
    * Clamps fraction to 0 to 1 and blends from v1 to v2, so fraction 0.25 between 10 and 20 gives
    * 12.5. Below 0 it gives v1 and above 1 it gives v2.
    */
   public static double linearInterpolation(double fraction, double v1, double v2) {
      if (!(fraction < 0.0)) {
         if (fraction > 1.0) {
            v1 = v2;
         } else {
            v1 += (v2 - v1) * fraction;
         }
      }

      return v1;
   }

   /**
    * Describes the call stack as short class and method names joined by " <- ", innermost first,
    * skipping the first four frames of the trace.
    */
   public static String callerChain() {
      StringBuilder chain = new StringBuilder();
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();

      for(int i = 4; i < stack.length; ++i) {
         StackTraceElement el = stack[i];
         chain.append(i == 4 ? "" : " <- ");
         String className = el.getClassName();
         // Cuts at the last dot or dollar sign so that package and outer-class prefixes drop:
         // "a.b.Outer$Inner" becomes "Inner".
         int classNameIx = Math.max(className.lastIndexOf("."), className.lastIndexOf("$"));
         if (classNameIx != -1) {
            className = className.substring(classNameIx + 1);
         }

         chain.append(className).append(".").append(el.getMethodName()).append("() ");
      }

      return chain.toString();
   }

   /**
    * Writes the whole part directly followed by FractionUtil's fraction text and treats "-" from
    * it as no fraction. A null quantity, or a zero whole part with no fraction, gives "0".
    */
   public static String formatQuantity(Float quantity) {
      if (quantity == null) {
         return "0";
      } else {
         StringBuilder sb = new StringBuilder();
         int wholeNumbers = (int)Math.floor((double)quantity);
         String fraction = FractionUtil.fractionString(quantity);
         if (wholeNumbers == 0 && fraction.equals("-")) {
            return "0";
         } else {
            if (wholeNumbers != 0) {
               sb.append(wholeNumbers);
            }

            if (!fraction.equals("-")) {
               sb.append(fraction);
            }

            return sb.toString();
         }
      }
   }

   /**
    * Formats each value with two decimals inside brackets, so 1.5 and 2 give "[1.50, 2.00]".
    * String.format uses the default locale, so the decimal mark can differ.
    */
   public static String formatDoubles(double[] values) {
      StringBuilder sb = new StringBuilder();
      sb.append("[");

      for(int i = 0; i < values.length; ++i) {
         double value = values[i];
         sb.append(i == 0 ? "" : ", ");
         sb.append(String.format("%.2f", value));
      }

      sb.append("]");
      return sb.toString();
   }

   /**
    * Puts prefix before the first item and separator before every other item and again before the
    * closing bracket. Items a and b with separator "," and an empty prefix give "[a,b,]", and an
    * empty collection gives "[" + separator + "]".
    */
   public static String joinCollection(Collection<?> items, String separator, String prefix) {
      StringBuilder sb = new StringBuilder("[");
      int count = 0;
      Iterator<?> iterator = items.iterator();

      while(iterator.hasNext()) {
         sb.append(count == 0 ? prefix : separator).append(iterator.next());
         ++count;
      }

      sb.append(separator).append("]");
      return sb.toString();
   }

   /**
    * Returns today's midnight in the default time zone and locale, moved forward by offset
    * seconds.
    */
   public static Calendar calendarAtOffset(int offset) {
      Locale locale = Locale.getDefault();
      Calendar calendar = Calendar.getInstance(locale);
      // Milliseconds keep their current value.
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      // The long literal makes the multiplication 64-bit, so large offsets do not overflow int.
      calendar.setTimeInMillis(calendar.getTime().getTime() + offset * 1000L);
      return calendar;
   }

   /**
    * Adds up the hour, minute and second fields as seconds since midnight, so 01:02:03 gives 3723;
    * null gives 0.
    */
   public static int secondsOfDay(Calendar calendar) {
      if (calendar == null) {
         return 0;
      } else {
         int d = 0;
         d += calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
         d += calendar.get(Calendar.MINUTE) * 60;
         d += calendar.get(Calendar.SECOND);
         return d;
      }
   }

   /**
    * Total step time minus the ending offset; buildTimeline starts the recipe this far before the
    * value of maxRecipeDuration.
    */
   public static int recipeStartOffset(CookingSchedule cr) {
      return -cr.getEndingOffsetSeconds() + totalDuration(cr.getRecipe().getInstructions());
   }

   /**
    * Sums instruction durations in the loop header; an empty list gives 0.
    */
   public static int totalDuration(List<? extends Instruction> ins) {
      int total = 0;

      Instruction instruction;
      for(Iterator iterator = ins.iterator(); iterator.hasNext(); total += instruction.getDuration()) {
         instruction = (Instruction)iterator.next();
      }

      return total;
   }

   /**
    * Returns the shortest instruction duration across all schedules, or -1 when none has
    * instructions, with -1 also marking that no minimum is set yet.
    */
   public static int minInstructionDuration(CookingSchedule[] recipes) {
      int min = -1;
      CookingSchedule[] all = recipes;
      int count = recipes.length;

      for(int index = 0; index < count; ++index) {
         CookingSchedule cr = all[index];
         Iterator iterator = cr.getRecipe().getInstructions().iterator();

         while(iterator.hasNext()) {
            Instruction ins = (Instruction)iterator.next();
            if (min == -1 || ins.getDuration() < min) {
               min = ins.getDuration();
            }
         }
      }

      return min;
   }

   /**
    * Returns the largest recipeStartOffset across the schedules, which buildTimeline uses as the
    * common reference. Because it starts at 0, the result is never negative and an empty array
    * gives 0.
    */
   public static int maxRecipeDuration(CookingSchedule[] recipes) {
      int total = 0;
      CookingSchedule[] all = recipes;
      int count = recipes.length;

      for(int index = 0; index < count; ++index) {
         CookingSchedule cr = all[index];
         int instructionsDuration = totalDuration(cr.getRecipe().getInstructions());
         int dd = -cr.getEndingOffsetSeconds() + instructionsDuration;
         total = total < dd ? dd : total;
      }

      return total;
   }

   /**
    * Reads the whole file into memory, and the finally block closes the file even when reading
    * fails.
    */
   public static byte[] readFileBytes(File file) throws IOException {
      RandomAccessFile f = new RandomAccessFile(file, "r");

      byte[] result;
      try {
         long longlength = f.length();
         int length = (int)longlength;
         // The cast drops high bits for sizes of 2^31 bytes or more, so a changed value marks a
         // file too large for one array.
         if ((long)length != longlength) {
            throw new IOException("File size >= 2 GB");
         }

         byte[] data = new byte[length];
         // readFully keeps reading until the array is full and throws EOFException if the file
         // ends early.
         f.readFully(data);
         result = data;
      } finally {
         f.close();
      }

      return result;
   }

   /**
    * True when both are null or a.equals(b) holds; false when exactly one is null.
    */
   public static boolean equalsNullSafe(Object a, Object b) {
      return a == null && b == null ? true : (a != null && b != null ? a.equals(b) : false);
   }

   public static int unboxOrZero(Integer a) {
      return a != null ? a : 0;
   }

   /**
    * Folds the high 32 bits into the low ones, the same formula as Long.hashCode; null gives 0.
    */
   public static int longHash(Long a) {
      return a != null ? (int)(a ^ a >>> 32) : 0;
   }

   /**
    * Float.floatToIntBits collapses all NaN values to one bit pattern; null gives 0.
    */
   public static int floatBits(Float a) {
      return a != null ? Float.floatToIntBits(a) : 0;
   }

   public static int hashOrZero(Object a) {
      return a != null ? a.hashCode() : 0;
   }
}
