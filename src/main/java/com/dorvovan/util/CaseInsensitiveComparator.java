/*
 * Orders strings ignoring case, with null before any string and the same reference equal; a
 * non-String argument fails the cast.
 */
package com.dorvovan.util;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      String s1 = (String)o1;
      String s2 = (String)o2;
      if (s1 == s2) {
         return 0;
      } else if (s1 == null) {
         return -1;
      } else {
         return s2 == null ? 1 : s1.compareToIgnoreCase(s2);
      }
   }
}
