/*
 * Draws a meal plan's cooking instructions as a timeline of side-by-side recipe columns that the
 * user can zoom and pan, with time guides, a current-time line, an optional instruction card and a
 * strip of recipe colour bars. recalculateLayout builds a CookingTimeline that holds the zoom and
 * offsets. onDraw, onTouchEvent, clampToBounds and the animation fields all read and write it
 * through saveState and restoreState arrays, read here as zoom, left offset and top offset. The
 * layout needs a view size, so it is first built from onSizeChanged, and most methods assume
 * cookLayout and mealPlan are set. Dragging and pinching move the offsets directly, releasing
 * animates the map back into bounds, and tracking mode follows the clock through AutoScroller
 * while it keeps the screen on.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipeInstruction;
import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.ui.control.CookingMapOverlay;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineSlot;
import com.dorvovan.util.TimelineUtils;
import com.dorvovan.util.TimelineWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>Display a timeline of cooking activities for meal recipes.</p>
 */
public class CookingMapView extends View {

    static final String TAG = CookingMapView.class.getSimpleName();
    
    /**
     * Debug stroke paints, static so every instance shares them and configures them once in the
     * static block; every use of them sits inside a Config.isDebugMode() branch.
     */
    private static final Paint dashedPaint;
    private static final Paint greenPaint;
    private static final Paint bluePaint;
    private static final Paint grayPaint;
    static {
        dashedPaint = new Paint();
        dashedPaint.setStyle(Style.STROKE);
        // The dash pattern draws 10 units and skips 20, starting at phase 0.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{10,20}, 0));
        dashedPaint.setColor(Color.rgb(200, 0, 0));
        greenPaint = new Paint();
        greenPaint.setStyle(Style.STROKE);
        greenPaint.setColor(Color.rgb(0, 200, 0));
        bluePaint = new Paint();
        bluePaint.setStyle(Style.STROKE);
        bluePaint.setColor(Color.rgb(0, 0, 200));
        grayPaint = new Paint();
        grayPaint.setStyle(Style.STROKE);
        grayPaint.setColor(Color.rgb(200, 200, 200));
    }
    /**
     * Red text paint for the diagnostic lines onDraw writes near the top centre in debug mode.
     */
    private static final TextPaint redTextPaint;
    static {
        redTextPaint = new TextPaint();
        redTextPaint.setColor(Color.RED);
    }
    
    /**
     * Shared grey tones: lightGrayColor fills the whole view, mediumGrayColor is the full-strength
     * guide line colour, paleGrayColor backs the recipe bar strip, darkGrayColor outlines headers,
     * and silverColor and offWhiteColor fill time windows of types 1 and 2.
     */
    public static final int lightGrayColor = Color.rgb(0xeb, 0xeb, 0xeb);
    public static final int mediumGrayColor = Color.rgb(0xc8, 0xc8, 0xc8);
    public static final int paleGrayColor = Color.rgb(0xf2, 0xf2, 0xf2);
    public static final int darkGrayColor = Color.rgb(0x88, 0x88, 0x88);
    public static final int silverColor = Color.rgb(0xd7, 0xd7, 0xd7);
    public static final int offWhiteColor = Color.rgb(0xe1, 0xe1, 0xe1);
    
    /**
     * Source of the chosen dishes; when it is null or empty, onDraw paints only the background and
     * returns.
     */
    protected CBMealPlan mealPlan;
    /**
     * Geometry and view state of the map (zoom, offsets, slot widths, timeline length).
     * recalculateLayout replaces it as a whole; it is null until the first layout with a non-empty
     * plan, and onTouchEvent swallows events while it is null.
     */
    CookingTimeline cookLayout;
    /**
     * Instruction shown on the card. While it is non-null, onDraw draws the card, onTouchEvent
     * hit-tests its buttons and drawHeaders pins this column's header below the nav strip. The two
     * neighbour fields below are filled by setOverlayIns.
     */
    TimelineSlot overlayInstruction;
    private TimelineSlot overlayPrevInstruction;
    private TimelineSlot overlayNextInstruction;
    /**
     * Holds the card's metrics, paints and arrow drawables, plus the hit rectangles that onDraw
     * writes and onTouchEvent reads.
     */
    private CookingMapOverlay overlayView;
    /**
     * Run by notifyStateChanged after tracking starts or stops and after the card moves to another
     * instruction.
     */
    private Runnable updateStateListener;

    /**
     * Field initializers run after the View constructor has stored the context, so getContext() is
     * usable here. This is the height of the recipe bar strip at the top; headers and the card
     * backdrop are kept below it.
     */
    public final float navMarkerHeight = getContext().getResources().getDimension(
            R.dimen.cooking_map_nav_marker_height);

    /**
     * Fraction of slotWidth used as the height of the header band above each column's first
     * instruction; scaled by unitScale, it is also the gap between the nav strip and the card
     * backdrop.
     */
    public final float marginFraction = 0.0825f;
    
    /**
     * Candidate guide spacings, longest first, in the same units as secondsOfDay: 3600, 1800, 900,
     * 300 and 60. drawTimeline walks them in this order and takes the first that fits, so the
     * descending order must be kept.
     */
    public static final int[] timeSteps = new int[] { 
        60 * 60, 
        60 * 30, 
        60 * 15, 
        60 * 5, 
        60 
        };

    /**
     * Drawables for the current-time line and the background behind its time label, loaded once
     * per instance and re-bounded on every frame.
     */
    private final Drawable timeLineDrawable = getContext().getResources().getDrawable(
            R.drawable.cook_map_current_time_line);

    private final Drawable timeMarkerDrawable = getContext().getResources().getDrawable(
            R.drawable.cook_map_current_time_marker);

    private NinePatchDrawable shadowDrawable = (NinePatchDrawable) 
            getContext().getResources().getDrawable(R.drawable.cook_card_shadow);
    
    /**
     * guideLinePaint and guideLabelPaint get a new colour on every guide line in drawTimeline,
     * while guideTextPaint draws the current-time label in onDraw.
     */
    private final Paint guideLinePaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final TextPaint guideTextPaint = new TextPaint();
    private final TextPaint guideLabelPaint = new TextPaint();

    private final TextPaint timelineTextPaint = new TextPaint();
    private final Paint recipeFillPaint = new Paint();
    private final Paint headerFillPaint = new Paint();
    public final TextPaint headerTextPaint = new TextPaint();
    private final Paint activeFillPaint = new Paint();
    private final Paint headerBorderPaint = new Paint();
    
    private final Paint overlayBackgroundPaint = new Paint();
    private final TextPaint instructionTextPaint = new TextPaint();
    
    /**
     * When true the map is a static overview. The layout fits the view height without zoom, touch
     * goes to View, guide labels, the current-time line and recipe bars are skipped, and
     * instruction text is drawn only in debug mode.
     */
    private boolean summaryMode = false;
    /**
     * Lets the first onSizeChanged build the layout and later ones only re-centre it.
     */
    private boolean sizedOnce = false;
    
    /**
     * StaticLayouts of instruction text keyed by instruction id. drawInstructions builds them
     * lazily and only recalculateLayout clears them, so a cached layout keeps the text size and
     * width it was built with until then.
     */
    private HashMap<Long, StaticLayout> layoutCache = new HashMap<Long, StaticLayout>();
    
    /**
     * Projector used by the one-argument animateTo, shared by all instances.
     */
    private static final MapProjector defaultAnimation = new DampedPathInterpolator();
    /**
     * True between startTracking and stopTracking; onSizeChanged scrolls back to the current time
     * while it is set.
     */
    boolean tracking = false;

    /**
     * State arrays at the start and end of the running animation, handed to the projector on every
     * frame.
     */
    private double[] animStart;

    private double[] animTarget;

    /**
     * Wall-clock start of the running animation; -1 means no animation, and onDraw checks this on
     * every frame.
     */
    private long animStartMillis = -1;

    /**
     * Length of the running animation in milliseconds, or -1 when none runs.
     */
    private long animDuration = -1;

    private MapProjector animCallback;

    /**
     * Projector for the short snap-back animation that runs after a drag or pinch is released out
     * of bounds.
     */
    final MapProjector followListener = new CookingMapProjector(this);

    /**
     * Runnable posted on the view's handler by startTracking and removed again by stopTracking.
     */
    AutoScroller followRunnable;

    /**
     * Sees each event before the manual pan and pinch code; when it consumes an event,
     * onTouchEvent returns without panning.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new MapGestureListener(this));
    
    /**
     * Package-private flag. When set, the next ACTION_UP is swallowed and the flag cleared, so no
     * bounds snap-back runs for that release.
     */
    boolean suppressTapUp = false;

    /**
     * Layout-space points under the first and second finger at touch-down, which anchor pan and
     * pinch; the touchDown fields hold the matching raw pixel positions used to measure drag
     * distance.
     */
    private double areaDownX;
    private double areaDownY;
    private double areaDownX2;
    private double areaDownY2;
    private double touchDownX2;
    private double touchDownY;
    private double touchDownX;
    private double touchDownY2;

    TapHandler tapHandler;

    public CookingMapView(Context context) {
        super(context);
        initViews();
    }

    public CookingMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    /**
     * Stores the plan without building a layout; cookLayout is first created when onSizeChanged
     * fires, because recalculateLayout needs the view's width and height.
     */
    public CookingMapView(Context context, CBMealPlan mealPlan) {
        super(context);
        initViews();
        this.mealPlan = mealPlan;
    }
    
    public CBMealPlan getMealPlan() {
        return this.mealPlan;
    }
    
