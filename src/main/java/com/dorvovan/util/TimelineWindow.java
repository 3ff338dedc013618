/*
 * A span between adjacent slot boundaries, holding the set of slots that cover it.
 */
package com.dorvovan.util;

import java.util.HashSet;

public final class TimelineWindow extends TimelineSlot {
   public HashSet<TimelineSlot> slots = new HashSet();

   public TimelineWindow(int startAt, int duration) {
      this.startAt = startAt;
      this.duration = duration;
   }
}
