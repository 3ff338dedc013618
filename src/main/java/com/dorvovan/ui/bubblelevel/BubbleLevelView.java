/*
 * Animates and draws a round bubble level. onSizeChanged derives all geometry from the smaller
 * side of the view, centers the bubble and starts the frame loop. Each run moves the bubble toward
 * the normalized target xOffset/yOffset, calls invalidate, and reposts itself about every 16 ms
 * until stopped. onDraw paints the level oval, the marker lines, the bubble and, in debug mode,
 * the displayed X and Y readings. The frame loop cannot start before the view has been sized, and
 * run and the geometry update both lock on the view.
 */
package com.dorvovan.ui.bubblelevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.util.Logger;

import java.text.DecimalFormat;

/**
 * Draws a round level whose bubble eases toward xOffset/yOffset. The view is its own frame task,
 * posted to its own Handler.
 */
public class BubbleLevelView extends View implements Runnable {
    /**
     * Sine of 45 degrees, about 0.7071.
     */
    public static final double MAX_SINE = Math.sin(Math.PI / 4);
    public Drawable bubbleDrawable;
    public Drawable markerLinesDrawable;
    /**
     * When true, run does not repost itself; setStopped also forces it true while the view has no
     * size.
     */
    public boolean stopped;
    /**
     * displayedX and displayedY are printed only in debug mode, with X on the right label and Y on
     * the left.
     */
    public float displayedX;
    public float displayedY;
    public StateListener stateListener;
    /**
     * When true, the level oval uses the active color and the bubble is not drawn.
     */
    public boolean levelState;
    public Drawable debugBackground;
    public float absXAngle;
    public float absYAngle;
    /**
     * Set once the geometry is computed; setStopped will not start the frame loop before then.
     */
    private boolean sized;
    private int centerX;
    private int centerY;
    private int bubbleWidth;
    private int bubbleHeight;
    private int bubbleRadiusX;
    private int bubbleRadiusY;
    private int markerLength;
    private int viewWidth;
    private int viewHeight;
    private int boundsTop;
    private int boundsLeft;
    private int boundsRight;
    private int boundsBottom;
    private int levelWidth;
    private int levelHeight;
    private int travelWidth;
    private int travelHeight;
    private int markerThickness;
    private int markerPadding;
    private int borderWidth;
    private int labelHeight;
    private int labelWidth;
    private int labelTextHeight;
    private int displayPadding;
    private long lastFrameTime;
    private int labelBaselineY;
    private int labelTop;
    private double normalizedX;
    private double normalizedY;
    private double accelerationX;
    private double accelerationY;
    private double bubbleX;
    private double bubbleY;
    /**
     * Speed factor in pixels per second per normalized unit of distance; it equals the level
     * width.
     */
    private double pixelsPerUnit;
    private DecimalFormat valueFormat;
    private Paint activePaint;
    private Paint inactivePaint;
    private Paint pressedPaint;
    private Paint markerPaint;
    private RectF levelRect = new RectF();
    private Rect labelRect = new Rect();
    private Rect bubbleRect = new Rect();
    private Handler handler;
    private Paint debugPaint;
    private long frameTime;
    private double elapsedSeconds;
    private int levelDiameter;
    public LevelTouchListener touchListener;
    public double squareScale;
    public double offsetLength;
    public double offsetAngle;
    /**
     * Target bubble position in normalized units: 0 is the level center, and 1 or -1 puts the
     * bubble center half the travel width or height from the center.
     */
    public double xOffset;
    public double yOffset;

    public BubbleLevelView(Context context) {
        super(context);

        // new Handler() binds to the constructing thread's Looper, so run executes on that thread.
        init(context, new Handler());
    }