    // Set up paints and the overlay card
    private void initViews() {
        guideLinePaint.setColor(mediumGrayColor);
        backgroundPaint.setColor(Color.rgb(0xe8, 0xe8, 0xe8));
        timelineTextPaint.setColor(Color.BLACK);
        timelineTextPaint.setTextSize(getContext().getResources().getDimension(
                R.dimen.cooking_map_timeline_text_size));
        guideLabelPaint.setColor(Color.BLACK);
        guideLabelPaint.setTextSize(getContext().getResources().getDimension(
                R.dimen.cooking_map_timeline_guides_text_size));
        guideTextPaint.setTextSize(getContext().getResources().getDimension(
                R.dimen.cooking_map_timeline_guides_text_size));
        activeFillPaint.setColor(Color.RED);
        activeFillPaint.setStyle(Style.FILL);
        headerBorderPaint.setColor(darkGrayColor);
        headerBorderPaint.setStyle(Style.STROKE);
        
        overlayBackgroundPaint.setStyle(Style.FILL);
        
        // The card width is 36dp plus 5dp, the same sum getContentPaddingLeft returns, with each
        // part rounded separately by dpToPx.
        float overlayWidth = dpToPx(5) + dpToPx(36);
        overlayView = new CookingMapOverlay(getContext(), (int) overlayWidth);

    }

    /**
     * Attach new meal plan to cooking map
     */
    public void setMealPlan(CBMealPlan plan) {
        // A non-null plan with no chosen dishes is ignored, and the current plan and layout stay
        // as they are. A null plan is stored but cookLayout is not rebuilt, and onDraw then stops
        // after the background.
        if (plan != null && plan.getChosenDishes().size() == 0) {
            Logger.debug(TAG, "setMealPlan() CBMealPlan contains no chosen dishes!");
            return;
        }

        mealPlan = plan;
        if (mealPlan == null) {
            Logger.debug(this, "Null meal plan");
        }
        else {
            Logger.trace(this, "Meal plan set", plan);
            recalculateLayout();
        }
        // Every plan change ends tracking, which clears the keep-screen-on window flag, so the
        // view's context must be an Activity here.
        stopTracking();
        invalidate();
    }

    /**
     * Recalculates the layout timings from the meal plan
     */
    public final void resetCookLayout() {
        // Needs both mealPlan and cookLayout non-null. It recomputes timings inside the existing
        // layout object instead of building a new one, and it does not clear layoutCache.
        cookLayout.recalculateTimings2(
                mealPlan.getChosenDishes().toArray(new CookingSchedule[0]),
                mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
        invalidate();
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.debug(TAG, "onSizeChanged() current: " + getWidth() + "x" + getHeight() + ", new: " + w + "x" + h + ", old: " + oldw + "x" + oldh
                + "\n called from: " + TimelineUtils.callerChain());
        // The first size change builds the layout, because recalculateLayout reads getWidth and
        // getHeight, which are zero before the view has been laid out.
        if(!sizedOnce) {
            sizedOnce = true;
            recalculateLayout();
        }
        else {
            if(cookLayout != null) {
                // Find out the area point at the old view center
                double newxoff = cookLayout.pixelToOffsetX(oldw * 0.5);
                double newyoff = cookLayout.pixelToOffsetY(oldh * 0.5);
                
                // Recalculate offsets with new view area center
                cookLayout.scaledLeftPadding = CookingTimeline.toScaledOffset(w * 0.5, 
                        newxoff, cookLayout.unitScale);
                cookLayout.scaledTopPadding = CookingTimeline.toScaledStart(h * 0.5, 
                        newyoff, cookLayout.unitScale);
                // Re-centring can push content past an edge, so the state is clamped before it is
                // applied.
                double[] limits = clampToBounds(cookLayout.saveState());
                if(limits != null) {
                    cookLayout.restoreState(limits);
                }
            }
            // In tracking mode the view then scrolls back so the current time is shown again.
            if(tracking && followRunnable != null) {
                followRunnable.scrollToCurrentTime();
            }
        }
        invalidate();
    }

    /**
     * Rebuilds cookLayout from scratch for the current plan and view size. Cached text layouts are
     * dropped first so they are rebuilt at the new geometry, even when the plan turns out to be
     * empty.
     */
    private void recalculateLayout() {
        layoutCache.clear();
        
        if ((mealPlan == null) || mealPlan.getChosenDishes().size() == 0)
            return;
        
        if (Config.isDebugMode()) {
            Logger.debug(TAG, "calculateArea() duration: "
                    + TimelineUtils.maxRecipeDuration(mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES))
                    + " recipes:\n"
                    + TimelineUtils.joinCollection(mealPlan.getChosenDishes(), "\n", "\n"));
        }

        CBMealPlan plan = mealPlan;
        // Obtain screen size
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Display size minus 79dp in each direction, passed to CookingTimeline as the screen size.
        int screenHeight = (int) (metrics.heightPixels - dpToPx(79));
        int screenWidth = (int) (metrics.widthPixels - dpToPx(79));

        // Default margins for cooking area
        float leftPadding = dpToPx(41);
        float rightPadding = dpToPx(38);
        float topPadding = dpToPx(30);
        float bottomPadding = dpToPx(30);
        
        // Sample text sets the height of any instruction
        Rect sampleBounds = new Rect();
        // The height of the bounds of a fixed sample string at the instruction text size stands in
        // for the height of one line of instruction text.
        Paint txt = new Paint();
        txt.setTextSize(getContext().getResources().getDimension(
                R.dimen.cooking_map_instruction_text_size));
        txt.getTextBounds("Sample text", 0, "Sample text".length(), sampleBounds);
        int textHeight = sampleBounds.height();
        
        // Find shortest standard instruction to calculate inactive ratio:
        CookingSchedule[] chosenDishes = plan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);
        int minSpan = TimelineUtils.minInstructionDuration(chosenDishes);
        int maxDuration = TimelineUtils.maxRecipeDuration(chosenDishes);
        // Sizes the timeline so the shortest instruction is one text line tall. Example:
        // textHeight 20, maxDuration 3600 and minSpan 60 give 20 * 3600 / 60 = 1200, which the
        // fixed ratio below turns into about 663.
        double desiredHeight = 1.0 * textHeight * maxDuration / minSpan;
        
        double desiredRatio = 0.55256064690026954177897574123989;
        double cookingAreaHeightForTextSize = desiredHeight * desiredRatio;
        
        // In summary mode, or when that height would be shorter than the view, the timeline uses
        // exactly the view height instead.
        if(summaryMode || cookingAreaHeightForTextSize < getHeight()) {
            cookingAreaHeightForTextSize = getHeight();
        }
        
        // Instantiate new timeline after recipe durations are known
        cookLayout = new CookingTimeline(
                chosenDishes,
                plan.getMealTimeCalendar(TimeZone.getDefault()),
                (int) cookingAreaHeightForTextSize,
                getWidth(),
                screenHeight,
                screenWidth,
                dpToPx(0),
                leftPadding,
                rightPadding,
                topPadding,
                bottomPadding
                );

        if(summaryMode) {
            // Do not take zoom into summary mode, just fit everything to screen
            cookLayout.updateScaledPadding();
        }
        else {
            // Asks for 90% of getMinZoom. clampToBounds lifts any zoom below getMinZoom back to it
            // and recomputes offsets around the view centre, so the map opens at the smallest
            // allowed zoom.
            double[] current = cookLayout.saveState();
            current[0] = getMinZoom() * 0.9;
            double[] limits = clampToBounds(current);
            if(limits != null) {
                cookLayout.restoreState(limits);
            }
        }
        
        // Rebuilding the layout always ends tracking, so an AutoScroller never keeps running
        // against a replaced cookLayout.
        stopTracking();
        // Align the end of the timeline with the bottom padding
        cookLayout.setTopOffset(getHeight() - bottomPadding, cookLayout.timelineLength);

