package com.dorvovan.ui;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.util.TimelineUtils;

import java.util.Calendar;

/** Computes the layout of the cooking timeline of the dishes of a single meal. */

public class CookingTimeline
{
	/** Log tag. */
	private static final String TAG = CookingTimeline.class.getSimpleName();

	/** The array of CookingSchedule belonging to the meal plan recipes. */
	private final CookingSchedule[] dishes;

	/** The embedding container height. */
	private int height;

	/** The embedding container width. */
	int width;

	/** The first dish slot width. */
	int firstWidth;

	/** The second dish slot width. */
	int secondWidth;

	/** The left padding of the embedding container. */
	float leftPadding;

	/** The right padding of the embedding container. */
	float rightPadding;

	/** The top padding of the embedding container. */
	private float topPadding;

	/** The bottom padding of the embedding container. */
	private float bottomPadding;

	/** The usable height of the embedding container. */
	private float usableHeight;

	/** The usable width of the embedding container. */
	float usableWidth;

	/** The space in between time slices. */
	private float spacing;

	/** The width of a dish time slice. */
	double slotWidth;

	/** The scaling factor for pixel to unit conversion. */
	double scale;

	/** The pixel per unit scale. */
	double unitScale;

	/** The total width in pixel of all the dish slots. */
	double totalWidth;

	/** The scaled length in units of the time axis. */
	double timelineLength;

	/** The total cooking time of the dishes. */
	int cookingTime;

	/** The time of day at which cooking starts. */
	int cookStart;

	/** The time of day of the meal. */
	int mealTime;

	/** The calendar date of the meal time. */
	private Calendar mealTimeCalendar;

	/** Offset of the horizontal padding expressed in scaled units. */
	double scaledLeftPadding;

	/** Offset of the vertical padding expressed in scaled units. */
	double scaledTopPadding;

	/**
	 * Construct the timeline calculator from the supplied parameters.
	 *
	 * @param dishes          List of cooking schedule dishes.
	 * @param mealTimeCal     The clock time of the meal event.
	 * @param height          The height of containing view.
	 * @param width           The width of containing view.
	 * @param firstWidth      The first dish slot width.
	 * @param secondWidth     The second dish slot width.
	 * @param spacing         The slot spacing.
	 * @param leftPadding     The left padding of the layout container.
	 * @param rightPadding    The right padding of the layout container.
	 * @param topPadding      The top padding of the layout container.
	 * @param bottomPadding   The bottom padding of the layout container.
	 */
	public CookingTimeline(CookingSchedule[] dishes, Calendar mealTimeCal, int height, int width, int firstWidth,
			int secondWidth, float spacing, float leftPadding, float rightPadding, float topPadding, float bottomPadding)
	{
		this.mealTimeCalendar = mealTimeCal;
		this.dishes = dishes;
		this.height = height;
		this.width = width;
		this.firstWidth = firstWidth;
		this.secondWidth = secondWidth;
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		this.topPadding = topPadding;
		this.bottomPadding = bottomPadding;
		// Container size minus paddings; for example, width 1000 with paddings 20 and 30 gives
		// 950.
		this.usableHeight = this.height - topPadding - bottomPadding;
		this.usableWidth = this.width - leftPadding - rightPadding;
		this.spacing = spacing;

		final int dishCount = dishes.length;
		// Raw width of one of four slots with three gaps; for example, usable 950 and spacing 10
		// give (950 - 30) / 4 = 230.
		final double slotWRaw = (this.usableWidth - 3 * spacing) / 4;
		slotWidth = (firstWidth > secondWidth) ? firstWidth : secondWidth;
		// Ratio of the real slot width to the raw one; for example, 460 / 230 = 2.
		scale = slotWidth / slotWRaw;
		// Must follow slotWidth and scale, which computeTimelineSpan reads. With span 1900 and
		// usable 950, unitScale is 0.5.
		unitScale = computeUnitScale();
		// Truncated to int. For 3 dishes: (230 * 3 + 10 * 2) * 2 = 1420. With zero dishes, the
		// spacing term makes it negative.
		totalWidth = (int) ((slotWRaw * dishCount + spacing * (dishCount - 1)) * scale);
		// Span scaled by height over width and truncated; for example, 1900 * 475 / 950 = 950.
		timelineLength = (int) (computeTimelineSpan() * usableHeight / usableWidth);

		recalculateTimings2(this.dishes, this.mealTimeCalendar);
	}