    public BubbleLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, new Handler());
    }

    private void init(Context context, Handler handler) {
        this.handler = handler;

        // Load Android resources
        bubbleDrawable = context.getResources().getDrawable(R.drawable.level_bubble);
        markerLinesDrawable = context.getResources().getDrawable(R.drawable.level_marker_lines);
        debugBackground = context.getResources().getDrawable(R.drawable.level_debug_info_bg);

        // Initialize the level
        valueFormat = new DecimalFormat("00.0");

        // Paint level background in various states: inactive, active and pressed
        activePaint = new Paint();
        activePaint.setColor(context.getResources().getColor(R.color.level_bg_active));
        activePaint.setAntiAlias(true);

        inactivePaint = new Paint();
        inactivePaint.setColor(context.getResources().getColor(R.color.level_bg_inactive));
        inactivePaint.setAntiAlias(true);

        pressedPaint = new Paint();
        pressedPaint.setColor(context.getResources().getColor(R.color.level_bg_pressed));
        pressedPaint.setAntiAlias(true);

        markerPaint = new Paint();
        markerPaint.setColor(context.getResources().getColor(R.color.marker_lines));
        markerPaint.setAntiAlias(true);

        debugPaint = new Paint();
        debugPaint.setColor(context.getResources().getColor(R.color.debug_red));
        debugPaint.setAntiAlias(true);
        debugPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.debug_text_size));
        debugPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        debugPaint.setTextAlign(Paint.Align.CENTER);
        debugPaint.setStyle(Paint.Style.STROKE);

        Rect bounds = new Rect();
        // Measures the sample reading in the debug paint; its size sets both label height fields
        // and the label width.
        debugPaint.getTextBounds("00.0", 0, "00.0".length(), bounds);
        labelHeight = bounds.height();

        labelTextHeight = bounds.height();
        labelWidth = bounds.width();

        borderWidth = context.getResources().getDimensionPixelSize(R.dimen.level_border_width);
        markerThickness = context.getResources().getDimensionPixelSize(R.dimen.marker_thickness);
        markerPadding = context.getResources().getDimensionPixelSize(R.dimen.marker_padding);
        displayPadding = context.getResources().getDimensionPixelSize(R.dimen.display_padding);

        // The view starts stopped and unsized, and onSizeChanged starts the frame loop.
        stopped = true;
        sized = false;
    }

    @Override
    public void run() {
        // Calculate time elapsed between initiation of this run call and the previous one
        frameTime = System.currentTimeMillis();
        // The first frame has no previous timestamp, so it only records the time and redraws.
        if (lastFrameTime > 0) {
            elapsedSeconds = (frameTime - lastFrameTime) / 1000.0;

            // Calculate the center of the bubble in normalized values
            normalizedX = (bubbleX * 2 - boundsLeft - boundsRight) / travelWidth;
            normalizedY = (bubbleY * 2 - boundsTop - boundsBottom) / travelHeight;

            // Calculate acceleration
            accelerationX = (xOffset - normalizedX) * pixelsPerUnit;
            accelerationY = (yOffset - normalizedY) * pixelsPerUnit;

            // Adjust the center coordinates based on the calculated acceleration
            bubbleY += accelerationY * elapsedSeconds;
            bubbleX += accelerationX * elapsedSeconds;

            // Move the bubble straight to its target if it leaves the level
            if (Math.sqrt((centerX - bubbleX) * (centerX - bubbleX) + (centerY - bubbleY) * (centerY
                    - bubbleY)) > levelDiameter / 2 - bubbleRadiusX) {
                bubbleX = (xOffset * travelWidth + boundsLeft + boundsRight) / 2;
                bubbleY = (yOffset * travelHeight + boundsTop + boundsBottom) / 2;
            }
        }

        // Remember when the last run was
        lastFrameTime = frameTime;

        // Redraw, then schedule the next frame while not stopped
        synchronized (this) {
            invalidate();
        }

        // Dropping any queued copy keeps one frame pending even if setStopped also posted one.
        handler.removeCallbacks(this);
        if (!stopped) {
            // Aims for a 16 ms period measured from the start of this frame; if the frame took
            // longer, the delay is negative and Handler runs the next frame without waiting.
            handler.postDelayed(this, 16 + lastFrameTime - System.currentTimeMillis());
        }
    }

    public final void setStopped(boolean stop) {
        // An unsized view stays stopped whatever is passed.
        stopped = !sized || stop;

        if (!stopped) {
            handler.postDelayed(this, 16);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!isInEditMode()) {
            Logger.log("BubbleLevelView", "onSizeChanged " + oldw + "x" + oldh + " -> " + w + "x" + h);
        }
        sized = false;

        viewWidth = w;
        viewHeight = h;
        // Works out to the smaller of width and height, so the level is a circle that fits the
        // short side.
        levelDiameter = Math.min(Math.min(h, w), Math.max(h, w));
        if (!isInEditMode()) {
            Logger.log(this, "setSize", w, h, levelDiameter);
        }

        if (sized) {
            return;
        }
        synchronized (this) {
            // Calculate bounds, which include our bubble
            labelBaselineY = viewHeight - labelHeight;
            labelTop = labelBaselineY - labelHeight;
            // For a 400x600 view: center (200,300), bounds 0..400 by 100..500, bubble radius
            // (int)(400*0.32/2) = 64, and marker length 68.
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            levelWidth = levelDiameter;
            levelHeight = levelDiameter;
            pixelsPerUnit = levelWidth * 1.0f;
            boundsLeft = centerX - (levelWidth / 2);
            boundsRight = centerX + (levelWidth / 2);
            boundsTop = centerY - (levelHeight / 2);
            boundsBottom = centerY + (levelHeight / 2);
            bubbleRadiusX = (int) (levelWidth * 0.32 / 2);
            // Equals bubbleRadiusX, so the bubble is round.
            bubbleRadiusY = (int) (3 * bubbleRadiusX / 3.0);
            bubbleWidth = 2 * bubbleRadiusX;
            bubbleHeight = 2 * bubbleRadiusY;
            labelRect.set(centerX - (labelWidth / 2) - displayPadding,
                          labelTop - (2 * displayPadding) - labelTextHeight - labelHeight / 2,
                          centerX + (labelWidth / 2) + displayPadding,
                          labelTop - labelHeight / 2);
            markerLength = (int) (levelWidth * 0.34 / 2);

            // Calculate travel bounds
            travelWidth = levelWidth - bubbleWidth - (2 * borderWidth);
            travelHeight = levelHeight - bubbleHeight - (2 * borderWidth);

            // Set the level bounds, then inset them using the bubble radii
            levelRect.set(boundsLeft, boundsTop, boundsRight, boundsBottom);
            // Insetting by the bubble radii shrinks the drawn oval; in the 400 px example it
            // becomes 64..336, which is 272 px wide.
            levelRect.inset(bubbleRadiusX, bubbleRadiusY);

            // Set the bounds for the level lines drawable
            markerLinesDrawable.setBounds(centerX - markerLength - markerThickness,
                                          centerY - markerLength - markerThickness,
                                          centerX + markerLength + markerThickness,
                                          centerY + markerLength + markerThickness);

            // Position the bubble in the center
            bubbleX = (boundsRight + boundsLeft) / 2.0;
            bubbleY = (boundsBottom + boundsTop) / 2.0;

            // Marks the geometry ready before calling setStopped, which needs sized to be true to
            // start the frame loop.
            if (!sized) {
                sized = true;
                setStopped(false);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // Bubble bounds follow the animated center, truncated to whole pixels.
        bubbleRect.set((int) (bubbleX - bubbleRadiusX),
                       (int) (bubbleY - bubbleRadiusY),
                       (int) (bubbleX + bubbleRadiusX),
                       (int) (bubbleY + bubbleRadiusY));

        // The pressed state takes precedence over levelState for the background color.
        if (isPressed()) {
            canvas.drawOval(levelRect, pressedPaint);
        } else if (levelState) {
            canvas.drawOval(levelRect, activePaint);
        } else {
            canvas.drawOval(levelRect, inactivePaint);
        }

        markerLinesDrawable.draw(canvas);
        // Four axis lines run from markerPadding inside each edge of the bounds to markerLength
        // from the center, leaving a gap in the middle.
        canvas.drawLine(boundsLeft + markerPadding,
                        centerY,
                        centerX - markerLength,
                        centerY,
                        markerPaint);
        canvas.drawLine(centerX + markerLength,
                        centerY,
                        boundsRight - markerPadding,
                        centerY,
                        markerPaint);
        canvas.drawLine(centerX,
                        boundsTop + markerPadding,
                        centerX,
                        centerY - markerLength,
                        markerPaint);
        canvas.drawLine(centerX,
                        centerY + markerLength,
                        centerX,
                        boundsBottom - markerPadding,
                        markerPaint);

        // The bubble is hidden while levelState is true.
        if (!levelState) {
            bubbleDrawable.setBounds(bubbleRect);
            bubbleDrawable.draw(canvas);
        }

        if (!isInEditMode() && Config.isDebugMode()) {
            // Debugging
            Rect border = new Rect();
            border.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(border, debugPaint);

            // Draw axis labels
            debugBackground.setBounds(labelRect.left - labelRect.width() / 2,
                                      labelRect.top,
                                      labelRect.right - labelRect.width() / 2,
                                      labelRect.bottom);
            debugBackground.draw(canvas);

            debugBackground.setBounds(labelRect.left + labelRect.width() / 2,
                                      labelRect.top,
                                      labelRect.right + labelRect.width() / 2,
                                      labelRect.bottom);
            debugBackground.draw(canvas);

            // Text is center-aligned, with its baseline half the text height below the rect's
            // center, so each reading sits vertically centered in its background.
            canvas.drawText(valueFormat.format(displayedY),
                            centerX - labelRect.width() / 2,
                            labelRect.centerY() + labelTextHeight / 2,
                            debugPaint);
            canvas.drawText(valueFormat.format(displayedX),
                            centerX + labelRect.width() / 2,
                            labelRect.centerY() + labelTextHeight / 2,
                            debugPaint);
        }

        canvas.restore();
    }
}