        invalidate();
    }

    /**
     * Draws in layers, each covering the ones before it: time-window bands, guide lines, columns
     * and instructions in layout space, headers, the current-time line, the instruction card, and
     * last the recipe bar strip.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Proceed with animation
        if (animStartMillis != -1) {
            // On each frame the projector gives the state for the current time, and that state is
            // applied. Once the duration has passed, that last state is still applied and the
            // animation fields reset. Example: start 1000 and duration 666 give timeLeft -34 at
            // 1700, which ends the animation.
            long currentTimeMillis = System.currentTimeMillis();
            long timeLeft = animStartMillis + animDuration - currentTimeMillis;
            double[] newState = animCallback.projectTimeline(currentTimeMillis, animStartMillis,
                    animDuration, animStart, animTarget);
            cookLayout.restoreState(newState);
            if (timeLeft <= 0) {
                animStartMillis = -1;
                animDuration = -1;
                animCallback = null;
            }
            // Asks for another frame so the animation keeps advancing; this also runs once more on
            // the frame that ends it.
            invalidate();
        }

        // Fill background
        canvas.drawColor(lightGrayColor);

        // Nothing to draw without chosen dishes
        if (mealPlan == null || mealPlan.getChosenDishes().size() <= 0) {
            return;
        }

        // Create and draw paper strip with my dishes
        {
            Paint pagePaint = new Paint();
            pagePaint.setStyle(Style.FILL);

            CookingSchedule[] schedules = mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);

            // Fill time windows according to their type
            for(TimelineWindow timeWindow : TimelineUtils.classifyWindows(schedules)) {
                // Window start and length are scaled by computeUnitsPerMinute into layout offsets,
                // then turned into pixel rows with the current zoom and offsets.
                float windowTop = (float) cookLayout.offsetToPixelY(timeWindow.startAt
                        * cookLayout.computeUnitsPerMinute());
                float windowBottom = (float) cookLayout.offsetToPixelY(
                        (timeWindow.startAt + timeWindow.duration) * cookLayout.computeUnitsPerMinute());  

                // Types 0, 1 and 2 select transparent, silverColor and offWhiteColor. Any other
                // type keeps the colour pagePaint already holds, from the previous window or the
                // Paint default.
                switch (timeWindow.type) {
                case 0:
                    pagePaint.setColor(Color.TRANSPARENT);
                    break;
                case 1:
                    pagePaint.setColor(silverColor);
                    break;
                case 2:
                    pagePaint.setColor(offWhiteColor);
                    break;
                default:
                    break;
                }
                
                // Draw background fill
                canvas.drawRect(0, windowTop, getWidth(), windowBottom, pagePaint);
            }

            // Draw time guides
            drawTimeline(canvas);
            
            // Column-area width, used here only by the debug outlines.
            float contentArea = getColumnAreaWidthPx();
            
            // Show borders
            if (Config.isDebugMode()) {
                canvas.drawRect(dpToPx(36) - dpToPx(5), 0, dpToPx(36) + dpToPx(5) + contentArea, getHeight(), bluePaint);
                
                canvas.drawRect(
                        (getWidth() - getColumnAreaWidthPx()) / 2, 
                        (getHeight() - getColumnAreaHeightPx()) / 2, 
                        (getWidth() + getColumnAreaWidthPx()) / 2, 
                        (getHeight() + getColumnAreaHeightPx()) / 2,
                        dashedPaint);
            }
            
            // Because scale comes before translate, the translation is in layout units: a layout x
            // lands at (x + scaledLeftPadding) * unitScale pixels. drawInstructions draws in this
            // space. The paddings are cast to int here, so this drawing snaps to whole layout
            // units.
            int saveCount = canvas.save();
            canvas.scale((float) cookLayout.unitScale, (float) cookLayout.unitScale);
            canvas.translate((int) cookLayout.scaledLeftPadding, (int) cookLayout.scaledTopPadding);
            
            // Here we construct cooking map
            drawInstructions(canvas);
            // Restores pixel space before the headers, which convert their own positions with
            // offsetToPixelX and offsetToPixelY.
            canvas.restoreToCount(saveCount);
            drawHeaders(canvas); 
            
            // Diagnostics here
            if(Config.isDebugMode()) {
                
                canvas.drawText("xO: " 
                        + String.format("%.2f yO: %.2f z: %.2f",
                                cookLayout.scaledLeftPadding, cookLayout.scaledTopPadding, cookLayout.unitScale),
                                        getWidth() / 2, 15, redTextPaint);
                
                canvas.drawText("areaW: " + String.format("%.2f  areaH: %.2f", cookLayout.totalWidth, cookLayout.timelineLength), 
                        getWidth() / 2, 30, redTextPaint);
                
                canvas.drawText("viewW: " + String.format("%d  viewH: %d", getWidth(), getHeight()), 
                        getWidth() / 2, 45, redTextPaint);
                
                canvas.drawText("area:          [" + (int)areaDownX + "," + (int)areaDownY + "] \tand: ["
                        + (int)areaDownX2 + ";" + (int)areaDownY2 + "]", getWidth() / 2, 60, redTextPaint);
            }
            
            if(!summaryMode) {
                // Current time indication
                // --------------------------------
                
                // Calculate offset on timeline for now (cooking start time + offset = exact now)
                int nowSeconds = TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
                // The floored value is used outside debug mode, so the line moves in steps instead
                // of every second.
                int nowTimeOffset = TimelineUtils.floorTo30Seconds(nowSeconds);
                
                // Converts time since cookStart into a layout offset using the ratio
                // timelineLength / cookingTime. Example: cookStart 64800, now 66600,
                // timelineLength 2000 and cookingTime 3600 give 1800 * 2000 / 3600 = 1000, which
                // offsetToPixelY then turns into a row.
                int minutesPassed = (int) (((Config.isDebugMode() ? nowSeconds : nowTimeOffset) - cookLayout.cookStart) * 
                        cookLayout.timelineLength / cookLayout.cookingTime);
                // Convert offset to pixel position on canvas as usual
                int lineTop = (int) (cookLayout.offsetToPixelY(minutesPassed));
                
                guideTextPaint.setColor(Color.BLACK);
                String currentTime = AppUtil.formatTimeDefaultLocale(TimelineUtils.calendarAtOffset(nowSeconds));
                
                // Calculate size of current time
                float textWidth = guideTextPaint.measureText(currentTime);
                // The line starts right after the width of the time label and is 3dp tall, hanging
                // below lineTop.
                timeLineDrawable.setBounds((int) textWidth, lineTop,
                        getWidth(), (int) (lineTop + dpToPx(3)));// draw marker below line
                // Draw current time line
                timeLineDrawable.draw(canvas);
                
                float textHeight = guideTextPaint.descent() - guideTextPaint.ascent();
                // The label background runs from half a text height above the line to half a text
                // height plus 2dp below it, and is 6dp wider than the text.
                timeMarkerDrawable.setBounds(0, 
                        (int) (lineTop - 0.5 * textHeight), (int) (textWidth + dpToPx(6)),
                        (int) (textHeight / 2f + lineTop + dpToPx(2)));
                // Draw background for time label
                timeMarkerDrawable.draw(canvas);
                
                // Draw current time
                canvas.drawText(currentTime, dpToPx(2), lineTop + dpToPx(4), guideTextPaint);
            }
            if (overlayInstruction != null) {
                // Draw overlay beneath control panel
                float vertOffset = (float) 
                        (cookLayout.slotWidth * marginFraction * cookLayout.unitScale);
                overlayBackgroundPaint.setColor(CookingMapOverlay.lightGrayColor);
                canvas.drawRect(0, navMarkerHeight + vertOffset, getWidth(), 
                        getHeight(), overlayBackgroundPaint);
                
                // The left strip turns green only when the card's instruction equals, by
                // TimelineSlot.ORDER, the instruction running now; otherwise it is grey.
                TimelineSlot currentInstruction = getCurrentInstruction();
                boolean isCurrent = currentInstruction != null &&
                        TimelineSlot.ORDER.compare(currentInstruction, overlayInstruction) == 0;

                // Draw the instruction card centered on the active time line
                CookingMapOverlay overlay = overlayView;
                Paint cardPaint = overlayBackgroundPaint;
                int cardWidth = getWidth();
                int centerY = (int) getActiveTimeLineYOffset();
                TimelineSlot slot = overlayInstruction;
                boolean hasPrev = overlayPrevInstruction != null;
                boolean hasNext = overlayNextInstruction != null;
                int stripColor = isCurrent ? CookingMapOverlay.greenColor : CookingMapOverlay.grayColor;
                String indexText = "" + (slot.insNo + 1);
                // overlay.prevBounds holds the card rectangle, from the end of the index column to
                // the right edge. The text width removes both text paddings and one more index
                // column width, which leaves room for the arrow buttons on the right.
                overlay.prevBounds.left = overlay.indexColumnWidth;
                overlay.prevBounds.right = cardWidth;
                float textRight = overlay.prevBounds.right - overlay.textPadding;
                float textLeft = overlay.prevBounds.left + overlay.textPadding;
                float textAreaWidth = textRight - textLeft - overlay.indexColumnWidth;
                // A new StaticLayout is built on every frame for the card text. The card is at
                // least overlay.minHeight tall and is centred vertically on the active time line.
                StaticLayout cardLayout = new StaticLayout(slot.instruction.getText(), overlay.textPaint,
                        (int) textAreaWidth, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                float cardHeight = cardLayout.getHeight() + overlay.verticalPadding * 2;
                if (cardHeight < overlay.minHeight) {
                    cardHeight = overlay.minHeight;
                }
                overlay.prevBounds.top = (int) (centerY - 0.5F * cardHeight);
                overlay.prevBounds.bottom = (int) (overlay.prevBounds.top + cardHeight);
                cardPaint.setColor(Color.WHITE);
                canvas.drawRect(overlay.prevBounds, cardPaint);
                cardPaint.setColor(stripColor);
                canvas.drawRect(0, overlay.prevBounds.top, overlay.prevBounds.left, overlay.prevBounds.bottom,
                        cardPaint);
                // Text is clipped to textAreaWidth by cardHeight from its top-left corner, so long
                // instructions cannot run into the arrow column.
                int cardSaveCount = canvas.save();
                canvas.translate(textLeft, overlay.prevBounds.top + overlay.verticalPadding);
                canvas.clipRect(0, 0, textAreaWidth, cardHeight);
                cardLayout.draw(canvas);
                canvas.restoreToCount(cardSaveCount);
                // Instruction number left of the card text
                float indexX = overlay.prevBounds.left - overlay.indexMargin
                        - overlay.indexPaint.measureText(indexText);
                int textTop = overlay.prevBounds.top + overlay.verticalPadding;
                canvas.drawText(indexText, indexX, cardLayout.getLineBaseline(0) + textTop, overlay.indexPaint);
                int middleY = (int) (overlay.prevBounds.top + cardHeight / 2f);
                // arrowInset centres an arrow of arrowWidth horizontally in the button column.
                int arrowInset = (overlay.indexColumnWidth - overlay.arrowWidth) / 2;
                int padding = overlay.verticalPadding;
                int buttonLeft = overlay.prevBounds.right - overlay.indexColumnWidth;
                // These flags and the rectangles set below persist after drawing, and onTouchEvent
                // hit-tests them on the next ACTION_UP, so the buttons respond as last drawn.
                // nextBounds is the upper, previous-button area and touchBounds the lower,
                // next-button area; each is grown by buttonExtension outwards.
                overlay.prevHighlighted = hasPrev;
                overlay.nextHighlighted = hasNext;
                if (hasPrev) {
                    overlay.prevHighlighted = true;
                    overlay.nextBounds.set(buttonLeft - overlay.buttonExtension,
                            overlay.prevBounds.top - overlay.buttonExtension, overlay.prevBounds.right, middleY);
                    // The previous arrow sits padding below the top of the card, and the next
                    // arrow sits padding above its bottom.
                    int arrowTop = overlay.nextBounds.top + overlay.buttonExtension + padding;
                    overlay.prevArrow.setBounds(buttonLeft + arrowInset, arrowTop,
                            buttonLeft + arrowInset + overlay.arrowWidth, overlay.arrowHeight + arrowTop);
                    overlay.prevArrow.draw(canvas);
                }
                if (hasNext) {
                    overlay.nextHighlighted = true;
                    overlay.touchBounds.set(buttonLeft - overlay.buttonExtension, middleY,
                            overlay.prevBounds.right, overlay.prevBounds.bottom + overlay.buttonExtension);
                    int arrowTop = overlay.touchBounds.bottom - overlay.buttonExtension - padding
                            - overlay.arrowHeight;
                    overlay.nextArrow.setBounds(buttonLeft + arrowInset, arrowTop,
                            arrowInset + buttonLeft + overlay.arrowWidth, overlay.arrowHeight + arrowTop);
                    overlay.nextArrow.draw(canvas);
                }
                
                if (Config.isDebugMode()) {
                    canvas.drawRect(overlayView.nextBounds, bluePaint);
                    canvas.drawRect(overlayView.touchBounds, bluePaint);
                }
            }
            
            // The bars come last so they cover anything drawn under the nav strip, including
            // headers that scrolled up.
            if(!summaryMode) {
                // Draw recipe color bars on top
                drawRecipeBars(canvas);
            }
            
        }
    }

    /**
     * Draws horizontal guide lines with time labels in pixel space, at a spacing from timeSteps
     * chosen to fit how much time is visible.
     */
    private void drawTimeline(Canvas canvas) {
        // --------------------------------
        // Draw timeline markers
        // Calculate effective timeline from top to bottom (adjusted by margins)
        int effectiveTop = (int) cookLayout.pixelToMinuteOfDay(cookLayout.pixelToOffsetY(0));
        int effectiveBottom = (int) cookLayout.pixelToMinuteOfDay(cookLayout.pixelToOffsetY(getHeight()));

        int minutesShown = effectiveBottom - effectiveTop;
        // Scale = ratio between pixels and minutes displayed
        double fullScale = (1. * minutesShown) / getHeight();

        // Determine proper time step
        int shortestStep = timeSteps[0];
        int longestStep = timeSteps[0];
        for (int i = 0; i < timeSteps.length; i++) {
            shortestStep = timeSteps[i];
            longestStep = timeSteps[i > 0 ? i - 1 : i];
            if (shortestStep * 3 < minutesShown) { // Take the longest step that fits
                // more than three times into the shown range
                break;
            }
        }
        
        // Apply selected time step
        int firstGuideLine = effectiveTop - (effectiveTop % shortestStep);

        for (int minuteOfDay = firstGuideLine; minuteOfDay < effectiveBottom; minuteOfDay += shortestStep) {
            // Configure paint to draw grid
            float pixelOffset = (float) ((minuteOfDay - effectiveTop) / fullScale);
            String labelText = AppUtil.formatTimeDefaultLocale(TimelineUtils.calendarAtOffset(minuteOfDay));
            
            // Guides on multiples of longestStep use the full colour. The others are interpolated
            // from colour 0 toward the full colour by a rampPercentage fraction between the two
            // steps' three-times thresholds.
            if (minuteOfDay % longestStep == 0) {
                guideLinePaint.setColor(mediumGrayColor);
                guideLabelPaint.setColor(Color.BLACK);
            }
            else {
                // Fade in short lines according to actual zoom
                double limitShort = shortestStep * 3;
                double limitLong = longestStep * 3;
                double rampFraction = TimelineUtils.rampPercentage(minutesShown, limitLong, limitShort);
                guideLinePaint.setColor(AppUtil.interpolateColor(0, mediumGrayColor, rampFraction));
                guideLabelPaint.setColor(AppUtil.interpolateColor(0, Color.BLACK, rampFraction));
            }

            // In summary mode no label is drawn and labelWidth stays 0, so every line starts at
            // 4dp.
            float labelWidth = 0;
            if(!summaryMode) {
                // Draw time label
                labelWidth = guideLabelPaint.measureText(labelText);
                canvas.drawText(labelText, 
                        dpToPx(2),
                        pixelOffset + dpToPx(4), 
                        guideLabelPaint
                        );
            }
            
            // Always draw line
            canvas.drawLine(
                    dpToPx(4) + labelWidth,
                    pixelOffset, 
                    getWidth(), 
                    pixelOffset,
                    guideLinePaint
                    );

            // Diagnostic data
            if (Config.isDebugMode()) {
                canvas.drawLine(
                        0, pixelOffset, 
                        getWidth(), pixelOffset,
                        guideLinePaint
                        );
                
                canvas.drawText(AppUtil.formatTimeDefaultLocale(
                        TimelineUtils.calendarAtOffset(effectiveTop))
                        + "[" + effectiveTop + "]", 0, 20, bluePaint);
                
                canvas.drawText(AppUtil.formatTimeDefaultLocale(
                        TimelineUtils.calendarAtOffset(effectiveBottom))
                        + "[" + effectiveBottom + "]", 0, getHeight() - 20, bluePaint);
            }

        }

        // Summary mode draws the start and end times right-aligned in a 36dp column at the top and
        // bottom. save is called in both branches so the single restore below always has a match,
        // and in summary mode it undoes the translate used for the end label.
        if(summaryMode) {
            String startPoint = getStartTimeString();
            float width = dpToPx(36);
            StaticLayout startStaticLayout = new StaticLayout(startPoint,
                    timelineTextPaint, (int) (width), Alignment.ALIGN_OPPOSITE, 1, 0, true);
            startStaticLayout.draw(canvas);
            String endPoint = getEndTimeString();
            StaticLayout endStaticLayout = new StaticLayout(endPoint,
                    timelineTextPaint, (int) (width), Alignment.ALIGN_OPPOSITE, 1, 0, true);
            canvas.save();
            canvas.translate(0, getHeight() - endStaticLayout.getHeight());
            endStaticLayout.draw(canvas);
        }
        else {
            canvas.save();
        }
        
        canvas.restore();
    }

    /**
     * Paints the pale strip of navMarkerHeight at the top, then one segment per chosen dish in its
     * primary colour, placed at the dish's column and slotWidth wide at the current zoom, so the
     * strip scrolls sideways with the map.
     */
    private void drawRecipeBars(Canvas canvas) {
        // Draw recipe headers
        Paint p = new Paint();
        p.setColor(paleGrayColor);
        canvas.drawRect(0, 0, getWidth(), navMarkerHeight, p);
        
        int recipeNo = 0;
        
        for (CBMealRecipe cookingSchedule : mealPlan.getChosenDishes()) {
            double left = cookLayout.computeDishOffset(recipeNo);
            double width = cookLayout.slotWidth;
            float internalLeft = (float) cookLayout.offsetToPixelX(left);
            float internalRight = (float) (width * cookLayout.unitScale);
            
            p.setColor(AppUtil.primaryColorForRecipe(cookingSchedule));
            canvas.drawRect(internalLeft, 0, internalLeft + internalRight, navMarkerHeight, p);

            recipeNo++;
        }
    }
    
    /**
     * Returns first found current instruction, if any, or null otherwise
     */
    public TimelineSlot getCurrentInstruction() {
        // Cooking is taken to start maxRecipeDuration before the meal time, and the slot is looked
        // up by seconds since that start. Example: meal at 68400, longest recipe 5400 and now
        // 64000 give 64000 - (68400 - 5400) = 1000. Needs a non-null mealPlan.
        CookingSchedule[] chosenDishes = 
                mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);

        int secondsSinceMealStart = 
                TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()))
                - (
                        TimelineUtils.secondsOfDay(mealPlan.getMealTimeCalendar(TimeZone.getDefault()))
                        - TimelineUtils.maxRecipeDuration(chosenDishes)
                        );
        // Obtain instruction
        return TimelineUtils.slotAt(chosenDishes, secondsSinceMealStart);
    }
    
    /**
     * Animate view to specified zoom and positions
     */
    public final void animateTo(double[] state) {
        // Uses a fixed 666 ms with the shared defaultAnimation projector.
        animateTo(state, 666L, defaultAnimation);
    }
    
    public final void animateTo(double[] endPos, long timeMillis, MapProjector projector) {
        // Replaces any running animation. The start is the current layout state, and onDraw
        // advances the frames after the invalidate below.
        animStartMillis = System.currentTimeMillis();
        animStart = cookLayout.saveState();
        animTarget = endPos;
        animDuration = timeMillis;
        animCallback = projector;
        invalidate();
    }

    /**
     * Places the chosen course so the current time, rounded down to a whole minute, sits on the
     * active time line; then it animates there and posts the AutoScroller after 666 ms. Example:
     * 66659 / 60 * 60 = 66600. The view must be attached for getHandler, and its context must be
     * an Activity for the window flag.
     */
    public final void startTracking(int courseNo) {
        int nowMinuteOfDay = TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
        double[] params = cookLayout.computeTimingsForDish(courseNo);
        cookLayout.fillStartTime(getActiveTimeLineYOffset(), nowMinuteOfDay / 60 * 60, params);
        animateTo(params);
        tracking = true;
        followRunnable = new AutoScroller(this);
        getHandler().postDelayed(followRunnable, 666L);
        notifyStateChanged();
        
        // Keep the screen on while tracking
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    /**
     * Can be called when not tracking: it still clears the window flag, notifies the listener and
     * redraws.
     */
    public final void stopTracking() {
        // Allow screen to be turned off
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tracking = false;
        if(followRunnable != null) {
            getHandler().removeCallbacks(followRunnable);
        }
        followRunnable = null;
        notifyStateChanged();
        invalidate();
    }

    /**
     * Ends tracking, then places the given time offset of the chosen course 30dp below the top,
     * the same distance getContentPaddingTop returns, and animates there.
     */
    public final void scrollToColumn(int toCourse, int timeOffsetSeconds) {
        stopTracking();
        double[] params = cookLayout.computeTimingsForDish(toCourse);
        double top = dpToPx(30);
        cookLayout.fillStartTime((float) top, timeOffsetSeconds, params);
        animateTo(params);
        invalidate();
    }
    
    public void setTapHandler(TapHandler handler) {
        tapHandler = handler;
    }
    
    /**
     * Handles touch in stages: summary mode defers to View, a missing layout swallows the event,
     * the debug zoom strips act, the card buttons may consume the event, then the GestureDetector,
     * and finally manual pan and pinch write the layout's offsets directly.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(summaryMode) {
            return super.onTouchEvent(event);
        }
        if (cookLayout == null)
            return true;

        // Debug zoom buttons along the top edge
        if (Config.isDebugMode()) {
            // In debug mode the top 40dp is split into three equal thirds that act on ACTION_UP.
            // The left divides unitScale by 1.1 and the right multiplies it, both re-centring the
            // whole area; the middle calls updateScaledPadding.
            RectF zoomInRect = new RectF(0, 0, getWidth() / 3, (int) dpToPx(40));
            RectF zoomReset = new RectF(zoomInRect.right, 0, zoomInRect.right + getWidth() / 3,
                    (int) dpToPx(40));
            RectF zoomOut = new RectF(zoomReset.right, 0, zoomReset.right + getWidth() / 3,
                    (int) dpToPx(40));
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (zoomInRect.contains(x, y)) {
                    Logger.debug(TAG, "onTouchEvent() leftBtn clicked");
                    cookLayout.unitScale /= 1.1;
                    // Centres the area as half the view in layout units minus half its total
                    // width. Example: width 1000, unitScale 2 and totalWidth 300 give 250 - 150 =
                    // 100.
                    cookLayout.scaledLeftPadding = (int) (getWidth() / cookLayout.unitScale / 2 - cookLayout.totalWidth / 2);
                    cookLayout.scaledTopPadding = (int) (getHeight() / cookLayout.unitScale / 2 - cookLayout.timelineLength / 2);
                }
                if (zoomOut.contains(x, y)) {
                    Logger.debug(TAG, "onTouchEvent() rightBtn clicked");
                    cookLayout.unitScale *= 1.1;
                    cookLayout.scaledLeftPadding = (int) (getWidth() / 2 / cookLayout.unitScale - cookLayout.totalWidth / 2);
                    cookLayout.scaledTopPadding = (int) (getHeight() / 2 / cookLayout.unitScale - cookLayout.timelineLength / 2);
                }
                if (zoomReset.contains(x, y)) {
                    Logger.debug(TAG, "onTouchEvent() centerBtn clicked");
                    cookLayout.updateScaledPadding();
                }
                stopTracking();
                invalidate();
                break;
            default:
                break;
            }
        }

        if (Config.isDebugMode()) {
            Logger.debug(TAG, describeEvent(event));
        }
        // Interact with overlay card
        boolean overlayDispatched;

        if (overlayInstruction != null) {
            overlayDispatched = false;
            // Only ACTION_UP is handled for the card; other actions go on to the gesture detector
            // and the panning code.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The previous button responds only if the last draw found a previous slot and the
                // release lies in nextBounds, its hit area.
                if (overlayView.prevHighlighted &&  overlayView.nextBounds.contains(x, y)) {
                    Logger.info(TAG, "Prev button pressed");
                    
                    if (cookLayout != null && mealPlan != null && mealPlan.getChosenDishes().size() != 0) {
                        CookingSchedule[] chosenDishes = 
                                mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);
                        
                        // Same cooking start as getCurrentInstruction: meal time minus the longest
                        // recipe duration.
                        int mealStart = TimelineUtils.secondsOfDay(mealPlan.getMealTimeCalendar(
                                TimeZone.getDefault())) - TimelineUtils.maxRecipeDuration(chosenDishes);
                        
                        TimelineSlot newIns;
                        if (overlayInstruction != null) {
                            // If instruction exists, find previous instruction
                            newIns = TimelineUtils.previousSlot(chosenDishes, overlayInstruction.recipeNo, 
                                        overlayInstruction.startAt);
                            
                        }
                        else {
                            // If instruction doesn't exist, show instruction near current time
                            int timeOffset = TimelineUtils.secondsOfDay(Calendar.getInstance()) - mealStart;
                            newIns = TimelineUtils.previousSlot(chosenDishes, cookLayout.findNearestDishIndex(), 
                                    timeOffset);
                        }
                        
                        if(newIns == null) {
                            Logger.debug(this, "No previous instruction found");
                        }
                        else {
                            // Move the map so the instruction starts at the active time line
                            double[] state = cookLayout.saveState();
                            cookLayout.fillScale(state);
                            cookLayout.fillOffsetForDish(newIns.recipeNo, state);
                            cookLayout.fillStartTime(getActiveTimeLineYOffset(), mealStart + newIns.startAt, state);
                            animateTo(state);
                            // Mark new instruction with popup
                            setOverlayIns(newIns);
                            notifyStateChanged();
                        }
                    }
                    overlayDispatched = true;
                }
                else if (overlayView.nextHighlighted && overlayView.touchBounds.contains(x, y)) {
                    Logger.info(TAG, "Next button pressed");
                    if (cookLayout != null && mealPlan != null && mealPlan.getChosenDishes().size() != 0) {
                        CookingSchedule[] chosenDishes = 
                                mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);
                        int mealStart = TimelineUtils.secondsOfDay(mealPlan.getMealTimeCalendar(TimeZone.getDefault()))
                                - TimelineUtils.maxRecipeDuration(chosenDishes);
                        
                        TimelineSlot target = getOverlayIns();
                        TimelineSlot newIns;
                        if (target != null) {
                            newIns = TimelineUtils.nextSlot(chosenDishes, target.recipeNo, target.startAt);
                        }
                        else {
                            // If instruction doesn't exist, show instruction near current time
                            int timeOffset = TimelineUtils.secondsOfDay(Calendar.getInstance()) 
                                    - mealStart;
                            newIns = TimelineUtils.nextSlot(chosenDishes, cookLayout.findNearestDishIndex(),
                                    timeOffset);
                        }
                        
                        if(newIns != null) {
                            // Move the map so the instruction starts at the active time line
                            double[] state = cookLayout.saveState();
                            cookLayout.fillScale(state);
                            cookLayout.fillOffsetForDish(newIns.recipeNo, state);
                            cookLayout.fillStartTime(getActiveTimeLineYOffset(), mealStart + newIns.startAt, state);
                            animateTo(state);
                            
                            setOverlayIns(newIns);
                            notifyStateChanged();
                        }
                    }
                    overlayDispatched = true;
                }
                else if (overlayView.prevBounds.contains(x, y)) {
                    Logger.info(TAG, "Overlay pressed, ignore touch");
                    overlayDispatched = true;
                } 
                else {
                    invalidate();
                }
                break;
            default:
                overlayDispatched = false;
            }
        }
        else {
            overlayDispatched = false;
        }
        
        // Return if overlay button pressed
        if(overlayDispatched) return true;
        
        // watch for gestures
        boolean gestureResult = gestureDetector.onTouchEvent(event);
        if(gestureResult) {
            return true;
        }
        
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // Save position of first finger on screen
            touchDownX = event.getX(0);
            // Anchors the layout point under the first finger; dragging later keeps this point
            // under the finger.
            areaDownX = cookLayout.pixelToOffsetX(touchDownX);
            touchDownY = event.getY(0);
            areaDownY = cookLayout.pixelToOffsetY(touchDownY);
            break;
        case MotionEvent.ACTION_UP:
            
            // A suppressed release skips the snap-back and only clears the flag.
            if (suppressTapUp) {
                suppressTapUp = false;
                // Do not perform bounds check if tap up was suppressed
                return true;
            }

            // On release, a state outside the zoom or position bounds is animated back in 115 ms
            // with followListener; clampToBounds returns null when nothing needed changing.
            double[] current = cookLayout.saveState();
            double[] limits = clampToBounds(current);

            if (limits != null) {
                if (Config.isDebugMode()) {
                    Logger.debug(TAG, "ACTION_UP: jumpTo: " + TimelineUtils.formatDoubles(limits));
                }
                animateTo(limits, 115L, followListener);
                invalidate();
            }

        case MotionEvent.ACTION_MOVE:
            // Pinch compares the distance between the two layout points grabbed at
            // ACTION_POINTER_DOWN with the distance between the layout points now under the
            // fingers, converted at the current zoom. The layout changes on every move, so zoom
            // keeps adjusting until the grabbed points stay under the fingers. Example: 200 before
            // and 250 now scale unitScale by 1.25.
            if (event.getPointerCount() > 1) {
                // Perform scaling here
                double areaCenterX = (areaDownX2 + areaDownX) / 2;
                double areaCenterY = (areaDownY2 + areaDownY) / 2;
                double distanceBefore = Math.sqrt((areaDownX2 - areaDownX)
                        * (areaDownX2 - areaDownX) + (areaDownY2 - areaDownY)
                        * (areaDownY2 - areaDownY));
                double currentX = cookLayout.pixelToOffsetX((double) event.getX(1));
                double currentY2 = cookLayout.pixelToOffsetY(event.getY(1));
                double currentMidX = (currentX + cookLayout.pixelToOffsetX((double) event.getX(0))) / 2;
                double currentMidY = (currentY2 + cookLayout.pixelToOffsetY((double) event.getY(0))) / 2;
                double distanceNow = Math.sqrt((currentX -
                        cookLayout.pixelToOffsetX((double) event.getX(0)))
                        * (currentX - cookLayout.pixelToOffsetX((double) event.getX(0))) + 
                        (currentY2 -
                                cookLayout.pixelToOffsetY((double) event.getY(0)))
                        * (currentY2 -
                                cookLayout.pixelToOffsetY((double) event.getY(0))));
                double scaleBefore = cookLayout.unitScale;
                double newZoom = scaleBefore * (distanceNow / distanceBefore);
                
                if (Config.isDebugMode()) {
                    Logger.trace(TAG,
                            ":\n area:          [" + (int)areaDownX + "," + (int)areaDownY + "] \tand: ["
                                    + (int)areaDownX2 + ";" + (int)areaDownY2 + "]\n dist   before: [" + (int)distanceBefore
                                    + "]     \tnow: [" + (int)distanceNow + "],          zoom: " + scaleBefore + " -> " + newZoom
                                    + "\n center before: [" + (int)areaCenterX + "," + (int)areaCenterY + "] \tnow: [" + (int)currentMidX
                                    + "," + (int)currentMidY + "]\t offset: [" + cookLayout.scaledLeftPadding + "," + cookLayout.scaledTopPadding
                                    + "]");
                }
                
                // Constraint zoom
                double minZoom = getWidth() / cookLayout.slotWidth;
                double maxZoom = getWidth() / cookLayout.computeDishOffset(4);
                if(newZoom > minZoom) {
                    // Zooming outside of bounds is getting slow
                    newZoom = newZoom + 0.3*(minZoom - newZoom);
                }
                
                // Set new zoom
                cookLayout.unitScale = newZoom;
                
                // Recalculate offset
                cookLayout.setLeftOffset((event.getX(0) + event.getX(1)) * 0.5, areaCenterX);
                cookLayout.setTopOffset((event.getY(0) + event.getY(1)) * 0.5, areaCenterY);
                
                // Pinching ends tracking and closes the card.
                stopTracking(); 
                setOverlayIns(null);
            }
            // Single pointer drag
            else {
                if (Config.isDebugMode()) {
                    Logger.trace(TAG,
                            ":\n area:          [" + (int)areaDownX + "," + (int)areaDownY + "] \tand: ["
                                    + (int)areaDownX2 + ";" + (int)areaDownX2 + "]" +
                                    "\t offset: [" + cookLayout.scaledLeftPadding + "," + cookLayout.scaledTopPadding + "]");
                }
                float pointerX =  event.getX(0);
                float pointerY = event.getY(0);

                // Calculate offset where area point should rest 
                cookLayout.setLeftOffset(pointerX, areaDownX);
                cookLayout.setTopOffset(pointerY, areaDownY);
                
                // Moving more than 10dp from the touch-down pixel ends tracking and closes the
                // card, while smaller moves pan and keep both. Example: a move of (6, 8) is 10
                // pixels, which stays below 10dp when that rounds to 20 pixels.
                double offsetX = pointerX - touchDownX;
                double offsetY = pointerY - touchDownY;
                double distance = Math.sqrt(offsetY*offsetY + offsetX*offsetX);
                
                if(distance > dpToPx(10)) {
                    Logger.info(TAG, "User dragged " + (distance) + ", remove overlay");
                    stopTracking();
                    setOverlayIns(null);
                }
            }
            
            invalidate();
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // A second finger re-anchors both fingers to the layout points now under them, so the
            // pinch starts from this position.
            touchDownX = event.getX(0);
            touchDownY = event.getY(0);
            touchDownX2 = event.getX(1);
            touchDownY2 = event.getY(1);
            areaDownX = cookLayout.pixelToOffsetX(touchDownX);
            areaDownY = cookLayout.pixelToOffsetY(touchDownY);
            areaDownX2 = cookLayout.pixelToOffsetX(touchDownX2);
            areaDownY2 = cookLayout.pixelToOffsetY(touchDownY2);
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // Calculate new coordinates, because one of fingers has gone up
            int pointerId = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            int activeInd = (pointerId == 0 ? 1 : 0);
            areaDownX = cookLayout.pixelToOffsetX((double) event.getX(activeInd));
            areaDownY = cookLayout.pixelToOffsetY(event.getY(activeInd));
            break;
        default:
            break;
        }
        return true;
    }
    
    /**
     * Checks a candidate state against zoom and edge limits and returns the same array corrected
     * in place, or null when nothing was out of bounds. Element 0 is read as zoom, and 1 and 2 as
     * left and top offsets. Edge positions are measured from cookLayout's current state, and every
     * caller passes a state just saved from it, at most with a new zoom.
     */
    private double[] clampToBounds(double[] current) {
        double[] limits = null;
        // Check if scale is in bounds
        double maxZoom = 1. * getColumnAreaWidthPx() / cookLayout.slotWidth;
        double minZoom = getMinZoom();
        double zoomJump = current[0];
        double leftOffsetJump = current[1];
        double topOffsetJump = current[2];
        boolean invalidZoom = false;
        double zoomFactor = zoomJump;
        if (zoomJump > maxZoom || zoomJump < minZoom) {
            invalidZoom = true;
            zoomFactor = zoomJump > maxZoom ? maxZoom : zoomJump;
            zoomFactor = zoomJump < minZoom ? minZoom : zoomFactor;
            
            double areaCenterX = getWidth() * 0.5;
            double areaCenterY = getHeight() * 0.5;
            
            // Find out center of area to scale around
            double xOffset = cookLayout.pixelToOffsetX(areaCenterX);
            double yOffset = cookLayout.pixelToOffsetY(areaCenterY);
            
            // Recalculate offsets with new zoom factor
            leftOffsetJump = CookingTimeline.toScaledOffset(areaCenterX, xOffset, zoomFactor);
            topOffsetJump = CookingTimeline.toScaledStart(areaCenterY, yOffset, zoomFactor);
            
            if (Config.isDebugMode()) {
                Logger.debug(
                        TAG,
                        "checkBoundaries(): "
                                + String.format("Zoom OutOfBound: %.2f bounds: [ %.2f <-> %.2f ]",
                                        zoomJump, minZoom, maxZoom));
            }
        }
        
        float overLeft = getContentPaddingLeft();
        float overRight = getWidth() - getContentPaddingRight();
        float overDistance = overRight - overLeft;
        // Handle case when column area width is smaller than view width
        if (overDistance > cookLayout.totalWidth * zoomFactor) {
            // Normalize overdistance with that small width and keep canvas at center
            float visibleWidth = (float) (cookLayout.totalWidth * zoomFactor);
            float freeSpace = overDistance - visibleWidth;
            // Shrink left and right of accessible area at same time
            overRight -= freeSpace / 2;
            overLeft += freeSpace / 2;
        }
        // Basic bound checking for top and bottom
        float displayTop = getContentPaddingTop();
        float displayBottom = getHeight() - getContentPaddingBottom();
        float displayDistance = displayBottom - displayTop;
        // The same rule vertically: a timeline shorter than the space between top and bottom
        // padding is held centred.
        if (cookLayout.timelineLength * zoomFactor < displayDistance) {
            // Normalize overdistance with that small height and keep canvas at center
            float visibleHeight = (float) (cookLayout.timelineLength * zoomFactor);
            float freeSpace = displayDistance - visibleHeight;
            // Shrink top and bottom of accessible area at same time
            displayBottom -= freeSpace / 2;
            displayTop += freeSpace / 2;
        }

        // Evade situation when canvas content is way out of bounds
        double leftmostPos = cookLayout.offsetToPixelX(0.);
        if (leftmostPos > overLeft) {
            invalidZoom = true;
            // Compensate outbound distance and keep scale
            leftOffsetJump = CookingTimeline.toScaledOffset(overLeft, 0, zoomFactor);
            
            if (Config.isDebugMode()) {
                Logger.debug(
                        TAG,
                        "ACTION_UP: "
                                + String
                                        .format(
                                                "OutOfBounds: left:   %.2f bounds: [ %.2f <->      ]",
                                                leftmostPos, overLeft));
            }
        }
        double rightmostPos = cookLayout.offsetToPixelX(cookLayout.totalWidth);
        if (rightmostPos < overRight) {
            invalidZoom = true;
            // Compensate outbound distance and keep scale
            leftOffsetJump = CookingTimeline.toScaledOffset(overRight, cookLayout.totalWidth,
                    zoomFactor);
            
            if (Config.isDebugMode()) {
                Logger.debug(
                        TAG,
                        "ACTION_UP: "
                                + String
                                        .format(
                                                "OutOfBounds: right:  %.2f bounds: [      <-> %.2f ]",
                                                rightmostPos, overRight));
            }
        }

        // Top and bottom follow the same pattern as left and right, and the bottom check wins when
        // both apply.
        double topLinePos = cookLayout.offsetToPixelY(0);
        if (topLinePos > displayTop) {
            invalidZoom = true;
            // Recalculate offsets with the same zoom factor
            topOffsetJump = CookingTimeline.toScaledStart(displayTop, 0,
                    zoomFactor);
            
            if (Config.isDebugMode()) {
                Logger.debug(
                        TAG,
                        "ACTION_UP: "
                                + String
                                        .format(
                                                "OutOfBounds: top:    %.2f bounds: [ %.2f <->      ]",
                                                topLinePos, displayTop));
            }
        }
        double bottomLimitPos = cookLayout.offsetToPixelY(cookLayout.timelineLength);
        if (bottomLimitPos < displayBottom) {
            invalidZoom = true;
            // Recalculate offsets with the same zoom factor
            topOffsetJump = CookingTimeline.toScaledStart(displayBottom, 
                    cookLayout.timelineLength, zoomFactor);
            
            if (Config.isDebugMode()) {
                Logger.debug(
                        TAG,
                        "ACTION_UP: "
                                + String.format(
                                        "OutOfBounds: bottom: %.2f bounds: [      <-> %.2f ]",
                                        bottomLimitPos, displayBottom));
            }
        }

        // Any clamp overwrites all three elements of the caller's array, including values that
        // were already in range.
        if (invalidZoom) {
            // Clamp input parameters to allowed range
            current[0] = zoomFactor;
            current[1] = leftOffsetJump;
            current[2] = topOffsetJump;
            limits = current;
        }
        return limits;
    }
    
    /**
     * Takes the smaller of the zoom that fits computeDishOffset(4) to the column width and the
     * zoom that fits the whole timeline to the column height. Example: 800 / 1600 = 0.5 and 600 /
     * 1000 = 0.6 give 0.5.
     */
    private double getMinZoom() {
        double withFit = 1. * getColumnAreaWidthPx() / cookLayout.computeDishOffset(4);
        double heightFit = getColumnAreaHeightPx() / cookLayout.timelineLength * 1.;
        return Math.min(withFit, heightFit);
    }

    /**
     * Draws each column's header band and an outline down to the end of its recipe in pixel space,
     * with the recipe name drawn on a scaled canvas.
     */
    private void drawHeaders(Canvas canvas) {
        int mealStartOffset = TimelineUtils.secondsOfDay(mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
        int maxDuration = TimelineUtils.maxRecipeDuration(
                mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
        // Converts recipe seconds into layout units. Example: timelineLength 1200 over maxDuration
        // 3600 is 1/3 unit per second.
        double secondScale = 1. * cookLayout.timelineLength / maxDuration;
        
        float headerTextSize = getContext().getResources().getDimension(
                R.dimen.cooking_map_header_text_size);

        headerTextPaint.setTextSize(cookLayout.computeScaledWidth(headerTextSize));
        
        int index = 0;
        Rect bounds = new Rect();
        for (CBMealRecipe recipeEx : mealPlan.getChosenDishes()) {
            // Calculate start of cooking instruction;

            int effectiveStart = TimelineUtils.recipeStartOffset(recipeEx);

            double left = cookLayout.computeDishOffset(index);
            double right = left + cookLayout.slotWidth;

            // Recalculate in terms of scaled seconds
            double effectiveSeconds = (maxDuration - effectiveStart);
            double startOffset = effectiveSeconds * secondScale;
            // Recalculate end of cooking process
            double endOffset = (recipeEx.getEndingOffsetSeconds() 
                    + maxDuration) * secondScale;
            
            // Header occupies the margin right above the first instruction
            double headerMargin = marginFraction * cookLayout.slotWidth;
            double headerEffectiveHeight = startOffset - headerMargin;

            // Calculate view port position
            double headerTopPx = cookLayout.offsetToPixelY(headerEffectiveHeight);
            double deltaPx = cookLayout.offsetToPixelY(startOffset) - headerTopPx;
            float portLeft = (float) cookLayout.offsetToPixelX(left);
            float portRight = (float) cookLayout.offsetToPixelX(right);
            float portTop = (float) cookLayout.offsetToPixelY(headerEffectiveHeight);
            float portBottom = (float) cookLayout.offsetToPixelY(startOffset);
            // A header that would rise under the nav strip, or the header of the column shown on
            // the card, is pinned just below the strip, keeping its pixel height deltaPx.
            if(headerTopPx < navMarkerHeight || 
                    
                    // If overlay is displayed for corresponding recipe column,
                    // forcedly move it below indicator panel:
                    (overlayInstruction != null && overlayInstruction.recipeNo == index)) {

                portTop = navMarkerHeight; // placed on navigation panel, below the tabs
                portBottom = (float) (navMarkerHeight + deltaPx);
            }

            // Final drawing of offsets
            int headerFillColor = AppUtil.mediumColorForRecipe(recipeEx);
            headerFillPaint.setColor(headerFillColor);
            
            canvas.drawRect(portLeft, portTop, portRight, portBottom, headerFillPaint);

            // Check boundaries for text size
            String modString = recipeEx.getRecipe().getName();
            headerTextPaint.getTextBounds(modString, 0, modString.length(), bounds);
            double maxWidth = cookLayout.slotWidth * 0.9;
            // Limit with maximum of slotWidth
            if (bounds.width() > maxWidth) {
                // Decide how many characters to leave within canvas
                int leaveWidth = (int) ((maxWidth - headerTextPaint.measureText("...")) * modString
                        .length() / bounds.width());
                modString = modString.substring(0, leaveWidth) + "...";
                headerTextPaint.getTextBounds(modString, 0, modString.length(), bounds);
            }
            // After translating to the band's top-left and scaling, the text is positioned in
            // layout units: x centres the name in slotWidth, and the baseline sits headerMargin
            // down minus the descent.
            int saveCount = canvas.save();
            // Draw string at offset
            canvas.translate(portLeft, portTop);
            // Recalculate text position according to scale
            canvas.scale((float) cookLayout.unitScale, (float) cookLayout.unitScale);
            canvas.drawText(modString,
                    (float) (cookLayout.slotWidth - bounds.width()) / 2,
                    (float) (headerMargin - headerTextPaint.getFontMetrics().descent),
                    headerTextPaint);

            canvas.restoreToCount(saveCount);

            // Extend the card down to the end of the recipe
            float pageBottom = (float) cookLayout.offsetToPixelY(endOffset);
            if(pageBottom > portBottom) portBottom = pageBottom;
            
            // Draw bounding rectangle
            canvas.drawRect(portLeft, portTop, portRight, portBottom, headerBorderPaint);
            index++;
        }
    }

    /**
     * Draws each column's fill and instructions in layout space. onDraw has already applied scale
     * and translate, so positions here use only slotWidth and the upp vertical factor.
     */
    private void drawInstructions(Canvas canvas) {
        // Get text layout skins
        float instructionTextSize = getContext().getResources().getDimension(
                R.dimen.cooking_map_instruction_text_size);
        
        instructionTextPaint.setTextSize(cookLayout.computeScaledWidth(instructionTextSize));
        
        double horizontalInternalOffset = dpToPx(6);
        
        // Narrowest column width without paddings
        float minimumWidth = Math.min(
                Math.min(
                    cookLayout.firstWidth, 
                    cookLayout.secondWidth
                    ), 
                cookLayout.width)
                - cookLayout.leftPadding - cookLayout.rightPadding;
        
        // Transform the screen margin to layout coordinates
        float offset = (float) (horizontalInternalOffset * cookLayout.slotWidth / minimumWidth);
        
        double upp = cookLayout.computeUnitsPerMinute();
        
        // Zoom relative to the default slot size, used to fade colors and text
        final double zoomConsumer = cookLayout.usableWidth / cookLayout.computeSlotSize();
        final double zoomPercent = cookLayout.unitScale * cookLayout.usableWidth / 
                (cookLayout.usableWidth * zoomConsumer);
        if(Config.isDebugMode()) {
            Logger.debug(TAG, "onDraw(): " + String.format("zoomPercent %.3f", zoomPercent));
        }
        
        int dishIdx = 0;
        for (CBMealRecipe dish : mealPlan.getChosenDishes()) {
            // Draw cook schedule to canvas
            float slotLeft = (float) 
                    ((cookLayout.slotWidth + dpToPx(0) * cookLayout.scale)
                            * dishIdx);

            int dishStartOffset = TimelineUtils.recipeStartOffset(dish);
            // A column spans from cookingTime minus the dish's start offset to cookingTime plus
            // its ending offset, scaled by upp.
            float top = (float) 
                    (upp * 
                    (cookLayout.cookingTime - dishStartOffset));
            
            float slotRight = (float) 
                    (slotLeft + cookLayout.slotWidth);
            float slotBottom = (float) (
                    upp * (cookLayout.cookingTime + dish.getEndingOffsetSeconds()));
            
            int lightColor = AppUtil.paleColorForRecipe(dish);
            int color = AppUtil.mediumColorForRecipe(dish);

            // The column fill shifts between the medium and pale recipe colours as zoomPercent
            // moves through the 0.35 to 0.95 ramp.
            double rampFraction = TimelineUtils.rampPercentage(zoomPercent, 0.35, 0.95);
            int fillColor = AppUtil.interpolateColor(color, lightColor, rampFraction);
            recipeFillPaint.setColor(fillColor);
            
            canvas.drawRect(
                    slotLeft, top, slotRight, slotBottom, recipeFillPaint);
            
            // Seconds from cooking start to the start of the current instruction
            int balance = cookLayout.cookingTime - dishStartOffset;
            
            if (!summaryMode || Config.isDebugMode()) {
                int index = 0;
                int consumed = 0;
                for (CBRecipeInstruction instruction : dish.getRecipe().getInstructions()) {
                    // Draw single instruction
                    double duration = instruction.getDuration().intValue();
                    // consumed is a running int total of the heights drawn so far, so each
                    // instruction starts where the previous one ended.
                    float startInsTop = top + consumed;
                    
                    float height = (float) (duration * upp);
                    
                    // Highlight the instruction running now
                    int nowTimeOffset = TimelineUtils.secondsOfDay(
                            Calendar.getInstance(TimeZone.getDefault()));
                    int startOffset = cookLayout.cookStart + balance;
                    int dura = instruction.getDuration();
                    // An instruction counts as running only strictly between its start and its
                    // end, so the exact start and end seconds are not highlighted. Example: start
                    // 66000 with duration 600 highlights 66001 to 66599.
                    boolean currentIns = nowTimeOffset > startOffset
                            && nowTimeOffset < startOffset + dura;
                    
                    int highlightColor = AppUtil.lightColorForRecipe(dish);
                    if(currentIns) {
                        double color3 = TimelineUtils.rampPercentage(zoomPercent, 0.35, 0.95);
                        int interpolateColor = AppUtil.interpolateColor(highlightColor, Color.WHITE, color3);
                        activeFillPaint.setColor(interpolateColor);
                        canvas.drawRect(slotLeft, startInsTop, 
                                slotRight, startInsTop + height, activeFillPaint);
                    }
                    
                    // Text colour moves from the background colour toward black over the 0.4 to
                    // 0.9 zoom ramp, so text fades in as the map is zoomed.
                    double ramp = TimelineUtils.rampPercentage(zoomPercent, 0.4, 0.9);
                    // Find text color
                    int correctTextColor = AppUtil.interpolateColor(currentIns ? highlightColor : fillColor, Color.BLACK,
                            ramp);

                    instructionTextPaint.setColor(correctTextColor);
                    // Layouts come from the cache when present; only a miss builds a new one, at
                    // the paint size and width of this frame.
                    StaticLayout staticLayout = layoutCache.get(instruction.getId());
                    Rect startBounds = new Rect();
                    instructionTextPaint.getTextBounds("Sample Text", 0, 10, startBounds);
                    int instructionTextHeight = startBounds.height();
                    if(staticLayout == null) {
                        
                        StringBuilder content = new StringBuilder();
                        // The text is prefixed with the one-based instruction number, as in "1. ".
                        content.append(index + 1).append('.');
                        content.append(' ');
                        content.append(instruction.getText());
                        double width = cookLayout.slotWidth - offset * 2;
                        
                        staticLayout = new StaticLayout(content.toString(), instructionTextPaint,
                                (int) (width), Alignment.ALIGN_NORMAL, 1, 1, false);
                        
                        // If layout exceeds instruction space, cut the last fitting line and add
                        // ellipsis symbol ...
                        if (staticLayout.getHeight() > height) {
                            int line = staticLayout.getLineCount() - 1;
                            while (line >= 0) {
                                int insetBottom = staticLayout.getLineBottom(line);
                                // Find line
                                if(insetBottom < height) {
                                    float overflow = (float) (width - instructionTextPaint.measureText("..."));
                                    int cutPos = staticLayout.getOffsetForHorizontal(
                                            line, overflow);
                                    content.setLength(cutPos);
                                    content.append("...");
                                    staticLayout = new StaticLayout(content.toString(), instructionTextPaint,
                                            (int) (width), Alignment.ALIGN_NORMAL, 1, 1, false);
                                    break;
                                }
                                line--;
                            }
                        }
                        
                        // Cache text layout for future use
                        layoutCache.put(instruction.getId(), staticLayout);
                    }
                    
                    Config.isDebugMode();
                    
                    // Count lines that fit into the instruction area
                    int clipHeight = 0;
                    // Counts the leading lines whose bottom lies above the instruction's height.
                    for (int line = 0; line < staticLayout.getLineCount(); line++) {
                        int height2 = staticLayout.getLineBottom(line);
                            // Won't write line exceeding area
                        if(height2 < height) {
                            clipHeight++;
                        }
                        else break;
                    }
                        
                    // Draw clipped text to out of breaking boundaries
                    int saveCount = canvas.save();
                    canvas.translate(slotLeft + offset, startInsTop);
                    
                    // When not even one line fits, three dots are drawn across the middle of the
                    // instruction in place of the text.
                    if(clipHeight == 0) {
                        // If text doesn't fit into instruction area, we draw 3 points
                        // instead of it
                        canvas.clipRect(0, 0, slotRight, height);
                        Paint dot = new Paint();
                        dot.setStyle(Style.FILL);
                        dot.setColor(Color.BLACK);
                        dot.setStrokeWidth(instructionTextHeight);
                        float spanWidth = instructionTextPaint.measureText("0");
                        float innerPadding = instructionTextPaint.measureText("* ");
                        canvas.drawCircle(spanWidth + 0.5f * innerPadding, 0.5f * height, 0.2f * innerPadding, instructionTextPaint);
                        canvas.drawCircle(spanWidth + 1.5f * innerPadding, 0.5f * height, 0.2f * innerPadding, instructionTextPaint);
                        canvas.drawCircle(spanWidth + 2.5f * innerPadding, 0.5f * height, 0.2f * innerPadding, instructionTextPaint);
                    }
                    else {
                        //Limit layout vertically again
                        clipHeight--;
                        canvas.clipRect(0,  0, slotRight, staticLayout.getLineBottom(clipHeight));
                        staticLayout.draw(canvas);
                    }

                    
                    canvas.restoreToCount(saveCount);
                    
                    if (Config.isDebugMode()) {
                        // Show area bounds
                        canvas.drawRect(slotLeft + offset, startInsTop, slotRight,
                                startInsTop + height, bluePaint);
                    }

                    // Following instructions start below this one
                    consumed = (int) (consumed + height);
                    balance += instruction.getDuration();
                    index++;
                }
            }
            
            dishIdx++;
        }
        
        // Show borders
        if (Config.isDebugMode()) {
            // Debug cross-hairs through the grabbed layout points, drawn in layout space.
            canvas.drawLine((float) areaDownX, -100000, (float) areaDownX, 100000, bluePaint);
            canvas.drawLine(-100000, (float) areaDownY, 100000, (float) areaDownY, bluePaint);
            
            canvas.drawLine((float) areaDownX2, -100000, (float) areaDownX2, 100000, bluePaint);
            canvas.drawLine(-100000, (float) areaDownY2, 100000, (float) areaDownY2, bluePaint);
        }
        
        // Show grid
        if (Config.isDebugMode()) {
            for (int i = 0; i < cookLayout.totalWidth; i += 100) {
                canvas.drawLine(i, 0, i, (float) cookLayout.timelineLength, grayPaint);
            }
            for (int i = 0; i < cookLayout.timelineLength; i += 100) {
                canvas.drawLine(0, i, (float) cookLayout.totalWidth, i, grayPaint);
            }
        }
        
        if (Config.isDebugMode()) {

            // Calculate offset on timeline for now (cooking start time + offset = exact now)
            int nowTimeOffset = TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
            // Debug line at the exact current time, computed with the same ratio as the
            // current-time line in onDraw.
            double linear = cookLayout.timelineLength / cookLayout.cookingTime;
            float off = (float) ((nowTimeOffset - cookLayout.cookStart) * linear);
            canvas.drawLine(-10000, off, 20000, off, greenPaint);

        }
    }

    /**
     * Formats cookStart as a time of day in the default locale.
     */
    public String getStartTimeString() {
        Calendar startOfDay = TimelineUtils.calendarAtOffset(cookLayout.cookStart);
        return AppUtil.formatTimeLocalized(startOfDay, Locale.getDefault());
    }
    
    /**
     * The end time is cookStart plus cookingTime, formatted the same way.
     */
    public String getEndTimeString() {
        Calendar endTime = TimelineUtils.calendarAtOffset(cookLayout.cookStart + cookLayout.cookingTime);
        return AppUtil.formatTimeLocalized(endTime, Locale.getDefault());
    }
    
    /**
     * View height minus the top and bottom content padding. Example: 900 - 60 - 60 = 780 when 30dp
     * is 60 pixels.
     */
    private float getColumnAreaHeightPx() {
        return getHeight() - getContentPaddingTop() - getContentPaddingBottom();
    }

    /** Returns area display width without margins */
    private float getColumnAreaWidthPx() {
        return 0 + getWidth() - getContentPaddingLeft() - getContentPaddingRight();
    }

    /** Left padding of the column area in pixels */
    public float getContentPaddingLeft() {
        // 36dp plus 5dp, with each part rounded separately by dpToPx.
        return dpToPx(36) + dpToPx(5);
    }

    /** Right padding of the column area in pixels */
    public float getContentPaddingRight() {
        return dpToPx(33) + dpToPx(5);
    }

    /** Top padding of the column area in pixels */
    public float getContentPaddingTop() {
        return dpToPx(15 * 2);
    }

    /** Bottom padding of the column area in pixels */
    public float getContentPaddingBottom() {
        return dpToPx(15 * 2);
    }

    /**
     * Convert dp to pixels pixels = dps * (xdpi / 160) Use xdpi to measure vertical space 
     * everywhere
     */
    private float dpToPx(double dps) {
        Resources r = getContext().getResources();
        return Math
                .round(dps * (r.getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
    
    /**
     * Builds a debug line with the action name padded to a fixed width, the pointer count, and
     * each pointer's integer coordinates.
     */
    private static String describeEvent(MotionEvent event) {
        StringBuilder text = new StringBuilder();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_CANCEL:
            text.append("ACTION_CANCEL      ");
            break;
        case MotionEvent.ACTION_DOWN:
            text.append("ACTION_DOWN        ");
            break;
        case MotionEvent.ACTION_UP:
            text.append("ACTION_UP          ");
            break;
        case MotionEvent.ACTION_MOVE:
            text.append("ACTION_MOVE        ");
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            text.append("ACTION_POINTER_DOWN");
            break;
        case MotionEvent.ACTION_POINTER_UP:
            text.append("ACTION_POINTER_UP  ");
            break;
        case MotionEvent.ACTION_HOVER_ENTER:
            text.append("ACTION_HOVER_ENTER ");
            break;
        case MotionEvent.ACTION_HOVER_EXIT:
            text.append("ACTION_HOVER_EXIT  ");
            break;
        case MotionEvent.ACTION_HOVER_MOVE:
            text.append("ACTION_HOVER_MOVE  ");
            break;
        case MotionEvent.ACTION_SCROLL:
            text.append("ACTION_SCROLL      ");
            break;
        case MotionEvent.ACTION_OUTSIDE:
            text.append("ACTION_OUTSIDE     ");
            break;
        default:
            text.append("Undefined          ");
            break;
        }
        int pointerCount = event.getPointerCount();
        text.append(", pointers: ").append(pointerCount);
        for (int i = 0; i < pointerCount; i++) {
            text.append("   [").append(i).append(": ").append((int)event.getX(i)).append(",")
                    .append((int)event.getY(i)).append("]");
        }
        return text.toString();
    }

    /**
     * Only stores the flag. Layout sizing picks it up at the next recalculateLayout, and drawing
     * and touch at their next call.
     */
    public void setSummaryMode(boolean summaryMode) {
        this.summaryMode  = summaryMode;
    }
    
    /**
     * These getters read cookLayout directly and need a layout to have been built.
     */
    public int getCookStart() {
        return cookLayout.cookStart;
    }
    
    public int getCookEnd() {
        return cookLayout.mealTime;
    }
    
    public int getCookingDuration() {
        return cookLayout.cookingTime;
    }
    
    public int getCurrentColumn() {
        return cookLayout.findNearestDishIndex();
    }
    
    /**
     * Runs the listener on the calling thread, if one is set.
     */
    final void notifyStateChanged() {
        if(updateStateListener != null) {
            updateStateListener.run();
        }
    }

    public Runnable getUpdateStateListener() {
        return updateStateListener;
    }

    public void setUpdateStateListener(Runnable updateStateListener) {
        this.updateStateListener = updateStateListener;
    }
    
    public CookingTimeline getCookLayout() {
        return cookLayout;
    }
    
    /**
     * The active time line sits one third down the view. Example: height 900 gives 299.7.
     */
    public float getActiveTimeLineYOffset() {
        return getHeight() * 0.333f;
    }

    /**
     * Stores the card's slot and finds its neighbours in the full ordered timeline from
     * buildTimeline. If the slot is not found, both neighbours stay null, and when several slots
     * match, the last match wins. A non-null slot needs a non-null mealPlan. The view is not
     * invalidated here.
     */
    public void setOverlayIns(TimelineSlot slot) {
        Logger.trace(TAG, "setOverlayIns", slot);
        overlayInstruction = slot;
        overlayPrevInstruction = null;
        overlayNextInstruction = null;
        
        if(slot != null) {
            ArrayList<TimelineSlot> timeline = TimelineUtils.buildTimeline(
                    mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
            for(int i = 0; i < timeline.size(); i++) {
                TimelineSlot item = timeline.get(i);
                if(TimelineSlot.ORDER.compare(item, slot) == 0) {
                    if(i > 0) {
                        overlayPrevInstruction = timeline.get(i - 1);
                    }
                    if(i < (timeline.size() - 1)) {
                        overlayNextInstruction = timeline.get(i + 1);
                    }
                }
            }
        }
    }
    
    public TimelineSlot getOverlayIns() {
        return overlayInstruction;
    }

    public TimelineSlot getOverlayPrevIns() {
        return overlayPrevInstruction;
    }
    
    public TimelineSlot getOverlayNextIns() {
        return overlayNextInstruction;
    }
}