	/**
	 * Setup data needed for the timeline UI and recalculate the timings when the dishes change.
	 *
	 * @param dishes         The cooking schedule dishes.
	 * @param mealTimeCalendar   The meal time.
	 */
	public final void recalculateTimings2(CookingSchedule[] dishes, Calendar mealTimeCalendar)
	{
		ConsoleLogger.log(TAG,
				"recalculateTimings() dishes: " + dishes.length + ", mealTimeCalendar.time: " + mealTimeCalendar.getTime() + ", mealTimeCalendar: " + mealTimeCalendar);

		// Cooking starts the longest recipe duration before the meal; for example, 64800 - 3600
		// gives cookStart 61200.
		cookingTime = TimelineUtils.maxRecipeDuration(dishes);
		cookStart = TimelineUtils.secondsOfDay(mealTimeCalendar) - cookingTime;
		mealTime = TimelineUtils.secondsOfDay(mealTimeCalendar);
		this.mealTimeCalendar = mealTimeCalendar;

		ConsoleLogger.log(TAG, "cookingTime: " + cookingTime + ", cookStart: " + cookStart);
	}

	/** Calculate the scaled width of four slots with their spacing. */
	private double computeTimelineSpan()
	{
		return slotWidth * 4 + scale * spacing * 3;
	}

	/** Scale the timeline and slot width to fit on the devices width. */
	private double computeUnitScale()
	{
		return usableWidth * 1 / computeTimelineSpan();
	}

	/** Slot size in units. */
	final double computeSlotSize()
	{
		return 1 * slotWidth + spacing * scale * 0;
	}

    /* ====================================== Methods for converting pixel/units/time ======================================*/

	/** Return the offset that one time unit takes. */
	final double computeUnitsPerMinute()
	{
		// A cookingTime of zero makes this double division return infinity or NaN.
		return timelineLength / cookingTime;
	}

	/** Convert from physical pixel to unit based x-offset. */
	public final double pixelToOffsetX(double pixelX)
	{
		// Inverse of offsetToPixelX; for example, pixel 100 at unitScale 0.5 with
		// scaledLeftPadding 40 gives 160.
		return (pixelX / unitScale) - scaledLeftPadding;
	}

	/** Convert from unit based offset to physical pixel. */
	public final double offsetToPixelX(double offset)
	{
		return (scaledLeftPadding + offset) * unitScale;
	}

	/** Convert from physical pixel to unit based y-offset. */
	public final double pixelToOffsetY(double pixelY)
	{
		return (pixelY / unitScale) - scaledTopPadding;
	}

	/** Convert from unit based offset to physical pixel. */
	final double offsetToPixelY(double offset)
	{
		return (scaledTopPadding + offset) * unitScale;
	}

	/** Convert pixel to time of day. */
	final double pixelToMinuteOfDay(double pixel)
	{
		// Adds cookStart, so pixel 0 maps to the cooking start.
		return (pixel / computeUnitsPerMinute()) + cookStart;
	}

	/* ====================================== Methods for updating the scale ======================================*/

	/** Update the unitScale and scaledPadding members. */
	final void updateScaledPadding()
	{
		// Padding is converted to units only after the scale is recomputed; for example, 20 px at
		// 0.5 gives 40.
		unitScale = computeUnitScale();
		scaledLeftPadding = leftPadding / unitScale;
		scaledTopPadding = topPadding / unitScale;
	}

	/* ====================================== Methods for updating time/dish offset ======================================*/

	/** Compute the modifiable timeline timings for the supplied dish. */
	public final double[] computeTimingsForDish(int dishTime)
	{
		// Starts from a copy of the saved state. Slot 0 becomes the fill scale and slot 1 the dish
		// offset; slot 2 keeps the top offset.
		double[] destination = saveState();
		fillScale(destination);
		fillOffsetForDish(dishTime, destination);
		return destination;
	}

