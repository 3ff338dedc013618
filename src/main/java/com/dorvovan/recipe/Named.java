package com.dorvovan.recipe;

/**
 * Something named which can be identified by a {@link #getId()} and displayed
 * using the name from {@link #getDisplayName()}.
 */
public interface Named {

	/**
	 * The id of this item
	 */
	public Long getId();

	/**
	 * The name for this component
	 */
	public String getDisplayName();
}
