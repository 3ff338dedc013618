/*
 * Layout parameters with a weight defaulting to 1 and two package-visible extra sizes starting at
 * zero; both constructors just delegate.
 */
package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
   public float weight = 1.0F;
   float extraWidth;
   float extraHeight;

   public WeightedLayoutParams(int width, int height) {
      super(width, height);
   }

   public WeightedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