	/** Fill in the scale for this instance. */
	public final double[] fillScale(double[] destination)
	{
		// computeSlotSize equals slotWidth because its spacing term is multiplied by 0; for
		// example, 950 / 460 ≈ 2.07.
		final double w = usableWidth / computeSlotSize();
		destination[0] = w;
		return destination;
	}

	/** Fill in the scaled offset for the supplied index. */
	public final double[] fillOffsetForDish(int index, double[] destination)
	{
		final double scaled = destination[0] / 1.0;
		// Reads destination[0], so fillScale must run first.
		destination[1] = (leftPadding / scaled) - index * (slotWidth + spacing * scale);
		return destination;
	}

	/** Fill in the scaled start time value for the supplied drag X value. */
	public final double[] fillStartTime(float dragX, int dish, double[] destination)
	{
		// dish is a time of day; its distance from cookStart is converted to units.
		final int startTime = dish - cookStart;
		final double start = (dragX / destination[0]);
		final double localOffset = startTime * computeUnitsPerMinute();
		destination[2] = start - localOffset;
		return destination;
	}

	/** Set the offset of the left padding. */
	public final void setLeftOffset(double dragX, double startTime)
	{
		scaledLeftPadding = (dragX / unitScale) - startTime;
	}

	/** Set the offset of the top padding. */
	public final void setTopOffset(double dragY, double startTime)
	{
		scaledTopPadding = (dragY / unitScale) - startTime;
	}

	/** Save the unit scale and offset. */
	public final double[] saveState()
	{
		// Order is unitScale, left offset, top offset; restoreState reads the same order.
		return new double[] { unitScale, scaledLeftPadding, scaledTopPadding };
	}

	/** Restore the saved unit scale and offset. */
	public final void restoreState(double[] saved)
	{
		this.unitScale = saved[0];
		this.scaledLeftPadding = saved[1];
		this.scaledTopPadding = saved[2];
	}

	public static double toScaledOffset(double eventX, double offsetX, double argUnits)
	{
		return (eventX / argUnits) - offsetX;
	}

	/** Convert the raw event delta to scaled units. */
	public static double toScaledStart(double eventX, double offsetX, double argUnits)
	{
		double startX = (eventX / argUnits);
		return startX - offsetX;
	}

	/** Return the unit based value of the physical drag event. */
	public static double toScaledEnd(double eventX, double offsetX, double argUnits)
	{
		return (eventX / argUnits) - offsetX;
	}

	/** Compute the scaled deltaX value. */
	public static double toScaledSpan(double vectorX, double offsetX, double argUnits)
	{
		return (vectorX / argUnits) - offsetX;
	}

	/** Compute the nearest dishes index to the center of the physical display for the current offset. */
	public final int findNearestDishIndex()
	{
		// Centre of the container plus left padding, converted to units.
		final float displayCenter = (float) pixelToOffsetX((width + leftPadding) / 2);
		final double halfSlot = slotWidth / 2;
		// Seeded with dish 0, so no dishes gives 0 and ties keep the earlier index.
		double offsetX = computeDishOffset(0);
		double dx = Math.abs(displayCenter - (offsetX + halfSlot));
		int result = 0;
		for (int index = 0; index < dishes.length; index++)
		{
			offsetX = computeDishOffset(index);
			final double distanceX = Math.abs(displayCenter - (offsetX + halfSlot));
			if (distanceX < dx)
			{
				dx = distanceX;
				result = index;
			}
		}

		return result;
	}

	/** Compute the offset for the supplied dish index. */
	public final double computeDishOffset(int index)
	{
		// For example, slot 460, scale 2 and spacing 10 put index 2 at 2 * (460 + 20) = 960.
		return index * (slotWidth + scale * spacing);
	}

	/** Compute the pixel based width to display the scaled timeline and slot width on the devices width. */
	public final float computeScaledWidth(float zoneWidth)
	{
		final int minCoordinate = Math.min(firstWidth, secondWidth);
		final int relevantWidth = Math.min(minCoordinate, width);
		final float usableWidth = relevantWidth - leftPadding - rightPadding;
		// Zone width scaled by slot width over the narrower usable width.
		final double scaledWidth = 1.0 * zoneWidth * slotWidth / usableWidth;
		return (float) scaledWidth;
	}

}
