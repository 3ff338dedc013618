/*
 * Custom view that draws one dashed stroke along its top edge or its left edge, whichever side is
 * longer. Every constructor calls initialize, which builds the paint, path and dash effect once.
 * onDraw reuses those objects and only rebuilds the path from the measured size on each draw.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovan.android.R;

public class DashedLineView extends View {

    private PathEffect dashEffect;
    private float dashLength;

    private Path path;
    private Paint paint;

    public DashedLineView(Context context) {
        super(context);
        initialize(context);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        dashLength = context.getResources().getDimensionPixelSize(R.dimen.capture_photo_dash_length);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color.receipt_capture_inner_bar_preview));
        // The stroke is 4 dp converted to pixels by the screen density, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getContext().getResources().getDisplayMetrics().density);

        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        path = new Path();
        // The pattern is a dash of dashLength pixels followed by a gap of half that length, e.g.
        // 12 px dashes with 6 px gaps.
        dashEffect = new DashPathEffect(
            new float[]{ dashLength, dashLength / 2 },
            0
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setPathEffect(dashEffect);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // The path is reset first so segments from earlier draws don't pile up.
        path.reset();
        // A square view (height equal to width) falls to the horizontal branch.
        if (height > width) {
            // draw a vertical line
            path.moveTo(0, 0);
            path.lineTo(0, height);
            canvas.drawPath(path, paint);

        } else {
            // by default, draw a horz line
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            canvas.drawPath(path, paint);
        }
    }
}
