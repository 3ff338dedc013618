package com.dorvovan.adapter;

/**
 * Tells a list whether the user may pick more recipes.
 */
public interface SelectionPolicy {
	/**
	 * @return true if more recipes can be selected, false otherwise
	 */
	boolean canSelectMore();
	
	boolean isLocked();
}
