/*
 * Sizes a linear layout as a square no larger than a dimension resource and no larger than the
 * space the parent offers, and gives it an InnerCircleDrawable background. Every constructor runs
 * setup, so the size cap and the background are in place before the first measure pass.
 */
package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorvovan.android.R;

/**
 * A square layout, capped at the inner circle's maximum size, with an
 * InnerCircleDrawable as its background.
 */
public class ActionBanner extends LinearLayout {
        
    /** The maximum size of the inner circle */
    private int maxCircleSize;

    public ActionBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    public ActionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ActionBanner(Context context) {
        super(context);
        setup(context);
    }
    
    /**
     * The cap is read once, in pixels, so later resource changes are not picked up by an existing
     * view.
     */
    private void setup(Context context) {
        maxCircleSize = context.getResources().getDimensionPixelSize(R.dimen.home_inner_circle_max_size);
        setBackgroundDrawable(new InnerCircleDrawable(context));
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
        // Only the sizes of the specs are used, as upper bounds; their modes are ignored, so a
        // spec with size 0 yields a 0 by 0 view.
        final int inWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int inHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth = this.maxCircleSize;
        int measuredHeight = this.maxCircleSize;
        measuredWidth = Math.min(measuredWidth, inWidthSize);
        measuredHeight = Math.min(measuredHeight, inHeightSize);

        // Make the view a square based on the smallest measured dimension
        if (measuredWidth > measuredHeight) {
            measuredWidth = measuredHeight;
        } else {
            measuredHeight = measuredWidth;
        }
            
        // Children are measured against AT_MOST specs of the square size, and the
        // setMeasuredDimension call after it replaces whatever size super recorded, so the view is
        // always exactly the square.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST), 
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        );

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
