package com.dorvovan.recipe;

/**
 * A cooking schedule for a particular {@link Recipe}.
 */
public interface CookingSchedule {

	/**
	 * Get {@link Recipe} specified by {@link CookingSchedule}
	 */
	public Recipe getRecipe();

	/**
	 * @return the offset time in seconds from the start time when the meal is ready
	 */
	public int getEndingOffsetSeconds();

}
